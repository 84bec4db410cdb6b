/*
 * Shows a bottom sheet listing five fixed speed labels, from 0.75X to 2.0X, with one of them
 * marked as selected. The constructor builds the list and marks the entry at the given index. The
 * adapter styles each row by its checked flag. A row tap moves the single check mark to that row,
 * redraws the list and reports the tapped position to an optional listener. The close icon toggles
 * the dialog.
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

import java.util.ArrayList;
import java.util.List;

public class QuickDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private int index;
    private RecyclerView recy;
    private ImageView iv_close;
    OnSelectListener selectListener;
    List<QuickBean> list;

    /**
     * index picks the row that starts checked and must be 0 to 4, because list.get(index) throws
     * for any other value; for example, 1 checks the normal-speed row.
     */
    public QuickDialog(Context mContext, int index) {
        super(mContext, R.layout.view_quick_bottom, Gravity.BOTTOM, true, true);
        this.context = mContext;
        this.index = index;
        initView();
    }

    public void setListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    private void initView() {
        iv_close = getView(R.id.iv_close);
        recy = getView(R.id.recy);

        iv_close.setOnClickListener(this);

        list = new ArrayList<>();
        list.add(new QuickBean("0.75X", false));
        list.add(new QuickBean("1.0X （正常速度）", false));
        list.add(new QuickBean("1.25X", false));
        list.add(new QuickBean("1.5X", false));
        list.add(new QuickBean("2.0X", false));
        list.get(index).checked = true;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recy.setLayoutManager(manager);
        RecyclerAdapter<QuickBean> adapter = new RecyclerAdapter<QuickBean>(context, list, R.layout.item_quick) {
            @Override
            public void convert(RecycleHolder holder, QuickBean data, int position) {
                if (data != null) {
                    TextView view = holder.getView(R.id.tv_quick);
                    view.setText(data.value);
                    view.setSelected(data.checked);
                }
            }
        };
        // The loop clears every other flag so exactly one row stays checked. The listener then
        // gets the row position, not the label: a tap on row 3 reports 3, which is the 1.5X row.
        recy.setAdapter(adapter.setOnItemClickListener((view, position) -> {
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).checked = true;
                } else {
                    list.get(i).checked = false;
                }
            }
            recy.getAdapter().notifyDataSetChanged();
            if (selectListener != null)
                selectListener.select(position);
        }));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            toggleDialog();
        }
    }

    public interface OnSelectListener {
        void select(int position);
    }

    /**
     * Row model shared by the adapter and the click handler; checked sets the selected state of
     * the row text.
     */
    class QuickBean {
        String value;
        boolean checked;

        public QuickBean(String value, boolean checked) {
            this.value = value;
            this.checked = checked;
        }
    }
}
