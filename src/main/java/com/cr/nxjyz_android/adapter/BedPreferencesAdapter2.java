/*
 * Binds SsChooseBedPlanVOBean.DataBean items to the item_preferences layout. convert writes no
 * field of the item into the row, so each row shows the layout as it was inflated.
 */
package com.cr.nxjyz_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.SsChooseBedPlanVOBean;

import java.util.List;

public class BedPreferencesAdapter2 extends BaseQuickAdapter<SsChooseBedPlanVOBean.DataBean, BaseViewHolder> {

    public BedPreferencesAdapter2(List<SsChooseBedPlanVOBean.DataBean> data) {
        super(R.layout.item_preferences, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SsChooseBedPlanVOBean.DataBean item) {


    }
}
