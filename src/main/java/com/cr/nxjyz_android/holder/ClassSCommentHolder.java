/*
 * Binds one top-level comment and a nested list of its replies inside a list row, and handles
 * liking, replying and loading more replies. bindView fills the row from a Comment.CommentB, seeds
 * the shared reply list with the bean's inline replies and builds a new nested adapter through
 * setList. Later, getCommentSub appends to that same list or reloads it, then notifies the
 * adapter. mPage and mPageSize are shared by bindView, addComment and getCommentSub: page 1 is the
 * inline sublist, so loading more starts at page 2, while posting a reply sets mPage back to 1 to
 * reload from the start.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.CircleImageView;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.dialog.CommentInputDialog;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClassSCommentHolder extends BaseViewHolder {
    /**
     * Next reply page to request; it starts at 2 because page 1 already arrives as the bean's
     * inline sublist, and getCommentSub increments it after each successful load.
     */
    int mPage = 2;
    /**
     * Page size sent to the server; a page holding exactly this many items (10) is taken to mean
     * more may follow, so the more button is shown.
     */
    int mPageSize = 10;
    /**
     * Shared reply list backing the nested adapter; bindView clears it and refills it with the
     * bound comment's replies.
     */
    List<Comment.CommentB> list = new ArrayList<>();
    private CircleImageView iv_header;
    private TextView tv_name;
    private TextView tv_comment;
    private TextView tv_time;
    private ImageView iv_zan;
    private TextView tv_zan_num_c;
    private RecyclerView recy_comment_item;
    private TextView tv_more;
    /**
     * Like state and count of the bound comment as shown in this row; isZan decides whether a tap
     * likes or unlikes, and the success callbacks flip both values.
     */
    private boolean isZan = false;
    private int zan_num = 0;
    private LinearLayout ll_zan;
    private ImageView iv_comment;
    /**
     * Passed along unchanged with every reply post and every reply-page request.
     */
    private String identifier = "";
    /**
     * The bean bound most recently; zanComment and zanCommentCancel capture it when their request
     * starts.
     */
    private Comment.CommentB mBean;

    public ClassSCommentHolder(Context context, ViewGroup parent, String identifier) {
        super(LayoutInflater.from(context).inflate(R.layout.item_comment1, parent, false));
        iv_header = itemView.findViewById(R.id.iv_header);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_comment = itemView.findViewById(R.id.tv_comment);
        tv_time = itemView.findViewById(R.id.tv_time);
        iv_zan = itemView.findViewById(R.id.iv_zan);
        tv_zan_num_c = itemView.findViewById(R.id.tv_zan_num_c);
        recy_comment_item = itemView.findViewById(R.id.recy_comment_item);
        tv_more = itemView.findViewById(R.id.tv_more);
        ll_zan = itemView.findViewById(R.id.ll_zan);
        iv_comment = itemView.findViewById(R.id.iv_comment);
        this.identifier = identifier;
    }

    public void bindView(Comment.CommentB bean) {
        if (bean == null) {
            return;
        }
        // Uri.encode escapes every character except unreserved ones and those listed, so URL
        // separators and existing %xx escapes in the avatar URL survive, while a space, for
        // example, becomes %20.
        String s = Uri.encode(bean.getAvatar(), "-![.:/,%?&=]");
        Glide.with(mContext).load(s).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_header);
        tv_name.setText(bean.getNickName());
        tv_comment.setText(bean.getContent());
        tv_time.setText(bean.getCreateTime());
        if (bean.isUserLike()) {
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
        } else {
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
        }
        tv_zan_num_c.setText(bean.getLikeNumber() + "");
        // A full inline page (10 replies) shows the more button; 9 or fewer, or no sublist, hides
        // it.
        if (bean.getSubList() != null && bean.getSubList().size() == mPageSize) {
            tv_more.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
        }
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPage is read at click time rather than bind time, so repeated taps request
                // pages 2, 3, 4 and so on as each successful load increments it.
                getCommentSub(bean.getObjectId(), mPage, bean.getId());
            }
        });
        // Reset from the new bean on every bind because the holder is reused for different
        // comments.
        mBean = bean;
        isZan = bean.isUserLike();
        zan_num = bean.getLikeNumber();
        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until the request finishes; both the success and the failure callbacks
                // re-enable it, so a second tap cannot send a duplicate request.
                ll_zan.setClickable(false);
                if (isZan) {
                    zanCommentCancel(bean.getId());
                } else {
                    zanComment(bean.getId());
                }
            }
        });

        iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentInputDialog inputDialog = new CommentInputDialog(mContext);
                inputDialog.toggleDialog();
                inputDialog.setHint("回复 " + bean.getNickName());
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String content) {
                        inputDialog.toggleDialog();
                        // A reply to the top comment uses its id both as the reply target and as
                        // the thread to reload.
                        addComment(content, bean.getObjectId(), bean.getId(), bean.getId());
                    }
                });
            }
        });

        recy_comment_item.setLayoutManager(new LinearLayoutManager(mContext));

        // Rebinding restarts paging and swaps the list contents in place: this same list object
        // goes to every adapter built in setList and is later changed by getCommentSub.
        mPage = 2;
        list.clear();
        if (bean.getSubList() != null) {
            list.addAll(bean.getSubList());
        }
        setList();
    }

    /**
     * Builds a fresh adapter over list with item_comment2 rows; each row shows avatar, name (empty
     * when null), time, like count and text, and wires its own like toggle and reply button.
     */
    private void setList() {
        recy_comment_item.setAdapter(new RecyclerAdapter<Comment.CommentB>(mContext, list, R.layout.item_comment2) {
            @Override
            public void convert(RecycleHolder holder, Comment.CommentB commentB, int position) {
                holder.imgNetCUser(R.id.iv_header_item, commentB.getAvatar());
                holder.t(R.id.tv_name_item, commentB.getNickName() == null ? "" : commentB.getNickName());
                holder.t(R.id.tv_time_item, commentB.getCreateTime());
                holder.t(R.id.tv_zan_num_c_item, commentB.getLikeNumber() + "");
                TextView view1 = (TextView) holder.getView(R.id.tv_comment_item);
                view1.setText(commentB.getContent());
                // With a reply-to nickname the text becomes "回复@name :" with the name part in
                // blue, followed by the content; otherwise the plain content set just above
                // remains.
                if (!TextUtils.isEmpty(commentB.getRnickName())) {
                    // user text is escaped so it cannot inject markup into the reply line
                    view1.setText(Html.fromHtml("回复<font color='#0000FF'>@" + TextUtils.htmlEncode(commentB.getRnickName())
                            + " :</font>" + (commentB.getContent() == null ? null : TextUtils.htmlEncode(commentB.getContent()))));
                }
                LinearLayout view2 = (LinearLayout) holder.getView(R.id.ll_zan_item);
                ImageView iv_zan_item = (ImageView) holder.getView(R.id.iv_zan_item);
                if (commentB.isUserLike()) {
                    iv_zan_item.setImageDrawable(ClassSCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                } else {
                    iv_zan_item.setImageDrawable(ClassSCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                }
                // A reply's like state lives only in commentB: the click reads isUserLike, and
                // each success handler flips it and moves the count by one, so the next click
                // calls the opposite endpoint. No failure handler is overridden here.
                view2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commentB.isUserLike()) {
                            UserApi.getInstance().zanCommentCancel(commentB.getId()).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
                                @Override
                                public void onSuccesss(JSONObject object) {
                                    iv_zan_item.setImageDrawable(ClassSCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                                    commentB.setLikeNumber(commentB.getLikeNumber() - 1);
                                    holder.t(R.id.tv_zan_num_c_item, commentB.getLikeNumber() + "");
                                    commentB.setUserLike(false);
                                }
                            });
                        } else {
                            UserApi.getInstance().zanComment(commentB.getId()).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
                                @Override
                                public void onSuccesss(JSONObject object) {
                                    iv_zan_item.setImageDrawable(ClassSCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                                    commentB.setLikeNumber(commentB.getLikeNumber() + 1);
                                    holder.t(R.id.tv_zan_num_c_item, commentB.getLikeNumber() + "");
                                    commentB.setUserLike(true);
                                }
                            });
                        }
                    }
                });

                holder.click(R.id.iv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentInputDialog inputDialog = new CommentInputDialog(ClassSCommentHolder.this.mContext);
                        inputDialog.toggleDialog();
                        inputDialog.setHint("回复 " + commentB.getNickName());
                        inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                            @Override
                            public void send(String content) {
                                inputDialog.toggleDialog();
                                // Replying to a nested reply targets that reply's id but reloads
                                // the thread of its parent comment, so the new reply shows up in
                                // this same nested list.
                                addComment(content, commentB.getObjectId(), commentB.getId(), commentB.getParentCommentId());
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * Sends the object id both as a string and as a number, together with the target comment id;
     * parentCommentId is not sent and only picks the thread to reload. On success mPage is set to
     * 1 so that getCommentSub clears the list and refetches from the first page; on failure a
     * short toast is shown.
     */
    private void addComment(String content, long aid, long commentId, long parentCommentId) {
        UserApi.getInstance().addClassSComment2("" + aid, identifier, content, aid, commentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        mPage = 1;
                        getCommentSub(aid, mPage, parentCommentId);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        ToastUtils.toastShort(mContext, "评论失败");
                    }
                });
    }

    /**
     * Fetches one page of replies under commentId. Whether to clear first depends on the field
     * mPage, not the page argument, so the list is cleared only after a caller has set mPage to 1,
     * as addComment does. Example: after a reply, mPage=1 clears and loads page 1, then becomes 2;
     * a later more tap loads page 2 and appends.
     */
    private void getCommentSub(long id, int page, long commentId) {
        UserApi.getInstance().getClassSComment2("" + id, identifier, id, page, mPageSize, commentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<Comment>() {
                    @Override
                    public void onSuccesss(Comment bijiComment) {
                        if (mPage == 1) {
                            list.clear();
                        }
                        if (bijiComment.getData() != null) {
                            list.addAll(bijiComment.getData());
                        }
                        // This is the adapter installed by the latest setList call, which reads
                        // the list just updated.
                        recy_comment_item.getAdapter().notifyDataSetChanged();
                        // Advanced after every successful load, even when the page comes back
                        // empty.
                        mPage++;
                        // Same full-page test as in bindView.
                        if (bijiComment.getData() != null && bijiComment.getData().size() == mPageSize) {
                            tv_more.setVisibility(View.VISIBLE);
                        } else {
                            tv_more.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void zanComment(long id) {
        // Captured before the request, so the success handler updates this bean even if mBean
        // changes before the response arrives.
        final Comment.CommentB target = mBean;
        UserApi.getInstance().zanComment(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject object) {
                ll_zan.setClickable(true);
                iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                isZan = true;
                // The row shows zan_num, while the bean's own count is updated separately so that
                // a later rebind shows the new value.
                zan_num += 1;
                tv_zan_num_c.setText(zan_num + "");
                target.setUserLike(true);
                target.setLikeNumber(target.getLikeNumber() + 1);
            }

            @Override
            protected void onFaild(int errorCode, boolean showMsg, String msg) {
                ll_zan.setClickable(true);
                ToastUtils.toastShort(mContext, "操作失败，请稍后再试");
            }
        });
    }

    private void zanCommentCancel(long id) {
        final Comment.CommentB target = mBean;
        UserApi.getInstance().zanCommentCancel(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject object) {
                ll_zan.setClickable(true);
                iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                isZan = false;
                zan_num -= 1;
                tv_zan_num_c.setText(zan_num + "");
                target.setUserLike(false);
                target.setLikeNumber(target.getLikeNumber() - 1);
            }

            @Override
            protected void onFaild(int errorCode, boolean showMsg, String msg) {
                ll_zan.setClickable(true);
                ToastUtils.toastShort(mContext, "操作失败，请稍后再试");
            }
        });
    }
}
