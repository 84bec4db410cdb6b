/*
 * Binds course search results: title, intro, author, browse, collect and course counts, plus a
 * cover image loaded with Glide.
 */
package com.cr.nxjyz_android.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.ClassSearch;

import java.util.List;

public class SearchClassAdapter extends BaseQuickAdapter<ClassSearch.Data.ClassS, BaseViewHolder> {

    public SearchClassAdapter(List<ClassSearch.Data.ClassS> data) {
        super(R.layout.item_search_class_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassSearch.Data.ClassS item) {


        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_content, item.getIntro());
        helper.setText(R.id.tv_author, item.getAuthor());
        // Concatenating with an empty string passes text to setText, so the count is not taken as
        // a string resource id.
        helper.setText(R.id.tv_see, item.getBrowseSum() + "");
        helper.setText(R.id.tv_collect, item.getCollectSum() + "");
        helper.setText(R.id.tv_class, item.getCourseNum() + "");
        ImageView imageView = helper.getView(R.id.iv_img);

        // Characters listed in the second argument stay as they are, so URL separators survive
        // while other characters, such as Chinese ones, are percent-encoded.
        String imgUrl = Uri.encode(item.getSmallCoverUrl(), "-![.:/,%?&=]");
        Glide.with(mContext).load(imgUrl).into(imageView);
    }
}
