/*
 * Binds course records into item_fragment_course rows of a RecyclerView. onCreateViewHolder
 * inflates a row, and the inner holder caches its views. onBindViewHolder reads the record at the
 * given index of the base adapter's list and fills the cover, title, play count and like count.
 * The list and context come from the base class, so records must be set there before rows are
 * bound.
 */
package com.cr.nxjyz_android.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adpater.base.BaseRecyclerViewAdapter;
import com.cr.nxjyz_android.adpater.base.BaseViewHolder;
import com.cr.wlibrary.bean.CourseBean;
import com.cr.wlibrary.utils.GlideUtils;

public class AllCourseAdapter extends BaseRecyclerViewAdapter<CourseBean.RecordsBean> {

    /**
     * Overwritten by every onCreateViewHolder call, so it only refers to the last holder created.
     */
    private MyDeviceItemViewHolder homeViewHolder;

    public AllCourseAdapter(Context context) {
        super(context);
    }

    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_course, viewGroup, false);
        homeViewHolder = new MyDeviceItemViewHolder(view);
        return homeViewHolder;
    }

    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int i) {
        super.onBindViewHolder(baseViewHolder, i);
        MyDeviceItemViewHolder viewHolder = (MyDeviceItemViewHolder) baseViewHolder;
        CourseBean.RecordsBean recordsBean = mList.get(i);
        // The cover URL is passed to the helper with 20 as the rounding value.
        GlideUtils.displayRoundImage(mContext, recordsBean.getCoverUrl(), 20, viewHolder.img_top);
        viewHolder.tv_title.setText(recordsBean.getClassName());
        // A null play sum shows "播放数0". Without this check, string concatenation would show
        // "播放数null".
        if (recordsBean.getPlaySum() == null) {
            viewHolder.tv_play_count.setText("播放数0");
        } else {
            viewHolder.tv_play_count.setText("播放数" + recordsBean.getPlaySum());
        }
        // The like count is shown as returned, with no prefix and no null default.
        viewHolder.tv_fav_count.setText(recordsBean.getLikeSum());
    }

    class MyDeviceItemViewHolder extends BaseViewHolder {
        ImageView img_top;
        TextView tv_content;
        TextView tv_title;
        TextView tv_play_count;
        TextView tv_fav_count;
        TextView tv_time;

        LinearLayout ll_root;

        /**
         * Each view is looked up once, when the row is created, so binding does not repeat
         * findViewById calls.
         */
        public MyDeviceItemViewHolder(View itemView) {
            super(itemView);

            img_top = itemView.findViewById(R.id.imageView2);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_play_count = itemView.findViewById(R.id.tv_play_count);
            tv_fav_count = itemView.findViewById(R.id.tv_fav_count);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_root = itemView.findViewById(R.id.ll_root);
        }
    }
}
