/*
 * Bottom dialog for choosing an internship week number from WeeklyBox items, with no title set in
 * code. A non-negative index marks that item selected when the dialog is built. A tap selects only
 * the tapped row, redraws the list and reports the position to the listener. If the list is empty,
 * a toast says there is nothing to choose.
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
import com.cr.nxjyz_android.bean.WeeklyBoxBean;
import com.cr.nxjyz_android.helper.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :实习周数选择框
 */
public class InternshipWeeklyNumberDialog extends BaseDialog implements View.OnClickListener {

    private RecyclerView recy;
    private Context context;

    private ImageView iv_close;

    /**
     * Position to preselect; any negative value means no preselection.
     */
    private int index;

    List<WeeklyBoxBean.WeeklyBox> list = new ArrayList<>();

    public interface OnSelectListener {
        void select(int position);
    }

    public InternshipWeeklyNumberDialog(Context mContext, int index, List<WeeklyBoxBean.WeeklyBox> mlist) {
        super(mContext, R.layout.view_internshipweekly_bottom, Gravity.BOTTOM, true, true);
        context = mContext;
        this.index = index;
        list.clear();
        list.addAll(mlist);

        initView();
    }

    OnSelectListener selectListener;

    public void setListener(OnSelectListener listener) {
        selectListener = listener;
    }

    private void initView() {
        iv_close = (ImageView) getView(R.id.iv_close);
        recy = (RecyclerView) getView(R.id.recy);

        iv_close.setOnClickListener(this);
        if (!list.isEmpty()) {
            // Example: index -1 marks nothing, while index 2 over five items marks the third; an
            // index at or past the size makes list.get throw.
            if (index >= 0) {
                list.get(index).setSelect(true);
            }
        } else {
            ToastUtil.getInstance().showToast2("无可选择的时间");
        }

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recy.setLayoutManager(manager);

        recy.setAdapter(new RecyclerAdapter<WeeklyBoxBean.WeeklyBox>(context, list, R.layout.item_internshipweelynumber) {
            @Override
            public void convert(RecycleHolder holder, WeeklyBoxBean.WeeklyBox childBean, int position) {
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
        int i = v.getId();
        if (i == R.id.iv_close) {//关闭
            toggleDialog();
        }
    }
}
