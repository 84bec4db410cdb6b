package ystar.activitiy.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The chat input bar: picture and camera buttons, the text field and the send button. ChatCtroller
 * wires the buttons; setIvJinyan switches the bar to the muted state.
 */
public class MessageKeyBoad extends LinearLayout {
    public ImageView btnImg;
    public ImageView btnCamera;
    public EditText etSend;
    public TextView btnFasong;
    /** shown in place of the text field while the user is muted */
    public TextView tvJinyan;

    private Activity appCompatActivity;

    public MessageKeyBoad(Context context) {
        this(context, null);
    }

    public MessageKeyBoad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // dp(8) at density 2.0 gives 16 px; the send button reuses the same padding.
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);

        btnImg = new ImageView(context);
        btnImg.setImageResource(android.R.drawable.ic_menu_gallery);
        addView(btnImg, new LayoutParams(dp(36), dp(36)));

        btnCamera = new ImageView(context);
        btnCamera.setImageResource(android.R.drawable.ic_menu_camera);
        addView(btnCamera, new LayoutParams(dp(36), dp(36)));

        etSend = new EditText(context);
        etSend.setMaxLines(4);
        // Width 0 with weight 1, so the field takes the space the fixed-size buttons leave.
        addView(etSend, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvJinyan = new TextView(context);
        tvJinyan.setText("你已被禁言");
        tvJinyan.setGravity(Gravity.CENTER);
        // Starts hidden. It shares the weighted slot with etSend, and setIvJinyan shows only one
        // of the two.
        tvJinyan.setVisibility(GONE);
        addView(tvJinyan, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        btnFasong = new TextView(context);
        btnFasong.setText("发送");
        btnFasong.setGravity(Gravity.CENTER);
        btnFasong.setPadding(pad, pad, pad, pad);
        addView(btnFasong, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The screen that hosts the bar; its keyboard is closed when the user gets muted. */
    public void setAppCompatActivity(Activity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    /** banned 1: the user is muted, so the input and buttons are disabled; anything else enables them. */
    public void setIvJinyan(Integer banned) {
        // Null and every value other than 1 count as not muted; the null check comes first, so
        // unboxing never meets null.
        boolean muted = banned != null && banned == 1;
        etSend.setVisibility(muted ? GONE : VISIBLE);
        tvJinyan.setVisibility(muted ? VISIBLE : GONE);
        btnFasong.setEnabled(!muted);
        btnImg.setEnabled(!muted);
        btnCamera.setEnabled(!muted);
        // The keyboard is hidden only if a host was set and some view holds focus; otherwise only
        // the views change.
        if (muted && appCompatActivity != null) {
            View focus = appCompatActivity.getCurrentFocus();
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) appCompatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    private int dp(int value) {
        // The cast truncates: 36 dp at density 1.5 is 54 px, and at 1.33 it is 47 px (47.88 cut).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
