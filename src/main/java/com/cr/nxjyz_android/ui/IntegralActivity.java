/*
 * Shows the user's points screen: a back button, a total-points label filled by one network
 * request, and a tab strip bound to a ViewPager that holds two fragments. processLogic binds the
 * views, starts the request, and then builds the pager. The reply arrives on an OkHttp worker
 * thread and is posted back to the UI thread before it touches tv_number_all. Only the total is
 * read from the reply.
 */
package com.cr.nxjyz_android.ui;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adpater.MyPagerAdapter;
import com.cr.nxjyz_android.databinding.ActivityIntegralBinding;
import com.cr.nxjyz_android.fragment.IntegralFragment1;
import com.cr.nxjyz_android.fragment.IntegralFragment2;
import com.cr.nxjyz_android.utils.UserData;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class IntegralActivity extends BaseActivity<NormalViewModel, ActivityIntegralBinding> {

    TextView tv_number_all;
    ViewPager vp_integral;
    TabLayout tab_layout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void processLogic() {
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_number_all = findViewById(R.id.tv_number_all);
        tab_layout = findViewById(R.id.tab_layout);
        vp_integral = findViewById(R.id.vp_integral);
        // The request is enqueued and returns at once, so starting it before the pager is built
        // does not delay the layout.
        getIntegral();

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new IntegralFragment1());
        fragmentList.add(new IntegralFragment2());
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            tab_layout.getTabAt(i).setCustomView(R.layout.tab_item);
        }
        List<String> titleArrayList = new ArrayList<>();
        //创建标签的标题(数据源)
        titleArrayList.add("积分明细");
        titleArrayList.add("积分分类");
        //通过fragmentList创建适配器
        vp_integral.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, titleArrayList));
        // Creates one tab per adapter page, using the adapter's page titles, and keeps tab
        // selection and swiping in step.
        tab_layout.setupWithViewPager(vp_integral);
        // A limit of 2 covers both pages, so neither fragment is torn down when the user switches
        // tabs.
        vp_integral.setOffscreenPageLimit(2);


        vp_integral.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Asks for a fresh layout pass on every scroll callback, so the pager is
                // re-measured while pages slide.
                vp_integral.requestLayout();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fetches page 1 with 10 rows and the user's token header, and uses only data.sumGrade from
     * the reply.
     */
    private void getIntegral() {
        OkHttpClient client = new OkHttpClient();
        HttpUrl.Builder builder = HttpUrl.parse("https://score-api.example/rgs-Server/score").newBuilder();
        builder.setQueryParameter("isNotSum", "1");
        builder.setQueryParameter("pageNo", "1");
        builder.setQueryParameter("pageSize", "10");
        Request request = new Request.Builder().url(builder.build()).addHeader("X-Access-Token", UserData.getUserData().getToken()).get().build();
        client.newCall(request).enqueue(new Callback() { // 加入队列，异步请求获得数据
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so the body can be read only once.
                String ok = response.body().string();
                Log.i("oo", "ok=======" + ok);
                try {
                    JSONObject mainObject = new JSONObject(ok);
                    JSONObject data = mainObject.optJSONObject("data");
                    // If sumGrade is absent, the label shows "0". If data itself is absent,
                    // optJSONObject returns null, this line throws, the catch swallows the error
                    // and the label keeps its old text.
                    final String sumGrade = data.optString("sumGrade", "0");
                    // 回调在子线程，需切回主线程更新界面
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_number_all.setText(sumGrade);
                        }
                    });
                } catch (Exception e) {
                }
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
