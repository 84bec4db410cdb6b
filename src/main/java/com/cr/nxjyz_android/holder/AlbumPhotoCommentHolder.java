/*
 * Binds one top-level comment on an album photo into a list row: avatar, name, text, time, like
 * icon and count, plus a nested list of replies drawn by a RecyclerAdapter. Replies come first
 * from the bean's own sub-list. The "more" link then pages further replies from DynamicApi into
 * the shared list field that the nested adapter reads. Likes toggle through UserApi calls whose
 * callbacks update the icon, the count and the bean. Sending a reply from either level posts it
 * and then reloads the replies from page 1.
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

public class AlbumPhotoCommentHolder extends BaseViewHolder {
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
     * isZan and zan_num mirror the bound bean's like state and count; bindView sets them and only
     * the like callbacks change them, so a tap decides between like and cancel from isZan.
     */
    private boolean isZan;
    private int zan_num;
    private String identifier = "";
    /**
     * Last bound bean; the like methods capture it when the request starts, so their callbacks
     * update the bean that was shown at tap time even if the holder is rebound before the reply
     * arrives.
     */
    private Comment.CommentB mBean;

    /**
     * Next reply page to request; it starts at 2 because bindView shows page 1 from the bean's
     * sub-list, so after a bind a tap on "more" asks for page 2 and a success moves it to 3.
     */
    int mPage = 2;
    int mPageSize = 10;
    /**
     * Backing list of the nested adapter, shared by setList and getCommentSub: each bind clears
     * and refills it and each loaded page is appended to it.
     */
    List<Comment.CommentB> list = new ArrayList<>();

    /**
     * Inflates item_comment1 and looks up every child view once, so later binds only set content
     * and listeners.
     */
    public AlbumPhotoCommentHolder(Context context, ViewGroup parent, String identifier) {
        super(LayoutInflater.from(context).inflate(R.layout.item_comment1, parent, false));
        this.isZan = false;
        this.zan_num = 0;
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

    /**
     * A null bean returns at once and leaves the row showing whatever was bound before; otherwise
     * paging restarts at page 2 for the new comment.
     */
    public void bindView(Comment.CommentB bean) {
        if (bean == null) return;
        mBean = bean;
        mPage = 2;
        // Percent-encodes the avatar URL but keeps the listed characters as they are, so
        // separators such as ':', '/', '?', '&', '=' and existing '%' escapes survive and only
        // other characters, such as spaces or non-ASCII text, get encoded.
        String img = Uri.encode(bean.getAvatar(), "-![.:/,%?&=]");

        Glide.with(mContext).load(img)
                .apply(new RequestOptions().error(R.drawable.image_default))
                .into(iv_header);

        tv_name.setText(bean.getNickName());
        tv_comment.setText(bean.getContent());
        tv_time.setText(bean.getCreateTime());

        if (bean.isUserLike())
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
        else
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));

        tv_zan_num_c.setText(bean.getLikeNumber() + "");

        // "More" shows only when the sub-list holds exactly one full page of 10, which is read as
        // a hint that more replies may exist; 9 replies, an empty list or null hides it.
        if (bean.getSubList() != null && bean.getSubList().size() == mPageSize) {
            tv_more.setVisibility(View.VISIBLE);
        } else
            tv_more.setVisibility(View.GONE);

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener keeps this bind's bean but reads mPage when tapped, so each
                // successful load moves the next tap to the following page.
                getCommentSub(bean.getObjectId(), mPage, bean.getId());
            }
        });

        {
            //点赞
            isZan = bean.isUserLike();
            zan_num = bean.getLikeNumber();

            ll_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Locks the like area until the request's success or failure callback makes it
                    // clickable again, so repeated taps cannot send overlapping requests.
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
                            // A reply to the top-level comment passes its id as both the target
                            // and the parent, so the reload after posting fetches this comment's
                            // replies.
                            addComment(content, bean.getObjectId(), bean.getId(), bean.getId());
                        }
                    });
                }
            });
        }

        // A fresh layout manager and, through setList, a fresh adapter are set on every bind,
        // because the holder is reused for other comments.
        recy_comment_item.setLayoutManager(new LinearLayoutManager(mContext));
        if (bean.getSubList() != null) {
            // The sub-list is copied into the field list rather than used directly, so later pages
            // append to the holder's list and not to the bean's data.
            list.clear();
            list.addAll(bean.getSubList());
        } else {
            list.clear();
        }
        setList();
    }

    /**
     * Creates a new adapter over the field list on each call; convert fills one reply row, and its
     * like and reply buttons act on that row's bean.
     */
    private void setList() {
        RecyclerAdapter<Comment.CommentB> adapter = new RecyclerAdapter<Comment.CommentB>(mContext, list, R.layout.item_comment2) {
            @Override
            public void convert(RecycleHolder holder, Comment.CommentB commentB, int position) {
                holder.imgNetCUser(R.id.iv_header_item, commentB.getAvatar());
                holder.t(R.id.tv_name_item, commentB.getNickName() == null ? "" : commentB.getNickName());
                holder.t(R.id.tv_time_item, commentB.getCreateTime());
                holder.t(R.id.tv_zan_num_c_item, commentB.getLikeNumber() + "");
                TextView tv_comment = holder.getView(R.id.tv_comment_item);
                tv_comment.setText(commentB.getContent());
                // When the reply targets a named user, the text is replaced with a "reply @name :"
                // prefix in blue followed by the content.
                if (!TextUtils.isEmpty(commentB.getRnickName())) {
                    // user-supplied text is escaped before being rendered as HTML
                    tv_comment.setText(Html.fromHtml("回复<font color='#0000FF'>@" + TextUtils.htmlEncode(commentB.getRnickName())
                            + " :</font>" + TextUtils.htmlEncode(String.valueOf(commentB.getContent()))));

                }

                {
                    //点赞
                    LinearLayout ll_zan = holder.getView(R.id.ll_zan_item);
                    ImageView iv_zan = holder.getView(R.id.iv_zan_item);

                    if (commentB.isUserLike())
                        iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                    else
                        iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));

                    ll_zan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Reply likes keep their state on the commentB bean itself, so a
                            // rebind shows the updated count. This path has
                            // no click lock or failure toast.
                            if (commentB.isUserLike()) {
                                UserApi.getInstance()
                                        .zanCommentCancel(commentB.getId())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new MyObserver<JSONObject>() {
                                            @Override
                                            public void onSuccesss(JSONObject object) {
                                                iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                                                commentB.setLikeNumber(commentB.getLikeNumber() - 1);
                                                // The count is written through the captured row
                                                // holder, so the view that was tapped is the one
                                                // updated.
                                                holder.t(R.id.tv_zan_num_c_item, commentB.getLikeNumber() + "");

                                                commentB.setUserLike(false);
                                            }
                                        });

                            } else {
                                UserApi.getInstance()
                                        .zanComment(commentB.getId())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new MyObserver<JSONObject>() {
                                            @Override
                                            public void onSuccesss(JSONObject object) {
                                                iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                                                commentB.setLikeNumber(commentB.getLikeNumber() + 1);
                                                holder.t(R.id.tv_zan_num_c_item, commentB.getLikeNumber() + "");
                                                commentB.setUserLike(true);
                                            }
                                        });
                            }
                        }
                    });
                }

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
                                // A reply to a reply posts against that reply's id but reloads
                                // with its parent comment id, so the refreshed list is still the
                                // top-level comment's replies shown in this holder.
                                addComment(content, commentB.getObjectId(), commentB.getId(), commentB.getParentCommentId());
                            }
                        });
                    }
                });

            }
        };
        recy_comment_item.setAdapter(adapter);
    }

    /**
     * Posts the reply with did as the photo object id and commentId as the comment being answered;
     * parentCommentId is used only for the reload. On success mPage is set to 1 so getCommentSub
     * replaces the list with the first page, which then includes the new reply. On failure a short
     * "comment failed" toast is shown.
     */
    private void addComment(String content, long did, long commentId, long parentCommentId) {
        DynamicApi.getInstance()
                .postAlbumPhotoComment2(did, content, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        mPage = 1;
                        getCommentSub(did, mPage, parentCommentId);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        ToastUtils.toastShort(mContext, "评论失败");
                    }
                });
    }

    /**
     * Loads one page of replies under commentId and needs the adapter from setList to be attached
     * already. On success the list is cleared only when mPage is 1, the page is appended, the
     * adapter is refreshed and mPage advances. For example, after a post the list is cleared,
     * filled with page 1, and mPage becomes 2.
     */
    private void getCommentSub(long id, final int page, long commentId) {
        DynamicApi.getInstance()
                .getAlbumPhotoComment2(id, page, mPageSize, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<Comment>() {
                    @Override
                    public void onSuccesss(Comment bijiComment) {
                        if (mPage == 1)
                            list.clear();
                        list.addAll(bijiComment.getData());
                        recy_comment_item.getAdapter().notifyDataSetChanged();
                        mPage++;
                        // Same full-page rule as in bindView: exactly 10 results show "more", and
                        // fewer or null hide it.
                        if (bijiComment.getData() != null && bijiComment.getData().size() == mPageSize)
                            tv_more.setVisibility(View.VISIBLE);
                        else
                            tv_more.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * On success sets the liked icon and isZan, marks the captured bean liked and raises both its
     * count and zan_num by one before showing zan_num. On failure the area is only re-enabled and
     * a toast is shown, so the displayed state stays as it was.
     */
    private void zanComment(long id) {
        final Comment.CommentB target = mBean;
        UserApi.getInstance()
                .zanComment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        ll_zan.setClickable(true);
                        iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                        isZan = true;
                        target.setUserLike(true);
                        target.setLikeNumber(target.getLikeNumber() + 1);
                        zan_num++;
                        tv_zan_num_c.setText(zan_num + "");
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        ll_zan.setClickable(true);
                        ToastUtils.toastShort(mContext, "操作失败，请稍后再试");
                    }
                });
    }

    /**
     * Mirror of zanComment for cancelling: on success the plain icon, isZan false, and the bean
     * count and zan_num each lowered by one; on failure re-enable and toast.
     */
    private void zanCommentCancel(long id) {
        final Comment.CommentB target = mBean;
        UserApi.getInstance()
                .zanCommentCancel(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        ll_zan.setClickable(true);
                        iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                        isZan = false;
                        target.setUserLike(false);
                        target.setLikeNumber(target.getLikeNumber() - 1);
                        zan_num--;
                        tv_zan_num_c.setText(zan_num + "");
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        ll_zan.setClickable(true);
                        ToastUtils.toastShort(mContext, "操作失败，请稍后再试");
                    }
                });
    }


}
