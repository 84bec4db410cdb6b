/*
 * Shows a home-screen section with a two-column grid of class items loaded from the server.
 * bindView makes the section header open ClassTActivity, sets up the grid and requests the items.
 * When the response arrives, setList installs an adapter that draws each item. Tapping an item
 * opens ClassListActivity with that item's id if the user is logged in, or shows a toast and opens
 * login otherwise.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ClassListActivity;
import com.cr.nxjyz_android.activity.ClassTActivity;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.ClassTBean;
import com.cr.nxjyz_android.bean.HomeLayoutBean;
import com.cr.nxjyz_android.helper.JumpHelper;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassTHolder extends BaseViewHolder {
    RecyclerView recy;
    LinearLayout ll_classt;

    public ClassTHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_home_classt, parent, false));
        recy = itemView.findViewById(R.id.recy);
        ll_classt = itemView.findViewById(R.id.ll_classt);
    }

    /**
     * A new request is made on every bind, and the grid keeps its previous contents until a
     * successful response replaces its adapter.
     */
    public void bindView(HomeLayoutBean.HomeLayout bean) {
        if (bean == null) {
            return;
        }

        ll_classt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ClassTActivity.class);
                mContext.startActivity(intent);
            }
        });

        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recy.setLayoutManager(manager);

        UserApi.getInstance().getHomeClassT().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<ClassTBean>() {
            @Override
            public void onSuccesss(ClassTBean classTBean) {

                setList(classTBean);

            }
        });
    }

    private void setList(ClassTBean classTBean) {
        // The adapter and the click handler both use classTBean.getData(), so the clicked position
        // indexes the same list the grid draws.
        recy.setAdapter(new RecyclerAdapter<ClassTBean.CalssT>(mContext, classTBean.getData(), R.layout.item_home_classt_item) {
            @Override
            public void convert(RecycleHolder holder, ClassTBean.CalssT data, int position) {
                if (data != null) {
                    holder.t(R.id.tv_title, data.getName());
                    holder.t(R.id.tv_from, data.getSource());
                    // Uri.encode keeps URL separators and existing percent escapes in the cover
                    // URL and escapes other characters.
                    holder.imgNet(R.id.iv_cover, Uri.encode(data.getSmallCoverUrl(), "-![.:/,%?&=]"));
                    // Only the value 1 shows the recommended badge; any other value hides it
                    // explicitly, since a recycled row may still show it from an earlier item.
                    if (data.getRecommend()==1){
                        holder.setVisibility(R.id.iv_tuijian,View.VISIBLE);
                    }else{
                        holder.setVisibility(R.id.iv_tuijian,View.GONE);
                    }
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Without a login the item's id is not read; the user only gets the toast and the
                // login screen.
                if (UserContext.hasLogin()){
                    Intent intent = new Intent(mContext, ClassListActivity.class);
                    intent.putExtra("id",classTBean.getData().get(position).getId());
                    mContext.startActivity(intent);
                }else {
                    ToastUtils.toastShort(mContext, mContext.getString(R.string.qxlogin));
                    JumpHelper.goLoginActivity(mContext);
                }
            }
        }));
    }
}
