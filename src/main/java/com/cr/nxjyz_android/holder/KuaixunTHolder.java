/*
 * Fills one home-page section with a horizontal strip of article cards fetched for the section id
 * held in the layout bean. bindView wires the "more" button and sets the layout manager. It then
 * requests the section on the io scheduler and, back on the main thread, hands the response to
 * setList, which builds the adapter and its click routing. Tapping an article needs a logged-in
 * user; otherwise the user is sent to the login screen.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ActivityCourseListDetail;
import com.cr.nxjyz_android.activity.LanmuActivity;
import com.cr.nxjyz_android.activity.LanmuDetailPicActivity;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.HomeLayoutBean;
import com.cr.nxjyz_android.bean.LanmuHomeBean;
import com.cr.nxjyz_android.helper.JumpHelper;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class KuaixunTHolder extends BaseViewHolder {
    RecyclerView recy;
    RelativeLayout ll_classt;
    TextView item_more;

    public KuaixunTHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        super(LayoutInflater.from(context).inflate(R.layout.item_home_kuaixun, parent, false));
        recy = itemView.findViewById(R.id.list_kx);
        ll_classt = itemView.findViewById(R.id.rl_kuaixun);
        item_more = itemView.findViewById(R.id.item_more);
    }

    /**
     * A null bean returns before any listener, manager or request is set, so the row's views are
     * left unchanged.
     */
    public void bindView(final HomeLayoutBean.HomeLayout bean) {
        if (bean == null) {
            return;
        }
        item_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(mContext, LanmuActivity.class);
                // The section screen gets the same params string that is used as the section id
                // below, plus the section name.
                intent1.putExtra("id", bean.getParams());
                intent1.putExtra("name", bean.getName());
                mContext.startActivity(intent1);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recy.setLayoutManager(manager);
        // The params string goes through Long.valueOf, so it must be decimal digits that fit a
        // long. The request runs on the io scheduler and its result arrives on the main thread,
        // where views may be touched.
        UserApi.getInstance().getHomeLanmu(Long.valueOf(bean.getParams())).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<LanmuHomeBean>() {
            @Override
            public void onSuccesss(LanmuHomeBean lanmuBean) {
                // Missing section data stops here, and this bind sets no new adapter.
                if (lanmuBean.getData() == null) {
                    return;
                }
                Log.i("====", "======layout----" + lanmuBean.getData().getName());
                setList(lanmuBean);
            }
        });
    }

    private void setList(final LanmuHomeBean classTBean) {
        // The response's article list is passed straight to the adapter, and each successful load
        // replaces the previous adapter.
        RecyclerAdapter<LanmuHomeBean.LanmuHome.Article> adapter = new RecyclerAdapter<LanmuHomeBean.LanmuHome.Article>(mContext, classTBean.getData().getArticleList(), R.layout.item_kuaixun) {
            @Override
            public void convert(RecycleHolder holder, LanmuHomeBean.LanmuHome.Article data, int position) {
                if (data != null) {
                    holder.imgNet(R.id.iv_class, data.getCoverUrl());
                    holder.t(R.id.item_title, data.getName());
                    holder.t(R.id.item_content, data.getIntroduction());
                    holder.t(R.id.item_num, data.getStudyPeopleSum() + mContext.getString(R.string.rxg));
                    // Types "1" and "2" get their own labels; a null type and every other value
                    // fall through to the tuwen label.
                    if ("1".equals(data.getType())){
                        holder.t(R.id.item_type, mContext.getString(R.string.video));
                    }else if ("2".equals(data.getType())){
                        holder.t(R.id.item_type, mContext.getString(R.string.music));
                    }else {
                        holder.t(R.id.item_type, mContext.getString(R.string.tuwen));
                    }
                }
            }
        };
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Login is checked when the item is tapped, so a user who logs in later can open
                // items without a rebind.
                if (UserContext.hasLogin()) {
                    // The null check must come first because Integer.valueOf(null) throws. For
                    // example, "1" or "2" gives a value below 3 and opens course detail with cid
                    // and tagId, while "3", or a null type, opens the picture detail with aid.
                    if (classTBean.getData().getArticleList().get(position).getType() != null &&
                            Integer.valueOf(classTBean.getData().getArticleList().get(position).getType()) < 3) {
                        Intent intent = new Intent(mContext, ActivityCourseListDetail.class);
                        intent.putExtra("cid", classTBean.getData().getArticleList().get(position).getArticleId());
                        intent.putExtra("tagId", classTBean.getData().getArticleList().get(position).getTagId());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, LanmuDetailPicActivity.class);
                        intent.putExtra("aid", classTBean.getData().getArticleList().get(position).getArticleId());
                        mContext.startActivity(intent);
                    }

                } else {
                    // Shows a short toast asking the user to log in, then opens the login screen
                    // through JumpHelper.
                    ToastUtils.toastShort(mContext, mContext.getString(R.string.qxlogin));
                    JumpHelper.goLoginActivity(mContext);
                }
            }
        });
        recy.setAdapter(adapter);
    }
}
