/*
 * Shows the screen after a test answer is posted. It sets the base identifier, binds the views and
 * puts the "title" intent extra into the title bar. Both the nav_back tap and the system back key
 * start TestManagerActivity and finish this activity.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;

public class TestPostedActivity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.title)
    TextView title;
    String identifier="PTestAnswerSuccess";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the identifier is already set when the base class runs
        // its own creation steps.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Binding searches the window's views, so it must come after super.onCreate has set up the
        // layout.
        ButterKnife.bind(this);
        Intent intent1 = getIntent();
        // If the extra is absent this is null, and setText then shows empty text.
        String title1 = intent1.getStringExtra("title");
        nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to TestManagerActivity and closes this screen, as back does.
                Intent intent=new Intent(TestPostedActivity.this,TestManagerActivity.class);
                startActivity(intent);
                finish();
            }
        });
        title.setText(title1);
    }

    @Override
    public void onBackPressed() {
        // Back is replaced rather than passed to super: it starts TestManagerActivity and closes
        // this screen.
        Intent intent=new Intent(TestPostedActivity.this,TestManagerActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getContentLayoutBase() {
        // The ids looked up by TestPostedActivity_ViewBinding must exist in this layout.
        return R.layout.activity_test_posted;
    }
}
