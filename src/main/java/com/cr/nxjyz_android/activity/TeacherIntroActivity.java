/*
 * Shows one teacher's profile from a TeacherInfo passed in the starting intent: name, profession
 * and title, avatar, follow state and an HTML introduction in a WebView. The follow button toggles
 * that state on the server. A click picks follow or unfollow from the current isAttention value
 * and disables the button, and the request's callback re-enables it. On success the local
 * TeacherInfo, the button's look and an EventBus FollowEventBean are updated together. The next
 * click then takes the opposite branch, and other screens can match the new state.
 */
package com.cr.nxjyz_android.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.FollowEventBean;
import com.cr.nxjyz_android.bean.TeacherInfoBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.net.RxUtil;

import org.greenrobot.eventbus.EventBus;

/** 教练介绍界面 */
public class TeacherIntroActivity extends BaseActivity {
  @BindView(R.id.iv_teacher_header)
  CircleImageView iv_teacher_header;

  @BindView(R.id.tv_teacher_name)
  TextView tv_teacher_name;

  @BindView(R.id.tv_teacher_tag)
  TextView tv_teacher_tag;

  @BindView(R.id.tv_follow)
  TextView tv_follow;

  @BindView(R.id.web)
  WebView web;

  /**
   * Shared state for the whole screen. Its isAttention value decides both the button's look and
   * which request a click sends, and only a successful request changes it.
   */
  TeacherInfoBean.TeacherInfo teacherInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    // The intent must carry a TeacherInfo under the key "teacherInfo", because initView calls its
    // getters directly. ButterKnife.bind runs first so the view fields are set before initView
    // uses them.
    teacherInfo = (TeacherInfoBean.TeacherInfo) getIntent().getSerializableExtra("teacherInfo");
    initView();
  }

  private void initView() {
    tv_teacher_name.setText(teacherInfo.getName());
    // Profession and title are joined with a bar, so "Swimming" and "Senior" display as
    // "Swimming|Senior".
    tv_teacher_tag.setText(teacherInfo.getProfession() + "|" + teacherInfo.getTitle());
    String url = teacherInfo.getAvatarUrl();
    // Percent-encodes characters outside the kept set. A space in "a b.png" becomes "a%20b.png",
    // while ':', '/', '?', '&', '=' and existing '%' escapes pass through unchanged, keeping the
    // URL's structure.
    final String sss = Uri.encode(url, "-![.:/,%?&=]");
    // If the load fails, the default user icon is shown instead.
    Glide.with(this)
        .load(sss)
        .apply(new RequestOptions().error(R.drawable.user_default_icon))
        .into(iv_teacher_header);

    // Only the value 1 counts as followed; any other value gets the unfollowed style. The request
    // callbacks below apply the same two styles.
    if (teacherInfo.getIsAttention() == 1) {
      tv_follow.setText("已关注");
      tv_follow.setTextColor(ColorUtils.getColor(R.color.orrange_f9));
      tv_follow.setBackground(ResourceUtils.getDrawable(R.drawable.bg_stoken_fef_r15));
    } else {
      tv_follow.setText("+关注");
      tv_follow.setBackground(ResourceUtils.getDrawable(R.drawable.bg_fef0e5_r15));
      tv_follow.setTextColor(ColorUtils.getColor(R.color.orrange_ff));
    }

    web.getSettings().setJavaScriptEnabled(true);
    web.setHorizontalScrollBarEnabled(false);
    web.setVerticalScrollBarEnabled(false);
    // TextUtils.isEmpty is true for both null and "", so either case shows the fallback text.
    final String content =
        TextUtils.isEmpty(teacherInfo.getPersonalParticulars())
            ? "暂无内容"
            : teacherInfo.getPersonalParticulars(); //教练介绍
    // The introduction is loaded as an HTML string with about:blank as its base URL; the null last
    // argument sets no history URL.
    web.loadDataWithBaseURL(
        "about:blank",
        content,
        "text/html",
        "charset=UTF-8",
        null);
  }

  @OnClick({R.id.nav_back, R.id.tv_follow})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.nav_back:
        finish();
        break;
      case R.id.tv_follow:
        // The request is chosen from the current state, so follow and unfollow alternate as each
        // success flips isAttention.
        if (teacherInfo.getIsAttention() == 1) {
          followCancelTeacher(teacherInfo.getId());
        } else {
          followTeacher(teacherInfo.getId());
        }

        // Disabled until the request's success or failure callback re-enables it, so a second
        // request cannot start while one is pending.
        tv_follow.setClickable(false);
        break;
    }
  }

  /** 关注教练 */
  private void followTeacher(long id) {
    // The call is composed with this activity's bindToLifecycle transformer, tying the request to
    // the activity's lifecycle.
    UserApi.getInstance()
        .followTeacher(id, 1)
        .compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
        .subscribe(
            new MyObserver<JSONObject>() {
              @Override
              public void onSuccesss(JSONObject data) {
                // Re-enables the button, then switches the text, the local state and the style to
                // followed.
                tv_follow.setClickable(true);
                tv_follow.setText("已关注");
                teacherInfo.setIsAttention(1);
                tv_follow.setTextColor(ColorUtils.getColor(R.color.orrange_f9));
                tv_follow.setBackground(ResourceUtils.getDrawable(R.drawable.bg_stoken_fef_r15));
                // Tells EventBus subscribers which teacher id is now followed.
                EventBus.getDefault().post(new FollowEventBean(id, true));
              }

              @Override
              protected void onFaild(int errorCode, boolean showMsg, String msg) {
                // After the base handling, only the button is re-enabled; text, style and
                // isAttention keep their pre-click values.
                super.onFaild(errorCode, showMsg, msg);
                tv_follow.setClickable(true);
              }
            });
  }

  /** 取消关注教练 */
  private void followCancelTeacher(long id) {
    UserApi.getInstance()
        .followCancelTeacher(id, 1)
        .compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
        .subscribe(
            new MyObserver<JSONObject>() {
              @Override
              public void onSuccesss(JSONObject data) {
                tv_follow.setClickable(true);
                tv_follow.setText("+关注");
                // Mirrors followTeacher: setting 0 makes the next click send a follow request.
                teacherInfo.setIsAttention(0);
                tv_follow.setBackground(ResourceUtils.getDrawable(R.drawable.bg_fef0e5_r15));
                tv_follow.setTextColor(ColorUtils.getColor(R.color.orrange_ff));
                // Posts the same event type with false, so subscribers learn that this id is no
                // longer followed.
                EventBus.getDefault().post(new FollowEventBean(id, false));
              }

              @Override
              protected void onFaild(int errorCode, boolean showMsg, String msg) {
                super.onFaild(errorCode, showMsg, msg);
                tv_follow.setClickable(true);
              }
            });
  }

  @Override
  public int getContentLayoutBase() {
    // Layout for this screen. It must contain every id bound for this activity, or binding throws.
    return R.layout.activity_teacher_intro;
  }
}
