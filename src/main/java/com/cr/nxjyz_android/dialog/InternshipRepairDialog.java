/*
 * Bottom dialog for choosing one time from a list of RepairDate items, with a fixed title. The
 * item at the given index is marked selected when the dialog is built. A tap selects only the
 * tapped row, redraws the list and reports the position to the listener. If the list is empty, a
 * toast says there is nothing to choose.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.RepairDateBean;
import com.cr.nxjyz_android.helper.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :时间选择框
 */
public class InternshipRepairDialog extends BaseDialog implements View.OnClickListener {

    private RecyclerView recy;
    private Context context;

    private ImageView iv_close;

    /**
     * Position marked selected at build time; with a non-empty list it must be a valid index, or
     * list.get throws.
     */
    private int index;
    private TextView tv_hint;

    List<RepairDateBean.RepairDate> list = new ArrayList<>();

    public interface OnSelectListener {
        void select(int position);
    }

    public InternshipRepairDialog(Context mContext, int index, List<RepairDateBean.RepairDate> mlist) {
        super(mContext, R.layout.view_internshipweekly_bottom, Gravity.BOTTOM, true, true);
        context = mContext;
        this.index = index;
        list.clear();
        // The list holds the caller's item objects, so selection flags set here are visible to the
        // caller.
        list.addAll(mlist);

        initView();
    }

    OnSelectListener selectListener;

    public void setListener(OnSelectListener listener) {
        selectListener = listener;
    }

    private void initView() {
        iv_close = (ImageView) getView(R.id.iv_close);
        tv_hint = (TextView) getView(R.id.tv_hint);
        recy = (RecyclerView) getView(R.id.recy);

        tv_hint.setText("选择时间");
        iv_close.setOnClickListener(this);
        if (!list.isEmpty()) {
            // Only sets this item's flag; other items keep whatever flags they arrived with until
            // the first tap clears them.
            list.get(index).setSelect(true);
        } else {
            ToastUtil.getInstance().showToast2("无可选择的时间");
        }

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recy.setLayoutManager(manager);

        recy.setAdapter(new RecyclerAdapter<RepairDateBean.RepairDate>(context, list, R.layout.item_internshipweelynumber) {
            @Override
            public void convert(RecycleHolder holder, RepairDateBean.RepairDate childBean, int position) {
                if (childBean != null) {
                    TextView tv_weeknum = (TextView) holder.getView(R.id.tv_weeknum);
                    tv_weeknum.setText(childBean.getLabel());
                    tv_weeknum.setSelected(childBean.isSelect());
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int postion) {
                // Clears every other row so exactly one stays selected, then redraws before
                // notifying the listener.
                for (int j = 0; j < list.size(); j++) {
                    if (j == postion) {
                        list.get(j).setSelect(true);
                    } else {
                        list.get(j).setSelect(false);
                    }
                }
                recy.getAdapter().notifyDataSetChanged();
                if (selectListener != null) {
                    selectListener.select(postion);
                }
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this handler, and it toggles the dialog's
        // visibility.
        int i = v.getId();
        if (i == R.id.iv_close) {//关闭
            toggleDialog();
        }
    }
}
