/*
 * Bottom dialog that shows a title and a single-choice list of CommonSelectBean.Select items.
 * Tapping a row marks only that row as selected, redraws the list and reports the position to the
 * listener, if one is set. The close icon toggles the dialog. The second constructor also
 * preselects an index.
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
import com.cr.nxjyz_android.bean.CommonSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :底部选择框
 */
public class CommonSelectBottomDialog extends BaseDialog implements View.OnClickListener {

    private RecyclerView recy;
    private Context context;

    private ImageView iv_close;

    /**
     * Position to preselect; -1, used by the first constructor, leaves the items' selection flags
     * as the caller passed them.
     */
    private int mIndex = -1;
    private TextView tv_hint;
    private String title;

    /**
     * Holds references to the caller's items, so setSelect calls here change the caller's objects
     * too.
     */
    List<CommonSelectBean.Select> list = new ArrayList<>();

    public interface OnSelectListener {
        void select(int position);
    }

    public CommonSelectBottomDialog(Context mContext, List<CommonSelectBean.Select> mlist, String title) {
        super(mContext, R.layout.view_internshipweekly_bottom, Gravity.BOTTOM, true, true);
        // An empty list returns before initView, so no views are looked up or bound, and context
        // and title stay unset.
        if (mlist.isEmpty()) return;
        context = mContext;
        this.title = title;
        list.clear();
        list.addAll(mlist);

        initView();
    }

    public CommonSelectBottomDialog(Context mContext, List<CommonSelectBean.Select> mlist, String title, int mIndex) {
        super(mContext, R.layout.view_internshipweekly_bottom, Gravity.BOTTOM, true, true);
        if (mlist.isEmpty()) return;
        context = mContext;
        this.title = title;
        list.clear();
        list.addAll(mlist);
        this.mIndex = mIndex;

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

        tv_hint.setText(title);
        iv_close.setOnClickListener(this);
        // Example: mIndex 1 over three items sets the flags to false, true, false; an index past
        // the end leaves every item unselected.
        if (mIndex >= 0) {
            for (int j = 0; j < list.size(); j++) {
                if (mIndex == j) {
                    list.get(j).setSelect(true);
                } else {
                    list.get(j).setSelect(false);
                }
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recy.setLayoutManager(manager);

        recy.setAdapter(new RecyclerAdapter<CommonSelectBean.Select>(context, list, R.layout.item_internshipweelynumber) {
            @Override
            public void convert(RecycleHolder holder, CommonSelectBean.Select childBean, int position) {
                if (childBean != null) {
                    TextView tv_weeknum = (TextView) holder.getView(R.id.tv_weeknum);
                    tv_weeknum.setText(childBean.getLabel());
                    tv_weeknum.setSelected(childBean.isSelect());
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int postion) {
                // Clears every other row so exactly one stays selected, then redraws all rows
                // before the listener sees the new position.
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
