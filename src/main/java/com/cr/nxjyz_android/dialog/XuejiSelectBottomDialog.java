/*
 * Shows a bottom sheet listing CommonSelectBean.Select labels, where the user picks one row and
 * confirms it. Row taps keep a single selection flag set in the list, redraw the rows, and on
 * confirm the index of each flagged item goes to the OnSelectListener.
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

public class XuejiSelectBottomDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Holds the caller's Select objects rather than copies, so changing their select flags here
     * also changes the caller's items.
     */
    List<CommonSelectBean.Select> list = new ArrayList<>();
    private ImageView iv_close;
    private RecyclerView recy;
    private TextView tv_sure, tv_hint;
    private Context context;
    OnSelectListener selectListener;
    /**
     * A value of -1 means no initial index was given, so the items keep whatever select flags they
     * arrived with.
     */
    private int mIndex = -1;


    public void setListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }


    public XuejiSelectBottomDialog(Context context, List<CommonSelectBean.Select> list) {
        super(context, R.layout.view_xuejiqiehuan_bottom, Gravity.BOTTOM, true, true);
        // With an empty list, initView never runs, so the views are not bound and no click
        // listeners are attached.
        if (!list.isEmpty()) {
            this.context = context;
            this.list.clear();
            this.list.addAll(list);
            initView();
        }
    }

public XuejiSelectBottomDialog(Context context, List<CommonSelectBean.Select> list,int index) {
        super(context, R.layout.view_xuejiqiehuan_bottom, Gravity.BOTTOM, true, true);
        if (!list.isEmpty()) {
            this.context = context;
            this.list.clear();
            this.list.addAll(list);
            mIndex = index;
            initView();
        }
    }




    private void initView() {
        iv_close = (ImageView) getView(R.id.iv_close);
        tv_hint = (TextView) getView(R.id.tv_hint);
        recy = (RecyclerView) getView(R.id.recy);
        tv_sure = (TextView) getView(R.id.tv_sure);
        iv_close.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        // Sets the flag only on the item at the given index. For example, index 2 in a four-item
        // list selects only the third item, and an index past the end clears every flag.
        if (mIndex >= 0){
            for (int i=0;i < list.size();i++){
                if (mIndex == i){
                    list.get(i).setSelect(true);
                }else{
                    list.get(i).setSelect(false);
                }
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recy.setLayoutManager(manager);
        recy.setAdapter(new RecyclerAdapter<CommonSelectBean.Select>(context, list, R.layout.item_internshipweelynumber) {
            @Override
            public void convert(RecycleHolder h, CommonSelectBean.Select data, int pos) {
                if (data != null) {
                    TextView tv_weeknum = (TextView) h.getView(R.id.tv_weeknum);
                    tv_weeknum.setText(data.getLabel());
                    // The row's selected view state follows the item's flag, so the highlighted
                    // row matches the data.
                    tv_weeknum.setSelected(data.isSelect());
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int pos) {
                // Clears every other item so only the tapped position stays selected, then redraws
                // all rows with notifyDataSetChanged.
                for (int i=0;i < list.size();i++){
                    if (i == pos){
                        list.get(pos).setSelect(true);
                    }else{
                        list.get(i).setSelect(false);
                    }
                }
                recy.getAdapter().notifyDataSetChanged();
            }
        }));

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            toggleDialog();
        } else if (view.getId() == R.id.tv_sure) {
            if (selectListener != null) {

                // Calls select once for each flagged item. After any row tap that is exactly one
                // call, but with the initial flags it could be zero calls or several.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        selectListener.select(i);
                    }
                }
            }
            // The dialog is toggled closed on confirm whether or not a listener is set.
            toggleDialog();
        }
    }

    public interface OnSelectListener {
        void select(int index);
    }

}
