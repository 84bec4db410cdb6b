/*
 * Binds saved items into item_collect_ca. The nested info object supplies the name, what the item
 * belongs to, and the image URL, while the saved record itself gives the time it was saved.
 */
package com.cr.nxjyz_android.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.CollectBean;

import java.util.List;

public class CollectMyAdapter extends BaseQuickAdapter<CollectBean.Collect, BaseViewHolder> {

    public CollectMyAdapter(List<CollectBean.Collect> data) {
        super(R.layout.item_collect_ca, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.Collect item) {
        // getInfo() is read for three fields here, so every item must carry a non-null info
        // object.
        helper.setText(R.id.tv_title, item.getInfo().getName());
        helper.setText(R.id.tv_from, mContext.getString(R.string.suoshu) + ":" + item.getInfo().getBelongTo());
        helper.setText(R.id.tv_time, mContext.getString(R.string.sctime) + "：" + item.getCreateTime());
        //图片
        ImageView iv_img = helper.getView(R.id.iv_img);
        // The URL is encoded keeping reserved characters and %-escapes, and a failed load shows
        // image_default.
        String encode = Uri.encode(item.getInfo().getUrl(), "-![.:/,%?&=]");
        Glide.with(mContext).load(encode).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_img);
    }
}
