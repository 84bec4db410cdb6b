/*
 * Edits the user's nickname. A counter shows the current length out of 20. The title-bar save
 * button opens a confirmation dialog only when the field is not empty. Confirming sends
 * changeNick, and on success the new nickname goes back to the caller with result code 1 before
 * the screen closes.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改昵称界面
 */
public class ChangeNickActivity extends TitleBarActivity {

    /**
     * Bound as a TextView; addTextChangedListener and getText work at that type.
     */
    @BindView(R.id.edit_nick)
    TextView edit_nick;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Passed to setIdentifier before super.onCreate runs, so it is already set when the base
     * class's onCreate begins.
     */
    String identifier = "PNickname";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTitle.setText(getString(R.string.PersonalInformation));
        // The title bar's right text is turned into an orange save button.
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(getString(R.string.save));
        mRightText.setTextColor(Color.parseColor("#ffffff"));
        mRightText.setBackground(getResources().getDrawable(R.drawable.bg_ff8000_4dp));
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text means no dialog and no request. TextUtils.isEmpty checks only length,
                // so a name of only spaces still passes.
                if (!TextUtils.isEmpty(edit_nick.getText())) {

                    // A new dialog is built on each tap. toggleDialog is called once to show it
                    // and again from either button to close it.
                    BaseDialog baseDialog = new BaseDialog(ChangeNickActivity.this, R.layout.dialog_change_nick, Gravity.CENTER, true);
                    baseDialog.setText(R.id.tv_hint, getString(R.string.updatenick))
                            .setOnViewClick(R.id.tv_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    baseDialog.toggleDialog();
                                }
                            }).setOnViewClick(R.id.tv_sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            baseDialog.toggleDialog();
                            // The request is sent only after the dialog is closed, and only from
                            // the confirm button.
                            commit();
                        }
                    });
                    baseDialog.toggleDialog();
                }
            }
        });
        //监听输入框的内容
        edit_nick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is rewritten on each change, e.g. 7 characters shows 7/20. Its text
                // before the first edit comes from the layout.
                tv_num.setText(s.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_change_nick;
    }


    private void commit() {
        // The text is read when the request is sent. The success handler reads the field again to
        // build the result.
        UserApi.getInstance().changeNick(edit_nick.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        Intent intent = new Intent();
                        intent.putExtra("nick", edit_nick.getText().toString());
                        // The caller receives result code 1, with the new nickname under the key
                        // nick.
                        setResult(1, intent);
                        finish();
                    }
                });
    }
}
