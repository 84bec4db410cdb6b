/*
 * Bottom dialog that lists teachers by name under a given title, each row with a phone icon, and
 * reports the tapped row's index to an optional OnSelectListener. The constructor copies the list
 * and builds the views, and the close icon calls toggleDialog. With an empty list the constructor
 * returns before any view is bound, so no title or rows are set up.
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
import com.cr.nxjyz_android.bean.Teacher;

import java.util.ArrayList;
import java.util.List;

public class TeacherPhoneBottomDialog extends BaseDialog implements View.OnClickListener {
    OnSelectListener selectListener;
    private Context context;
    private ImageView iv_close;
    private TextView tv_hint;
    private RecyclerView recy;
    private String title;
    /**
     * The dialog's own copy of the caller's list, filled once in the constructor. The adapter
     * reads it, and select positions index into it.
     */
    List<Teacher> list = new ArrayList<>();

    public TeacherPhoneBottomDialog(Context mContext, List<Teacher> date,String title) {
        super(mContext, R.layout.view_internshipweekly_bottom, Gravity.BOTTOM, true, true);
        // An empty list stops setup here: context and title stay null, and no listeners are
        // attached, including the one on the close icon.
        if (date.isEmpty()) return;
        context = mContext;
        this.title=title;
        list.clear();
        list.addAll(date);
        initView();
    }

    public interface OnSelectListener {
        /**
         * Receives the adapter position of the tapped row, which is an index into the list given
         * to the constructor.
         */
        void select(int progress);
    }

    public void setListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    private void initView() {
        iv_close = (ImageView) getView(R.id.iv_close);
        tv_hint = (TextView) getView(R.id.tv_hint);
        recy = (RecyclerView) getView(R.id.recy);
        tv_hint.setText(title);
        iv_close.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recy.setLayoutManager(manager);
        recy.setAdapter(new RecyclerAdapter<Teacher>(context, list, R.layout.item_internshipweelynumber) {
            @Override
            public void convert(RecycleHolder holder, Teacher data, int position) {
                // A row with a null Teacher keeps whatever the holder last showed. Others show the
                // name, with the phone icon on the right, 10 px from the text.
                if (data != null) {
                    TextView view = (TextView) holder.getView(R.id.tv_weeknum);
                    view.setText(data.getName());
                    view.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.mipmap.ic_internship_phone, 0);
                    view.setCompoundDrawablePadding(10);
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Redraws every row before calling back. The listener is optional, so when none is
                // set a tap only refreshes the list.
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
                toggleDialog();
                break;
        }
    }
}
