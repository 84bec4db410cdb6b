/*
 * Renders the form's selection rows, each with its title and either the chosen name or a
 * placeholder, and lets callers find a row by its ChooseType.
 */
package ystar.activitiy.credit;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;

import java.util.Iterator;
import java.util.List;

public class ApplyCreditAdapter extends BaseQuickAdapter<AppChooseModel, BaseViewHolder> {

    public ApplyCreditAdapter(List<AppChooseModel> data) {
        super(R.layout.item_applaycredit, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AppChooseModel item) {
        // Registers the choose button as a child click, so taps reach the adapter's item-child
        // listener with the row position.
        helper.addOnClickListener(R.id.btnchooose);
        // TextUtils.isEmpty is true for both null and "", so a row with no name shows "请选择".
        helper.setText(R.id.tv_title,item.title)
                .setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? "请选择" : item.getName());
    }

    /*获取认定项目*/
    public AppChooseModel getProct(){
        // Returns the first PROJECT row in the current data, or null if there is none; getTime
        // below does the same for TIME.
        Iterator<AppChooseModel> iterator = getData().iterator();
        while (iterator.hasNext()) {
            AppChooseModel appChooseModel = iterator.next();
            if (appChooseModel.getChooseType() == ChooseType.PROJECT) {
                return appChooseModel;
            }
        }
        return null;
    }

    /*获取认定时间*/
    public AppChooseModel getTime(){
        Iterator<AppChooseModel> iterator = getData().iterator();
        while (iterator.hasNext()) {
            AppChooseModel appChooseModel = iterator.next();
            if (appChooseModel.getChooseType() == ChooseType.TIME) {
                return appChooseModel;
            }
        }
        return null;
    }
}
