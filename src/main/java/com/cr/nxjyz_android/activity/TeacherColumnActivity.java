/*
 * Runs the teacher column page as the view side of TeacherColumnContract. onCreate builds the tab
 * pages for the teacher id from the intent and asks the presenter for the teacher's info.
 * onTeacherInfoResult stores that info and fills in the header, name, tags, avatar and follow
 * label. The follow button calls follow or followCancel depending on the stored state, and both
 * success callbacks request the info again so the label is redrawn from the server's data. Until
 * the first info arrives, the follow and intro buttons do nothing.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.TeacherPageAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.TeacherInfoBean;
import com.cr.nxjyz_android.mvp.contract.TeacherColumnContract;
import com.cr.nxjyz_android.mvp.presenter.TeacherColumnPresenter;

/**
 * 名师专栏：老师头像、姓名、关注按钮、简介入口，下面是动态 / 课程两个页签（TeacherPageAdapter）。
 * 打开时传 "tid"（老师专栏 id）。
 */
public class TeacherColumnActivity extends TitleBarActivity<TeacherColumnContract.View, TeacherColumnPresenter>
        implements TeacherColumnContract.View {

    ImageView iv_teacher_header;
    TextView tv_teacher_name;
    TextView tv_teacher_tag;
    TextView tv_follow;
    TextView tv_intro;
    TabLayout tab_layout;
    ViewPager vp_teacher;

    /**
     * Column id from the "tid" extra, 0 when absent; used for the tab pages and for every
     * presenter call.
     */
    private long tid = 0;
    /**
     * The last info the server returned; it stays null until the first result, which the click
     * handlers treat as not ready.
     */
    private TeacherInfoBean.TeacherInfo teacherInfo;
    String identifier = "PTeacherColumn";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        mTitle.setText("名师专栏");
        iv_teacher_header = findViewById(R.id.iv_teacher_header);
        tv_teacher_name = findViewById(R.id.tv_teacher_name);
        tv_teacher_tag = findViewById(R.id.tv_teacher_tag);
        tv_follow = findViewById(R.id.tv_follow);
        tv_intro = findViewById(R.id.tv_intro);
        tab_layout = findViewById(R.id.tab_layout);
        vp_teacher = findViewById(R.id.vp_teacher);

        tid = getIntent().getLongExtra("tid", 0);
        // The tab pages need only the id, so they are built before the info request returns.
        vp_teacher.setAdapter(new TeacherPageAdapter(getSupportFragmentManager(), tid, 0, 0, mActivity));
        tab_layout.setViewPager(vp_teacher);

        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teacherInfo == null) {
                    return;
                }
                // 1 means followed, so the tap toggles: a followed teacher is unfollowed, and any
                // other value follows.
                if (teacherInfo.getIsAttention() == 1) {
                    mPresenter.followCancel(tid);
                } else {
                    mPresenter.follow(tid);
                }
            }
        });
        tv_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teacherInfo == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, TeacherIntroActivity.class);
                intent.putExtra("teacherInfo", teacherInfo);
                startActivity(intent);
            }
        });
        mPresenter.getTeacherInfo(tid);
    }

    @Override
    public void onTeacherInfoResult(TeacherInfoBean bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        teacherInfo = bean.getData();
        tv_teacher_name.setText(teacherInfo.getName());
        // Joined with a bar, e.g. profession 数学 and title 教授 show "数学|教授"; a null part prints as
        // "null".
        tv_teacher_tag.setText(teacherInfo.getProfession() + "|" + teacherInfo.getTitle());
        // A null avatar URL is swapped for an empty string before encoding; a failed load shows
        // the default user icon.
        Glide.with(this)
                .load(Uri.encode(teacherInfo.getAvatarUrl() == null ? "" : teacherInfo.getAvatarUrl(), "-![.:/,%?&=]"))
                .apply(new RequestOptions().error(R.drawable.user_default_icon))
                .into(iv_teacher_header);
        showFollow(teacherInfo.getIsAttention() == 1);
    }

    private void showFollow(boolean followed) {
        tv_follow.setText(followed ? "已关注" : "+ 关注");
    }

    @Override
    public void followSuccess(JSONObject obj) {
        //关注成功后重新拉取，关注状态以服务端为准
        mPresenter.getTeacherInfo(tid);
    }

    @Override
    public void followCancelSuccess(JSONObject obj) {
        // As after following, the label takes the server's state rather than flipping locally.
        mPresenter.getTeacherInfo(tid);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_teacher_column;
    }
}
