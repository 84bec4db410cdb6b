/*
 * Builds a title bar entirely in code: a back button at the start, a centred single-line title,
 * and an end-aligned container holding three overlapping right-side views. XML attributes are read
 * only after these views exist, then set the title, the right text and the right image. The back
 * button walks up the context chain to the hosting Activity. It calls BaseActivity.leftClick when
 * it can, and onBackPressed otherwise.
 */
package com.cr.wlibrary.customview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.cr.wlibrary.R;
import com.cr.wlibrary.base.BaseActivity;

/**
 * 页面标题栏：左边返回键（点了关闭所在页面），中间标题 txt_title，右边依次是文字按钮 bar_right_text、
 * 图片按钮 image_right 和 iv_my_right。右边的按钮默认隐藏：设了 leo_rightText / leo_rightImage 属性的才显示，
 * 代码里也可以直接改。bar_right_btn 是右边整块区域。
 */
public class LeoTitleBar extends RelativeLayout {

    public ImageView bar_left_btn;
    public TextView txt_title;
    public RelativeLayout bar_right_btn;
    public TextView bar_right_text;
    public ImageView image_right;
    public ImageView iv_my_right;

    public LeoTitleBar(Context context) {
        this(context, null);
    }

    public LeoTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeoTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are converted from dp once and reused; for example, 48dp at density 2.0 gives 96
        // pixels, used for the bar, the left button height and the square right images.
        int barHeight = dp(48);
        int pad = dp(12);

        bar_left_btn = new ImageView(context);
        bar_left_btn.setId(View.generateViewId());
        bar_left_btn.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material));
        bar_left_btn.setScaleType(ImageView.ScaleType.CENTER);
        bar_left_btn.setPadding(pad, 0, pad, 0);
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        leftLp.addRule(ALIGN_PARENT_START);
        leftLp.addRule(CENTER_VERTICAL);
        addView(bar_left_btn, leftLp);
        // The view's context may be a wrapper, so findActivity unwraps it before choosing a path;
        // if no Activity is found, the click does nothing.
        bar_left_btn.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity instanceof BaseActivity) {
                ((BaseActivity<?, ?>) activity).leftClick();
            } else if (activity != null) {
                activity.onBackPressed();
            }
        });

        txt_title = new TextView(context);
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txt_title.setTextColor(Color.parseColor("#333333"));
        txt_title.setSingleLine();
        txt_title.setGravity(Gravity.CENTER);
        // Caps the title at 220dp so a long title stays a single clipped line and leaves room for
        // the side buttons.
        txt_title.setMaxWidth(dp(220));
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(CENTER_IN_PARENT);
        addView(txt_title, titleLp);

        // Groups the right-side views into one end-aligned slot. Its three children are all
        // aligned to its end, so any that are visible at once draw over each other.
        bar_right_btn = new RelativeLayout(context);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        rightLp.addRule(ALIGN_PARENT_END);
        rightLp.addRule(CENTER_VERTICAL);
        addView(bar_right_btn, rightLp);

        bar_right_text = new TextView(context);
        bar_right_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        bar_right_text.setTextColor(Color.parseColor("#333333"));
        bar_right_text.setGravity(Gravity.CENTER);
        bar_right_text.setPadding(pad, 0, pad, 0);
        bar_right_text.setVisibility(GONE);
        LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textLp.addRule(ALIGN_PARENT_END);
        bar_right_btn.addView(bar_right_text, textLp);

        image_right = new ImageView(context);
        image_right.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        image_right.setPadding(pad, pad, pad, pad);
        image_right.setVisibility(GONE);
        // A square box of bar height; with 12dp padding on every side, a 48dp bar leaves a 24dp
        // area for the drawable.
        LayoutParams imageLp = new LayoutParams(barHeight, barHeight);
        imageLp.addRule(ALIGN_PARENT_END);
        bar_right_btn.addView(image_right, imageLp);

        iv_my_right = new ImageView(context);
        iv_my_right.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv_my_right.setPadding(pad, pad, pad, pad);
        iv_my_right.setVisibility(GONE);
        LayoutParams myLp = new LayoutParams(barHeight, barHeight);
        myLp.addRule(ALIGN_PARENT_END);
        // Added last, so it draws above image_right and bar_right_text when several are visible.
        bar_right_btn.addView(iv_my_right, myLp);

        // Runs after all children exist, because each attribute sets text, a drawable or
        // visibility on them. With no attrs, as in code-only construction, the title stays empty
        // and every right view stays hidden.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeoTitleBar);
            String title = a.getString(R.styleable.LeoTitleBar_leo_title);
            if (title != null) {
                txt_title.setText(title);
            }
            String rightText = a.getString(R.styleable.LeoTitleBar_leo_rightText);
            if (rightText != null) {
                bar_right_text.setText(rightText);
                bar_right_text.setVisibility(VISIBLE);
            }
            Drawable rightImage = a.getDrawable(R.styleable.LeoTitleBar_leo_rightImage);
            if (rightImage != null) {
                image_right.setImageDrawable(rightImage);
                image_right.setVisibility(VISIBLE);
            }
            // Returns the TypedArray to the pool; it must not be read after this.
            a.recycle();
        }
        setMinimumHeight(barHeight);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Follows getBaseContext links until it reaches an Activity; returns null for an application
     * context or for any chain ending in a non-wrapper context.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
