/*
 * Binds one top-level comment into a recycled list row together with its nested replies, and
 * handles liking and replying. bindView fills the row, resets paging and like state from the bean,
 * rebuilds the reply adapter over the shared list, and wires the click handlers. The more button
 * and a successful reply both go through getCommentSub, which appends a page of replies to list
 * or, when mPage is 1, replaces them; addComment sets mPage to 1 before reloading. Likes on the
 * top comment go through zanComment and zanCommentCancel, which change the icon, counter and bean
 * only after the server answers.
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

public class AirCommentHolder extends BaseViewHolder {

    /**
     * Next reply page to request. It starts at 2 because the first page of replies arrives
     * embedded in the bean's sub-list; getCommentSub raises it after each successful load.
     */
    int mPage = 2;
    int mPageSize = 10;
    /**
     * Backing list of the reply adapter; getCommentSub mutates it in place and notifies the
     * adapter, so it must stay the instance handed over in setList.
     */
    List<Comment.CommentB> list = new ArrayList<>();

    /**
     * isZan and zan_num mirror the bound bean's like flag and count and are reset on every bind,
     * so a recycled holder does not carry a previous row's state.
     */
    private boolean isZan = false;
    private int zan_num = 0;
    private String identifier = "";
    /**
     * Bean the pending like request belongs to; the request methods copy it into a local at call
     * time, so a later rebind does not change which bean their callback updates.
     */
    private Comment.CommentB zanBean;

    private CircleImageView iv_header;
    private TextView tv_name;
    private TextView tv_comment;
    private TextView tv_time;
    private ImageView iv_zan;
    private TextView tv_zan_num_c;
    private RecyclerView recy_comment_item;
    private TextView tv_more;
    private LinearLayout ll_zan;
    private ImageView iv_comment;

    public AirCommentHolder(Context context, ViewGroup parent, String identifier) {
        super(LayoutInflater.from(context).inflate(R.layout.item_comment1, parent, false));

        this.identifier = identifier;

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
    }

    public void bindView(Comment.CommentB bean) {

        if (bean == null) {
            return;
        }

        String s = bean.getAvatar();

        // Escapes characters outside the allowed set, such as spaces and non-ASCII text, while
        // keeping URL separators and existing % escapes; for example a b.jpg becomes a%20b.jpg.
        s = Uri.encode(s, "-![.:/,%?&=]");
        Glide.with(mContext).load(s).apply(new RequestOptions()
                .error(R.drawable.user_default_icon))
                .into(iv_header);

        tv_name.setText(bean.getNickName());

        tv_comment.setText(bean.getContent());

        tv_time.setText(bean.getCreateTime());
        if (bean.isUserLike()) {
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
        } else {
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
        }

        tv_zan_num_c.setText(bean.getLikeNumber() + "");

        // A sub-list of exactly mPageSize items may have more behind it, so 10 items shows the
        // button while 7 or null hides it; a thread of exactly 10 replies therefore shows a button
        // whose next page comes back empty and then hides it.
        if (bean.getSubList() == null || bean.getSubList().size() != mPageSize) {
            tv_more.setVisibility(View.GONE);
        } else {
            tv_more.setVisibility(View.VISIBLE);
        }

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPage is read at click time, not at bind time, so each click after a successful
                // load asks for the following page.
                getCommentSub(bean.getObjectId(), mPage, bean.getId());
            }
        });

        isZan = bean.isUserLike();
        zan_num = bean.getLikeNumber();

        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays disabled until the request answers, on success or failure, so repeated
                // taps cannot send a second like or unlike before isZan is updated.
                ll_zan.setClickable(false);
                zanBean = bean;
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
                final CommentInputDialog inputDialog = new CommentInputDialog(mContext);
                inputDialog.toggleDialog();

                inputDialog.setHint("回复 " + bean.getNickName());
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String comment) {
                        inputDialog.toggleDialog();
                        // Replying to the top comment passes its id both as the comment replied to
                        // and as the thread parent used for reloading.
                        addComment(bean.getObjectId() + "", identifier, comment, bean.getObjectId(), bean.getId(),
                                bean.getId());
                    }
                });
            }
        });


        recy_comment_item.setLayoutManager(new LinearLayoutManager(mContext));

        // Paging and the reply list are reset before setList, so a recycled holder shows only this
        // comment's first page.
        mPage = 2;
        list.clear();
        if (bean.getSubList() != null) {
            list.addAll(bean.getSubList());
        }

        setList();

    }

    /**
     * A new adapter is created on each bind over the same list instance; getCommentSub later
     * refreshes it through getAdapter().
     */
    private void setList() {

        recy_comment_item.setAdapter(new RecyclerAdapter<Comment.CommentB>(mContext, list, R.layout.item_comment2) {
            @Override
            public void convert(final RecycleHolder holder, final Comment.CommentB commentB, int i) {

                holder.imgNetCUser(R.id.iv_header_item, commentB.getAvatar());
                holder.t(R.id.tv_name_item, commentB.getNickName() == null ? "" : commentB.getNickName());
                holder.t(R.id.tv_time_item, commentB.getCreateTime());

                holder.t(R.id.tv_zan_num_c_item, commentB.getLikeNumber() + "");


                TextView tv_comment_item = (TextView) holder.getView(R.id.tv_comment_item);

                tv_comment_item.setText(commentB.getContent());

                // When the reply names a target user, the text is rebuilt as HTML so the @name
                // appears in blue before the content; otherwise the plain content set above stays.
                if (!TextUtils.isEmpty(commentB.getRnickName())) {

                    tv_comment_item.setText(Html.fromHtml("回复" + "<font color='#0000FF'>@" + commentB.getRnickName() + " :</font>"
                            + commentB.getContent()));
                }


                final LinearLayout ll_zan = (LinearLayout) holder.getView(R.id.ll_zan_item);
                final ImageView iv_zan_item = (ImageView) holder.getView(R.id.iv_zan_item);

                if (commentB.isUserLike()) {
                    iv_zan_item.setImageDrawable(AirCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                } else {
                    iv_zan_item.setImageDrawable(AirCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                }

                // Reply likes toggle on commentB.isUserLike and change the icon, count and bean
                // only in the success callback, so the sub-list model follows the server's answer.
                ll_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commentB.isUserLike()) {
                            UserApi.getInstance().zanCommentCancel(commentB.getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new MyObserver<JSONObject>() {
                                        @Override
                                        public void onSuccesss(JSONObject object) {
                                            iv_zan_item.setImageDrawable(AirCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                                            commentB.setLikeNumber(commentB.getLikeNumber() - 1);
                                            holder.t(R.id.tv_zan_num_c_item, commentB.getLikeNumber() + "");

                                            commentB.setUserLike(false);
                                        }
                                    });

                        } else {
                            UserApi.getInstance().zanComment(commentB.getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new MyObserver<JSONObject>() {
                                        @Override
                                        public void onSuccesss(JSONObject object) {
                                            iv_zan_item.setImageDrawable(AirCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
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

                        final CommentInputDialog inputDialog = new CommentInputDialog(AirCommentHolder.this.mContext);
                        inputDialog.toggleDialog();

                        inputDialog.setHint("回复 " + commentB.getNickName());
                        inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                            @Override
                            public void send(String comment) {
                                inputDialog.toggleDialog();
                                // A nested reply is sent with its own id as the target but reloads
                                // using its parent comment id, so the refresh lists the thread it
                                // belongs to rather than replies to itself.
                                addComment(commentB.getObjectId() + "", identifier, comment,
                                        commentB.getObjectId(), commentB.getId(), commentB.getParentCommentId());
                            }
                        });

                    }
                });
            }
        });
    }

    /**
     * parentCommentId is not sent with the new reply; it only selects which thread getCommentSub
     * reloads after success. bid is the object id as text.
     */
    private void addComment(String bid, String type, String comment, final long aid, final long commentId, final long
            parentCommentId) {
        UserApi.getInstance().addAirComment2(bid, type, comment, aid, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        // Setting mPage to 1 makes getCommentSub clear list before adding, so
                        // after a reply the thread is replaced by its first page instead of being
                        // appended to; mPage then becomes 2.
                        mPage = 1;

                        getCommentSub(aid, mPage, parentCommentId);
                    }

                    @Override
                    protected void onFaild(int code, boolean showMsg, String msg) {
                        super.onFaild(code, showMsg, msg);
                        ToastUtils.toastShort(mContext, "评论失败");
                    }
                });
    }

    /**
     * The page argument is what the server receives, while the clear-or-append choice reads the
     * field mPage; every caller here passes the field itself, so the two agree.
     */
    private void getCommentSub(long bid, int page, long commentId) {
        UserApi.getInstance().getAirComment2(bid + "", identifier, bid, page, mPageSize, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<Comment>() {
                    @Override
                    public void onSuccesss(Comment bijiComment) {
                        if (mPage == 1) {
                            list.clear();
                        }
                        if (bijiComment.getData() != null) {
                            list.addAll(bijiComment.getData());
                        }
                        recy_comment_item.getAdapter().notifyDataSetChanged();

                        // Advanced only on success, so a failed load leaves mPage on the same page
                        // for the next click. Example: after bind mPage is 2; a full page of 10
                        // makes it 3 and keeps the more button visible.
                        mPage++;

                        if (bijiComment.getData() == null || bijiComment.getData().size() != mPageSize) {
                            tv_more.setVisibility(View.GONE);
                        } else {
                            tv_more.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    private void zanComment(long commentId) {
        final Comment.CommentB target = zanBean;
        UserApi.getInstance().zanComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        ll_zan.setClickable(true);
                        iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                        isZan = true;
                        if (target != null) {
                            target.setUserLike(true);
                            target.setLikeNumber(target.getLikeNumber() + 1);
                        }
                        // zan_num is kept apart from the bean's count, and both rise by one.
                        // Example: bound with 4 likes, a successful like sets both to 5 and shows
                        // 5.
                        zan_num++;
                        tv_zan_num_c.setText(zan_num + "");
                    }

                    @Override
                    protected void onFaild(int code, boolean showMsg, String msg) {
                        super.onFaild(code, showMsg, msg);
                        ll_zan.setClickable(true);
                        ToastUtils.toastShort(mContext, "操作失败，请稍后再试");
                    }
                });
    }


    /**
     * Mirrors zanComment with both counts lowered by one on success; on failure the button is
     * re-enabled and the icon, isZan and counts stay unchanged, so the user can retry.
     */
    private void zanCommentCancel(long commentId) {
        final Comment.CommentB target = zanBean;
        UserApi.getInstance().zanCommentCancel(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        ll_zan.setClickable(true);
                        iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                        isZan = false;
                        if (target != null) {
                            target.setUserLike(false);
                            target.setLikeNumber(target.getLikeNumber() - 1);
                        }
                        zan_num--;
                        tv_zan_num_c.setText(zan_num + "");
                    }

                    @Override
                    protected void onFaild(int code, boolean showMsg, String msg) {
                        ll_zan.setClickable(true);
                        ToastUtils.toastShort(mContext, "操作失败，请稍后再试");
                    }
                });
    }


}
