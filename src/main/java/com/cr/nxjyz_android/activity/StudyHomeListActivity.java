/*
 * Lists one home-page course board: the title and description come from the launch extras, and
 * articles are fetched page by page for the board's orderType, which the adapter also receives.
 * getList is the only loader. Refresh resets pageNum to 1 so the next result replaces mList, while
 * load-more keeps the current pageNum so results are appended; each success advances pageNum. A
 * tap opens the playlist or the picture-and-text detail screen, depending on the article type.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.HomeListVideoAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.LanmuHomeBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One course ranking board of the home page (opened from KCTHolder): its name, its description and
 * the whole article list in the board's order (extra "orderType"), 20 per page, ranked.
 */
public class StudyHomeListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_dec)
    TextView tv_dec;
    @BindView(R.id.list_video)
    RecyclerView list_video;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh_layout;

    /**
     * Defaults to 1 when the "orderType" extra is missing or empty.
     */
    private int orderType = 1;
    /**
     * Next page to fetch, 1-based; reset to 1 by refresh and advanced after each successful page.
     */
    private int pageNum = 1;
    /**
     * Keeps load-more from starting a second request while one is in flight.
     */
    private boolean loadingMore = false;
    List<LanmuHomeBean.LanmuHome.Article> mList = new ArrayList<>();
    HomeListVideoAdapter listAdapter;

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_study_home_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tv_title.setText(getIntent().getStringExtra("name"));
        tv_dec.setText(getIntent().getStringExtra("details"));
        String type = getIntent().getStringExtra("orderType");
        if (!TextUtils.isEmpty(type)) {
            orderType = Integer.parseInt(type);
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        list_video.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares mList by reference, so getList only has to notify it after changing
        // the list.
        listAdapter = new HomeListVideoAdapter(mList, orderType);
        list_video.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LanmuHomeBean.LanmuHome.Article article = mList.get(position);
                Intent intent;
                // Video and audio articles open the playlist screen, everything else the
                // picture-and-text screen, as on the column page.
                if ("1".equals(article.getType()) || "2".equals(article.getType())) {
                    intent = new Intent(mActivity, ActivityCourseListDetail.class);
                } else {
                    intent = new Intent(mActivity, LanmuDetailPicActivity.class);
                }
                intent.putExtra("aid", article.getArticleId());
                intent.putExtra("cid", article.getArticleId());
                intent.putExtra("tagId", article.getTagId());
                startActivity(intent);
            }
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next success clear mList before adding, so refresh
                // replaces the list rather than appending to it.
                pageNum = 1;
                getList();
                // The spinner is closed right away; the list updates whenever the response
                // arrives.
                refresh_layout.finishRefresh();
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // While a load is running, further load-more events only close the spinner.
                if (!loadingMore) {
                    loadingMore = true;
                    getList();
                }
                refresh_layout.finishLoadMore();
            }
        });
        getList();
    }

    private void getList() {
        // doFinally clears loadingMore on success, error and disposal alike, so a failed page does
        // not leave load-more stuck.
        UserApi.getInstance()
                .getHomeLanmu2(orderType, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loadingMore = false)
                .subscribe(new MyObserver<LanmuHomeBean>() {
                    @Override
                    public void onSuccesss(LanmuHomeBean bean) {
                        // A null article list is treated as an empty page.
                        List<LanmuHomeBean.LanmuHome.Article> list = bean.getData().getArticleList();
                        if (pageNum == 1) {
                            mList.clear();
                        }
                        if (list != null) {
                            mList.addAll(list);
                        }
                        // UserApi asks for 20 a page; a shorter page is the last one.
                        refresh_layout.setEnableLoadMore(list != null && list.size() == 20);
                        // Load-more stays on only for a full page, e.g. 20 rows keep it on while 7
                        // or none turn it off. pageNum still advances on such a last page, and
                        // with load-more off it goes unused until a refresh resets it.
                        pageNum++;
                        listAdapter.notifyDataSetChanged();
                    }
                });
    }
}
