/*
 * Binds each person who liked a post into a row. The row shows the URL-encoded avatar loaded with
 * Glide, falling back to a default icon on error, the nickname, a summary of posts published and
 * likes received, and the count of likes given.
 */
package com.cr.nxjyz_android.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.DynamicLikePeopleBean;

import java.util.List;

public class DynamicLikePeopleAdapter extends BaseQuickAdapter<DynamicLikePeopleBean.Data.DynamicLikePeople, BaseViewHolder> {

    public DynamicLikePeopleAdapter(List<DynamicLikePeopleBean.Data.DynamicLikePeople> data) {
        super(R.layout.item_dy_likepeople, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicLikePeopleBean.Data.DynamicLikePeople item) {
        ImageView ivHeader = helper.getView(R.id.iv_header);
        String headUrl = Uri.encode(item.getAvatar(), "-![.:/,%?&=]");
        Glide.with(mContext).load(headUrl).apply(new RequestOptions().error(R.drawable.user_default_icon)).into(ivHeader);
        helper.setText(R.id.tv_name, item.getNickName());
        // The counts are inserted into a fixed Chinese template. For example, publishCount 3 and
        // receivedDianzanCount 10 give "发布3篇·获赞10个".
        helper.setText(R.id.tv_info,"发布"+item.getPublishCount()+"篇·获赞"+item.getReceivedDianzanCount()+"个");
        helper.setText(R.id.tv_zan_num, item.getDianzanToCount());
    }

}
