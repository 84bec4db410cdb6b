/*
 * Compound view that shows text folded to four lines with a toggle icon, and grows or shrinks it
 * one line at a time when tapped. setText first shows every line. A global-layout listener then
 * measures the real line count once. If that count exceeds the default, the text is clamped, the
 * icon is shown and both views become clickable; otherwise the icon is hidden. Each tap starts a
 * background thread that posts one max-lines value every 20 ms to a Handler, while the icon
 * rotates 180 degrees to match. isExp records which way the next tap goes.
 */
package com.cr.nxjyz_android.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cr.nxjyz_android.R;

public class ExpandTextView extends LinearLayout {
    View myView;
    FoldTextViewHolder mFoldTextViewHolder;
    int realLineCounts = 0;//真实的行数
    /**
     * Number of lines shown while folded. Text with more lines than this gets the toggle.
     */
    int defaultLineCounts = 4;
    int realHeight = 0;
    int foldHeight = 0;
    boolean isFirstLoad = true;//控件是否第一次加载
    boolean isExp = false;//默认高度的文本

    //动画
    RotateAnimation expIconAnimation;
    RotateAnimation foldIconAnimation;

    public ExpandTextView(Context context) {
        super(context);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with a null parent, so explicit MATCH_PARENT width and WRAP_CONTENT height
        // params are supplied when the view is added.
        myView = inflater.inflate(R.layout.view_widget_foldtextview, null);
        addView(myView, layoutParams);

        // The pivot is the icon's centre (0.5, 0.5 relative to itself). Fill-after keeps the icon
        // at 180 degrees after expanding and back at 0 after folding.
        expIconAnimation = new RotateAnimation(
                0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        expIconAnimation.setDuration(300);
        expIconAnimation.setFillAfter(true);// 停留在动画结束位
        foldIconAnimation = new RotateAnimation(
                180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        foldIconAnimation.setDuration(300);
        foldIconAnimation.setFillAfter(true);// 停留在动画结束位
        mFoldTextViewHolder = new FoldTextViewHolder(this);
    }

    public void setText(String contents) {
        isFirstLoad = true;
        // Clearing the animation drops any rotation kept by fill-after from the previous text.
        mFoldTextViewHolder.ivFold.clearAnimation();
        // Lifting the line limit first lets the next layout pass report the text's full line count
        // and height.
        mFoldTextViewHolder.tvFold.setMaxLines(Integer.MAX_VALUE);
        mFoldTextViewHolder.tvFold.setText(contents);
        ViewTreeObserver vto = mFoldTextViewHolder.tvFold
                .getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // setText resets isFirstLoad, so each new text re-measures lines and the fold
                // state once.
                if (!isFirstLoad) {//判断是否第一次加载
                    return;
                }
                realLineCounts = mFoldTextViewHolder.tvFold.getLineCount();//获取设置文本的真实行数
                realHeight = mFoldTextViewHolder.tvFold.getMeasuredHeight();

                // Example: 7 real lines against the default of 4 folds the text to 4 lines and
                // shows the icon. With 4 lines or fewer, the icon is hidden and the text counts as
                // already expanded.
                if(realLineCounts>defaultLineCounts){
                    mFoldTextViewHolder.tvFold.setMaxLines(defaultLineCounts);
                    // measure(0, 0) passes UNSPECIFIED specs, so foldHeight is the height the
                    // clamped lines need.
                    mFoldTextViewHolder.tvFold.measure(0, 0);
                    foldHeight = mFoldTextViewHolder.tvFold.getMeasuredHeight();
                    mFoldTextViewHolder.ivFold.setVisibility(VISIBLE);
                    mFoldTextViewHolder.tvFold.setOnClickListener(FoldOnclick);
                    mFoldTextViewHolder.ivFold.setOnClickListener(FoldOnclick);

                    isExp=false;
                }else{
                    mFoldTextViewHolder.ivFold.setVisibility(GONE);
                    mFoldTextViewHolder.tvFold.setOnClickListener(null);
                    mFoldTextViewHolder.ivFold.setOnClickListener(null);
                    isExp = true;
                }
                isFirstLoad = false;
            }
        });
    }

    static class FoldTextViewHolder {
        TextView tvFold;
        ImageView ivFold;

        public FoldTextViewHolder(View v) {
            this.tvFold = v.findViewById(R.id.tvFold);
            this.ivFold = v.findViewById(R.id.ivFold);
        }
    }


    final int TEXT_OPEN = 1;
    final int TEXT_CLOSE = 2;
    /**
     * Bound to the looper of the thread that constructs the view, so the setMaxLines calls
     * requested by the worker threads run on that thread. msg.obj carries a line limit, which is
     * read into tempHeight.
     */
    Handler mHander = new Handler() {
        LayoutParams layoutParma;
        @Override
        public void handleMessage(Message msg) {
            int tempHeight = (int) msg.obj;
            switch (msg.what) {
                // Both cases do the same thing; only the order of values sent by the click threads
                // differs.
                case TEXT_OPEN:
                    mFoldTextViewHolder.tvFold.setMaxLines(tempHeight);
                    break;
                case TEXT_CLOSE:
                    mFoldTextViewHolder.tvFold.setMaxLines(tempHeight);
                    break;
                default:
                    break;
            }
        }
    };

    // 展开点击事件
    OnClickListener FoldOnclick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isExp) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Counts down from realLineCounts - 1 to defaultLineCounts. With 7 lines
                        // and a default of 4, it posts 6, 5 and 4 and then stops, after about 60
                        // ms of sleeps.
                        int closeStep = realLineCounts;
                        boolean alreadyClose = false;
                        while(!alreadyClose){
                            closeStep--;
                            if (closeStep >= defaultLineCounts) {
                                Message msg = Message.obtain();
                                msg.what = TEXT_CLOSE;
                                msg.obj = closeStep;
                                mHander.sendMessage(msg);
                                try {
                                    Thread.sleep(20);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                alreadyClose = true;
                            }
                        }
                    }
                }).start();
                // The icon rotation and the isExp flip happen at once on the clicking thread,
                // while the line steps arrive over the following 20 ms intervals.
                mFoldTextViewHolder.ivFold.setAnimation(foldIconAnimation);
                foldIconAnimation.startNow();
                isExp = false;
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Counts up from defaultLineCounts + 1 to realLineCounts. With 4 and 7, it
                        // posts 5, 6 and 7.
                        int openStep = defaultLineCounts;
                        boolean alreadyTop = false;
                        while(!alreadyTop){
                            openStep++;
                            if (openStep <= realLineCounts) {
                                Message msg = Message.obtain();
                                msg.what = TEXT_OPEN;
                                msg.obj = openStep;
                                mHander.sendMessage(msg);
                                try {
                                    Thread.sleep(20);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                alreadyTop = true;
                            }
                        }
                    }
                }).start();
                // Rotates the icon from 0 to 180 degrees, where it stays until the next fold or
                // setText.
                mFoldTextViewHolder.ivFold.setAnimation(expIconAnimation);
                expIconAnimation.startNow();
                isExp = true;
            }
        }
    };
}
