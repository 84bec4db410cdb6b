/*
 * Shows a single message: its title, creation time and HTML content rendered in a WebView, all
 * fetched by id from UserApi. Callers start it through one of the startActivitiy helpers. onCreate
 * sets the identifier before super.onCreate, reads id and type, hides the delete text for any
 * non-zero type, enables JavaScript and loads the data. Delete sends the id as a string and closes
 * the screen on success.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.net.MyObserver;
import com.socks.library.KLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MsgDetailActivity extends TitleBarActivity {
    /**
     * Passed to setIdentifier at the start of onCreate.
     */
    public static String identifier = "PMessageDetail";

    public static void startActivitiy(FragmentActivity context, long id) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Any non-zero type hides the delete action in onCreate.
     */
    public static void startActivitiy(FragmentActivity context, long id, int type) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.web)
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when TitleBarActivity's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mTitle.setText(getString(R.string.xiaoxi));
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(getString(R.string.delete));
        // A missing id reads as 0 and is still requested.
        long id = getIntent().getLongExtra("id", 0);

        int type=getIntent().getIntExtra("type",0);
        KLog.a("type"+type);
        // INVISIBLE rather than GONE, so the hidden delete text keeps its space in the title bar.
        if(type!=0){
            mRightText.setVisibility(View.INVISIBLE);
        }
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as text, for example 15 becomes "15".
                deleteMsg(id + "");
            }
        });

        WebSettings mWebSettings=web.getSettings();
        //设置支持JS
        mWebSettings.setJavaScriptEnabled(true);
        //设置关闭WebView水平方向滚动条显示
        web.setHorizontalScrollBarEnabled(false);
        //设置关闭WebView竖直方向滚动条显示
        web.setVerticalScrollBarEnabled(false);
        getData(id);

    }

    private void getData(long id) {
        UserApi.getInstance().getMsgDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject result) {
                        JSONObject data = result.getJSONObject("data");
                        tv_name.setText(data.getString("title"));
                        tv_time.setText(data.getString("createTime"));

                        if (!TextUtils.isEmpty(data.getString("content"))) {
                            String content = data.getString("content");
                        }

                        // Content goes in with an about:blank base, so relative links in it have
                        // no site to resolve against; the history URL is null.
                        web.loadDataWithBaseURL("about:blank", data.getString("content"), "text/html", "charset=UTF-8", null);
                    }
                });
    }

    private void deleteMsg(String id) {
        UserApi.getInstance().deleteMsg(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject result) {
                        // The toast is shown before finish so it stays visible after the screen
                        // closes.
                        ToastUtils.toastShort(MsgDetailActivity.this, getString(R.string.Deletedsuccessfully));
                        finish();

                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_msg_detail;
    }
}
