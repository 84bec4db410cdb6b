/*
 * Shows a bottom sheet listing the comments of one target, given by an id and a type, and lets the
 * user post a new comment. Comments load ten at a time. initPinglunDialog must run before anything
 * else: it stores the activity, id and type, then builds the sheet once and wires the close
 * button, the input row, scroll paging and drag-to-dismiss. showPingLunDialog resets to page 1 and
 * fetches. getPinglun picks the request by type and passes each reply to setPinglunList, which
 * appends the comments to mList and advances page. After a successful post the list reloads from
 * page 1 and the registered listener is told.
 */
package com.cr.nxjyz_android.dialog;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.CommonCommentAdapter;
import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.net.RxUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看评论
 */
public class CommentShowDialog {

    private ImageView loadingImageView;
    private RecyclerView rv_dialog_lists;
    private BottomSheetDialog bottomSheetDialog;

    private TextView tv_pinglun_title, tv_null;
    private NestedScrollView scrollView;
    private AnimationDrawable spinner;
    /**
     * Last offset reported by onSlide; it is read when the sheet starts settling to decide whether
     * to dismiss, and reset to 0 on every show.
     */
    float mSlideOffset;
    CommonCommentAdapter mAdapter;
    RxFragmentActivity mContext;

    int mId = 0;
    int mType = 0;     //1.普通活动 2.题目 3.实习工作 4.投票
    OnCommentSucLister cListener;

    /**
     * Next page to request, counted from 1; setPinglunList advances it after appending a reply.
     */
    private int page = 1;
    private boolean canLoadMore = false;    //是否还可以加载更多
    /**
     * True while a scroll-triggered request is in flight, so further idle scroll events do not
     * fire a second request; doOnTerminate clears it on success or error.
     */
    private boolean loading = false;
    /**
     * Comments gathered across all loaded pages; the whole list is handed to the adapter after
     * each page.
     */
    private List<Comment.CommentB> mList = new ArrayList<>();

    public interface OnCommentSucLister {
        void commentSuc();
    }

    /**
     * The listener is invoked from addComment1 on every successful post, before the list is
     * reloaded.
     */
    public void setCommentListener(OnCommentSucLister listener) {
        this.cListener = listener;
    }


    /**
     * Sets page back to 1 so the fetch replaces, rather than extends, the list shown last time;
     * the sheet is shown only if initPinglunDialog has built it.
     */
    public void showPingLunDialog() {
        mSlideOffset = 0f;
        page = 1;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
        getPinglun();
    }

    @SuppressLint("InflateParams")
    public void initPinglunDialog(RxFragmentActivity mContext, int mId, int type) {
        this.mContext = mContext;
        this.mId = mId;
        this.mType = type;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
            return;
        }

        View contentView = View.inflate(mContext, R.layout.dialog_comment_show, null);
        ImageView ivClose = contentView.findViewById(R.id.dialog_bottomsheet_iv_close);
        tv_pinglun_title = contentView.findViewById(R.id.tv_title);
        scrollView = contentView.findViewById(R.id.scrollView);

        loadingImageView = contentView.findViewById(R.id.loadingImageView);
        rv_dialog_lists = contentView.findViewById(R.id.dialog_bottomsheet_rv_lists);
        tv_null = contentView.findViewById(R.id.tv_null);
        RelativeLayout rl_comment = contentView.findViewById(R.id.rl_comment);

        scrollView.fullScroll(View.FOCUS_DOWN);

        ivClose.setOnClickListener(v -> bottomSheetDialog.dismiss());
        // Tapping the input row opens a CommentInputDialog; on send it is toggled closed and the
        // text is posted through addComment1.
        rl_comment.setOnClickListener(v -> {
            CommentInputDialog dialog = new CommentInputDialog(mContext);
            dialog.toggleDialog();
            dialog.setListener(new CommentInputDialog.OnSendListener() {
                @Override
                public void send(String content) {
                    dialog.toggleDialog();
                    addComment1(content);
                }
            });
        });

