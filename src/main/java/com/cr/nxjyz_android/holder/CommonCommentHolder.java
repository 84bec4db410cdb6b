/*
 * Renders one top-level comment with its avatar, name, text, time and like count, plus a nested
 * list of its replies. bindView records the shared comment list and position, draws the comment,
 * wires the like, reply and "more" handlers, and builds a nested adapter over a fresh list seeded
 * from the embedded replies. Posting a reply goes through addComment, which picks an endpoint by
 * mType and then reloads reply page one through getCommentSub; the "more" control pages forward
 * through getCommentSub too. Like results and loaded replies are written back into the bean at
 * pos, so a later rebind shows them. Requests run on the io scheduler and results arrive on the
 * main thread.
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
 * Each instance keeps per-bind state (like flag, like count, reply page, reply list) that bindView
 * resets every time the holder is reused for another row.
 */
public class CommonCommentHolder extends BaseViewHolder {
    private CircleImageView iv_header;
    private ImageView iv_zan;
    private ImageView iv_comment;
    private TextView tv_name;
    private TextView tv_comment;
    private TextView tv_time, tv_zan_num_c, tv_more;
    private RecyclerView recy_comment_item;
    private LinearLayout ll_zan;

    /**
     * Mirror of the bound comment's like flag; the ll_zan click reads it to choose between liking
     * and cancelling.
     */
    private boolean isZan = false;
    /**
     * Local like count, changed by one on each successful like or cancel and then copied into the
     * bean.
     */
    private int zan_num = 0;

    /**
     * Next reply page to request. It starts at 2 because page one arrives embedded in the bean's
     * sub-list.
     */
    int mPage = 2;
    /**
     * Page size for reply requests, also the threshold for showing tv_more: a page with exactly
     * this many items suggests more may follow.
     */
    int mPageSize=10;
    private int mType = 0;//2 问答  3 活动作品  4 活动投票  其他 活动评论

