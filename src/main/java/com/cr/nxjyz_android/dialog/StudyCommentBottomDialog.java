/*
 * Shows a bottom sheet with the comments for one video, loaded 20 per page, and lets the user post
 * a new one. The constructor stores the id, then initView attaches an adapter and loads the first
 * page. Each response from getPinglun goes to setPinglunList, which merges rows into mList,
 * updates the count text and empty view, and turns on load-more only after a full page. Tapping
 * the comment button opens CommentInputDialog and records a PointData entry. Sending text calls
 * addComment1, which on success resets to page 1 and reloads.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.LanmuAirCommentAdapter;
import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.bean.LanmuHomeBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class StudyCommentBottomDialog extends BaseDialog implements View.OnClickListener{
    OnSelectListener selectListener;
    PointData data;
    private ImageView iv_close;
    private RelativeLayout rl_empty;
    private RecyclerView recy;
    private TextView tv_comment;
    private TextView top_num;
    private  SmartRefreshLayout refresh_layout;
    LanmuAirCommentAdapter classSCommentAdapter;
    /**
     * Holds the same value as videoId and is sent to the API both as a string and as a long.
     */
    private long cid = 0;
    private long videoId = 0;
    /**
     * Sent with every comment request and given to the adapter.
     */
    String identifier = "ActivityCourseListDetail";
    /**
     * 1-based page to fetch next; it advances only after a page that added rows.
     */
    int pPage = 1;
    boolean loadingMore = false;
    /**
     * True only when the last response held exactly 20 comments, the page size requested.
     */
    private boolean canLoadMore = false;
    private List<Comment.CommentB> mList = new ArrayList<>();
    /**
     * Counts the comments loaded so far, not a server total: two full pages give 40.
     */
    private int CommentSize = 0;
    List<LanmuHomeBean.LanmuHome.Article> list = new ArrayList<>();
    /**
     * @param mContext Context
     * @param id videoId
     */
    public StudyCommentBottomDialog(Context mContext,long id) {
        super(mContext, R.layout.dialog_video_comment, Gravity.BOTTOM, true, true);
        this.videoId = id;
        this.context = mContext;
        this.cid = id;
        initView();
    }

    public void setListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    private int mIndex = -1;
    private Context context;
    private void initView() {
        iv_close = (ImageView) getView(R.id.iv_close);
        top_num = (TextView) getView(R.id.top_num);
        recy = (RecyclerView) getView(R.id.list_comment);
        tv_comment = (TextView) getView(R.id.tv_comment);
        refresh_layout = (SmartRefreshLayout) getView(R.id.refresh_layout);
        rl_empty = (RelativeLayout) getView(R.id.rl_empty);
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        classSCommentAdapter = new LanmuAirCommentAdapter(mContext, identifier);
        recy.setAdapter(classSCommentAdapter);
        //刷新控件
        refresh_layout.setEnableRefresh(false);
        // Starts false, so load-more stays off until a full first page arrives.
        refresh_layout.setEnableLoadMore(canLoadMore);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
              if (!loadingMore) {
                  loadingMore = true;
                  getPinglun();
              }
                // The footer closes at once; the loadingMore guard above stops overlapping
                // requests.
                refresh_layout.finishLoadMore();
            }
        });
        iv_close.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        getPinglun();
    }

    private void getPinglun() {
        UserApi.getInstance().getAirComment1(cid+"", identifier,cid, pPage,20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> loadingMore = false).subscribe(new MyObserver<Comment>() {
            @Override
            public void onSuccesss(Comment comment) {
                setPinglunList(comment);
            }
        });


    }

    private void setPinglunList(Comment comment) {
        final List<Comment.CommentB> data = comment.getData();
        // For example, 20 rows enable load-more, while 7 rows or null data disable it.
        canLoadMore = data != null && data.size() == 20;
        refresh_layout.setEnableLoadMore(canLoadMore);
        // On page 1 earlier rows are dropped. An empty or null first page shows the empty view and
        // returns before pPage advances, so the next load asks for page 1 again.
        if (pPage ==1) {
            mList.clear();
            if (data == null || data.isEmpty()) {
                // 无数据
                rl_empty.setVisibility(View.VISIBLE);
                return;
            } else {
                // 有数据
                rl_empty.setVisibility(View.GONE);
            }
        }
        // A null later page changes nothing and leaves pPage where it was.
        if (data == null) {
            return;
        }
        mList.addAll(data);
        classSCommentAdapter.setList(mList);
        CommentSize = mList.size();
        top_num.setText("共有"+CommentSize+"条评论");
        pPage++;
        classSCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            toggleDialog();
        }else if (id==R.id.tv_comment){
            // On send, the input dialog closes itself and the text is posted.
            CommentInputDialog inputDialog = new CommentInputDialog(mContext);
            inputDialog.toggleDialog();
            inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                @Override
                public void send(String content) {
                    inputDialog.toggleDialog();
                    addComment1(content);
                }
            });
            // The entry is added when the input opens, whether or not a comment is sent, with
            // leave time 0 and the path from getPath.
            data = new PointData();
            data.setIdentifier("FClassDetailTalk");
            data.setTimeActive(System.currentTimeMillis());
            data.setTimeLeave(0);
            data.setAccessPath(getPath());
            App.pointDataList.add(data);
        }
    }

    private void addComment1( String Context) {
        UserApi.getInstance().addAirComment1(cid+"", identifier,Context,cid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            protected void onFaild(int code, boolean showMsg, String msg) {
                ToastUtils.toastShort(mContext,"评论失败");
            }

            @Override
            public void onSuccesss(JSONObject obj) {
                ToastUtils.toastShort(mContext, "评论成功");
                // Resetting to page 1 makes setPinglunList clear mList, so the list is reloaded
                // with the new comment included.
                pPage = 1;
                getPinglun();
                try {
                    // The count is bumped at once while the reload runs; when that reload
                    // finishes, setPinglunList overwrites the text with the number of comments
                    // actually loaded.
                    CommentSize++;
                    top_num.setText("共有"+CommentSize+"条评论");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static String getPath() {
        return "";
    }


    public interface OnSelectListener{
        void select(int position);
    }
}
