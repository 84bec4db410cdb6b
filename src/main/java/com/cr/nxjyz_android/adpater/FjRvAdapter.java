/*
 * Shows resource records as fj_item rows, each with a type icon and a name, and highlights one
 * selected row. onBindViewHolder maps the record's format type to an icon. It colours the title
 * orange when the row index equals the stored position and black otherwise. setPosition changes
 * that index and rebinds every row. The data and context come from the base adapter.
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

public class FjRvAdapter extends BaseRecyclerViewAdapter<ResourceBean.RecordsBean> {

    private MyDeviceItemViewHolder homeViewHolder;
    /**
     * Index of the highlighted row. It defaults to 0, so the first row is orange before
     * setPosition is called.
     */
    private int position;

    public FjRvAdapter(Context context) {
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
        // The format type is turned into a string before matching, so a null type becomes "null".
        // A null type, or any value other than 1 to 4 and -1, matches no case, and the icon keeps
        // whatever the recycled view last showed. Types 2, 3 and -1 share the picture icon.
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
        // Appending "" means a null name displays as "null" instead of null being passed to
        // setText.
        viewHolder.fj_item_title_tv.setText(recordsBean.getResourceName() + "");
        // Example: after setPosition(2), only index 2 gets main_orange and every other index gets
        // black_333. Both branches set a colour, so a recycled row never keeps an old highlight.
        if (position == i) {
            viewHolder.fj_item_title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.main_orange));
        } else {
            viewHolder.fj_item_title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.black_333));

        }
    }

    /**
     * Stores the index and calls notifyDataSetChanged so every visible row rebinds and the
     * previous highlight is cleared. There is no range check, so an index outside the list
     * highlights no row.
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
