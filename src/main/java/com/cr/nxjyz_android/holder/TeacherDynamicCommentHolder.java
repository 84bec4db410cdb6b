/*
 * Shows one top-level comment of a dynamic post in a list row, with its nested replies in an inner
 * RecyclerView, and handles liking, replying and loading more replies. bindView fills the row from
 * a Comment.CommentB, resets the paging and like state, and rebuilds the inner adapter through
 * setList over the shared list. The "more" button, replies and likes start RxJava calls on UserApi
 * that run on the io scheduler and report back on the main thread. getCommentSub appends or
 * replaces replies in that list and refreshes the inner adapter, so setList must have run first.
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

/**
 * The constructor inflates item_comment1 without attaching it to the parent, and the field
 * initializers below look up the row's views from that itemView.
 */
public class TeacherDynamicCommentHolder extends BaseViewHolder {
    public TeacherDynamicCommentHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_comment1, parent, false));
    }

    /**
     * Next reply page to request. bindView sets it to 2 because the bean's own sub-list is taken
     * as page 1; getCommentSub's callback bumps it after each load.
     */
    int mPage = 2;
    int mPageSize = 10;
    /**
     * Backing data of the inner reply adapter, shared by bindView, setList and getCommentSub; the
     * adapter is given this same list, so it is cleared and refilled in place.
     */
    List<Comment.CommentB> list = new ArrayList<>();
    private boolean isZan = false;
    private int zan_num = 0;
    private Comment.CommentB mBean;

    private CircleImageView iv_header = itemView.findViewById(R.id.iv_header);
    private TextView tv_name = itemView.findViewById(R.id.tv_name);
    private TextView tv_comment = itemView.findViewById(R.id.tv_comment);
    private TextView tv_time = itemView.findViewById(R.id.tv_time);
    private ImageView iv_zan = itemView.findViewById(R.id.iv_zan);
    private TextView tv_zan_num_c = itemView.findViewById(R.id.tv_zan_num_c);
    private RecyclerView recy_comment_item = itemView.findViewById(R.id.recy_comment_item);
    private TextView tv_more = itemView.findViewById(R.id.tv_more);
    private LinearLayout ll_zan = itemView.findViewById(R.id.ll_zan);
    private ImageView iv_comment = itemView.findViewById(R.id.iv_comment);

    /**
     * A null bean leaves the row showing whatever it was last bound to, because the early return
     * skips every update.
     */
    public void bindView(final Comment.CommentB bean) {
        if (bean == null) {
            return;
        }
        // binding view data with item data
        String url = Uri.encode(bean.getAvatar(), "-![.:/,%?&=]");
        Glide.with(mContext).load(url).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_header);
        tv_name.setText(bean.getNickName());
        tv_comment.setText(bean.getContent());
        tv_time.setText(bean.getCreateTime());
        if (bean.isUserLike()) {
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
        } else {
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
        }
        tv_zan_num_c.setText(bean.getLikeNumber() + "");
        // Reset on each bind, because the holder may be reused for another comment and the "more"
        // button must restart at page 2 for this one.
        mPage = 2;

        // The button shows only when the embedded sub-list is exactly one page long. With
        // mPageSize 10, ten replies show it and seven hide it, since a short page means nothing is
        // left to fetch.
        if (bean.getSubList() != null && bean.getSubList().size() == mPageSize) {
            tv_more.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
        }
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is captured when bound, but mPage is read at click time, so repeated
                // taps fetch pages 2, 3 and so on as getCommentSub advances the field.
                getCommentSub(bean.getObjectId(), mPage, bean.getId());
            }
        });

        // The click handler and the like callbacks read and change these copies, and the like
        // callbacks also write the new state and count back to the bean.
        mBean = bean;
        isZan = bean.isUserLike();
        zan_num = bean.getLikeNumber();

        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled until the like or unlike request finishes. Both success and failure
                // re-enable it, which stops a second tap from sending a duplicate request.
                ll_zan.setClickable(false);
                if (isZan) {//执行取消点赞
                    zanCommentCancel(bean.getId());
                } else {//点赞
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
                    public void send(String msg) {
                        inputDialog.toggleDialog();
                        // Replying to a top-level comment passes its id both as the comment being
                        // answered and as the parent, so the refresh reloads this comment's reply
                        // thread.
                        addComment(msg, bean.getObjectId(), bean.getId(), bean.getId());
                    }
                });
            }
        });

        // A new layout manager and a new adapter are set on every bind, so the inner list never
        // keeps the previous comment's adapter.
        recy_comment_item.setLayoutManager(new LinearLayoutManager(mContext));
        list.clear();
        if (bean.getSubList() != null) {
            list.addAll(bean.getSubList());
        }
        setList();
    }

    /**
     * Each call wraps the shared list in a fresh RecyclerAdapter that lays out each reply with
     * item_comment2.
     */
    private void setList() {
        recy_comment_item.setAdapter(new RecyclerAdapter<Comment.CommentB>(mContext, list, R.layout.item_comment2) {
            @Override
            public void convert(RecycleHolder holder, Comment.CommentB commentB, int position) {
                holder.imgNetCUser(R.id.iv_header_item, commentB.getAvatar());
                holder.t(R.id.tv_name_item, commentB.getNickName() == null ? "" : commentB.getNickName());
                holder.t(R.id.tv_time_item, commentB.getCreateTime());
                holder.t(R.id.tv_zan_num_c_item, commentB.getLikeNumber() + "");
                TextView tv_comment = (TextView) holder.getView(R.id.tv_comment_item);
                tv_comment.setText(commentB.getContent());
                // When the reply names the user it answers, the text becomes the reply prefix,
                // then "@name :" in blue, then the content, built as HTML. Otherwise the plain
                // content set above is kept.
                if (!TextUtils.isEmpty(commentB.getRnickName())) {
                    tv_comment.setText(Html.fromHtml("回复<font color='#0000FF'>@" + commentB.getRnickName() + " :</font>" + commentB.getContent()));
                }

                LinearLayout ll_zan_item = (LinearLayout) holder.getView(R.id.ll_zan_item);
                ImageView iv_zan_item = (ImageView) holder.getView(R.id.iv_zan_item);
                if (commentB.isUserLike()) {
                    iv_zan_item.setImageDrawable(TeacherDynamicCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                } else {
                    iv_zan_item.setImageDrawable(TeacherDynamicCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                }
                ll_zan_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nested likes change the CommentB in the list directly and redraw only
                        // this row's icon and count. Unlike the top-level button, the row is not
                        // disabled while the request is pending.
                        if (commentB.isUserLike()) {//执行取消点赞
                            UserApi.getInstance().zanCommentCancel(commentB.getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new MyObserver<JSONObject>() {
                                        @Override
                                        public void onSuccesss(JSONObject object) {
                                            iv_zan_item.setImageDrawable(TeacherDynamicCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                                            commentB.setLikeNumber(commentB.getLikeNumber() - 1);
                                            holder.t(R.id.tv_zan_num_c_item, commentB.getLikeNumber() + "");
                                            commentB.setUserLike(false);
                                        }
                                    });
                        } else {//点赞
                            UserApi.getInstance().zanComment(commentB.getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new MyObserver<JSONObject>() {
                                        @Override
                                        public void onSuccesss(JSONObject object) {
                                            iv_zan_item.setImageDrawable(TeacherDynamicCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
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
                        CommentInputDialog inputDialog = new CommentInputDialog(TeacherDynamicCommentHolder.this.mContext);
                        inputDialog.toggleDialog();
                        inputDialog.setHint("回复 " + commentB.getNickName());
                        inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                            @Override
                            public void send(String msg) {
                                inputDialog.toggleDialog();
                                // Replying inside the thread passes the reply's parent comment id
                                // as the parent, so the reload fetches the whole thread of the
                                // top-level comment rather than one under the reply.
                                addComment(msg, commentB.getObjectId(), commentB.getId(), commentB.getParentCommentId());
                            }
                        });
                    }
                });
            }
        });
    }

    //─────────────添加评论─────────────

    private void addComment(String content, long aid, long commentId, long parentCommentId) {
        UserApi.getInstance().addDynamicComment2(content, aid, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        // Setting the field to 1 makes getCommentSub's callback clear the list
                        // before adding. For example, after the reload the field becomes 2, so the
                        // next "more" tap asks for page 2 again.
                        mPage = 1;
                        getCommentSub(aid, mPage, parentCommentId);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        ToastUtils.toastShort(mContext, "评论失败");
                    }
                });
    }

    //─────────────获取子评论列表─────────────

    private void getCommentSub(long id, int page, long commentId) {
        UserApi.getInstance().getDynamicComment2(id, page, mPageSize, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<Comment>() {
                    @Override
                    public void onSuccesss(Comment bijiComment) {
                        // Page 1 replaces the list, and later pages add to the end of it.
                        if (mPage == 1) {
                            list.clear();
                        }
                        if (bijiComment.getData() != null) {
                            list.addAll(bijiComment.getData());
                        }
                        // Depends on setList having set an adapter on the inner RecyclerView,
                        // which bindView does before any listener that reaches here can fire.
                        recy_comment_item.getAdapter().notifyDataSetChanged();
                        mPage++;
                        // Same rule as in bindView: a full page of mPageSize items keeps "more"
                        // visible, and a short or missing page hides it.
                        if (bijiComment.getData() != null && bijiComment.getData().size() == mPageSize) {
                            tv_more.setVisibility(View.VISIBLE);
                        } else {
                            tv_more.setVisibility(View.GONE);
                        }
                    }
                });
    }

    //─────────────点赞评论─────────────

    private void zanComment(long id) {
        // The bean is captured before the request, so the result is written to the comment that
        // was tapped even if the holder is rebound to another bean while the call is in flight.
        final Comment.CommentB target = mBean;
        UserApi.getInstance().zanComment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        ll_zan.setClickable(true);
                        iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                        isZan = true;
                        // This changes the local counter and writes the like state and count back
                        // to the bean that was tapped.
                        zan_num = zan_num + 1;
                        target.setUserLike(true);
                        target.setLikeNumber(target.getLikeNumber() + 1);
                        // The shown count comes from zan_num, which starts equal to the bean's
                        // likeNumber at bind. For example, 5 becomes 6 after a like.
                        tv_zan_num_c.setText(zan_num + "");
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        ll_zan.setClickable(true);
                        ToastUtils.toastShort(mContext, "操作失败，请稍后再试");
                    }
                });
    }

    //─────────────取消点赞评论─────────────

    private void zanCommentCancel(long id) {
        final Comment.CommentB target = mBean;
        UserApi.getInstance().zanCommentCancel(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        ll_zan.setClickable(true);
                        iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                        isZan = false;
                        zan_num = zan_num - 1;
                        target.setUserLike(false);
                        target.setLikeNumber(target.getLikeNumber() - 1);
                        tv_zan_num_c.setText(zan_num + "");
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        // The button is re-enabled on failure as well, and the icon and counts
                        // keep their old values because only the success path changes them.
                        ll_zan.setClickable(true);
                        ToastUtils.toastShort(mContext, "操作失败，请稍后再试");
                    }
                });
    }
}
