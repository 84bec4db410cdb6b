/*
 * Shows one course's detail page. On create it asks the presenter for the course by the intent id.
 * The result callback keeps the response in classData and fills the header, tags, introduction web
 * views, the nested chapter tree and the exam panel from it. Button clicks read classData to pick
 * the next screen or presenter call, and the presenter's success callbacks update both classData
 * and the views, so later clicks see the new state. Chapter rows keep the ids of expanded folders
 * in longList and the last opened lesson row in tv_now and length_now, so EventBus events can
 * refresh that row or reload the whole page.
 */
package com.cr.nxjyz_android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.StatusBarUtils;
import com.cr.depends.util.TimeCode;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.depends.widget.StatusToolBar;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.ClassDetailBean;
import com.cr.nxjyz_android.bean.ClassLeardTimeEventBean;
import com.cr.nxjyz_android.bean.ClassTestBeforeBean;
import com.cr.nxjyz_android.bean.ClassTestChangeEventBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.helper.NotchInScreenUtils;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.mvp.contract.ClassListContract;
import com.cr.nxjyz_android.mvp.presenter.ClassListPresenter;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The View side of ClassListContract. mPresenter, mActivity, showLoading, dismissLoading, getPath
 * and setIdentifier are not declared here, so they come from BaseActivity.
 */
