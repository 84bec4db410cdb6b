/*
 * Home-screen row that shows the user's personal signature and opens FlagActivity when tapped.
 * Each bind fetches the user info again and puts its dream name in the text view, or the default
 * string when the name is empty. The click passes whatever text is showing to FlagActivity.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.FlagActivity;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.bean.HomeLayoutBean;
import com.cr.nxjyz_android.bean.UserInfoBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FlagHolder extends BaseViewHolder {

    TextView tv_qianming;

    public FlagHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_home_qianming, parent, false));
        tv_qianming = itemView.findViewById(R.id.tv_qianming);
    }

    public void bindView(HomeLayoutBean.HomeLayout bean){
        if(bean == null){
            return;
        }
        // Runs on every bind; the bean is only checked for null and none of its fields are read.
        UserApi.getInstance().getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<UserInfoBean>() {
            @Override
            public void onSuccesss(UserInfoBean userinfo) {
                // An empty or null dream name falls back to the R.string.qianming text.
                if(TextUtils.isEmpty(userinfo.getData().getDreamName())){
                    tv_qianming.setText(mContext.getString(R.string.qianming));
                }else {
                    tv_qianming.setText(userinfo.getData().getDreamName());
                }

            }
        });

        tv_qianming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FlagActivity.class);
                // Passes the shown text as the "flag" extra, or the default string if the view is
                // still empty, for example when the request hasn't finished.
                intent.putExtra("flag", TextUtils.isEmpty(tv_qianming.getText()) ? mContext.getString(R.string.qianming) : tv_qianming.getText().toString());
                mContext.startActivity(intent);
            }
        });
    }
}
