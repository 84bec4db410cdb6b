/*
 * Shows one note comment in a list row: avatar, name, text, time, like count, and a nested list of
 * replies. bindView fills the views from a CommentB and seeds the shared reply list from the
 * bean's embedded sub-list. The "more" control then pulls further reply pages through
 * getCommentSub, which appends to that list and advances mPage. Likes on the top comment go
 * through zanComment and zanCommentCancel, while likes on replies are handled inside the adapter
 * built by setList. Replies are posted through addComment, which reloads the first reply page;
 * every request runs on the io scheduler and delivers its result on the main thread.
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
import com.cr.nxjyz_android.bean.BijiComment;
import com.cr.nxjyz_android.dialog.CommentInputDialog;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BijiCommentHolder extends BaseViewHolder {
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

    /**
     * Next reply page to request. It starts at 2 because page 1 already arrives inside the bean's
     * sub-list; bindView resets it to 2 on every bind.
     */
    int mPage = 2;
    /**
     * Page size sent to the server, and also the threshold for showing "more": a page of exactly
     * 10 suggests there may be more, while any other size hides the control.
     */
    int mPageSize = 10;
    /**
     * Backing list for whichever reply adapter setList last installed. getCommentSub mutates it in
     * place and then notifies that adapter.
     */
    List<BijiComment.CommentB> list = new ArrayList<>();

    public BijiCommentHolder(Context context, ViewGroup parent) {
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
    }

    /**
     * Copies of the top comment's like state and count, used by the like click handler to choose
     * between liking and unliking.
     */
    private boolean isZan = false;
    private int zan_num = 0;
    private BijiComment.CommentB mBean;

    /**
     * Must run before getCommentSub, because getCommentSub notifies the adapter that setList
     * installs here. A null bean returns early and leaves whatever was previously shown in the
     * row.
     */
    public void bindView(BijiComment.CommentB bean) {
        if (bean == null) {
            return;
        }
        // Characters in the allowed set are kept and every other character is percent-encoded, so
        // URL separators and existing %-escapes in the avatar address survive.
        String url = Uri.encode(bean.getAvatar(), "-![.:/,%?&=]");

        //加载头像
        Glide.with(mContext).load(url)
                .apply(new RequestOptions().error(R.drawable.image_default))
                .into(iv_header);
        tv_name.setText(bean.getNickName());
        tv_comment.setText(bean.getContent());
        tv_time.setText(bean.getCreateTime());
        //判断第一个是否点赞
        if (bean.isUserLike()) {
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
        } else {
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
        }
        tv_zan_num_c.setText("" + (bean.getLikeNumber()));
        //控制更多
        if (bean.getSubList() != null && bean.getSubList().size() == mPageSize) {
            tv_more.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
        }

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests page mPage, which is 2 right after a bind, using the comment's
                // commentId as the parent.
                getCommentSub(bean.getObjectId(), mPage, bean.getCommentId());
            }
        });
        // The like state and count are copied out of the bean; successful taps update both these
        // copies and the bean's fields.
        mBean = bean;
        isZan = bean.isUserLike();
        zan_num = bean.getLikeNumber();
        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the button until the request answers, so a second tap cannot send a
                // duplicate like or unlike. Both onSuccesss and onFaild re-enable it.
                ll_zan.setClickable(false);
                if (isZan) {
                    zanCommentCancel(bean.getCommentId());
                } else {
                    zanComment(bean.getCommentId());
                }
            }
        });
        iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap. The send callback closes it before posting,
                // and the reply's parent id is this comment's id.
                CommentInputDialog inputDialog = new CommentInputDialog(mContext);
                inputDialog.toggleDialog();
                inputDialog.setHint("回复 " + bean.getNickName());
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String comment) {
                        inputDialog.toggleDialog();
                        addComment(comment, bean.getObjectId(), bean.getId(), bean.getId());
                    }
                });
            }
        });

        //子评论
        recy_comment_item.setLayoutManager(new LinearLayoutManager(mContext));
        // The holder may be reused for another comment, so the list and page counter are reset
        // before the new sub-list is loaded.
        list.clear();
        mPage = 2;
        if (bean.getSubList() != null) {
            list.addAll(bean.getSubList());
        }
        setList();
    }

    /**
     * Builds a new adapter over the shared list on each bind. Each reply row binds its own bean,
     * and its like and reply handlers act on that bean.
     */
    private void setList() {
        recy_comment_item.setAdapter(new RecyclerAdapter<BijiComment.CommentB>(mContext, list, R.layout.item_comment2) {
            @Override
            public void convert(RecycleHolder holder, final BijiComment.CommentB commentB, int position) {
                holder.imgNetCUser(R.id.iv_header_item, commentB.getAvatar());
                holder.t(R.id.tv_name_item, commentB.getNickName() == null ? "" : commentB.getNickName());
                holder.t(R.id.tv_time_item, commentB.getCreateTime());
                holder.t(R.id.tv_zan_num_c_item, "" + (commentB.getLikeNumber()));
                TextView tv_comment_item = (TextView) holder.getView(R.id.tv_comment_item);
                tv_comment_item.setText(commentB.getContent());
                if (!TextUtils.isEmpty(commentB.getRnickName())) {
                    // user text is escaped so it cannot inject markup into the reply line
                    String content = commentB.getContent() == null ? "null" : commentB.getContent();
                    tv_comment_item.setText(Html.fromHtml("回复<font color='#0000FF'>@" + TextUtils.htmlEncode(commentB.getRnickName()) + " :</font>" + TextUtils.htmlEncode(content)));
                }
                LinearLayout ll_zan_item = (LinearLayout) holder.getView(R.id.ll_zan_item);
                ImageView iv_zan_item = (ImageView) holder.getView(R.id.iv_zan_item);

                if (commentB.isUserLike()) {
                    iv_zan_item.setImageDrawable(BijiCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                } else {
                    iv_zan_item.setImageDrawable(BijiCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                }

                ll_zan_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The decision reads the reply bean at click time, and no click lock is
                        // applied here. On success the bean's count and flag are changed in place,
                        // so the row redraws correctly when it is rebound.
                        if (commentB.isUserLike()) {
                            UserApi.getInstance().zanCommentCancel(commentB.getCommentId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
                                @Override
                                public void onSuccesss(JSONObject object) {
                                    iv_zan_item.setImageDrawable(BijiCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                                    commentB.setLikeNumber(commentB.getLikeNumber() - 1);
                                    holder.t(R.id.tv_zan_num_c_item, "" + (commentB.getLikeNumber()));
                                    commentB.setUserLike(false);
                                }
                            });

                        } else {
                            UserApi.getInstance().zanComment(commentB.getCommentId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
                                @Override
                                public void onSuccesss(JSONObject object) {
                                    iv_zan_item.setImageDrawable(BijiCommentHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                                    commentB.setLikeNumber(commentB.getLikeNumber() + 1);
                                    holder.t(R.id.tv_zan_num_c_item, "" + (commentB.getLikeNumber()));
                                    commentB.setUserLike(true);
                                }
                            });
                        }
                    }
                });
                holder.click(R.id.iv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentInputDialog inputDialog = new CommentInputDialog(BijiCommentHolder.this.mContext);
                        inputDialog.toggleDialog();
                        inputDialog.setHint("回复 " + commentB.getNickName());
                        inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                            @Override
                            public void send(String comment) {
                                inputDialog.toggleDialog();
                                // A reply to a reply uses the reply's id as the comment id and its
                                // parentCommentId as the parent, so reloading refreshes the thread
                                // of the top comment.
                                addComment(comment, commentB.getObjectId(), commentB.getId(), commentB.getParentCommentId());

                            }
                        });
                    }
                });
            }
        });


    }

    /**
     * Posts the text under cid, then reloads from page 1. After a successful reload the list holds
     * only the first page and mPage is 2 again. On failure only a toast is shown.
     */
    private void addComment(String comment, long cid, long commentId, long parentCommentId) {
        UserApi.getInstance().addBijiComment2(cid, comment, commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject obj) {
                mPage = 1;
                getCommentSub(cid, mPage, parentCommentId);
            }

            @Override
            protected void onFaild(int errorCode, boolean showMsg, String msg) {
                ToastUtils.toastShort(mContext, "评论失败");
            }
        });

    }

    /**
     * Appends the returned page to the list (page 1 replaces it), redraws it, and moves mPage
     * forward by one. A null data field appends nothing but still advances the page.
     */
    private void getCommentSub(long cid, int page, long parentCommentId) {
        UserApi.getInstance().getBijiComment2(cid, page, mPageSize, parentCommentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<BijiComment>() {
            @Override
            public void onSuccesss(BijiComment bijiComment) {
                // The page argument is captured, so this checks the requested page rather than
                // mPage. Page 1 replaces the list, and any other page appends.
                if (page == 1) {
                    list.clear();
                }
                if (bijiComment.getData() != null) {
                    list.addAll(bijiComment.getData());
                }
                recy_comment_item.getAdapter().notifyDataSetChanged();
                // Example: with 10 replies shown, a page-2 reply of 4 items gives 14 rows, sets
                // mPage to 3 and hides "more"; a reply of exactly 10 keeps "more" visible.
                mPage++;
                if (bijiComment.getData() == null || bijiComment.getData().size() != mPageSize)
                    tv_more.setVisibility(View.GONE);
                else
                    tv_more.setVisibility(View.VISIBLE);
            }
        });
    }


    private void zanComment(long id) {
        // The bean is captured at tap time, so it is the one updated even if the holder is rebound
        // before the server replies.
        final BijiComment.CommentB target = mBean;
        UserApi.getInstance().zanComment(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject object) {
                ll_zan.setClickable(true);
                iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                isZan = true;
                // Increments the displayed copy instead of re-reading the bean, so the text and
                // isZan stay in step with what the next tap will do.
                zan_num = zan_num + 1;
                tv_zan_num_c.setText("" + zan_num);
                if (target != null) {
                    target.setUserLike(true);
                    target.setLikeNumber(target.getLikeNumber() + 1);
                }
            }

            @Override
            protected void onFaild(int errorCode, boolean showMsg, String msg) {
                ll_zan.setClickable(true);
                ToastUtils.toastShort(mContext, "操作失败，请稍后再试");
            }
        });
    }

    /**
     * Mirror of zanComment: it clears the like image and flag, lowers both the displayed count and
     * the bean's count by one, and always re-enables the button.
     */
    private void zanCommentCancel(long id) {
        final BijiComment.CommentB target = mBean;
        UserApi.getInstance().zanCommentCancel(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject object) {
                ll_zan.setClickable(true);
                iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                isZan = false;
                zan_num = zan_num - 1;
                tv_zan_num_c.setText("" + zan_num);
                if (target != null) {
                    target.setUserLike(false);
                    target.setLikeNumber(target.getLikeNumber() - 1);
                }
            }

            @Override
            protected void onFaild(int errorCode, boolean showMsg, String msg) {
                ll_zan.setClickable(true);
                ToastUtils.toastShort(mContext, "操作失败，请稍后再试");
            }
        });
    }
}