public class ClassListActivity extends BaseActivity<ClassListContract.View, ClassListPresenter>
        implements ClassListContract.View {

    /**
     * Course id read from the intent extra "id", and 0 when the extra is absent. It goes to the
     * presenter both as a string and as a long, and on to the similar-course and work list
     * screens.
     */
    private long id = 0;
    ClassDetailBean classData;
    /**
     * Page identifier passed to setIdentifier and to every presenter call.
     */
    String identifier = "PClassList";
    /**
     * Ids of type "0" chapter rows the user has opened. Each click toggles a row's id in or out,
     * and every bind in setList reads this list, so a rebound row keeps its open or closed state.
     */
    List<Long> longList = new ArrayList<>();
    /**
     * Total resource length of the last lesson row clicked. onLearnedTimeChange uses it to rebuild
     * that row's "total/learned" text without the row's data.
     */
    private long length_now;
    /**
     * Progress label of the last lesson row clicked. It stays null until a lesson is opened, and
     * until then learned-time events are ignored.
     */
    private TextView tv_now;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keep this ahead of super.onCreate; after it, the identifier would still be unset for the
        // whole of the base class's onCreate.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires onViewClicked; every view use below depends on
        // this running first.
        ButterKnife.bind(this);
        // Enables the two @Subscribe handlers at the end of the class; it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        id = getIntent().getLongExtra("id", 0);

        // On notched screens the status bar is painted black and both bars drop their padding.
        if (NotchInScreenUtils.hasNotchScreen(this)) {
            StatusBarUtils.setColor(this, Color.parseColor("#000000"));
            status_toolsbar.clearPadding();
            title_bar.clearPadding();
        }
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The title bar fades in over the first 200 pixels of scroll. For example, scrollY
                // 0 gives alpha 0, scrollY 100 gives 0.5, and anything from 200 on is clamped to
                // 1.
                float alpha = scrollY / 200f;
                if (alpha < 0)
                    alpha = 0;
                else if (alpha > 1)
                    alpha = 1;
                title_bar.setAlpha(alpha);
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(this));
        // Loading stays on screen until onClassInfoResult dismisses it.
        showLoading();
        // classData is only set when onClassInfoResult arrives. Before that, the join, exam and
        // like clicks find it null and do nothing.
        mPresenter.getClassInfo(id + "", identifier, id);
        // Each toggle saves the auto-next choice under the key autoNext.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.getInstance(App.getContext()).saveBoolean("autoNext", isChecked);
                Log.i("====", "=====+++--" + isChecked);
            }
        });

        // The listener is attached before the saved value is restored. When the saved value is
        // true, restoring it fires the listener and writes true back. With nothing saved, it
        // defaults to false.
        checkbox.setChecked(SPUtils.getInstance(App.getContext()).getBoolean("autoNext", false));
    }

    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.item_bq1)
    TextView item_bq1;
    @BindView(R.id.tv_work_num)
    TextView tv_work_num;
    @BindView(R.id.ll_test)
    LinearLayout ll_test;
    @BindView(R.id.ll_work)
    LinearLayout ll_work;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_classnum)
    TextView tv_classnum;
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;
    @BindView(R.id.rv_introduction)
    RecyclerView rv_introduction;
    @BindView(R.id.list_bq)
    RecyclerView list_bq;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.fl_test)
    FrameLayout fl_test;
    @BindView(R.id.tv_test_num)
    TextView tv_test_num;
    @BindView(R.id.tv_test_title)
    TextView tv_test_title;
    @BindView(R.id.tv_test_score)
    TextView tv_test_score;
    @BindView(R.id.tv_test_type)
    TextView tv_test_type;
    @BindView(R.id.tv_test_hint)
    TextView tv_test_hint;
    @BindView(R.id.tv_test_gotest)
    TextView tv_test_gotest;

    @BindView(R.id.ll_test_score)
    LinearLayout ll_test_score;
    @BindView(R.id.ll_test_content)
    LinearLayout ll_test_content;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.status_toolsbar)
    StatusToolBar status_toolsbar;
    @BindView(R.id.title_bar)
    StatusBarLayout title_bar;
    @BindView(R.id.checkbox)
    CheckBox checkbox;


    private PopupWindow popupWindow;
    /**
     * Tracking record for clicks. Each tracked branch replaces it with a new PointData that is
     * stamped active now, with leave time 0 and the current access path, and is appended to
     * App.pointDataList.
     */
    PointData data;

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_class_list;
    }

    /**
     * Dispatches on view id. The nav_right, ll_work and continue-learning branches each start a
     * screen and then add a tracking record with their own identifier.
     */
    @OnClick({R.id.nav_back, R.id.nav_right, R.id.tv_join, R.id.fl_test, R.id.ll_test, R.id.ll_work,R.id.tv_zan_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.nav_right:
                // The similar-course screen gets the course id under the key id. The work list
                // below gets the same id under courseId.
                Intent i = new Intent(this, ClassSimilarActivity.class);
                i.putExtra("id", id);
                startActivity(i);
                data = new PointData();
                data.setIdentifier("FClassListSimilar");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.ll_work:
                Intent i1 = new Intent(this, WorkListActivity.class);
                i1.putExtra("courseId", id);
                startActivity(i1);
                data = new PointData();
                data.setIdentifier("FClassListWork");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_join:
                // The join button has two roles. Once the course is joined, it opens the first
                // section. Before that, it asks the presenter to join, and joinSuccess flips the
                // flag so the next tap continues learning instead.
                if (null != classData && null != classData.getData()) {
                    if (classData.getData().isJoinLearning()) {
                        Intent i2;
                        // The screen is chosen by first section type. Type 3 opens
                        // ClassDetailPicActivity, while 1, 2 and any other value open
                        // ClassDetailActivity. The first section id is sent as cid.
                        if (classData.getData().getFirstSectionType() == 1) {
                            i2 = new Intent(this, ClassDetailActivity.class);
                        } else if (classData.getData().getFirstSectionType() == 2) {
                            i2 = new Intent(this, ClassDetailActivity.class);
                        } else if (classData.getData().getFirstSectionType() == 3) {
                            i2 = new Intent(this, ClassDetailPicActivity.class);
                        } else {
                            i2 = new Intent(this, ClassDetailActivity.class);
                        }
                        i2.putExtra("cid", classData.getData().getFirstSectionId());
                        startActivity(i2);
                        data = new PointData();
                        data.setIdentifier("FClassListContinue");
                        data.setTimeActive(System.currentTimeMillis());
                        data.setTimeLeave(0);
                        data.setAccessPath(getPath());
                        App.pointDataList.add(data);
                    } else {
                        mPresenter.join(id + "", identifier, id);
                    }
                }
                break;
            case R.id.ll_test:
                if (null != classData) {
                    // jumpPage 1 opens ClassTestCannotActivity and 2 opens ClassTestResultActivity
                    // with true. Any other value ignores the tap. Unlike the other branches, this
                    // one checks only classData, not getData().
                    if (classData.getData().getJumpPage() == 1) {
                        ClassTestCannotActivity.go(mActivity, classData.getData().getId());
                    } else if (classData.getData().getJumpPage() == 2) {
                        ClassTestResultActivity.go(mActivity, classData.getData().getId(), true);
                    }
                }
                break;
            case R.id.fl_test:
                if (null != classData && null != classData.getData()) {
                    // Status 4 or 5 opens the student input screen, and status 6 first fetches the
                    // resume info through getTestBeforeInfo. Status 7 also shows a go button in
                    // onClassInfoResult, but a tap on it does nothing here.
                    if (classData.getData().getExamStatus() > 3 && classData.getData().getExamStatus() < 6) {//立即考试/补考
                        ClassTestStudentInputActivity.go(mActivity, classData.getData().getId());
                    } else if (classData.getData().getExamStatus() == 6) {//继续考试
                        getTestBeforeInfo();
                    }
                }
                break;
            case R.id.tv_zan_num:
                if(null != classData && null != classData.getData()){
                    // The current like state picks the call: liked courses get zanCancel, others
                    // get zan. The matching success callback then updates classData, the icon and
                    // the count.
                    if(classData.getData().isLike()){
                        mPresenter.zanCancel(id+"",identifier,id);
                    }else {
                        mPresenter.zan(id+"",identifier,id);
                    }
                }

                break;
        }
    }

    /**
     * Fetches resume info for the current course's exam. The request runs on an io thread and the
     * reply is handled on the main thread, where the answer screen opens with the exam-student id,
     * image count and paper title. Loading is shown first and dismissed on success, failure or
     * error. It reads classData without a check, so callers must make sure it is loaded, as the
     * fl_test branch does.
     */
    private void getTestBeforeInfo() {
        showLoading();
        UserApi.getInstance().getClassBeforeInfo(classData.getData().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassTestBeforeBean>() {
                    @Override
                    public void onSuccesss(ClassTestBeforeBean data) {
                        dismissLoading();
                        // Resuming needs the camera permission. If it is missing, an explanation
                        // is shown instead. Below API 23 the permission is granted at install, so
                        // the answer screen opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int hasCameraPermission = getApplicationContext().checkSelfPermission(Manifest.permission.CAMERA);
                            if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                                ClassTestAnswerActivity.go(mActivity, data.getData().getExamStudentId(), data.getData().getImgNum(), data.getData().getPaperTitle());
                            } else {
                                PermissionHelper.unauthorizedPoint(mActivity, getString(R.string.kaoshiquanxian));
                            }
                        } else {
                            ClassTestAnswerActivity.go(mActivity, data.getData().getExamStudentId(), data.getData().getImgNum(), data.getData().getPaperTitle());
                        }
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        // The base observer handles the failure first; then the loading shown by
                        // getTestBeforeInfo is closed.
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onClassInfoResult(ClassDetailBean classDetailBean) {
        // classData must be stored before setList runs, because row binding and every click
        // handler read it.
        dismissLoading();
        classData = classDetailBean;
        // Percent-encodes the cover URL but leaves the listed characters as they are, so the
        // scheme, slashes, query separators and existing % escapes survive. For example, a space
        // becomes %20 while "://" and "?a=b" stay unchanged.
        String url = Uri.encode(classDetailBean.getData().getCoverUrl(), "-![.:/,%?&=]");
        // If the image fails to load, image_default is shown.
        Glide.with(this).load(url).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_top);
        tv_title.setText(classDetailBean.getData().getName());
        tv_progress.setText(classDetailBean.getData().getVideoProgress() + "%");
        // Author, source and create time each show nothing after their label when the value is
        // empty or the literal text "null".
        tv_teacher.setText(getString(R.string.teacher) + "：" + (TextUtils.isEmpty(classDetailBean.getData().getAuthor())
                || classDetailBean.getData().getAuthor().equals("null") ?
                "" : classDetailBean.getData().getAuthor()));
        tv_from.setText(getString(R.string.source) + "：" + (TextUtils.isEmpty(classDetailBean.getData().getSource())
                || classDetailBean.getData().getSource().equals("null") ?
                "" : classDetailBean.getData().getSource()));
        tv_time.setText(getString(R.string.fby) + "：" + (TextUtils.isEmpty(classDetailBean.getData().getCreateTime())
                || classDetailBean.getData().getCreateTime().equals("null") ?
                "" : classDetailBean.getData().getCreateTime()));
        tv_work_num.setText(classDetailBean.getData().getUnCommitSum() + getString(R.string.zuoytj));
        // Study type 1 gets the bixiu tag in orange; any other type gets achievement_xx in blue.
        if (classDetailBean.getData().getStudyType() == 1) {
            item_bq1.setText(getString(R.string.bixiu));
            item_bq1.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
            item_bq1.setTextColor(Color.parseColor("#ffff4600"));
        } else {
            item_bq1.setText(getString(R.string.achievement_xx));
            item_bq1.setBackgroundResource(R.drawable.bg_e5eefc_4dp);
            item_bq1.setTextColor(Color.parseColor("#FF3882F1"));
        }

        // The tag list gets a horizontal adapter only when it has entries; otherwise list_bq is
        // left without one.
        if (classDetailBean.getData().getTags().size() > 0) {
            list_bq.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            list_bq.setAdapter(new RecyclerAdapter<String>(mActivity, classDetailBean.getData().getTags(), R.layout.class_item_bq) {
                @Override
                public void convert(RecycleHolder holder, String data, int position) {
                    if (data != null) {
                        ((TextView) holder.getView(R.id.item_bq)).setText(data);
                    }
                }
            });
        }

        // The introduction list is built only when it is non-null and has entries.
        if(classDetailBean.getData().getIntroduceList() != null && classDetailBean.getData().getIntroduceList().size()>0){
            setIntroList(classDetailBean.getData().getIntroduceList());
        }

        tv_classnum.setText(getString(R.string.gy) + classDetailBean.getData().getCourseNum() + getString(R.string.jieke));

        // An empty like count shows "0", so zanSuccess and zanCancelSuccess always have a number
        // to parse.
        tv_zan_num.setText(TextUtils.isEmpty(classDetailBean.getData().getLikeSum())?"0":classDetailBean.getData().getLikeSum());
        if(classData.getData().isLike()){
            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.ic_zan_true),null,null);
        }else {
            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.ic_zan),null,null);
        }

        // Same styling as joinSuccess for joined courses. Courses not yet joined get xuexi_jr in
        // white on orange.
        if (classData.getData().isJoinLearning()) {
            tv_join.setText(getString(R.string.Continuelearning));
            tv_join.setBackgroundColor(Color.parseColor("#fef0e5"));
            tv_join.setTextColor(Color.parseColor("#333333"));
        } else {
            tv_join.setText(getString(R.string.xuexi_jr));
            tv_join.setBackgroundColor(Color.parseColor("#ff8000"));
            tv_join.setTextColor(Color.parseColor("#ffffff"));
        }

        // Builds the top level of the chapter tree; type "0" rows call setList again for their
        // children.
        setList(classDetailBean.getData().getChildren(), recy);

        // The finish badge shows when the finished count equals the course count (compared with
        // equals) or the exam status is 7. Status 7 takes the test-finish image, and other cases
        // take the course-finish image.
        if (classDetailBean.getData().getCourseNum().equals(classDetailBean.getData().getFinishSum())
                || classDetailBean.getData().getExamStatus() == 7) {
            iv_finish.setVisibility(View.VISIBLE);
            if(classDetailBean.getData().getExamStatus() == 7){
                iv_finish.setImageResource(R.mipmap.ic_classtest_finish);
            }else {
                iv_finish.setImageResource(R.mipmap.iv_class_finish);
            }
        } else {
            iv_finish.setVisibility(View.GONE);
        }

        // Status 0 hides both exam views. Statuses 4 to 7 show a green go button with a label per
        // status. Any other nonzero status hides the button and shows buttonValue as a hint on a
        // light background.
        if (classDetailBean.getData().getExamStatus() == 0) {
            fl_test.setVisibility(View.GONE);
            ll_test.setVisibility(View.GONE);
        } else {
            fl_test.setVisibility(View.VISIBLE);
            ll_test.setVisibility(View.VISIBLE);
            if (classDetailBean.getData().getExamStatus() > 3 && classDetailBean.getData().getExamStatus() < 8) {
                fl_test.setBackgroundColor(Color.parseColor("#5DCF7D"));
                tv_test_gotest.setVisibility(View.VISIBLE);
                tv_test_hint.setVisibility(View.GONE);
                if (classDetailBean.getData().getExamStatus() == 4) {
                    tv_test_gotest.setText(getString(R.string.kaosi_lj));
                } else if (classDetailBean.getData().getExamStatus() == 5) {
                    tv_test_gotest.setText(getString(R.string.bukao));
                } else if (classDetailBean.getData().getExamStatus() == 6) {
                    tv_test_gotest.setText(getString(R.string.Continuetheexam));
                } else if (classDetailBean.getData().getExamStatus() == 7) {
                    tv_test_gotest.setText(getString(R.string.kaoshiytg));
                }

            } else {
                tv_test_gotest.setVisibility(View.GONE);
                tv_test_hint.setVisibility(View.VISIBLE);
                fl_test.setBackgroundColor(Color.parseColor("#fef0e5"));
                tv_test_hint.setText(classDetailBean.getData().getButtonValue());
            }

            // When examNum is 0, the count line and the score row are hidden and zanwu_ks is
            // shown. Otherwise the count line joins gcx, restudyNum, cbk and makeUpExamNum, and an
            // empty current exam name shows Gradinginprogress in place of a score.
            if (classDetailBean.getData().getExamNum() == 0) {
                tv_test_num.setVisibility(View.GONE);
                ll_test_score.setVisibility(View.GONE);
                tv_test_title.setText(getString(R.string.zanwu_ks));
            } else {
                tv_test_num.setVisibility(View.VISIBLE);
                ll_test_score.setVisibility(View.VISIBLE);
                tv_test_title.setText(getString(R.string.dangqiancj));
                tv_test_num.setText(getString(R.string.gcx) + classDetailBean.getData().getRestudyNum() +
                        getString(R.string.cbk) + classDetailBean.getData().getMakeUpExamNum() + "次");
                if (TextUtils.isEmpty(classDetailBean.getData().getCurrentExamName())) {
                    tv_test_score.setText(getString(R.string.Gradinginprogress));
                    tv_test_type.setVisibility(View.GONE);
                } else {
                    tv_test_score.setText(classDetailBean.getData().getCurrentExamGrade() + "分");
                    tv_test_type.setText(classDetailBean.getData().getCurrentExamName());
                    tv_test_type.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Keeps only the entries whose introduceType is "4", in their order. Each one's HTML is
     * rendered in its row's WebView with JavaScript on and about:blank as the base URL. If no
     * entry has type 4, the adapter is empty.
     */
    private void setIntroList(List<ClassDetailBean.ClassDetail.Introduce> list){
        final List<ClassDetailBean.ClassDetail.Introduce> childrenList = new ArrayList<>();
        for(int i=0;i<list.size();i++){
            if(list.get(i).getIntroduceType().equals("4")){
                childrenList.add(list.get(i));
            }
        }
        rv_introduction.setLayoutManager(new LinearLayoutManager(this));
        rv_introduction.setAdapter(new RecyclerAdapter<ClassDetailBean.ClassDetail.Introduce>(this,childrenList,R.layout.item_class_introduce) {
            @Override
            public void convert(RecycleHolder holder, ClassDetailBean.ClassDetail.Introduce data, int position) {
                WebView view = (WebView) holder.getView(R.id.webview);
                view.getSettings().setJavaScriptEnabled(true);
                view.loadDataWithBaseURL("about:blank", data.getIntroduce(), "text/html", "charset=UTF-8", null);
            }
        });
    }

    /**
     * Binds one level of the chapter tree into lv, and each type "0" row recurses into its own
     * recy_item with its children. Type "1" and "2" rows open ClassDetailActivity, and type "3"
     * rows open ClassDetailPicActivity, each with the row id as cid.
     */
    private void setList(List<ClassDetailBean.ClassDetail.Children> list, RecyclerView lv) {
        lv.setAdapter(new RecyclerAdapter<ClassDetailBean.ClassDetail.Children>(this, list, R.layout.item_class_mulu) {
            @Override
            public void convert(RecycleHolder holder, ClassDetailBean.ClassDetail.Children data, int position) {
                if (data != null) {
                    LinearLayout view = (LinearLayout) holder.getView(R.id.ll_mulu);
                    TextView tv_mulu = (TextView) holder.getView(R.id.tv_mulu);
                    TextView tv_mulu_learned = (TextView) holder.getView(R.id.tv_mulu_learned);
                    RecyclerView recy_item = (RecyclerView) holder.getView(R.id.recy_item);
                    tv_mulu.setText(data.getName());
                    recy_item.setLayoutManager(new LinearLayoutManager(ClassListActivity.this));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A type "0" row toggles its id in longList before its view changes,
                            // so the state survives rebinding. When oneCatalogueFlag is set, the
                            // icons switch between down and right; otherwise they switch between
                            // open and close.
                            if (data.getType().equals("0")) {
                                if (longList.contains(data.getId())) {
                                    longList.remove(data.getId());
                                } else {
                                    longList.add(data.getId());
                                }
                                if(data.isOneCatalogueFlag()){
                                    if (recy_item.getVisibility() == View.GONE) {
                                        tv_mulu.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_data_down), null, null, null);
                                        recy_item.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_mulu.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_data_right), null, null, null);
                                        recy_item.setVisibility(View.GONE);
                                    }
                                }else {
                                    if (recy_item.getVisibility() == View.GONE) {
                                        tv_mulu.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_data_open), null, null, null);
                                        recy_item.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_mulu.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_data_close), null, null, null);
                                        recy_item.setVisibility(View.GONE);
                                    }
                                }
                            } else if (data.getType().equals("1")) {
                                //视频
                                tv_now = tv_mulu_learned;
                                // The clicked lesson's label and total length are saved so that
                                // onLearnedTimeChange can rewrite this row while the lesson screen
                                // reports progress.
                                length_now = data.getMainResourceLength();
                                Intent i = new Intent(ClassListActivity.this, ClassDetailActivity.class);
                                i.putExtra("cid", data.getId());
                                startActivity(i);
                            } else if (data.getType().equals("2")) {
                                //音频
                                tv_now = tv_mulu_learned;
                                length_now = data.getMainResourceLength();
                                Intent i = new Intent(ClassListActivity.this, ClassDetailActivity.class);
                                i.putExtra("cid", data.getId());
                                startActivity(i);
                            } else if (data.getType().equals("3")) {
                                tv_now = tv_mulu_learned;
                                length_now = data.getMainResourceLength();
                                Intent i = new Intent(ClassListActivity.this, ClassDetailPicActivity.class);
                                i.putExtra("cid", data.getId());
                                startActivity(i);
                            }
                        }
                    });

                    // Folder label: the section count alone when nothing is finished. Otherwise
                    // the count is followed by 已学完 when all sections are done, or by the finished
                    // count. For example, 5 sections with 2 done read 5 + jieke + "/已学2" + jieke.
                    // Fully finished folders turn grey.
                    if (data.getType().equals("0")) {
                        if (data.getFinishSectionNum() == 0) {
                            tv_mulu_learned.setText(data.getSectionNum() + getString(R.string.jieke));
                        } else {
                            tv_mulu_learned.setText(data.getSectionNum() +
                                    getString(R.string.jieke) + "/" + (data.getFinishSectionNum() == data.getSectionNum() ? "已学完" : "已学" + data.getFinishSectionNum() + getString(R.string.jieke)));
                            if (data.getFinishSectionNum() == data.getSectionNum()) {
                                tv_mulu.setTextColor(Color.parseColor("#999999"));
                            } else {
                                tv_mulu.setTextColor(Color.parseColor("#333333"));
                            }
                        }
                        // Both branches recurse into the children; only the starting icon differs.
                        if(data.isOneCatalogueFlag()){
                            tv_mulu.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_data_right), null, null, null);
                            setList(data.getChildren(), recy_item);
                        }else {
                            tv_mulu.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_data_close), null, null, null);
                            setList(data.getChildren(), recy_item);
                        }

                    } else {
                        // Lesson label: the total time when nothing has been studied. Otherwise
                        // the total is followed by 已学完 for state "Y", or by the studied time.
                        // State "Y" also turns the name grey.
                        tv_mulu.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_data_learn), null, null, null);
                        if (data.getMainResourceStudyLength() == 0) {
                            tv_mulu_learned.setText(TimeCode.getTimeCode(data.getMainResourceLength()));
                        } else {
                            tv_mulu_learned.setText(TimeCode.getTimeCode(data.getMainResourceLength()) + "/" +
                                    (data.getState().equals("Y") ? "已学完" : "已学" + TimeCode.getTimeCode(data.getMainResourceStudyLength())));
                        }
                        if (!TextUtils.isEmpty(data.getState()) && data.getState().equals("Y")) {
                            tv_mulu.setTextColor(Color.parseColor("#999999"));
                        } else {
                            tv_mulu.setTextColor(Color.parseColor("#333333"));
                        }

                        // The course's first section is marked in orange with the learning icon
                        // and its tv_now marker. This reads classData, so it depends on
                        // onClassInfoResult storing it before setList is called.
                        if (classData.getData().getFirstSectionId() == data.getId()) {
                            tv_mulu.setTextColor(Color.parseColor("#ff8000"));
                            tv_mulu.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_data_learning), null, null, null);
                            holder.setVisibility(R.id.tv_now, View.VISIBLE);

                        }
                    }
                    // Every bind sets the children's visibility from longList, replacing whatever
                    // state the reused row had.
                    if (longList.contains(data.getId())) {
                        recy_item.setVisibility(View.VISIBLE);
                    } else {
                        recy_item.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
    /**
     * Marks the course as liked and adds one to the count parsed back from the label, so 12
     * becomes 13. After the first load, the count lives only in the label.
     */
    @Override
    public void zanSuccess(JSONObject result) {
        classData.getData().setLike(true);
        tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.ic_zan_true),null,null);
        int num = Integer.parseInt(tv_zan_num.getText().toString());
        tv_zan_num.setText((num+1)+"");
    }

    /**
     * The reverse of zanSuccess: it clears the liked flag, restores the plain icon and takes one
     * from the label's count, so 13 becomes 12.
     */
    @Override
    public void zanCancelSuccess(JSONObject result) {
        classData.getData().setLike(false);
        tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.ic_zan),null,null);
        int num = Integer.parseInt(tv_zan_num.getText().toString());
        tv_zan_num.setText((num-1)+"");
    }

    /**
     * Applies the joined styling from onClassInfoResult and sets the flag, so the next tap on
     * tv_join opens the first section instead of joining again.
     */
    @Override
    public void joinSuccess(JSONObject result) {
        tv_join.setText(getString(R.string.Continuelearning));
        tv_join.setBackgroundColor(Color.parseColor("#fef0e5"));
        tv_join.setTextColor(Color.parseColor("#333333"));
        classData.getData().setJoinLearning(true);
    }

    @Override
    public void joinCancelSuccess(JSONObject result) {
    }

    /**
     * Removes the EventBus registration made in onCreate, so events stop reaching this page once
     * it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rewrites the last opened lesson's label with its saved length. For example, state false
     * reads total + "/已学" + learned time, and state true reads total + "/已学完". It runs on the main
     * thread because it touches a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLearnedTimeChange(ClassLeardTimeEventBean bean) {
        if (tv_now != null) {
            tv_now.setText(TimeCode.getTimeCode(length_now) + "/" + (bean.isState() ? "已学完" : "已学" + TimeCode.getTimeCode(bean.getLearned())));
        }
    }

    /**
     * On a true state, it shows loading and fetches the course again after 2000 ms on a Timer
     * thread. onClassInfoResult then redraws the page and dismisses loading. A false state is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassTestChange(ClassTestChangeEventBean event) {
        if (event.isState()) {
            showLoading();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Skips the fetch if the presenter is null when the delayed task fires.
                    if (mPresenter != null) {
                        mPresenter.getClassInfo(id + "", identifier, id);
                    }

                }
            };
            Timer timer = new Timer();
            timer.schedule(task, 2000);//2秒后
        }
    }

}
