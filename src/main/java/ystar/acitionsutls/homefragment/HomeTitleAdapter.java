/*
 * Renders each notice message as an item_notice row showing its title and creation time. The list
 * passed in becomes the adapter's data, which Action2HomeTitle later replaces through setNewData.
 */
package ystar.acitionsutls.homefragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;

import java.util.List;

import ystar.activitiy.action_home_act.ActionHomeModel;

public class HomeTitleAdapter extends BaseQuickAdapter<ActionHomeModel.ActivityAppMsgListBean, BaseViewHolder> {


    public HomeTitleAdapter(List<ActionHomeModel.ActivityAppMsgListBean> data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionHomeModel.ActivityAppMsgListBean item) {
        // Title and creation time are set as returned by the bean, with no formatting applied
        // here.
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }

}
