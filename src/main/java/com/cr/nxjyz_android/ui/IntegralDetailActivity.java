/*
 * Shows one points record that the launching Intent passes under "data". The screen has a category
 * icon picked from the record's type text, the reason, the grade with a 分 suffix, the type and the
 * date, plus a link that opens SuggestionActivity.
 */
package com.cr.nxjyz_android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.IntegralBean;
import com.cr.nxjyz_android.databinding.ActivityIntegralDetailBinding;
import com.cr.nxjyz_android.ui.suggest.SuggestionActivity;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;

public class IntegralDetailActivity extends BaseActivity<NormalViewModel, ActivityIntegralDetailBinding> {
    ImageView iv_top;
    TextView tv_title;
    TextView tv_number;
    TextView tv_category;
    TextView tv_time;
    TextView tv_suggest;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void processLogic() {
        // The title is set through the data-binding field of the included title bar, while the
        // other views are looked up by id.
        binding.leoTitle.txt_title.setText("积分详情");

        iv_top = findViewById(R.id.iv_top);
        tv_title = findViewById(R.id.tv_title);
        tv_number = findViewById(R.id.tv_number);
        tv_category = findViewById(R.id.tv_category);
        tv_time = findViewById(R.id.tv_time);
        tv_suggest = findViewById(R.id.tv_suggest);
        // The extra must be present and must be an IntegralBean.Data.Integral. IntegralNewActivity
        // supplies it from the tapped row.
        IntegralBean.Data.Integral integralBean = (IntegralBean.Data.Integral) getIntent().getSerializableExtra("data");
        // The keyword checks run in order and the first match wins. A type holding two keywords
        // gets the earlier icon, and a type holding none leaves iv_top unchanged.
        if (integralBean.getType().contains("特质")) {
            iv_top.setImageResource(R.mipmap.ic_integral_category1);
        } else if (integralBean.getType().contains("公共")) {
            iv_top.setImageResource(R.mipmap.ic_integral_category2);

        } else if (integralBean.getType().contains("专业")) {
            iv_top.setImageResource(R.mipmap.ic_integral_category3);

        } else if (integralBean.getType().contains("岗位")) {
            iv_top.setImageResource(R.mipmap.ic_integral_category4);

        }
        tv_title.setText(integralBean.getReason());
        // A grade of 5 is shown as "5分".
        tv_number.setText(integralBean.getGrade() + "分");
        tv_category.setText(integralBean.getType());
        tv_time.setText(integralBean.getDate());
        // The suggestion link opens SuggestionActivity without passing the record.
        tv_suggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntegralDetailActivity.this,SuggestionActivity.class));
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
