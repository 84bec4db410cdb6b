/*
 * Start screen that waits two seconds and then either asks for privacy consent or goes straight to
 * MainActivity. The wait is an AlphaAnimation from 1 to 1, so nothing visibly fades; the end
 * callback does all the work. On first launch, according to the "isFirst" preference, a consent
 * dialog with two clickable agreement links is shown. Agreeing stores isFirst as false, sets the
 * Tencent location and map privacy flags, calls initPublic and opens MainActivity; declining opens
 * a second dialog where the user can leave or go back. Later launches set the same flags and open
 * MainActivity without showing a dialog.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.utils.SPUtils;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

public class SplashActivity extends BaseActivity {


    private ImageView top_img_guide;
    private View mRoot;

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoot = findViewById(R.id.layout);
        top_img_guide = findViewById(R.id.top_img_guide);

        // From alpha 1 to alpha 1, so the animation acts only as a two-second timer whose end
        // callback continues the flow.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 1);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The default of true makes a fresh install, with nothing stored yet, show the
                // consent dialog.
                boolean isFirst = SPUtils.getInstance(App.getInstance()).getBoolean("isFirst", true);
                if (isFirst) {
                    BaseDialog baseDialog = new BaseDialog(SplashActivity.this, R.layout.dialog_commom, Gravity.CENTER, true);
                    baseDialog.setOnViewClick(R.id.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining hides the consent dialog and opens a second dialog built
                            // from the same layout with different texts.
                            baseDialog.toggleDialog();
                            BaseDialog appDialog = new BaseDialog(SplashActivity.this, R.layout.dialog_commom, Gravity.CENTER, true);
                            appDialog.setOnViewClick(R.id.cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    appDialog.toggleDialog();
                                    // Choosing to leave from the second dialog closes this screen
                                    // without starting MainActivity.
                                    finish();
                                }
                            }).setOnViewClick(R.id.sure, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    appDialog.toggleDialog();
                                    // Toggles the second dialog and then the consent dialog again,
                                    // returning the user to the consent choice.
                                    baseDialog.toggleDialog();
                                }
                            }).setText(R.id.content,getString(R.string.hintsplash)).setText(R.id.cancel,getString(R.string.hintsplash2))
                                    .setText(R.id.sure,getString(R.string.hintsplash3));
                            appDialog.toggleDialog();
                        }
                    }).setOnViewClick(R.id.sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            baseDialog.toggleDialog();
                            // The privacy flags are set before initPublic and MainActivity run,
                            // and isFirst is saved, so the dialog is not shown on the next launch.
                            TencentLocationManager.setUserAgreePrivacy(true);
                            TencentMapInitializer.setAgreePrivacy(true);
                            SPUtils.getInstance(App.getInstance()).saveBoolean("isFirst", false);
                            mRoot.setAlpha(0.5f);
                            App.getInstance().initPublic();
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }
                    });
                    TextView title = (TextView) baseDialog.getView(R.id.title);
                    TextView cancel = (TextView) baseDialog.getView(R.id.cancel);
                    TextView sure = (TextView) baseDialog.getView(R.id.sure);

                    title.setText(getString(R.string.hintsplash4));
                    cancel.setText(getString(R.string.butongyi));
                    sure.setText(getString(R.string.tongyi));
                    TextView content = (TextView) baseDialog.getView(R.id.content);
                    String contentString = getString(R.string.hintsplash5);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(contentString);
                    //开始位置
                    int start = contentString.indexOf("《");
                    //结束位置
                    int end = start + 6;
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(android.view.View widget) {
                            //处理点击事件
                            Intent intent = new Intent(SplashActivity.this, WebviewCommonActivity.class);
                            intent.putExtra("title", getString(R.string.ysxy));
                            intent.putExtra("url", "http://static.example/web-agreement-template/privacy_policy.html");
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.theme));
                            //使a标签下划线消失
                            ds.setUnderlineText(false);
                        }
                    }, start, end, 0);
                    //开始位置
                    int start2 = contentString.lastIndexOf("《");
                    //结束位置
                    int end2 = start2 + 6;

                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(android.view.View widget) {
                            //处理点击事件
                            Intent intent = new Intent(SplashActivity.this, WebviewCommonActivity.class);
                            intent.putExtra("title", getString(R.string.yhxy));
                            intent.putExtra("url", "http://static.example/web-agreement-template/user_agreement.html");
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.theme));
                            //使a标签下划线消失
                            ds.setUnderlineText(false);
                        }
                    }, start2, end2, 0);

                    // Without LinkMovementMethod the TextView does not pass taps to the
                    // ClickableSpans.
                    content.setMovementMethod(LinkMovementMethod.getInstance());

                    content.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                    baseDialog.toggleDialog();
                } else {
                    // Returning users skip the dialog, but the privacy flags are set again on
                    // every launch; initPublic is not called on this path.
                    TencentLocationManager.setUserAgreePrivacy(true);
                    TencentMapInitializer.setAgreePrivacy(true);
                    mRoot.setAlpha(0.5f);
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mRoot.startAnimation(alphaAnimation);
        // Reads the stored "pointVersion" (empty if unset) into App.version in onCreate, before
        // the animation ends.
        App.version = SPUtils.getInstance(App.getInstance()).get("pointVersion", "");

    }

}
