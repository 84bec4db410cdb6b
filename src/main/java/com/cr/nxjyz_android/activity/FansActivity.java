/*
 * Screen with an empty-state view, a count label, a refresh layout and a list. onCreate sets the
 * layout and binds them, and the back view closes the screen through the annotated click handler.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansActivity extends BaseActivity {

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_fans_nums)
    TextView tv_fans_nums;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recy_fans)
    RecyclerView recy_fans;

    @Override
    public int getContentLayoutBase() {

        return R.layout.activity_fans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs this layout in place first, so the order of these two lines
        // matters.
        setContentView(R.layout.activity_fans);
        ButterKnife.bind(this);

    }

    /**
     * The listener itself is attached by FansActivity_ViewBinding and passes the clicked view in.
     */
    @OnClick(R.id.nav_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.nav_back) {
            finish();
        }
    }
}
