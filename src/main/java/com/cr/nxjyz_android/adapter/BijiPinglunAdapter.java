/*
 * Binds each top-level comment into the item_comment1 layout: name, text, time, a Glide-loaded
 * avatar, and a nested reply list that gets its own vertical layout manager. Tapping the row's
 * "more" text asks UserApi for replies to that comment. The request runs on an IO thread and its
 * result comes back on the main thread through MyObserver.
 */
package com.cr.nxjyz_android.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.BijiComment;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BijiPinglunAdapter extends BaseQuickAdapter<BijiComment.CommentB, BaseViewHolder> {

    public BijiPinglunAdapter(List<BijiComment.CommentB> data) {
        super(R.layout.item_comment1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BijiComment.CommentB item) {
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_comment, item.getContent());
        helper.setText(R.id.tv_time, item.getCreateTime());

        //图片
        CircleImageView iv_img = helper.getView(R.id.iv_img);
        // Percent-encodes the avatar URL but leaves the characters in the second argument
        // untouched. The scheme, slashes, query separators and existing %-escapes survive, while
        // spaces and non-ASCII characters are escaped, so a space becomes %20.
        String encode = Uri.encode(item.getAvatar(), "-![.:/,%?&=]");
        // If the avatar fails to load, the default user icon is shown instead.
        Glide.with(mContext).load(encode).apply(new RequestOptions().error(R.drawable.user_default_icon)).into(iv_img);

        //回复列表
        RecyclerView recy_comment_item = helper.getView(R.id.recy_comment_item);
        // A fresh LinearLayoutManager replaces any earlier one on each bind. Without a layout
        // manager the nested list would not lay out.
        recy_comment_item.setLayoutManager(new LinearLayoutManager(mContext));

        //加载更多
        TextView tv_more = helper.getView(R.id.tv_more);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for replies with type 2, using the tapped comment's object id and its
                // comment id as parent. The item is captured from this bind, so the click acts on
                // the comment bound at that time.
                getCommentSub(item.getObjectId(), 2, item.getCommentId());
            }
        });
    }

    /**
     * The page size is fixed at 10. The call is subscribed on Schedulers.io, and the callback is
     * moved to the main thread so it may touch views.
     */
    private void getCommentSub(long objectID, int commentType, long parentId ) {
        UserApi.getInstance().getBijiComment2(objectID, commentType, 10, parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BijiComment>() {
                    @Override
                    public void onSuccesss(BijiComment bijiComment) {

                    }
                });
    }
}
