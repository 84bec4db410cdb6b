/*
 * Binds picked media items to grid cells, choosing for each item, by its mime type string, whether
 * the cell shows a local image, an add placeholder, a remote picture or a video. Clicks on the
 * delete icon go to the adapter's child-click listener, so removing items is handled by whoever
 * owns the adapter.
 */
package ystar.weight.pickview;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.socks.library.KLog;

import java.io.File;

import ystar.utils.MyImgUtils;
import ystar.utils.PictureSelectorUtils;

public class PickAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public PickAdapter() {
        super(R.layout.item_pickitem);

    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        setiv(helper, item);
    }

    public void setiv(BaseViewHolder helper, LocalMedia item) {
        // Registered on every bind. BaseQuickAdapter routes taps on this child to its item child
        // click listener.
        helper.addOnClickListener(R.id.iv_delte);
        ImageView iv_add = helper.getView(R.id.iv_add);
        RoundedImageView iv_conver = helper.getView(R.id.iv_conver);
        ImageView iv_type_video = helper.getView(R.id.iv_type_video);
        ImageView iv_delte = helper.getView(R.id.iv_delte);
        // Cells are recycled, so each branch sets all four views. Any mime type containing "image"
        // takes this branch and loads a local file from getIvUri.
        if (TextUtils.equals("image/jpeg", item.getMimeType()) || item.getMimeType().contains("image")) {
            iv_type_video.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
            iv_conver.setVisibility(View.VISIBLE);
            iv_delte.setVisibility(View.VISIBLE);
            KLog.a(PictureSelectorUtils.getIvUri(item));
            MyImgUtils.load(mContext, new File(PictureSelectorUtils.getIvUri(item)), iv_conver);
        } else if (TextUtils.equals("add", item.getMimeType())) {
            iv_add.setVisibility(View.VISIBLE);
            iv_type_video.setVisibility(View.GONE);
            iv_conver.setVisibility(View.GONE);
            iv_delte.setVisibility(View.GONE);
        } else if (TextUtils.equals("picurl", item.getMimeType())) {
            iv_type_video.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
            iv_conver.setVisibility(View.VISIBLE);
            iv_delte.setVisibility(View.VISIBLE);
            KLog.a(PictureSelectorUtils.getIvUri(item));
            MyImgUtils.load(mContext, item.getRealPath(), iv_conver);
        } else {
            iv_type_video.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.GONE);
            iv_delte.setVisibility(View.VISIBLE);
            iv_conver.setVisibility(View.VISIBLE);

            MyImgUtils.load(mContext, PictureSelectorUtils.getIvUri(item), iv_conver);


        }
    }
}
