/*
 * Lists course records as studying_item rows, binding only the cover image and class name for each
 * index of the base adapter's list. onCreateViewHolder inflates the row, and the inner holder
 * caches its views. The cached views include progress and time fields that this adapter does not
 * fill.
 */
package com.cr.nxjyz_android.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adpater.base.BaseRecyclerViewAdapter;
import com.cr.nxjyz_android.adpater.base.BaseViewHolder;
import com.cr.wlibrary.bean.CourseBean;
import com.cr.wlibrary.utils.GlideUtils;
import com.cr.wlibrary.view.LoweImageView;

public class StudyingRvAdapter extends BaseRecyclerViewAdapter<CourseBean.RecordsBean> {
    /**
     * Replaced on every onCreateViewHolder call, so it only refers to the last holder created.
     */
    private MyDeviceItemViewHolder homeViewHolder;

    public StudyingRvAdapter(Context context) {
        super(context);
    }

    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.studying_item, viewGroup, false);
        homeViewHolder = new MyDeviceItemViewHolder(view);
        return homeViewHolder;
    }

    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int i) {
        super.onBindViewHolder(baseViewHolder, i);
        MyDeviceItemViewHolder viewHolder = (MyDeviceItemViewHolder) baseViewHolder;
        CourseBean.RecordsBean recordsBean = mList.get(i);

        // The cover URL is loaded into the custom image view with 20 as the rounding value.
        GlideUtils.displayRoundImage(mContext, recordsBean.getCoverUrl(), 20, viewHolder.iv_icon);

        viewHolder.tv_title.setText(recordsBean.getClassName());
    }

    class MyDeviceItemViewHolder extends BaseViewHolder {
        LoweImageView iv_icon;
        TextView fj_item_title_tv, tv_title, tv_progress, tv_time;

        /**
         * Each view is looked up once per created row. Text views not set during binding keep
         * their layout defaults.
         */
        public MyDeviceItemViewHolder(View itemView) {
            super(itemView);

            iv_icon = itemView.findViewById(R.id.iv_icon);
            fj_item_title_tv = itemView.findViewById(R.id.fj_item_title_tv);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
