/*
 * Shows a list of selectable maintenance types as tags. Each tap flips that item's select flag and
 * redraws the whole list, so each tag's border and text color follow its flag. The caller reads
 * the chosen types through getList, which collects the value of each selected item in list order.
 */
package com.cr.nxjyz_android.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.CommonSelectBean;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceTypeAdapter extends BaseQuickAdapter<CommonSelectBean.Select, BaseViewHolder> {

    /**
     * Reused by every getList call, so a list returned earlier is cleared and refilled by the next
     * call.
     */
    private List<String> list_t = new ArrayList<>();

    public MaintenanceTypeAdapter(List<CommonSelectBean.Select> data) {
        super(R.layout.item_maintenance_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommonSelectBean.Select item) {
        TextView tv_type = helper.getView(R.id.tv_type);
        helper.setText(R.id.tv_type, item.getLabel());
        if (item.isSelect()) {
            tv_type.setBackgroundResource(R.drawable.boarder_ff8000_6dp);
            tv_type.setTextColor(Color.parseColor("#FF8000"));
        } else {
            tv_type.setBackgroundResource(R.drawable.bg_ffffff_6dp);
            tv_type.setTextColor(Color.parseColor("#999999"));
        }
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the data item rather than the view, so the choice survives
                // view recycling.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            }
        });
    }

    public List<String> getList() {
        list_t.clear();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                list_t.add(getData().get(i).getValue());
            }
        }
        return list_t;
    }
}