    public CommonCommentHolder(Context context, ViewGroup parent, int type) {
        super(LayoutInflater.from(context).inflate(R.layout.item_comment1, parent, false));
        mType = type;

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
     * The adapter's row list and this holder's row index; success callbacks use allList.get(pos)
     * to write state back, so the list must not shrink below pos while a request is in flight.
     */
    List<Comment.CommentB> allList = new ArrayList<>();
    int pos = 0;
    /**
     * Replies shown in the nested RecyclerView; fetch callbacks change this list in place and then
     * notify the nested adapter.
     */
    List<Comment.CommentB> list = new ArrayList<>();

    /**
     * A null entry at position leaves the views as they were, so a reused holder can still show
     * the previous row's data.
     */
    public void bindView(List<Comment.CommentB> cList, int position) {
        if (cList.get(position) == null) return;
        allList = cList;
        pos = position;
        Comment.CommentB bean = cList.get(position);

        // Percent-encodes the avatar URL but leaves the characters in the second argument as they
        // are, so the scheme, path separators and query delimiters keep their meaning while other
        // characters are escaped.
        String s = Uri.encode(bean.getAvatar(), "-![.:/,%?&=]");
        Glide.with(mContext).load(s).apply(new RequestOptions()
                .error(R.drawable.user_default_icon)).into(iv_header);

        tv_name.setText(bean.getNickName());
        tv_comment.setText(bean.getContent());
        tv_time.setText(bean.getCreateTime());
        if (bean.isUserLike())
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
        else
            iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
        tv_zan_num_c.setText("" + bean.getLikeNumber());
        // Shows tv_more only when the embedded replies fill a whole page: 10 embedded replies with
        // mPageSize 10 show it, 7 hide it, and a null sub-list hides it.
        if (bean.getSubList() != null && bean.getSubList().size() == mPageSize)
            tv_more.setVisibility(View.VISIBLE);
        else
            tv_more.setVisibility(View.GONE);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPage is read when the click happens, so after one extra page has loaded the
                // next click asks for page 3.
                getCommentSub(bean.getObjectId(), mPage, bean.getId());
            }
        });
        // Seeds the local like state and count from the bean. The like handlers below change
        // these fields and also store them back on the bean.
        isZan = bean.isUserLike();
        zan_num = bean.getLikeNumber();

        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks further taps until the request finishes; every like and cancel callback,
                // success or failure, makes the view clickable again.
                ll_zan.setClickable(false);
                if (isZan == true) {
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
                        // A reply to the top-level comment passes its id both as the comment
                        // replied to and as the parent whose reply thread is reloaded afterwards.
                        addComment(content, bean.getObjectId(), bean.getId(),bean.getId());
                    }
                });
            }
        });

        // Each bind resets paging to page 2 and copies the bean's replies into a new list, so
        // replies loaded for a previous row never leak into this one.
        recy_comment_item.setLayoutManager(new LinearLayoutManager(mContext));
        mPage = 2;
        list = new ArrayList<>();
        if (bean.getSubList() != null) {
            list.addAll(bean.getSubList());
        }
        setList();

    }

    /**
     * Creates a new nested adapter over list on every bind; later fetches change list and notify
     * this adapter instead of building another.
     */
    private void setList() {
        recy_comment_item.setAdapter(new RecyclerAdapter<Comment.CommentB>(mContext, list, R.layout.item_comment2) {


            @Override
            public void convert(RecycleHolder holder, Comment.CommentB commentB, int position) {
                holder.imgNetCUser(R.id.iv_header_item, commentB.getAvatar());
                // A null reply nickname is shown as an empty string; time and like count are set
                // as given.
                holder.t(R.id.tv_name_item, commentB.getNickName() == null ? "" : commentB.getNickName());
                holder.t(R.id.tv_time_item, commentB.getCreateTime());
                holder.t(R.id.tv_zan_num_c_item, "" + commentB.getLikeNumber());
                TextView view1 = (TextView) holder.getView(R.id.tv_comment_item);
                view1.setText(commentB.getContent());
                // When the reply targets another user, the text is rebuilt as HTML with that
                // user's name in blue after an "@", followed by the content.
                if (!TextUtils.isEmpty(commentB.getRnickName()))
                    view1.setText(Html.fromHtml("回复" + "<font color='#0000FF'>@" + commentB.getRnickName() + " :</font>" + commentB.getContent()));

                LinearLayout view2 = (LinearLayout) holder.getView(R.id.ll_zan_item);
                ImageView iv_zan_item = (ImageView) holder.getView(R.id.iv_zan_item);
                if (commentB.isUserLike())
                    iv_zan_item.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                else
                    iv_zan_item.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));

                view2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the top-level like, this reads the bean's flag at click time and
                        // has no click guard; the icon, count and flag change only after a
                        // successful response, each by one.
                        if (commentB.isUserLike()) {
                            UserApi.getInstance().zanCommentCancel(commentB.getId()).subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
                                @Override
                                public void onSuccesss(JSONObject object) {
                                    iv_zan_item.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                                    commentB.setLikeNumber(commentB.getLikeNumber() - 1);
                                    holder.t(R.id.tv_zan_num_c_item, "" + commentB.getLikeNumber());
                                    commentB.setUserLike(false);

                                }

                            });
                        } else {
                            UserApi.getInstance().zanComment(commentB.getId()).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
                                @Override
                                public void onSuccesss(JSONObject object) {
                                    iv_zan_item.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                                    commentB.setLikeNumber(commentB.getLikeNumber() + 1);
                                    holder.t(R.id.tv_zan_num_c_item, "" + commentB.getLikeNumber());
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
                                // Replying to a reply passes that reply's id as the target but its
                                // parent id for the refresh, so the whole thread under the
                                // top-level comment is reloaded.
                                addComment(content, commentB.getObjectId(), commentB.getId(),commentB.getParentCommentId());
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * Chooses the post endpoint by mType: 2, 3 and 4 each have their own call, and any other value
     * goes to the activity endpoint, which also receives mType. Every branch does the same thing
     * on success.
     */
    private void addComment(String content, long aid, long commentId,long parentCommentId) {
        if (mType == 2) {
            UserApi.getInstance().addQuestionComment2(content, aid, commentId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
                @Override
                public void onSuccesss(JSONObject obj) {
                    // Resetting to page 1 makes the fetch callback clear list before adding, so
                    // the thread is rebuilt from its first page and includes the new reply.
                    mPage = 1;
                    getCommentSub(aid,mPage,parentCommentId);
                }



            });
        } else if (mType == 3) {
            UserApi.getInstance().addActivityWorkComment2(content, aid, commentId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
                @Override
                public void onSuccesss(JSONObject obj) {
                    mPage = 1;
                    getCommentSub(aid,mPage,parentCommentId);
                }

            });
        } else if (mType == 4) {
            UserApi.getInstance().addActivityVoteComment2(content, aid, commentId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
                @Override
                public void onSuccesss(JSONObject obj) {
                    mPage = 1;
                    getCommentSub(aid,mPage,parentCommentId);
                }


            });
        } else {
            UserApi.getInstance().addActivityComment2(content, aid, commentId, mType).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
                @Override
                public void onSuccesss(JSONObject obj) {
                    mPage = 1;
                    getCommentSub(aid,mPage,parentCommentId);
                }


            });
        }
    }

    /**
     * The page argument goes into the request, but the callback checks the field mPage to decide
     * whether to clear. Callers keep the two equal: addComment sets mPage to 1 first, and tv_more
     * passes mPage itself.
     */
    private void getCommentSub(long id,int page,long commentId){
        if (mType == 2) {
            UserApi.getInstance().getQuestionComment2(id,page,mPageSize, commentId).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Comment>() {
                @Override
                public void onSuccesss(Comment bijiComment) {
                    // Example: after a post, mPage is 1, so list is cleared, filled with page one
                    // and mPage becomes 2; a tv_more click then appends page 2 and moves mPage to
                    // 3.
                    if (mPage == 1) {
                        list.clear();//如果是第一次请求，先移除原有数据
                    }

                    if (bijiComment.getData() != null)
                        list.addAll(bijiComment.getData());
                    recy_comment_item.getAdapter().notifyDataSetChanged();
                    mPage++;
                    // Paging stops when a page comes back short or empty: 10 items keep tv_more
                    // visible, 4 items or null data hide it.
                    if (bijiComment.getData() != null && bijiComment.getData().size() == mPageSize)
                        tv_more.setVisibility(View.VISIBLE);
                    else
                        tv_more.setVisibility(View.GONE);
                    // Stores the updated reply list in the bean so a rebind of this row starts
                    // from the replies loaded so far.
                    allList.get(pos).setSubList(list);
                }

            });
        } else if (mType == 3) {
            // Same handling as the question branch, for the activity-work endpoint.
            UserApi.getInstance().getActivityWorkComment2(id,page, mPageSize,commentId).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new MyObserver<Comment>() {
                        @Override
                        public void onSuccesss(Comment bijiComment) {
                            if (mPage == 1) {
                                list.clear();//如果是第一次请求，先移除原有数据
                            }

                            if (bijiComment.getData() != null)
                                list.addAll(bijiComment.getData());
                            recy_comment_item.getAdapter().notifyDataSetChanged();
                            mPage++;
                            if (bijiComment.getData() != null && bijiComment.getData().size() == mPageSize)
                                tv_more.setVisibility(View.VISIBLE);
                            else
                                tv_more.setVisibility(View.GONE);
                            allList.get(pos).setSubList(list);
                        }

                    });
        } else if (mType == 4) {
            // Same handling as the question branch, for the activity-vote endpoint.
            UserApi.getInstance().getActivityVoteComment2(id, page,mPageSize, commentId).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Comment>() {
                @Override
                public void onSuccesss(Comment bijiComment) {
                    if (mPage == 1) {
                        list.clear();//如果是第一次请求，先移除原有数据
                    }

                    if (bijiComment.getData() != null)
                        list.addAll(bijiComment.getData());
                    recy_comment_item.getAdapter().notifyDataSetChanged();
                    mPage++;
                    if (bijiComment.getData() != null && bijiComment.getData().size() == mPageSize)
                        tv_more.setVisibility(View.VISIBLE);
                    else
                        tv_more.setVisibility(View.GONE);
                    allList.get(pos).setSubList(list);
                }

            });
        } else {
            // Any other mType uses the activity endpoint, which also receives mType; the callback
            // handles the result the same way as the other branches.
            UserApi.getInstance().getActivityComment2(id,page,mPageSize,commentId,mType).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Comment>() {
                @Override
                public void onSuccesss(Comment bijiComment) {
                    if (mPage == 1) {
                        list.clear();//如果是第一次请求，先移除原有数据
                    }

                    if (bijiComment.getData() != null)
                        list.addAll(bijiComment.getData());
                    recy_comment_item.getAdapter().notifyDataSetChanged();
                    mPage++;
                    if (bijiComment.getData() != null && bijiComment.getData().size() == mPageSize)
                        tv_more.setVisibility(View.VISIBLE);
                    else
                        tv_more.setVisibility(View.GONE);
                    allList.get(pos).setSubList(list);

                }

            });
        }
    }

    /**
     * Updates the icon, local state and bean only on success, so a failed request leaves the shown
     * count unchanged.
     */
    private void zanComment(long id) {
        UserApi.getInstance().zanComment(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject object) {
                ll_zan.setClickable(true);
                iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small_true));
                isZan = true;
                zan_num = zan_num + 1;
                tv_zan_num_c.setText("" + zan_num);
                allList.get(pos).setUserLike(true);
                // Copies the new state into the bean so a rebind after scrolling shows the updated
                // like.
                allList.get(pos).setLikeNumber(zan_num);
            }

            @Override
            protected void onFaild(int errorCode, boolean showMsg, String msg) {
                super.onFaild(errorCode, showMsg, msg);
                ll_zan.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ll_zan.setClickable(true);
                ToastUtils.toastShort(mContext, "操作失败，请稍后再试");
            }
        });
    }

    private void zanCommentCancel(long id) {
        UserApi.getInstance().zanCommentCancel(id).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject object) {
                ll_zan.setClickable(true);
                iv_zan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_zan_small));
                isZan = false;
                // Example: a count of 5 becomes 4 on a successful cancel and is written back into
                // the bean.
                zan_num = zan_num - 1;
                tv_zan_num_c.setText("" + zan_num);
                allList.get(pos).setUserLike(false);
                allList.get(pos).setLikeNumber(zan_num);
            }

            @Override
            protected void onFaild(int errorCode, boolean showMsg, String msg) {
                super.onFaild(errorCode, showMsg, msg);
                ll_zan.setClickable(true);
                ToastUtils.toastShort(mContext, "操作失败，请稍后再试");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ll_zan.setClickable(true);
                ToastUtils.toastShort(mContext, "操作失败，请稍后再试");
            }
        });
    }
}
