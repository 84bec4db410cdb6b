/*
 * Binds one portrait-comparison record to the item_face row, which holds two alternative panels:
 * rl_r2 for records whose detailStatus is 0 and rl_r1 for every other detailStatus. Within the
 * chosen panel, the status code and the two comparison results pick the label text, colours, icon,
 * backgrounds and whether the action button row shows. Because BaseQuickAdapter reuses row views,
 * the branches set visibility, colours, backgrounds and compound drawables explicitly, clearing
 * icons with null where none is wanted, instead of relying on layout defaults.
 */
package com.cr.nxjyz_android.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.QueryProgramBean;

import java.util.List;

/**
 * 人像比对历史
 */
public class FaceHistoryAdapter extends BaseQuickAdapter<QueryProgramBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * The row layout is fixed to item_face; the list goes straight to BaseQuickAdapter, which
     * calls convert once for each record it binds.
     */
    public FaceHistoryAdapter(List<QueryProgramBean.DataBean.RecordsBean> data) {
        super(R.layout.item_face, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryProgramBean.DataBean.RecordsBean item) {
        RelativeLayout rl_r1 = helper.getView(R.id.rl_r1);//已比对的
        RelativeLayout rl_r2 = helper.getView(R.id.rl_r2);//没比对的

        RelativeLayout rl_top2 = helper.getView(R.id.rl_top2);
        LinearLayout ll_btn2 = helper.getView(R.id.ll_btn2);
        TextView tv_zt2 = helper.getView(R.id.tv_zt2);
        TextView tv_time3 = helper.getView(R.id.tv_time3);
        // detailStatus 0 selects the not-yet-compared panel; any non-zero value, 20 or any other
        // code, goes to the compared panel in the else branch.
        if (item.getDetailStatus() == 0) {
            TextView tv_btn = helper.getView(R.id.tv_btn);
            helper.setText(R.id.tv_name2, item.getName());
            helper.setText(R.id.tv_address2, "比对地点: " + item.getAddress());
            // The time window is shown as begin-end joined by a dash, so a begin of 08:00 and an
            // end of 18:00 display as 08:00-18:00.
            helper.setText(R.id.tv_time3, item.getBeginTime() + "-" + item.getEndTime());
            // Only one of the two panels is visible at a time; hiding rl_r1 matters because the
            // reused holder may last have shown a compared record.
            rl_r1.setVisibility(View.GONE);
            rl_r2.setVisibility(View.VISIBLE);
            if (item.getStatus() == 10) {//待比对
                // Only a pending record exposes the ll_btn2 button row; both other status branches
                // hide it again.
                ll_btn2.setVisibility(View.VISIBLE);
                tv_zt2.setTextColor(Color.parseColor("#ff8000"));
                tv_time3.setTextColor(Color.parseColor("#ff8000"));
                tv_zt2.setText("待比对");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.face_top1);
                // setCompoundDrawables draws with the drawable's current bounds, so the bounds are
                // set to its minimum size first; without them the icon would have no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_zt2.setCompoundDrawables(drawable, null, null, null);
                tv_zt2.setBackgroundResource(R.drawable.bg_f0f0f0_26dp);
                rl_top2.setBackgroundResource(R.drawable.face_top_10dp);
            } else if (item.getStatus() == 0) {//项目未开始
                // Not started: no button and no leading icon, and passing null clears a face_top1
                // icon a reused pending row may still carry.
                ll_btn2.setVisibility(View.GONE);
                rl_top2.setBackgroundResource(R.drawable.bg_e1e1e1_10dp);
                tv_zt2.setTextColor(Color.parseColor("#999999"));
                tv_zt2.setText("项目未开始");
                tv_zt2.setBackgroundResource(R.drawable.bg_f0f0f0_26dp);
                tv_zt2.setCompoundDrawables(null, null, null, null);
                tv_time3.setTextColor(Color.parseColor("#474747"));
            } else {
                // Any status other than 10 or 0, for example 20, is shown as expired, styled the
                // same as not-started apart from the label.
                ll_btn2.setVisibility(View.GONE);
                rl_top2.setBackgroundResource(R.drawable.bg_e1e1e1_10dp);
                tv_zt2.setTextColor(Color.parseColor("#999999"));
                tv_zt2.setText("项目已过期");
                tv_zt2.setBackgroundResource(R.drawable.bg_f0f0f0_26dp);
                tv_zt2.setCompoundDrawables(null, null, null, null);
                tv_time3.setTextColor(Color.parseColor("#474747"));
            }
        } else {
            // Compared panel: adds the result tags face_jd1 for the address and face_jd2 for the
            // face, the captured image and the rl_top1 status header.
            TextView face_jd1 = helper.getView(R.id.face_jd1);
            TextView face_jd2 = helper.getView(R.id.face_jd2);
            TextView tv_time2 = helper.getView(R.id.tv_time2);
            ImageView iv_img = helper.getView(R.id.iv_img);
            TextView tv_btn = helper.getView(R.id.tv_btn);
            LinearLayout ll_btn = helper.getView(R.id.ll_btn);
            RelativeLayout rl_top1 = helper.getView(R.id.rl_top1);
            TextView tv_zt1 = helper.getView(R.id.tv_zt1);
            rl_r1.setVisibility(View.VISIBLE);
            rl_r2.setVisibility(View.GONE);
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_address, "比对地点: " + item.getAddress());
            helper.setText(R.id.tv_time, "比对时间： " + item.getContrastTime());
            tv_time2.setText(item.getBeginTime() + "-" + item.getEndTime());
            // If the image URL fails to load, Glide shows image_default instead.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.image_default);
            Glide.with(mContext).load(item.getImageUrl()).apply(options).into(iv_img);

            // Only izAddressSuccess 0 means failure; every other value, such as 1, is treated as
            // success. The result icon goes in the right-hand slot of setCompoundDrawables.
            if (item.getIzAddressSuccess() == 0) {
                face_jd1.setText("地点比对失败");
                face_jd1.setBackgroundResource(R.drawable.bg_fd_fef0_4dp);
                face_jd1.setTextColor(Color.parseColor("#FF8000"));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.face_jg2);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                face_jd1.setCompoundDrawables(null, null, drawable, null);
                face_jd1.setBackgroundResource(R.drawable.bg_fd_fef0_4dp);
            } else {
                face_jd1.setText("地点比对成功");
                face_jd1.setTextColor(Color.parseColor("#71D02E"));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.face_jg1);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                face_jd1.setCompoundDrawables(null, null, drawable, null);
                face_jd1.setBackgroundResource(R.drawable.bg_fd_71d0_4dp);
            }
            // Same rule for the face result: only 0 counts as failure.
            if (item.getIzFaceSuccess() == 0) {
                face_jd2.setText("人脸比对失败");
                face_jd2.setTextColor(Color.parseColor("#FF8000"));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.face_jg2);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                face_jd2.setCompoundDrawables(null, null, drawable, null);
                face_jd2.setBackgroundResource(R.drawable.bg_fd_fef0_4dp);
            } else {
                face_jd2.setText("人脸比对成功");
                face_jd2.setTextColor(Color.parseColor("#71D02E"));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.face_jg1);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                face_jd2.setCompoundDrawables(null, null, drawable, null);
                face_jd2.setBackgroundResource(R.drawable.bg_fd_71d0_4dp);
            }


            if (item.getStatus() == 10) {//比对中
                if (item.getDetailStatus() == 20) {//比对成功
                    // Status 10 with detailStatus 20 is the only fully successful case, so the
                    // button row is hidden.
                    ll_btn.setVisibility(View.GONE);
                    rl_top1.setBackgroundResource(R.drawable.face_top2_10dp);
                    tv_zt1.setText("比对成功");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.face_top2);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    tv_zt1.setCompoundDrawables(drawable, null, null, null);
                    tv_zt1.setTextColor(Color.parseColor("#ff71d02e"));
                    tv_zt1.setBackgroundResource(R.drawable.bg_e2fa_26dp);
                } else {
                    // Status 10 with any other non-zero detailStatus, e.g. 10, counts as
                    // unfinished: the button row shows with the text 重新对比 and the time turns
                    // orange.
                    ll_btn.setVisibility(View.VISIBLE);
                    tv_btn.setText("重新对比");
                    rl_top1.setBackgroundResource(R.drawable.face_top_10dp);
                    tv_zt1.setText("比对未完成");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.face_top1);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_zt1.setCompoundDrawables(drawable, null, null, null);
                    tv_zt1.setTextColor(Color.parseColor("#ff8000"));
                    tv_time2.setTextColor(Color.parseColor("#ff8000"));
                    tv_zt1.setBackgroundResource(R.drawable.bg_fef0e5_26dp);
                }
            } else if (item.getStatus() == 20) {//项目已过期
                // Expired records lose the button and the header icon. When status is neither 10
                // nor 20 no header styling runs, so rl_top1, tv_zt1 and ll_btn keep what the
                // layout or an earlier bind left.
                ll_btn.setVisibility(View.GONE);
                rl_top1.setBackgroundResource(R.drawable.bg_e1e1e1_10dp);
                tv_zt1.setText("项目已过期");
                tv_zt1.setTextColor(Color.parseColor("#999999"));
                tv_zt1.setBackgroundResource(R.drawable.bg_f0f0f0_26dp);
                tv_zt1.setTextColor(Color.parseColor("#474747"));
                tv_time2.setTextColor(Color.parseColor("#474747"));
                tv_zt1.setCompoundDrawables(null, null, null, null);
            }
        }
    }
}
