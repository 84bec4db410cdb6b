/*
 * Lists the notes posted for one course, fetched page by page from the server with a user-chosen
 * sort column and direction. From here the user can open a note or go to the screen for adding
 * one. Every refresh (the initial auto-refresh, a pull-down or a sort-header tap) resets page to 1
 * and calls getBiji, which picks the direction for the current column and requests ten items.
 * setBijiList then builds the adapter on the first page-1 result, refills mList in place on later
 * page-1 results, or appends on later pages, and it enables load-more only after a full page. The
 * page counter is shared with the load-more path, which advances it before requesting and steps it
 * back when a request fails.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cr.apimodule.UserApi;
import com.cr.depends.util.UIUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.BijiCommentNewAdapter;
import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.BijiClassBean;
import com.cr.nxjyz_android.bean.BijiComment;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BijiClassActivity extends TitleBarActivity {

    @BindView(R.id.tv_as_time)
    TextView tv_as_time;
    @BindView(R.id.tv_as_pinglun_num)
    TextView tv_as_pinglun_num;
    @BindView(R.id.tv_as_zan_num)
    TextView tv_as_zan_num;
    @BindView(R.id.tv_biji_num)
    TextView tv_biji_num;
    @BindView(R.id.recy_biji)
    RecyclerView recy_biji;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    private int orderByColumn = 1;//指定排序依据{1: 按创建时间, 2: 按评论数, 3: 按被赞数}
    private boolean isAsc = false;//排序方式{true：顺序, false：倒序}
    /**
     * Stored direction per sort column (1, 2 and 3); each is flipped only by its own header, so
     * switching columns brings back that column's last direction, and isAsc only receives a copy
     * in getBiji.
     */
    private boolean isAsc1 = false;
    private boolean isAsc2 = false;
    private boolean isAsc3 = false;
    /**
     * Course id read from the intent; it is 0 when the extra is absent and is passed as-is to the
     * server and to the add screen.
     */
    private long cid = 0;
    private List<BijiClassBean.Biji> mList = new ArrayList<>();
    /**
     * 1-based page number sent to the server; refresh and load-more change it, and setBijiList
     * reads it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * True until the first non-empty page-1 result creates the list adapter; later page-1 results
     * reuse that adapter.
     */
    private boolean frist = true;

    String identifier = "PAllHeartNotes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The identifier is set before super.onCreate so it is already in place while the base
        // class's onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The count in the header comes straight from the caller's "count" string and is not
        // updated from the fetched list.
        cid = getIntent().getLongExtra("cid", 0);
        String count = getIntent().getStringExtra("count");
        mTitle.setText(getString(R.string.biji));
        tv_biji_num.setText(count);
        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_add_biji));
        // Opens the note editor for this course and adds an entry to the shared App.pointDataList,
        // recording the add action with the current time as the active time and 0 as the leave
        // time.
        mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BijiClassActivity.this, BijiEditForClassActivity.class);
                intent.putExtra("courseId", cid);
                startActivity(intent);
                PointData pointData = new PointData();
                pointData.setIdentifier("FAllHeartNotesAdd");
                pointData.setTimeActive(System.currentTimeMillis());
                pointData.setTimeLeave(0);
                pointData.setAccessPath(Base2Activity.getPath());
                App.pointDataList.add(pointData);
            }
        });
        recy_biji.setLayoutManager(new LinearLayoutManager(this));

        // Load-more starts off; setBijiList turns it on only when a page comes back with a full 10
        // items.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getBiji();
                // finishRefresh(1000) ends the refresh animation after a fixed delay, not when the
                // response arrives; the list changes whenever getBiji's callback runs.
                refresh_layout.finishRefresh(1000);
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and getBiji's error paths step it back,
                // so a failed page-3 load leaves page at 2 and the next load-more asks for page 3
                // again.
                page++;
                getBiji();
                refresh_layout.finishLoadMore();
            }
        });

        // Fires onRefresh, which makes the first request for page 1.
        refresh_layout.autoRefresh();
    }

    /**
     * Each header tap selects its column, flips that column's stored direction, reloads from page
     * 1 through autoRefresh, and sets the header icon to match. For example, the first tap on the
     * time header sets orderByColumn to 1 and isAsc1 from false to true, so the request asks for
     * ascending order and the header shows ic_qiehuan_shang; a second tap reverses both.
     */
    @OnClick({R.id.tv_as_pinglun_num, R.id.tv_as_time, R.id.tv_as_zan_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_as_pinglun_num:
                orderByColumn = 2;
                isAsc2 = !isAsc2;
                refresh_layout.autoRefresh();
                if (isAsc2) {
                    tv_as_pinglun_num.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_shang), null);
                } else {
                    tv_as_pinglun_num.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_xia), null);
                }
                break;
            case R.id.tv_as_time:
                orderByColumn = 1;
                isAsc1 = !isAsc1;
                refresh_layout.autoRefresh();
                if (isAsc1) {
                    tv_as_time.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_shang), null);
                } else {
                    tv_as_time.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_xia), null);
                }
                break;
            case R.id.tv_as_zan_num:
                orderByColumn = 3;
                isAsc3 = !isAsc3;
                refresh_layout.autoRefresh();
                if (isAsc3) {
                    tv_as_zan_num.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_shang), null);
                } else {
                    tv_as_zan_num.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_xia), null);
                }
                break;
        }

    }

    /**
     * Copies the current column's stored direction into isAsc, then requests the current page of
     * 10 notes for cid on an IO thread and handles the result on the main thread. onViewClicked
     * only ever sets orderByColumn to 1, 2 or 3, and any other value would leave isAsc unchanged.
     */
    private void getBiji() {
        if (orderByColumn == 1) {
            isAsc = isAsc1;
        } else if (orderByColumn == 2) {
            isAsc = isAsc2;
        } else if (orderByColumn == 3) {
            isAsc = isAsc3;
        }
        UserApi.getInstance().getBijiByClassS(cid, isAsc, orderByColumn, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BijiClassBean>() {
                    @Override
                    public void onSuccesss(BijiClassBean bijiClassBeans) {
                        setBijiList(bijiClassBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes load-more's page++ so the next load-more asks for the same page
                        // again; page never drops below 1.
                        if (page > 1) page--;
                    }

                    @Override
                    protected void onFaild(int code, boolean isShowMsg, String msg) {
                        super.onFaild(code, isShowMsg, msg);
                        // A failure reported by the server is rolled back the same way as a
                        // transport error in onError.
                        if (page > 1) page--;
                    }
                });
    }

    /**
     * Applies one page of results: page 1 replaces the list contents, later pages append, and the
     * size of the page decides the empty view and load-more.
     */
    private void setBijiList(BijiClassBean bijiClassBeans) {
        // An empty page 1 shows the empty view and returns before load-more or the list is
        // touched. Old items stay in mList, and rl_empty is hidden again once data arrives.
        if (page == 1 && (bijiClassBeans.getData() == null || bijiClassBeans.getData().size() == 0)) {
            rl_empty.setVisibility(View.VISIBLE);
            return;
        }
        rl_empty.setVisibility(View.GONE);

        // A full page of 10 is taken to mean there may be more. With 23 notes, pages 1 and 2
        // return 10 each and keep load-more on, and page 3 returns 3 and turns it off.
        refresh_layout.setEnableLoadMore(bijiClassBeans.getData().size() == 10);
        if (page == 1) {
            // The adapter is given mList itself; later results change mList in place and call
            // notifyDataSetChanged instead of building a new adapter.
            if (frist) {
                frist = false;
                mList.clear();
                mList.addAll(bijiClassBeans.getData());
                recy_biji.setAdapter(new RecyclerAdapter<BijiClassBean.Biji>(this, mList, R.layout.item_biji_class2) {
                    @Override
                    public void convert(RecycleHolder holder, BijiClassBean.Biji data, int position) {
                        if (data != null) {
                            holder.setText2(R.id.tv_name, data.getNickName());
                            holder.setText2(R.id.tv_time, data.getCreateTime());
                            holder.setText2(R.id.tv_content, data.getContent());
                            holder.setText2(R.id.tv_zan_num, "" + data.getLikeNumber());
                            holder.setText2(R.id.tv_comment_num, "" + data.getCommentSum());
                            holder.imgNetCUser(R.id.iv_header, data.getAvatar());
                            RecyclerView recy_pic = (RecyclerView) holder.getView(R.id.recy_pic);
                            // Each note's images are shown in a nested three-column grid built
                            // from that note's own attachments.
                            recy_pic.setLayoutManager(new GridLayoutManager(BijiClassActivity.this, 3));
                            recy_pic.setAdapter(new RecyclerAdapter<BijiClassBean.Biji.Attachments>(BijiClassActivity.this, data.getAttachments(), R.layout.item_biji_pic) {
                                @Override
                                public void convert(RecycleHolder holder, BijiClassBean.Biji.Attachments attachments, int position) {
                                    holder.imgNet(R.id.iv_img, attachments.getUrl());
                                    // A note with a single image gets a larger 150 by 200 dp cell,
                                    // converted to pixels for the screen density.
                                    if (data.getAttachments().size() == 1) {
                                        ImageView iv = (ImageView) holder.getView(R.id.iv_img);
                                        ViewGroup.LayoutParams params = iv.getLayoutParams();
                                        params.width = UIUtils.dip2px(BijiClassActivity.this, 150);
                                        params.height = UIUtils.dip2px(BijiClassActivity.this, 200);
                                        iv.setLayoutParams(params);
                                    }
                                }
                            });
                        }
                    }
                }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View view, int position) {
                        // The adapter position is used as an index into mList, the same list that
                        // was handed to the adapter.
                        Intent intent = new Intent(BijiClassActivity.this, BijiDetailClassActivity.class);
                        intent.putExtra("biji", (Serializable) mList.get(position));
                        startActivity(intent);
                    }
                }));
            } else {
                mList.clear();
                mList.addAll(bijiClassBeans.getData());
                recy_biji.getAdapter().notifyDataSetChanged();
            }
        } else {
            // Later pages are appended to the notes already shown.
            mList.addAll(bijiClassBeans.getData());
            recy_biji.getAdapter().notifyDataSetChanged();
        }


    }

    /**
     * Loads one page of 4 comments for a note into the given adapter. Page 1 replaces the
     * adapter's list and later pages are appended, and tv_more is shown only when exactly 4 came
     * back.
     */
    private void getBijiPinglunList(int experienceId, BijiCommentNewAdapter bijiCommentNewAdapter, int page, TextView tv_more) {
        UserApi.getInstance().getBijiComment1(experienceId, page, 4).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BijiComment>() {
                    @Override
                    public void onSuccesss(BijiComment bijiComment) {
                        if (bijiComment.getData() != null && bijiComment.getData().size() == 4) {
                            tv_more.setVisibility(View.VISIBLE);
                        } else {
                            tv_more.setVisibility(View.GONE);
                        }
                        if (page == 1) {
                            bijiCommentNewAdapter.setList(bijiComment.getData());
                        } else {
                            bijiCommentNewAdapter.getList().addAll(bijiComment.getData());
                            bijiCommentNewAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    /**
     * The layout resource used for this screen's content.
     */
    @Override
    public int getContentLayout() {
        return R.layout.activity_biji_class;
    }
}
