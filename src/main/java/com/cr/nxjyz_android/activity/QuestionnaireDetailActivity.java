/*
 * Opens a questionnaire screen for an id passed in the intent, binds its views through ButterKnife
 * and wires the back button to close it.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;

public class QuestionnaireDetailActivity extends BaseActivity {

    private int id = 0;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.questionnaire_list)
    RecyclerView questionnaire_list;
    @BindView(R.id.nav_back)
    ImageView nav_back;


    /**
     * The id travels as an int extra, which onCreate reads with a default of 0.
     */
    public static void startActivitiy(Activity activity, int id) {

        Intent intent = new Intent(activity, QuestionnaireDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to run before initView, which dereferences nav_back, and after
        // super.onCreate so the views exist to be found.
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        initView();
    }

    public void initView() {
        nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_questionnaire;
    }
}
