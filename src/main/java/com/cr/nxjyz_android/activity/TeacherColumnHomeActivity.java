/*
 * Shows a teacher list screen: a banner carousel loaded once at creation, and a paged teacher list
 * fetched through UserApi on each resume, on pull-to-refresh, and when an idle scroll reaches the
 * last rows. Those three triggers and setList share mPageNo and canLoadMore. setList clears the
 * list on page 1, appends each page and advances the page counter. Each row lets the user follow
 * or unfollow a teacher, with the row's attention flag changed only after the server call
 * succeeds, or open that teacher's column screen.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.TeacherColumnHomeAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.BannerBean;
import com.cr.nxjyz_android.bean.TeacherColumnRecommendListBean;
import com.cr.nxjyz_android.helper.GlideImageLoader;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.net.RxUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class TeacherColumnHomeActivity extends TitleBarActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Next page to request. Refresh and resume reset it to 1, and setList advances it after each
     * successful response.
     */
    private int mPageNo = 1;
    /**
     * True only when the last page came back full with 10 items. The scroll listener clears it
     * before requesting, so later idle scroll events cannot start a second request while one is
     * pending.
     */
    private boolean canLoadMore = false;

    /**
     * Backing list shared with the adapter. It is changed in place and never replaced, so the
     * adapter keeps reading the same instance.
     */
    private List<TeacherColumnRecommendListBean.TeacherColumnRecommend> mList = new ArrayList<>();
    TeacherColumnHomeAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_teacher_column_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to run before initView, which uses the injected views.
        ButterKnife.bind(this);
        mTitle.setText("教师专栏");

        // initView only wires the adapter and listeners; the first list request comes from
        // onResume, which runs after onCreate.
        initView();
        getBanner();
    }


    private void getBanner() {
        UserApi.getInstance().getBanner(5)
                .compose(RxUtil.<BannerBean>rxSchedulerHelper(bindToLifecycle()))
                .subscribe(new MyObserver<BannerBean>() {
                    @Override
                    public void onSuccesss(BannerBean bannerBean) {
                        setBanner(bannerBean);
                    }
                });
    }

    private void setBanner(final BannerBean bannerBean) {
        // A null bean or an empty data list hides the carousel instead of showing an empty one.
        if (null == bannerBean || bannerBean.getData().size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            final List<String> imgesUrl = new ArrayList<>();
            for (int i = 0; i < bannerBean.getData().size(); i++) {
                //编码URL，保留 - ! [ . : / , % ? & = 等字符不编码
                imgesUrl.add(Uri.encode(bannerBean.getData().get(i).getAttachmentUrl(), "-![.:/,%?&=]"));
            }
            //设置内置样式
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(imgesUrl);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.CENTER);
            //banner启动
            banner.start();

            // The click position indexes the same bannerBean data the image list was built from.
            // Entries without a link URL are ignored; the rest open in WebviewCommonActivity with
            // the picture name as the title.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (TextUtils.isEmpty(bannerBean.getData().get(position).getLinkUrl())) {
                        return;
                    }
                    Intent intent = new Intent(TeacherColumnHomeActivity.this, WebviewCommonActivity.class);
                    intent.putExtra("title", bannerBean.getData().get(position).getPictureName());
                    intent.putExtra("url", bannerBean.getData().get(position).getLinkUrl());
                    startActivity(intent);
                }
            });
        }
    }

    private void initView() {
        recy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeacherColumnHomeAdapter(mList);
        recy.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An attention value of 1 means the teacher is already followed, so the tap
                // unfollows; any other value follows.
                if(view.getId() == R.id.tv_follow){
                    if(mList.get(position).getIsAttention()==1){
                        followCancelTeacher(mList.get(position).getId(),position);
                    }else{
                        followTeacher(mList.get(position).getId(),position);
                    }
                }
                // Tapping the row root opens TeacherColumnActivity and passes the teacher id under
                // the "tid" key.
                if(view.getId() == R.id.ll_root){
                    Intent intent = new Intent(TeacherColumnHomeActivity.this, TeacherColumnActivity.class);
                    intent.putExtra("tid", mList.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        //设置下拉刷新
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes setList clear the list before appending. The refresh
                // indicator closes after a fixed 1000 ms, not when the response arrives.
                mPageNo = 1;
                canLoadMore = false;
                getTeacherList();
                refresh_layout.finishRefresh(1000);
            }
        });

        recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalNum = recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                // 滑动到最下边，开始加载更多
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Load more fires when the last visible position is within the final two
                        // items. For example, with 10 items totalNum - 2 is 8, so positions 8 or 9
                        // qualify. visibleItemCount > 1 stops it from firing while at most one row
                        // is laid out.
                        if (lastVisibleItem >= totalNum - 2 && visibleItemCount > 1) {
                            if (canLoadMore) {
                                canLoadMore = false;
                                getTeacherList();
                            }
                        }
                        break;
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so returning from another screen shows current follow
        // states. setList recomputes canLoadMore from the response.
        mPageNo = 1;
        getTeacherList();
    }

    private void getTeacherList() {
        // Pages are requested 10 at a time. That matches setList's check that exactly 10 items
        // means another page may exist.
        UserApi.getInstance().getTeacherList(mPageNo, 10)
                .compose(RxUtil.<TeacherColumnRecommendListBean>rxSchedulerHelper(bindToLifecycle()))
                .subscribe(new MyObserver<TeacherColumnRecommendListBean>() {
                    @Override
                    public void onSuccesss(TeacherColumnRecommendListBean teacherColumnRecommendListBean) {
                        setList(teacherColumnRecommendListBean);
                    }
                });
    }

    private void setList(TeacherColumnRecommendListBean teacherColumnRecommendListBean) {
        List<TeacherColumnRecommendListBean.TeacherColumnRecommend> data = teacherColumnRecommendListBean.getData();
        // A full page of 10 enables loading more. A shorter, empty or null page ends paging until
        // the next refresh; for example, 7 items means no further request.
        canLoadMore = data != null && data.size() == 10;
        // Only page 1 replaces the list and decides whether the empty view shows. Later pages just
        // append.
        if (1 == mPageNo) {
            mList.clear();
            if (null == data || data.size() == 0) {
                // The empty view is shown here, and a later non-empty refresh hides it again.
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                rl_empty.setVisibility(View.GONE);
            }
        }
        if (data != null) {
            mList.addAll(data);
        }
        // The counter advances even when data is null. canLoadMore is false in that case, so the
        // scroll listener will not request the next page.
        mPageNo++;
        adapter.notifyDataSetChanged();
    }

    private void followTeacher(long id,int position){
        UserApi.getInstance().followTeacher(id,1)
                .compose(RxUtil.<JSONObject>rxSchedulerHelper(bindToLifecycle()))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        // The flag is set locally only once the server call succeeds, and
                        // notifyItemChanged redraws just that row. The position is the one
                        // captured at click time.
                        mList.get(position).setIsAttention(1);
                        adapter.notifyItemChanged(position);
                    }
                });
    }

    private void followCancelTeacher(long id,int position){
        UserApi.getInstance().followCancelTeacher(id,1)
                .compose(RxUtil.<JSONObject>rxSchedulerHelper(bindToLifecycle()))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        // Mirrors followTeacher, clearing the flag to 0 so the next tap follows
                        // again.
                        mList.get(position).setIsAttention(0);
                        adapter.notifyItemChanged(position);
                    }
                });
    }
}
