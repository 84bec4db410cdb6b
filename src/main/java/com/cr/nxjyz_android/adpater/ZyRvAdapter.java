/*
 * Shows resource records in fj_item rows with a format icon and a name, marking one row as
 * selected. onBindViewHolder picks the icon from the record's format type and colours the title
 * orange when the row index equals the stored position, black otherwise. setPosition updates that
 * index and rebinds all rows. The list and context come from the base adapter.
 */
package com.cr.nxjyz_android.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adpater.base.BaseRecyclerViewAdapter;
import com.cr.nxjyz_android.adpater.base.BaseViewHolder;
import com.cr.wlibrary.bean.ResourceBean;
import com.cr.wlibrary.utils.GlideUtils;

public class ZyRvAdapter extends BaseRecyclerViewAdapter<ResourceBean.RecordsBean> {

    private MyDeviceItemViewHolder homeViewHolder;
    /**
     * Selected row index. It starts at 0, so the first row shows orange until setPosition is
     * called.
     */
    private int position;

    public ZyRvAdapter(Context context) {
        super(context);
    }

    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fj_item, viewGroup, false);
        homeViewHolder = new MyDeviceItemViewHolder(view);
        return homeViewHolder;
    }

    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int i) {
        super.onBindViewHolder(baseViewHolder, i);
        MyDeviceItemViewHolder viewHolder = (MyDeviceItemViewHolder) baseViewHolder;
        ResourceBean.RecordsBean recordsBean = mList.get(i);
        // The type is concatenated into a string, so a null type becomes "null". A null type, or
        // any value other than 1 to 4 and -1, falls through every case and leaves the recycled
        // icon as it was. Types 2, 3 and -1 all map to the picture icon.
        switch (recordsBean.getResourceFormatType() + "") {
            case "1":
                GlideUtils.displayImage(mContext, R.mipmap.video_iv, viewHolder.fj_item_logo_iv);
                break;
            case "2":
                GlideUtils.displayImage(mContext, R.mipmap.picture_iv, viewHolder.fj_item_logo_iv);
                break;
            case "3":
                GlideUtils.displayImage(mContext, R.mipmap.picture_iv, viewHolder.fj_item_logo_iv);
                break;
            case "4":
                GlideUtils.displayImage(mContext, R.mipmap.music_iv, viewHolder.fj_item_logo_iv);
                break;
            case "-1":
                GlideUtils.displayImage(mContext, R.mipmap.picture_iv, viewHolder.fj_item_logo_iv);
                break;
        }
        // The empty-string append turns a null name into the text "null".
        viewHolder.fj_item_title_tv.setText(recordsBean.getResourceName() + "");
        // Example: with position 0, row 0 gets main_orange and rows 1, 2 and onward get black_333.
        // A colour is always set, so reused rows do not keep an old highlight.
        if (position == i) {
            viewHolder.fj_item_title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.main_orange));
        } else {
            viewHolder.fj_item_title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.black_333));

        }
    }

    /**
     * Saves the index and calls notifyDataSetChanged so all visible rows rebind and the old
     * highlight is replaced. An index outside the list leaves no row highlighted.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    class MyDeviceItemViewHolder extends BaseViewHolder {
        ImageView fj_item_logo_iv;
        TextView fj_item_title_tv;

        public MyDeviceItemViewHolder(View itemView) {
            super(itemView);
            fj_item_logo_iv = itemView.findViewById(R.id.fj_item_logo_iv);
            fj_item_title_tv = itemView.findViewById(R.id.fj_item_title_tv);
        }
    }
}
