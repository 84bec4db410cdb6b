/*
 * Shows one cell per class album with its cover image, a photo count and the album name as its
 * label.
 */
package com.cr.nxjyz_android.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.DynamicClassAlbumBean;

import java.util.List;

public class DynamicClassAlbumAdapter extends BaseQuickAdapter<DynamicClassAlbumBean.Data.DynamicClassAlbum, BaseViewHolder> {
    public DynamicClassAlbumAdapter(List<DynamicClassAlbumBean.Data.DynamicClassAlbum> data) {
        super(R.layout.item_dy_album, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicClassAlbumBean.Data.DynamicClassAlbum item) {
        ImageView mIv = helper.getView(R.id.iv_album);
        // Uri.encode escapes every character outside the listed set, so a space becomes %20. The
        // scheme and path separators survive, and because '%' is allowed, an already escaped %20
        // is not escaped twice.
        String img = Uri.encode(item.getCoverImg(), "-![.:/,%?&=]");
        // If the cover fails to load, Glide shows the default user icon in its place.
        Glide.with(mContext).load(img).apply(new RequestOptions().error(R.drawable.user_default_icon)).into(mIv);
        // The count sits between two string resources, e.g. 12 gives the first string, then 12,
        // then the second.
        helper.setText(R.id.tv_img_num,  mContext.getString(R.string.gy) + item.getCount() + mContext.getString(R.string.zhang));
        //相册名称
        helper.setText(R.id.tv_album_name, item.getTag());
    }
}
