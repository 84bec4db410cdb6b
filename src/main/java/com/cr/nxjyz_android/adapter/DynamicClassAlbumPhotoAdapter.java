/*
 * Shows one tile per album photo with its large image and like, comment and share counts. The like
 * icon follows the liked flag and a check badge follows the check status. Taps on the like and
 * share counts are passed back through the adapter's child-click listener.
 */
package com.cr.nxjyz_android.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.DynamicClassAlbumPhotoBean;

import java.util.List;

public class DynamicClassAlbumPhotoAdapter extends BaseQuickAdapter<DynamicClassAlbumPhotoBean.Data.DynamicClassAlbumPhoto, BaseViewHolder> {
    public DynamicClassAlbumPhotoAdapter(List<DynamicClassAlbumPhotoBean.Data.DynamicClassAlbumPhoto> data) {
        super(R.layout.item_dy_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicClassAlbumPhotoBean.Data.DynamicClassAlbumPhoto item) {
        ImageView mIv = helper.getView(R.id.iv_photo);
        // The image URL is escaped the same way as album covers, keeping URL punctuation and '%'
        // intact, with image_default shown when loading fails.
        String img = Uri.encode(item.getLargeImg(), "-![.:/,%?&=]");
        Glide.with(mContext).load(img).apply(new RequestOptions().error(R.drawable.image_default)).into(mIv);
        TextView mTvZan=helper.getView(R.id.tv_zan_num);
        mTvZan.setText(item.getDianzanCount());
        helper.setText(R.id.tv_comment_num, item.getCommentCount());
        helper.setText(R.id.tv_share_num, item.getShareCount());
        // isLike must be non-null or equals throws. Only the exact string "1" shows the filled
        // like icon; any other value shows the plain one.
        if (item.getIsLike().equals("1")) {
            mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small_true, 0, 0, 0);
        } else {
            mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small, 0, 0, 0);
        }
        ImageView ivCheck = helper.getView(R.id.iv_check);
        // Check status 0 hides the badge, 1 shows the unchecked icon and 2 the checked one. Other
        // values leave the badge as it was.
        if (item.getCheckStatus() == 0) {
            ivCheck.setVisibility(View.GONE);
        }else if(item.getCheckStatus() == 1){
            ivCheck.setVisibility(View.VISIBLE);
            ivCheck.setImageResource(R.mipmap.ic_photo_check_no);
        }else if(item.getCheckStatus() == 2){
            ivCheck.setVisibility(View.VISIBLE);
            ivCheck.setImageResource(R.mipmap.ic_photo_check_yes);
        }

        // These register the like and share counts as child views whose clicks reach the adapter's
        // item-child click listener along with the row position.
        helper.addOnClickListener(R.id.tv_zan_num);
        helper.addOnClickListener(R.id.tv_share_num);
    }
}
