/*
 * Shows a three-column grid of nine report reasons with exactly one selected at a time, above a
 * text input and a post button. onCreate binds the views through ButterKnife, then initView builds
 * the reason list and its adapter. Tapping a reason moves the selection to it and redraws the
 * grid.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.ReportBean;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends TitleBarActivity {
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Shared by the adapter and the click handlers, which change the selection flags in place.
     */
    private List<ReportBean> list;
    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.tv_post)
    TextView tv_post;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * ActivityUtils starts the intent itself; activity only serves as the intent's context.
     */
    public static void startActivitiy(FragmentActivity activity, String id) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);

    }

    private void initView() {
        list = new ArrayList<>();
        // The first reason starts selected, so one is chosen even if the user taps none.
        list.add(new ReportBean(getString(R.string.report1), true));
        list.add(new ReportBean(getString(R.string.report2), false));
        list.add(new ReportBean(getString(R.string.report3), false));
        list.add(new ReportBean(getString(R.string.report4), false));
        list.add(new ReportBean(getString(R.string.report5), false));
        list.add(new ReportBean(getString(R.string.report6), false));
        list.add(new ReportBean(getString(R.string.report7), false));
        list.add(new ReportBean(getString(R.string.report8), false));
        list.add(new ReportBean(getString(R.string.report9), false));

        // Three columns, so the nine reasons fill three rows.
        recy.setLayoutManager(new GridLayoutManager(this, 3));
        recy.setAdapter(new RecyclerAdapter<ReportBean>(this, list, R.layout.item_report) {
            @Override
            public void convert(RecycleHolder holder, final ReportBean data, final int position) {
                if (data != null) {
                    final TextView view = holder.getView(R.id.tv_report);
                    view.setText(data.getContent());
                    view.setSelected(data.isSelect());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears every flag except the tapped one, e.g. tapping index 4 leaves
                            // only item 4 selected; notifyDataSetChanged then rebinds all cells so
                            // each view's selected state follows the list.
                            for (int i = 0; i < list.size(); i++) {
                                if (i == position) {
                                    list.get(i).setSelect(true);
                                } else {
                                    list.get(i).setSelect(false);
                                }
                            }
                            notifyDataSetChanged();
                        }
                    });

                }
            }
        });
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_report;
    }
}
