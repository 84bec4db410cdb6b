/*
 * Same folded text view as ExpandableTextView, sharing its styleable and its showMoreWhenCut
 * check, but inflated from a different layout. A click on the button only flips isOpen and reports
 * it to the OnBackListener. The line limit and the button label never change here, so any
 * expanding is left to the listener.
 */
package ystar.weight.expantextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cr.nxjyz_android.R;
import com.socks.library.KLog;

public class ExpandableTextView2 extends LinearLayout {
    TextView tvcontent;

    TextView btn_more;

    Context mContext;
    int excount;

    public ExpandableTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Reads the ExpandableTextView styleable, so both views take their folded line count from
        // the same attribute, 4 by default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        int maxlin = typedArray.getInt(0, 4);
        excount = maxlin;
        LayoutInflater.from(context).inflate(R.layout.item_expandable2, this, true);
        tvcontent = findViewById(R.id.tv_content);
        tvcontent.setMaxLines(excount);
        btn_more = findViewById(R.id.tv_more);
        setLister();
    }


    /**
     * 设置文本内容
     *
     * @param string
     */
    public void setText(String string) {
        if (TextUtils.isEmpty(string)) {
            tvcontent.setText("");
        } else {
            tvcontent.setText(string);
        }
        // Callable because both classes share the package and the helper has package access.
        ExpandableTextView.showMoreWhenCut(tvcontent, btn_more, excount);
        int count = tvcontent.getLineCount();
        int height = tvcontent.getLineHeight();
    }

    public void getText() {
        KLog.a("内容：" + tvcontent.getText().length());
    }


    boolean isOpen = false;

    public void setBackListener(OnBackListener listener) {
        onBackListener = listener;
    }

    private OnBackListener onBackListener;


    public interface OnBackListener {
        void back(int type);//1：开 2：关
    }

    private void setLister() {
        btn_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text keeps its excount limit on every click. Type 1 follows a toggle to open
                // and 2 a toggle to closed, and tvcontent is package-visible for a listener that
                // resizes it.
                isOpen = !isOpen;
                if (isOpen) {
                    if (onBackListener != null) {
                        onBackListener.back(1);
                    }
                } else {
                    if (onBackListener != null) {
                        onBackListener.back(2);
                    }
                }
                getText();
            }
        });
    }


}
