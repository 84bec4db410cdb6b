/*
 * Shows the user's list of flag entries and lets them add a new one through an input panel that
 * can be opened and closed. onCreate fills the input from the intent's "flag" extra and loads the
 * list. The iv_button toggle either opens the panel or closes it, and closing submits any typed
 * text through commitFlag. Its success reloads the list via getFlagList and setList, and each
 * refresh installs a new adapter.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.util.UIUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.FlagListBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FlagActivity extends BaseActivity {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * Filled from the intent in onCreate; if the extra is absent it is null, and setText then
     * shows an empty box.
     */
    String flag = "";
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ll_input)
    LinearLayout ll_input;

    String identifier = "PDreamCareer";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        edit_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Character counter: 7 typed characters show "7/20"; the null branch shows only
                // "0", without the limit.
                tv_num.setText(editable == null ? "0" : editable.length() + "/20");

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recy.setLayoutManager(layoutManager);
        flag = getIntent().getStringExtra("flag");
        edit_input.setText(flag);
        getFlagList();
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_flag;
    }

    @OnClick({R.id.ic_back, R.id.iv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.iv_button:
                Log.i("===", "========000");
                // The visibility of ll_input serves as the panel state: INVISIBLE means closed, so
                // this branch opens it.
                if (ll_input.getVisibility() == View.INVISIBLE) {
                    Log.i("===", "========111");
                    // Opening makes ll_top 330dp tall with no margins and appends a tracking
                    // record with the current time.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(this, 330.0F));
                    param.setMargins(0, 0, 0, 0);
                    ll_top.setLayoutParams(param);
                    ll_input.setVisibility(View.VISIBLE);
                    PointData data = new PointData();
                    data.setIdentifier("FDreamCareerFlag");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0L);
                    data.setAccessPath(getPath());
                    App.pointDataList.add(data);
                } else {
                    Log.i("===", "========222");
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(this, 330.0F));
                    // Closing keeps the 330dp height but moves ll_top up with a -90dp top margin.
                    param.setMargins(0, UIUtils.dip2px(this, -90.0F), 0, 0);
                    ll_top.setLayoutParams(param);
                    // commitFlag reads the text while it builds its request, so it must run before
                    // the setText("") below clears the box.
                    if (!TextUtils.isEmpty(edit_input.getText())) {
                        commitFlag();
                    }
                    edit_input.setText("");
                    ll_input.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    private void commitFlag() {
        // The text is captured at call time; the request result is only used to trigger a reload.
        UserApi.getInstance().commitFlag(edit_input.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject r) {
                        // The list is reloaded only on success; failures go to MyObserver's
                        // default handling.
                        getFlagList();
                    }
                });
    }

    private void getFlagList() {
        // Called with the fixed arguments 1 and 20; whatever comes back replaces the whole list in
        // setList.
        UserApi.getInstance().getFlagList(1,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<FlagListBean>() {
                    @Override
                    public void onSuccesss(FlagListBean r) {
                        setList(r);
                    }
                });
    }

    private void setList(FlagListBean r) {
        // A new adapter is set on every refresh, which replaces all the rows shown before.
        recy.setAdapter(new RecyclerAdapter<FlagListBean.Flag>(this, r.getData(), R.layout.item_flag) {
            @Override
            public void convert(RecycleHolder holder, FlagListBean.Flag d, int i) {
                // Null items leave the row's views untouched.
                if (d != null) {
                    holder.t(R.id.tv_flag, d.getContent());
                    // Row 0 shows tv_now and line_bottom and counts days from its own creation
                    // time. Every other row hides them and counts days between the previous row's
                    // creation time and its own, so the text depends on the order in which the
                    // server returns entries.
                    if (i == 0) {
                        holder.setVisibility(R.id.tv_now,View.VISIBLE);
                        holder.setVisibility(R.id.line_bottom,View.VISIBLE);
                        holder.t(R.id.tv_time,d.getCreateTime() + "立,已追梦" + TimeUtils.getGapCount(d.getCreateTime()) + "天");
                    }else{
                        holder.setVisibility(R.id.tv_now,View.GONE);
                        holder.setVisibility(R.id.line_bottom,View.GONE);
                        holder.t(R.id.tv_time,d.getCreateTime() + "立,坚持" + TimeUtils.getGapCount2(r.getData().get(i-1).getCreateTime(),d.getCreateTime()) + "天");
                    }
                }
            }
        });
    }
}
