/*
 * Shows text folded to a set number of lines, with a button that expands and folds it. setText
 * fills the text and schedules showMoreWhenCut, which shows the button only when the laid-out text
 * is cut. A click flips isOpen, changes the line limit and the button label, and reports the new
 * state to an optional OnBackListener. showMoreWhenCut is static so that ExpandableTextView2 can
 * reuse it.
 */
package ystar.weight.expantextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cr.nxjyz_android.R;
import com.socks.library.KLog;

public class ExpandableTextView extends LinearLayout {
    TextView tvcontent;

    TextView btn_more;

    Context mContext;
    int excount;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // The first attribute of the ExpandableTextView styleable gives the folded line limit, 4
        // when absent.
        int maxlin = typedArray.getInt(0, 4);
        excount = maxlin;
        LayoutInflater.from(context).inflate(R.layout.item_expandable, this, true);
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
        // Null and empty input both end as empty text.
        if (TextUtils.isEmpty(string)) {
            tvcontent.setText("");
        } else {
            tvcontent.setText(string);
        }
        showMoreWhenCut(tvcontent, btn_more, excount);
        int count = tvcontent.getLineCount();
        int height = tvcontent.getLineHeight();
    }

    /**
     * getLineCount reads the current layout, so the check waits until the text has been laid out.
     * Folded text stops at excount lines and ends in an ellipsis when there is more.
     */
    static void showMoreWhenCut(TextView tvcontent, View btn_more, int excount) {
        tvcontent.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tvcontent.getLayout();
                // Either test shows the button. More lines than excount covers text laid out while
                // expanded, and the ellipsis count on the last line covers folded text: with
                // excount 4, six lines folded to four with an ellipsis give a count above zero.
                if (tvcontent.getLineCount() > excount
                        || layout != null && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                    btn_more.setVisibility(View.VISIBLE);
                } else {
                    btn_more.setVisibility(View.GONE);
                }
            }
        });
    }

    public void getText() {
        KLog.a("内容：" + tvcontent.getText().length());
    }


    /**
     * Starts folded. setText leaves isOpen and the button label as they are.
     */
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
                // Each click flips isOpen, then the listener gets 1 on expand and 2 on fold.
                isOpen = !isOpen;
                if (isOpen) {
                    btn_more.setText("收起");
                    // Lifting the limit shows every line; the folded line count stops at excount.
                    tvcontent.setMaxLines(Integer.MAX_VALUE);
                    if (onBackListener != null) {
                        onBackListener.back(1);
                    }
                } else {
                    tvcontent.setMaxLines(excount);
                    btn_more.setText("更多");
                    if (onBackListener != null) {
                        onBackListener.back(2);
                    }
                }
                getText();
            }
        });
    }


}
