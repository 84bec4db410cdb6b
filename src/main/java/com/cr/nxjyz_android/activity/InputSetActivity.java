/*
 * Lets the user check and change the default input method for exams. Two buttons open the system
 * input-method settings or the system picker, and a third closes the page. The status lines are
 * filled in onResume, not onCreate, so they are recomputed from InputHelper every time the page
 * comes to the foreground, including the first time it is shown.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.helper.InputHelper;

/**
 * 考试输入法设置：显示当前默认输入法，去系统设置启用输入法，或切换默认输入法。
 * 考试入口在 InputHelper.isDefaultInputMethodOk 不通过时打开本页。
 */
public class InputSetActivity extends TitleBarActivity {

    TextView tv_input_now;
    TextView tv_input_state;

    String identifier = "PInputSet";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The identifier is set before super.onCreate so it is already in place while the base
        // class's onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        mTitle.setText("考试输入法设置");
        tv_input_now = findViewById(R.id.tv_input_now);
        tv_input_state = findViewById(R.id.tv_input_state);
        findViewById(R.id.tv_input_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去系统设置里启用输入法
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            }
        });
        findViewById(R.id.tv_input_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出系统输入法选择框
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService can return null, and in that case the tap does nothing.
                if (imm != null) {
                    imm.showInputMethodPicker();
                }
            }
        });
        findViewById(R.id.tv_input_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从设置页回来时刷新当前输入法
        String pkg = InputHelper.getDefaultInputMethodPkgName(this);
        // A null or empty package name is shown as not set instead of as a blank label.
        tv_input_now.setText("当前默认输入法：" + (TextUtils.isEmpty(pkg) ? "未设置" : pkg));
        tv_input_state.setText(InputHelper.isDefaultInputMethodOk(this) ? "已符合考试要求" : "请将指定输入法设为默认输入法");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_input_set;
    }
}
