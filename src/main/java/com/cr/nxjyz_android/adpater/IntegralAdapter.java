/*
 * Binds points records into item_integral1 rows through the quick adapter's convert callback. Each
 * row shows the reason, date, type and signed grade, and a category icon chosen from keywords in
 * the type.
 */
package com.cr.nxjyz_android.adpater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.IntegralBean;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean.Data.Integral, BaseViewHolder> {

    public IntegralAdapter(@Nullable List<IntegralBean.Data.Integral> data) {
        super(R.layout.item_integral1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean.Data.Integral item) {
        helper.setText(R.id.tv_title, item.getReason());
        helper.setText(R.id.tv_time, item.getDate());
        helper.setText(R.id.tv_category, item.getType());
        // Positive grades get a "+" prefix, so 5 shows "+5". Zero shows "0", and negative values
        // keep their own minus sign, e.g. "-3".
        helper.setText(R.id.tv_number, (item.getGrade() > 0 ? "+" : "") + item.getGrade());
        // Keywords are checked in this order and the first match wins. A type containing none of
        // them leaves the icon unchanged.
        if (item.getType().contains("特质")) {
            helper.setImageResource(R.id.iv_category, R.mipmap.ic_integral_category1);
        } else if (item.getType().contains("公共")) {
            helper.setImageResource(R.id.iv_category, R.mipmap.ic_integral_category2);
        } else if (item.getType().contains("专业")) {
            helper.setImageResource(R.id.iv_category, R.mipmap.ic_integral_category3);
        } else if (item.getType().contains("岗位")) {
            helper.setImageResource(R.id.iv_category, R.mipmap.ic_integral_category4);
        }
    }
}
