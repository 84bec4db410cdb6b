/*
 * Shows a bottom sheet with a title and a list of SelectBean labels, marks at most one entry as
 * selected, and reports a tapped position to an OnSelectListener. Each constructor copies the
 * caller's beans into the dialog's own list, can pre-select an index, and then builds the views in
 * initView. A tap rewrites the select flag of every bean, rebinds the rows and then notifies the
 * listener. The list holds the caller's bean objects, so the caller sees the flags changed here.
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
import com.cr.nxjyz_android.bean.SelectBean;

import java.util.ArrayList;
import java.util.List;

public class LeaveSelectBottomDialog extends BaseDialog implements View.OnClickListener {


    private ImageView iv_close;
    private TextView tv_hint;
    private RecyclerView recy;
    /**
     * -1 means no pre-selection; in that case initView keeps whatever select flags the beans
     * already carry.
     */
    private int mIndex = -1;

    private Context context;
    OnSelectListener selectListener;
    /**
     * The dialog's own list, filled by the constructors. Because addAll copies references, the
     * beans are shared with the caller's list.
     */
    List<SelectBean> list = new ArrayList<>();

    private String title;

    public LeaveSelectBottomDialog(Context mContext, List<SelectBean> list, String title) {
        super(mContext, R.layout.view_internshipweekly_bottom, Gravity.BOTTOM, true, true);
        // With an empty list, the constructor returns before context, title and views are set, so
        // the dialog shows its layout with nothing bound.
        if (list.isEmpty()) {
            return;
        }
        this.context = mContext;
        this.title = title;
        this.list.clear();
        this.list.addAll(list);
        initView();
    }

    /**
     * An index outside the list still clears every flag. For example, index 5 with 3 beans leaves
     * all three unselected.
     */
    public LeaveSelectBottomDialog(Context mContext, List<SelectBean> list, String title, int index) {
        super(mContext, R.layout.view_internshipweekly_bottom, Gravity.BOTTOM, true, true);
        if (list.isEmpty()) {
            return;
        }
        this.context = mContext;
        this.title = title;
        this.list.clear();
        this.list.addAll(list);
        this.mIndex = index;
        initView();
    }

    /**
     * Optional. A null listener is skipped on tap, so selection still updates the rows.
     */
    public void setListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    private void initView() {
        iv_close = (ImageView) getView(R.id.iv_close);
        tv_hint = (TextView) getView(R.id.tv_hint);
        recy = (RecyclerView) getView(R.id.recy);

        tv_hint.setText(title);
        iv_close.setOnClickListener(this);

        // Makes the bean at mIndex the only selected one before the adapter first binds the rows.
        if (mIndex >= 0) {
            for (int i = 0; i < list.size(); i++) {
                if (mIndex == i) {
                    list.get(i).setSelect(true);
                } else {
                    list.get(i).setSelect(false);
                }
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recy.setLayoutManager(manager);
        recy.setAdapter(new RecyclerAdapter<SelectBean>(context, list, R.layout.item_internshipweelynumber) {
            @Override
            public void convert(RecycleHolder holder, SelectBean data, int position) {
                if (data != null) {
                    TextView view = (TextView) holder.getView(R.id.tv_weeknum);
                    view.setText(data.getLabel());
                    // setSelected drives the row's selected state, which state-dependent drawables
                    // or colours in the item layout can react to.
                    view.setSelected(data.isSelect());
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Single choice: tapping position 2 of 4 sets bean 2 to true and beans 0, 1 and 3
                // to false.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setSelect(true);
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                // Rebinds every row so that the row selected before the tap loses its selected
                // state.
                recy.getAdapter().notifyDataSetChanged();
                // The listener gets the position, not the bean. Picking an entry does not close
                // the dialog.
                if (selectListener != null) {
                    selectListener.select(position);
                }
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // Only the close icon calls toggleDialog.
        if (v.getId() == R.id.iv_close) {
            toggleDialog();
        }
    }

    public interface OnSelectListener {
        public void select(int position);
    }
}