        // Loads the next page once scrolling stops near the end of the list.
        rv_dialog_lists.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = recyclerView.getAdapter().getItemCount();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                //newState是当前RecyclerView滑动的状态
                switch (newState) {
                    //未滑动状态
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //加载更多
                        if ((lastVisiblePosition >= itemCount - 2) && childCount > 0 && canLoadMore && !loading) {
                            loadingImageView.setVisibility(View.VISIBLE);
                            // The loading view's background must be an AnimationDrawable, or this
                            // cast throws. The animation is stopped and the view hidden when the
                            // response is handled.
                            spinner = (AnimationDrawable) loadingImageView.getBackground();
                            spinner.start();
                            // Set before the request goes out so a second idle event during the
                            // call cannot queue a duplicate page.
                            loading = true;
                            getPinglun();
                        }
                }
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_dialog_lists.setLayoutManager(mLayoutManager);

        mAdapter = new CommonCommentAdapter(mContext, mType);

        rv_dialog_lists.setAdapter(mAdapter);

        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.bottomdialog);
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The behavior is taken from the parent that setContentView wraps the content in; using
        // the full screen height as peek height lets the collapsed state show the whole sheet.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A hidden state is turned back into collapsed, so the sheet only goes away
                // through the settle check below.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // Dismisses only if the sheet was dragged at least 28% of the way from
                    // collapsed toward hidden: an offset of -0.3 dismisses, while -0.2 lets it
                    // settle back.
                    if (mSlideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                mSlideOffset = slideOffset;
            }
        });
    }

    /**
     * Requests page `page` of 10 comments for mId. Types 2, 3 and 4 have their own endpoints; any
     * other type goes to the activity endpoint, which also receives the type. Every reply goes to
     * setPinglunList, and binding to the activity lifecycle ends the request with the activity.
     */
    private void getPinglun() {
        if (mType == 2) {
            UserApi.getInstance().getQuestionComment1(mId, page, 10)
                    .compose(RxUtil.rxSchedulerHelper(mContext.bindToLifecycle()))
                    .doOnTerminate(() -> loading = false)
                    .subscribe(new MyObserver<Comment>() {
                        @Override
                        public void onSuccesss(Comment comment) {
                            setPinglunList(comment);
                        }
                    });
        } else if (mType == 3) {
            UserApi.getInstance().getActivityWorkComment1(mId, page, 10)
                    .compose(RxUtil.rxSchedulerHelper(mContext.bindToLifecycle()))
                    .doOnTerminate(() -> loading = false)
                    .subscribe(new MyObserver<Comment>() {
                                   @Override
                                   public void onSuccesss(Comment comment) {
                                       setPinglunList(comment);
                                   }
                               }
                    );
        } else if (mType == 4) {
            UserApi.getInstance().getActivityVoteComment1(mId, page, 10)
                    .compose(RxUtil.rxSchedulerHelper(mContext.bindToLifecycle()))
                    .doOnTerminate(() -> loading = false)
                    .subscribe(new MyObserver<Comment>() {
                                   @Override
                                   public void onSuccesss(Comment comment) {
                                       setPinglunList(comment);
                                   }
                               }
                    );
        } else {
            UserApi.getInstance().getActivityComment1(mId, page, 10, mType)
                    .compose(RxUtil.rxSchedulerHelper(mContext.bindToLifecycle()))
                    .doOnTerminate(() -> loading = false)
                    .subscribe(new MyObserver<Comment>() {
                        @Override
                        public void onSuccesss(Comment comment) {
                            setPinglunList(comment);
                        }
                    });
        }
    }

    /**
     * On page 1 the old list is cleared and the empty view is chosen. On later pages an empty or
     * null result changes nothing.
     */
    private void setPinglunList(Comment comment) {
        // spinner is assigned only once a scroll load has started, so the first page load arrives
        // with it still null.
        if (spinner != null) {
            spinner.stop();
        }
        loadingImageView.setVisibility(View.GONE);
        List<Comment.CommentB> list = comment.getData();
        // Only a page of exactly 10 suggests more may follow: 10 items gives true, while 7 items
        // or a null list gives false.
        canLoadMore = list != null && list.size() == 10;
        if (page == 1) {
            mList.clear();
            if (list == null || list.isEmpty()) {
                tv_null.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                return;
            }
            tv_null.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }

        if (list == null) {
            return;
        }
        mList.addAll(list);
        mAdapter.setList(mList);
        // Example: page 1 returns 10 items, so page becomes 2 and canLoadMore is true, and the
        // next idle scroll near the end asks for page 2.
        page++;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Posts the text for mId through the endpoint matching the type. On success it shows a toast,
     * notifies the listener, sets page to 1 and reloads so the new comment appears. On failure it
     * only shows a toast and leaves the list as it is.
     */
    final void addComment1(String content) {
        if (mType == 2) {
            //题目
            UserApi.getInstance().addQuestionComment1(content, mId)
                    .compose(RxUtil.<JSONObject>rxSchedulerHelper(mContext.bindToLifecycle()))
                    .subscribe(
                            new MyObserver<JSONObject>() {
                                @Override
                                public void onSuccesss(JSONObject obj) {
                                    ToastUtils.toastShort(mContext, "评论成功");
                                    cListener.commentSuc();
                                    page = 1;
                                    getPinglun();
                                }

                                @Override
                                protected void onFaild(int errorCode, boolean showMsg, String msg) {
                                    ToastUtils.toastShort(mContext, "评论失败");
                                }
                            }
                    );
        } else if (mType == 3) {
            //实习
            UserApi.getInstance().addActivityWorkComment1(content, mId)
                    .compose(RxUtil.<JSONObject>rxSchedulerHelper(mContext.bindToLifecycle()))
                    .subscribe(
                            new MyObserver<JSONObject>() {
                                @Override
                                public void onSuccesss(JSONObject obj) {
                                    ToastUtils.toastShort(mContext, "评论成功");
                                    cListener.commentSuc();
                                    page = 1;
                                    getPinglun();
                                }

                                @Override
                                protected void onFaild(int errorCode, boolean showMsg, String msg) {
                                    ToastUtils.toastShort(mContext, "评论失败");
                                }
                            }
                    );
        } else if (mType == 4) {
            //投票
            UserApi.getInstance().addActivityVoteComment1(content, mId)
                    .compose(RxUtil.<JSONObject>rxSchedulerHelper(mContext.bindToLifecycle()))
                    .subscribe(
                            new MyObserver<JSONObject>() {
                                @Override
                                public void onSuccesss(JSONObject obj) {
                                    ToastUtils.toastShort(mContext, "评论成功");
                                    cListener.commentSuc();
                                    page = 1;
                                    getPinglun();
                                }

                                @Override
                                protected void onFaild(int errorCode, boolean showMsg, String msg) {
                                    ToastUtils.toastShort(mContext, "评论失败");
                                }
                            }
                    );
        } else {
            UserApi.getInstance().addActivityComment1(content, mId, mType)
                    .compose(RxUtil.<JSONObject>rxSchedulerHelper(mContext.bindToLifecycle()))
                    .subscribe(
                            new MyObserver<JSONObject>() {
                                @Override
                                public void onSuccesss(JSONObject obj) {
                                    ToastUtils.toastShort(mContext, "评论成功");
                                    cListener.commentSuc();
                                    page = 1;
                                    getPinglun();
                                }

                                @Override
                                protected void onFaild(int errorCode, boolean showMsg, String msg) {
                                    ToastUtils.toastShort(mContext, "评论失败");
                                }
                            }
                    );
        }
    }

    /**
     * Screen height in pixels from the resource display metrics; it is used as the sheet's peek
     * height.
     */
    private int getWindowHeight() {
        Resources resources = mContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }
}
