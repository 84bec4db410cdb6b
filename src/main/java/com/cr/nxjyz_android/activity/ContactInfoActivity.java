/*
 * Displays six contact strings that arrive as Intent extras. Callers open the screen through go,
 * which packs the values under fixed keys. onCreate reads them back under the same keys, and
 * initView copies them into the bound TextViews.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;

public class ContactInfoActivity extends TitleBarActivity {

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_qq)
    TextView tv_qq;

    @BindView(R.id.tv_wx)
    TextView tv_wx;

    @BindView(R.id.tv_email)
    TextView tv_email;

    @BindView(R.id.tv_parents_name)
    TextView tv_parents_name;

    @BindView(R.id.tv_parents_phone)
    TextView tv_parents_phone;

    /**
     * These initial values are overwritten in onCreate, where getStringExtra returns null for any
     * key the Intent lacks.
     */
    String phone = "";
    String qq = "";
    String wx = "";
    String email = "";
    String parentsName = "";
    String parentsPhone = "";
    String identifier = "PViewingContactInformation";

    /**
     * The extra keys here must match the ones read in onCreate. Renaming a key on only one side
     * leaves that field blank.
     */
    public static void go(Context context, String phone, String qq, String wx, String email, String parentsName, String parentsPhone){
        Intent intent = new Intent(context, ContactInfoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("qq", qq);
        intent.putExtra("wx", wx);
        intent.putExtra("email", email);
        intent.putExtra("parentsName", parentsName);
        intent.putExtra("parentsPhone", parentsPhone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // The views have to be bound before initView writes to them.
        ButterKnife.bind(this);

        mTitle.setText(getString(R.string.ContactInformation));
        phone = getIntent().getStringExtra("phone");
        qq = getIntent().getStringExtra("qq");
        wx = getIntent().getStringExtra("wx");
        email = getIntent().getStringExtra("email");
        parentsName = getIntent().getStringExtra("parentsName");
        parentsPhone = getIntent().getStringExtra("parentsPhone");

        initView();
    }

    private void initView(){
        // A null extra passed to setText leaves that TextView empty.
        tv_phone.setText(phone);
        tv_qq.setText(qq);
        tv_wx.setText(wx);
        tv_email.setText(email);
        tv_parents_name.setText(parentsName);
        tv_parents_phone.setText(parentsPhone);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_contact_info;
    }

}
