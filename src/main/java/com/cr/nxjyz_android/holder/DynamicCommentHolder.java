/*
 * Shows one top-level comment (avatar, name, text, time, like state and count) in an item view,
 * with its replies listed in a nested RecyclerView backed by the shared `list`. Tapping the like
 * area calls UserApi to like or unlike, and only the success callback changes the icon, the count,
 * `isZan`/`zan_num` and the bean. Tapping reply opens a CommentInputDialog, and `addComment` posts
 * the text and then reloads reply page 1 through `getCommentSub`. The "more" button asks for page
 * `mPage`, and `mPage` goes up by one after each page that loads. The button stays visible only
 * while the last page came back full.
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
import com.cr.apimodule.DynamicApi;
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

public class DynamicCommentHolder extends BaseViewHolder {
    private CircleImageView iv_header;
    private TextView tv_name;
    private TextView tv_comment;
    private TextView tv_time;
    private ImageView iv_zan;
    private TextView tv_zan_num_c;
    private TextView tv_more;
    private LinearLayout ll_zan;
    private ImageView iv_comment;

    private RecyclerView recy_comment_item;
    /**
     * Next reply page to request; it starts at 2 because `bindView` fills page 1 from the bean's
     * embedded sub-list.
     */
    int mPage = 2;
    int mPageSize = 10;
    /**
     * Backing list of the nested adapter, replaced in `bindView` and refilled or appended to by
     * `getCommentSub`.
     */
    List<Comment.CommentB> list = new ArrayList<>();
    /**
     * Copies of the bound comment's like state and count; the like click handler reads `isZan` to
     * choose like or unlike.
     */
    private boolean isZan = false;
    private int zan_num = 0;

    private String identifier = "";
    /**
     * Comment bound most recently; the like methods capture it when a request starts so the
     * callback updates that bean.
     */
    private Comment.CommentB mBean;

    /**
     * Looks up every child view once, so later binds only set contents and listeners.
     */
    public DynamicCommentHolder(Context context, ViewGroup parent, String identifier) {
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
        // Keeps URL delimiters such as ':', '/', '?', '&', '=' and '%' as they are and
        // percent-encodes other characters, so a space in the avatar path becomes %20 while the
        // scheme and query stay intact.
        String url = Uri.encode(bean.getAvatar(), "-![.:/,%?&=]");
        Glide.with(mContext).load(url)
                .apply(new RequestOptions().error(R.drawable.image_default))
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
        // A sub-list of exactly `mPageSize` entries may have more after it: 10 replies shows
        // "more" and 7 hides it.
        if (bean.getSubList() != null && bean.getSubList().size() == mPageSize) {
            tv_more.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
        }
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the next page of this comment's replies, using the comment's id as the
                // parent.
                getCommentSub(bean.getObjectId(), mPage, bean.getId());
            }
        });
        // Snapshot used by the like handler and by `zanComment`/`zanCommentCancel`.
        mBean = bean;
        isZan = bean.isUserLike();
        zan_num = bean.getLikeNumber();
        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until the request ends, so a double tap can't send two requests; both
                // the success and the failure callbacks enable it again.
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
                        // On a top-level comment the bean's id is both the reply target and the
                        // parent, so the refresh after posting lists this comment's replies.
                        addComment(content,bean.getObjectId(),bean.getId(),bean.getId());
                    }
                });
            }
        });
        recy_comment_item.setLayoutManager(new LinearLayoutManager(mContext));
        // The list is cleared first, so a holder rebound shows only this comment's replies.
        list.clear();
        // Rebinding resets paging, so "more" asks for page 2 again after the embedded first page.
        mPage = 2;
        if (bean.getSubList() != null) {
            list.addAll(bean.getSubList());
        }
        // Each bind attaches a new adapter over the same `list` instance.
        setList();
    }

    /**
     * Builds the reply rows from item_comment2; each row keeps its own like state on its
     * `commentB`.
     */
    private void setList() {
        recy_comment_item.setAdapter(new RecyclerAdapter<Comment.CommentB>(mContext, list, R.layout.item_comment2) {
            @Override
            public void convert(RecycleHolder holder, Comment.CommentB commentB, int position) {
                holder.imgNetCUser(R.id.iv_header_item, commentB.getAvatar());
                holder.t(R.id.tv_name_item, commentB.getNickName() == null ? "" : commentB.getNickName());
                holder.t(R.id.tv_time_item, commentB.getCreateTime());
                holder.t(R.id.tv_zan_num_c_item, commentB.getLikeNumber() + "");
                TextView tv_comment_item = (TextView) holder.getView(R.id.tv_comment_item);
                tv_comment_item.setText(commentB.getContent());
                // With a reply target name, the text becomes "回复", then "@name :" in blue, then
                // the content, all built as HTML.
                if (!TextUtils.isEmpty(commentB.getRnickName())) {
                    tv_comment_item.setText(Html.fromHtml("回复" + "<font color='#0000FF'>" + "@" + commentB.getRnickName() + " :" + "</font>" + commentB.getContent()));
                }
                LinearLayout ll_zan_item = (LinearLayout) holder.getView(R.id.ll_zan_item);
                ImageView iv_zan_item = (ImageView) holder.getView(R.id.iv_zan_item);
                if (commentB.isUserLike()) {
                    iv_zan_item.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                } else {
                    iv_zan_item.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                }
                ll_zan_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The choice uses the reply's own `userLike` flag. The icon, the count
                        // (one up or down) and the flag change only when the request succeeds.
                        if (commentB.isUserLike()) {
                            //取消点赞
                            UserApi.getInstance().zanCommentCancel(commentB.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
                                @Override
                                public void onSuccesss(JSONObject object) {
                                    iv_zan_item.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                                    commentB.setLikeNumber(commentB.getLikeNumber() - 1);
                                    holder.t(R.id.tv_zan_num_c_item, commentB.getLikeNumber() + "");
                                    commentB.setUserLike(false);
                                }
                            });
                        } else {
                            //点赞
                            UserApi.getInstance().zanComment(commentB.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
                                @Override
                                public void onSuccesss(JSONObject object) {
                                    iv_zan_item.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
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
                        CommentInputDialog inputDialog = new CommentInputDialog(mContext);
                        inputDialog.toggleDialog();
                        inputDialog.setHint("回复 " + commentB.getNickName());
                        inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                            @Override
                            public void send(String content) {
                                inputDialog.toggleDialog();
                                // For a reply, the reply's id is the target and its
                                // `parentCommentId` is the thread, so the refresh reloads the
                                // top-level comment's reply list.
                                addComment(content, commentB.getObjectId(), commentB.getId(), commentB.getParentCommentId());
                            }
                        });
                    }
                });
            }
        });
    }

    //评论接口
    private void addComment(String content, long did, long commentId,long parentCommentId) {
        // Posts the reply against `commentId`; `parentCommentId` is used only to pick which reply
        // list to reload afterwards.
        DynamicApi.getInstance().postDyComment2(did, content, commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject obj) {
                // Page 1 makes `getCommentSub` clear the list and reload it from the start, so the
                // new reply appears; `mPage` is then 2.
                mPage = 1;
                getCommentSub(did, mPage, parentCommentId);
            }

            @Override
            protected void onFaild(int errorCode, boolean showMsg, String msg) {
                // On failure nothing changes; only a toast is shown.
                ToastUtils.toastShort(mContext, "评论失败");
            }
        });
    }

    //获取评论reply列表
    private void getCommentSub(long id, int page, long commentId) {
        // The `page` argument decides what is requested, but clearing and incrementing use the
        // field `mPage`, so callers keep the two equal.
        DynamicApi.getInstance().getDyComment2(id, page, mPageSize, commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Comment>() {
            @Override
            public void onSuccesss(Comment bijiComment) {
                // Page 1 replaces the list and later pages append, e.g. page 2 adds up to 10 rows
                // after the first 10.
                if (mPage == 1) {
                    list.clear();
                }
                if (bijiComment.getData() != null) {
                    list.addAll(bijiComment.getData());
                }

                recy_comment_item.getAdapter().notifyDataSetChanged();
                // After a refresh `mPage` goes from 1 to 2; after loading page 2 it becomes 3.
                mPage++;
                // Same full-page rule as in `bindView`: a short or empty page hides "more".
                if (bijiComment.getData() != null && bijiComment.getData().size() == mPageSize) {
                    tv_more.setVisibility(View.VISIBLE);
                } else {
                    tv_more.setVisibility(View.GONE);
                }
            }
        });
    }

    //点赞接口
    private void zanComment(long id) {
        // The bean bound when the request starts is the one updated, even if the holder is rebound
        // before the response arrives.
        final Comment.CommentB target = mBean;
        UserApi.getInstance().zanComment(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject object) {
                ll_zan.setClickable(true);
                iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                isZan = true;
                // `zan_num` and the bean's count both start from `getLikeNumber()` at bind time
                // and each rise by one here, e.g. 4 becomes 5.
                zan_num = zan_num + 1;
                tv_zan_num_c.setText(zan_num + "");
                target.setUserLike(true);
                target.setLikeNumber(target.getLikeNumber() + 1);
            }

            @Override
            protected void onFaild(int errorCode, boolean showMsg, String msg) {
                // A failed request leaves the icon, count and flags unchanged and only enables the
                // button again.
                ll_zan.setClickable(true);
                ToastUtils.toastShort(mContext, "操作失败，请稍后再试");
            }
        });
    }

    //取消点赞接口
    private void zanCommentCancel(long id) {
        // Mirrors `zanComment`: captures the bean, then on success clears the like and lowers both
        // counts by one, e.g. 5 becomes 4.
        final Comment.CommentB target = mBean;
        UserApi.getInstance().zanCommentCancel(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject object) {
                ll_zan.setClickable(true);
                iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                isZan = false;
                zan_num = zan_num - 1;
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
