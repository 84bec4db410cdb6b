/*
 * Fills each points record into item_integral1: project name, creation time, category and points
 * value each go straight into a text view, with no formatting or null handling here.
 */
package com.cr.nxjyz_android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.IntegralBean;

import java.util.List;

/**
 * 积分列表
 */
public class IntegralAdapter extends BaseQuickAdapter<IntegralBean.Integral, BaseViewHolder> {

    /**
     * The layout is fixed; the caller's list becomes the adapter's data.
     */
    public IntegralAdapter(List<IntegralBean.Integral> data) {
        super(R.layout.item_integral1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean.Integral item) {
        helper.setText(R.id.tv_name, item.getProject());//活动名称
        helper.setText(R.id.tv_time, item.getCreateTime());//时间
        helper.setText(R.id.tv_category, item.getType());//活动分类
        helper.setText(R.id.tv_number, item.getGrade());//积分数目

        ImageView iv_head = helper.getView(R.id.iv_head);//图片不设置


    }
}
