/*
 * Base screen that places each subclass's own layout inside a shared title-bar frame. onCreate
 * sets the frame layout, stores its bar views in protected fields, sends back-button clicks to
 * clickNavBack, inflates getContentLayout() into the content frame, and then lays a full-screen
 * overlay container over the whole window. Subclasses can use the stored fields only after calling
 * super.onCreate.
 */
package com.cr.nxjyz_android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ActivityTracker;
import com.cr.nxjyz_android.widget.WaterMarkView;

public abstract class TitleBarActivity<V extends BaseView, P extends BasePresenterImpl<V>> extends Base2Activity<V, P> {
    protected ImageView mNavBack;
    protected TextView mTitle;
    protected TextView mRightText;
    protected ImageView mRightIv;
    protected FrameLayout mContent;
    protected View mShadowView;
    protected View mTitleBg;
    public WaterMarkView tv_watermark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_bar);
        mNavBack = findViewById(R.id.nav_back);
        mTitle = findViewById(R.id.title);
        mRightText = findViewById(R.id.right_text);
        mRightIv = findViewById(R.id.right_img);
        mContent = findViewById(R.id.content);
        mShadowView = findViewById(R.id.shadow_view);
        mTitleBg = findViewById(R.id.title_bg);
        tv_watermark = findViewById(R.id.tv_watermark);
        mNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TitleBarActivity.this.clickNavBack();
            }
        });
        // Inflated with attach set to true, so the subclass's views become direct children of
        // mContent and the return value is not needed.
        LayoutInflater.from(this).inflate(getContentLayout(), mContent, true);


        // 添加弹幕容器
        danmakuContainer = new FrameLayout(this);
        danmakuContainer.setId(R.id.danmaku_container);
        danmakuContainer.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Lets the overlay's children draw past its own bounds.
        danmakuContainer.setClipChildren(false);
        // 将弹幕容器添加到 DecorView（顶层布局）
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // Because it is added to the decor view as the last child, the overlay is drawn above both
        // the title bar and the content.
        decorView.addView(danmakuContainer);
    }

    protected void clickNavBack() {
        this.finish();
    }

    public abstract int getContentLayout();

    /**
     * Overloads the platform setTitle, so a String argument changes the custom bar's text view and
     * not the window title.
     */
    protected void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and unregistered on every pause, so the tracker holds the
        // screen exactly while it is visible.
        ActivityTracker.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityTracker.unregister(this);
    }
}
