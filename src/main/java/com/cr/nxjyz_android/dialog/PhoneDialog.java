/*
 * Shows a bottom dialog offering two fixed phone categories as a single-choice list. The
 * constructor's index preselects one entry. A tap moves the check to the tapped row, redraws the
 * list and reports the position to the listener, and the close icon toggles the dialog.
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

public class PhoneDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_top;
    private ImageView iv_close;
    private RecyclerView recy;
    private Context context;
    List<QuickBean> list;
    private int index;
    OnSelectListener selectListener;

    public void setListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * The index must be 0 or 1, the positions of the two entries built in initView. Any other
     * value throws when the entry is preselected.
     */
    public PhoneDialog(Context mContext, int index) {
        super(mContext, R.layout.view_quick_bottom, Gravity.BOTTOM, true, true);
        this.context = mContext;
        this.index = index;

        initView();
    }

    private void initView() {
        tv_top = getView(R.id.tv_top);
        iv_close = getView(R.id.iv_close);
        recy = getView(R.id.recy);

        this.iv_close.setOnClickListener(this);
        list = new ArrayList<>();
        list.add(new QuickBean("投诉电话", false));
        list.add(new QuickBean("技术支持电话", false));
        tv_top.setText("联系我,请根据您的需求选择对应电话");
        // The preselection is set before the adapter is attached, so the first bind already shows
        // it.
        list.get(index).checked = true;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recy.setLayoutManager(manager);
        recy.setAdapter(new RecyclerAdapter<QuickBean>(context, list, R.layout.item_quick) {
            @Override
            public void convert(RecycleHolder helper, QuickBean data, int position) {
                if (data != null) {
                    TextView tv_quick = (TextView) helper.getView(R.id.tv_quick);
                    tv_quick.setText(data.value);
                    // setSelected makes the row's view state follow the checked flag.
                    tv_quick.setSelected(data.checked);
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // After any tap exactly one entry is checked. Repeated taps on the same row still
                // notify the listener.
                for (int i = 0; i < list.size(); i++)
                    if (i == position) {
                        list.get(i).checked = true;
                    } else {
                        list.get(i).checked = false;
                    }
                recy.getAdapter().notifyDataSetChanged();
                if (selectListener != null) {
                    selectListener.select(position);
                }
            }
        }));

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.toggleDialog();
                break;
        }
    }


    /**
     * Row model holding the label text and whether the row is the current choice.
     */
    class QuickBean {
        String value;
        boolean checked;

        public QuickBean(String value, boolean checked) {
            this.value = value;
            this.checked = checked;
        }
    }

    /**
     * Receives the tapped position, 0 or 1.
     */
    public interface OnSelectListener {
        public void select(int select);
    }
}
