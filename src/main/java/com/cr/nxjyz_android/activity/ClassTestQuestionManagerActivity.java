/*
 * Shows the answer sheet for a class test or preview: each section's questions appear as a
 * five-column grid of numbered cells whose look reflects whether the question is answered, tagged
 * and uploaded. Tapping a cell returns the section and question indices to the caller through the
 * result intent and closes the page. The submit button flattens every section into questionList,
 * counts unanswered and failed-upload questions for a confirmation dialog, and on confirm
 * postPager sends the answered ones from that same list. Upload state of the last question arrives
 * over EventBus while the page is open and is written into the shared testQuestion before the grid
 * is redrawn.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.ClassTestChangeEventBean;
import com.cr.nxjyz_android.bean.TestCloseEventBean;
import com.cr.nxjyz_android.bean.TestLastEventBean;
import com.cr.nxjyz_android.bean.TestQuestionBean;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Function description:预习, 课堂测试 答题卡 页面
 */
public class ClassTestQuestionManagerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recy)
    RecyclerView recy;



    /**
     * Passed in by the caller under "examStudentId"; sent with every answer and used to key the
     * cached paper that is blanked after a successful submit.
     */
    long examStudentId = 0;
    /**
     * Shown in the header and passed on to the no-score page after submitting.
     */
    String title = "";
    //题目
    TestQuestionBean testQuestion;
    /**
     * Flat copy of all sections' questions in display order, rebuilt on each submit tap; postPager
     * reads it, so it must be filled by onViewClicked before postPager runs.
     */
    ArrayList<TestQuestionBean.TestQuestionData.TestQuestion.Question> questionList = new ArrayList<>();
    /**
     * Handed to setIdentifier at the very start of onCreate.
     */
    String identifier = "PClassTestAnswerManager";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; onTestLastChange only receives events in
        // between.
        EventBus.getDefault().register(this);

        recy.setLayoutManager(new LinearLayoutManager(this));
        examStudentId = getIntent().getLongExtra("examStudentId", 0);
        // The whole paper arrives as a serialized extra; the grids, the submit checks and the
        // request all read from this one object, and initRecy dereferences it right away, so the
        // extra must be present.
        testQuestion = (TestQuestionBean) getIntent().getSerializableExtra("data");

        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        initRecy();
        initNum();

    }


    private void initNum() {
        for (int i = 0; i < testQuestion.getData().getExamData().size(); i++) {
            for (int m = 0; m < testQuestion.getData().getExamData().get(i).getQuestionVoList().size(); m++) {
                if (testQuestion.getData().getExamData().get(i).getQuestionVoList().get(m).isTag()) {
                } else {
                    if (TextUtils.isEmpty(testQuestion.getData().getExamData().get(i).getQuestionVoList().get(m).getAnswerValue())) {
                        if (testQuestion.getData().getExamData().get(i).getQuestionVoList().get(m).getAnswerImgList() != null &&
                                testQuestion.getData().getExamData().get(i).getQuestionVoList().get(m).getAnswerImgList().size() > 0) {

                        } else {

                        }
                    } else {

                    }
                }

            }
        }
    }

    private void initRecy() {

        // Outer list has one row per section from getExamData, each row hosting its own grid of
        // questions.
        recy.setAdapter(new RecyclerAdapter<TestQuestionBean.TestQuestionData.TestQuestion>(mActivity, testQuestion.getData().getExamData(), R.layout.item_question_manager1) {

            @Override
            public void convert(RecycleHolder holder, TestQuestionBean.TestQuestionData.TestQuestion data, int position) {
                if (data == null) {
                    return;
                }
                holder.setText2(R.id.tv_title, data.getName());

                RecyclerView recy2 = holder.getView(R.id.recy);
                // Each inner grid gets a new adapter on every bind, so notifyDataSetChanged on the
                // outer adapter is enough to redraw every cell.
                recy2.setLayoutManager(new GridLayoutManager(ClassTestQuestionManagerActivity.this, 5));
                // Reads the section by outer position rather than from data; both point to the
                // same section because the outer adapter is built on that same list.
                recy2.setAdapter(new RecyclerAdapter<TestQuestionBean.TestQuestionData.TestQuestion.Question>(mActivity, testQuestion.getData().getExamData().get(position).getQuestionVoList(), R.layout.item_question_manager2) {

                    @Override
                    public void convert(RecycleHolder holder, TestQuestionBean.TestQuestionData.TestQuestion.Question question, int pos) {
                        if (question == null) {
                            return;
                        }
                        FrameLayout fl_bg = holder.getView(R.id.fl_bg);
                        TextView tv_num = holder.getView(R.id.tv_num);
                        ImageView iv_tag = holder.getView(R.id.iv_tag);

                        // Numbers restart at 1 in each section, since pos is the index inside the
                        // section.
                        tv_num.setText(pos + 1 + "");

                        //标记
                        if (question.isTag()) {
                            iv_tag.setVisibility(View.VISIBLE);
                        } else {
                            iv_tag.setVisibility(View.GONE);
                        }

                        //未答题且没有拍照
                        if (TextUtils.isEmpty(question.getAnswerValue())
                                && (question.getAnswerImgList() == null || question.getAnswerImgList().isEmpty())) {
                            // Unanswered means no text answer and no photos; this case is checked
                            // first, so an empty question keeps the blank look whatever its upload
                            // state.
                            tv_num.setTextColor(Color.parseColor("#999999"));
                            fl_bg.setBackgroundResource(R.drawable.boarder_b5b5b5_17dp);
                        } else if (question.getPost() == 1) {//上传状态
                            tv_num.setTextColor(Color.parseColor("#ffffff"));
                            fl_bg.setBackgroundResource(R.drawable.bg_71d02e_17dp);
                        } else if (question.getPost() == 2) {
                            tv_num.setTextColor(Color.parseColor("#ffffff"));
                            fl_bg.setBackgroundResource(R.drawable.bg_ff3d00_17dp);
                        } else {
                            tv_num.setTextColor(Color.parseColor("#71d02e"));
                            fl_bg.setBackgroundResource(R.drawable.boarder_71d02e_17dp);
                        }

                        //跳转题目
                        tv_num.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The launching intent is reused as the result; pos1 is the
                                // section index and pos2 the question index within it, so the
                                // caller can jump straight to that question.
                                Intent intent = getIntent();
                                intent.putExtra("pos1", position);
                                intent.putExtra("pos2", pos);

                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }


    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_test_question_manager;
    }


    @OnClick({R.id.iv_close, R.id.tv_post})
    public void onViewClicked(View view) {
        // iv_close just closes the page; tv_post prepares the submit confirmation.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_post:
                try {

                    //1:发送
                    questionList.clear();
                    // Sections are concatenated in order, so index i below counts questions across
                    // the whole paper.
                    for (int j = 0; j < testQuestion.getData().getExamData().size(); j++) {
                        questionList.addAll(testQuestion.getData().getExamData().get(j).getQuestionVoList());
                    }
                    int unPostNum = 0;//未答题数量
                    String unPosts = "";//上传失败的题号
                    for (int i = 0; i < questionList.size(); i++) {
                        // A question counts as unanswered only when it has neither text nor
                        // photos; a photo-only answer is treated as answered.
                        if (TextUtils.isEmpty(questionList.get(i).getAnswerValue())) {//未答题

                            if (questionList.get(i).getAnswerImgList() != null && !questionList.get(i).getAnswerImgList().isEmpty()) {

                            } else {
                                unPostNum += 1;//未答题
                            }
                        }
                        if (questionList.get(i).getPost() == 2) {
                            // Failed uploads are numbered across all sections starting at 1,
                            // unlike the per-section numbers in the grid; failures at the 2nd and
                            // 5th questions build ",2,5".
                            unPosts += "," + (i + 1);//题号从1开始
                        }
                    }
                    String tips = "";
                    String tips2 = "";
                    // Failed uploads take priority: the dialog names the failed numbers if there
                    // are any, otherwise the unanswered count, otherwise a plain confirmation.
                    if (!TextUtils.isEmpty(unPosts)) {
                        // Drops only the leading comma, turning ",2,5" into "2,5".
                        unPosts = unPosts.replaceFirst(",", "");
                        tips = getString(R.string.di) + "<font color='#FF8000'>" + unPosts + "</font>" + getString(R.string.daotibaocun);
                        tips2 = getString(R.string.Understood);
                    } else if (unPostNum > 0) {
                        tips = getString(R.string.tongxue) + "<font color='#FF8000'>" + unPostNum + "</font>" + getString(R.string.daotiwjd);
                        tips2 = getString(R.string.Continueanswering);
                    } else {
                        tips = getString(R.string.jiaojuanhouwf);
                        tips2 = getString(R.string.Checkit);
                    }
                    // The error layout is chosen by comparing the cancel button text to that
                    // literal, so it is used only when the Understood string resolves to exactly
                    // that text.
                    final BaseDialog baseDialog =
                            new BaseDialog(this
                                    , tips2.equals("知道了") ? R.layout.dialog_postpager_haserror : R.layout.dialog_postpager
                                    , Gravity.CENTER
                                    , true);
                    baseDialog
                            .setText(R.id.tv_hint, Html.fromHtml(tips))
                            .setText(R.id.tv_cancel, tips2)
                            .setOnViewClick(R.id.tv_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    baseDialog.toggleDialog();
                                }
                            })
                            .setOnViewClick(R.id.tv_sure, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both buttons close the dialog; only this one goes on to
                                    // submit, leaving the loading indicator up until postPager's
                                    // callbacks dismiss it.
                                    baseDialog.toggleDialog();
                                    showLoading();
                                    //3:直接交卷
                                    postPager();
                                }
                            });
                    // toggleDialog opens the dialog here and closes it again in the button
                    // handlers.
                    baseDialog.toggleDialog();

                } catch (Exception e) {
                    // Any failure while building the dialog is only logged, so the tap then has no
                    // visible effect.
                    e.printStackTrace();
                }
                break;
        }
    }

    //直接交卷
    private void postPager() {


        // One JSON object per answered question, shaped as in the parameter comment further down.
        JSONArray jsonArray2 = new JSONArray();

        Log.i("===", "=======---" + GsonUtils.toJson(questionList));

        for (int i = 0; i < questionList.size(); i++) {
            // Questions with neither a text answer nor photos are left out of the request
            // entirely.
            if (!TextUtils.isEmpty(questionList.get(i).getAnswerValue())
                    || (questionList.get(i).getAnswerImgList() != null
                    && !questionList.get(i).getAnswerImgList().isEmpty())) {

            } else {
                continue;//没有填答案跳过
            }

            JSONObject jsonObject = new JSONObject();
            JSONArray answerValue = new JSONArray();
            String answerValues = "";

            // Types 1 and 3 send their single answer as a one-element array; brackets are stripped
            // first, so "[B]" becomes "B", and the stripped value is also written back into the
            // question.
            if (questionList.get(i).getType() == 1 || questionList.get(i).getType() == 3) {           //选择、判断
                if (questionList.get(i).getAnswerValue().contains("[") || questionList.get(i).getAnswerValue().contains("]")) {
                    String mQuestion = questionList.get(i).getAnswerValue().replace("[", "").replace("]", "");
                    questionList.get(i).setAnswerValue(mQuestion);
                }

                if (!TextUtils.isEmpty(questionList.get(i).getAnswerValue())) {
                    answerValue.put(questionList.get(i).getAnswerValue());//选择判断，直接添加ABCD
                }
            } else if (questionList.get(i).getType() == 2) {                                          //多选
                // Type 2 splits on commas and strips brackets from each part: "[A,C]" splits into
                // "[A" and "C]" and is sent as ["A","C"]; empty parts are dropped.
                String aa[] = questionList.get(i).getAnswerValue().split(",");
                for (int k = 0; k < aa.length; k++) {
                    aa[k] = aa[k].replace("[", "").replace("]", "");
                    if (!TextUtils.isEmpty(aa[k])) {
                        answerValue.put(aa[k]);
                    }
                }
            } else {                                                                         //填空、问答
                // Every other type sends its text unchanged in answerValues and leaves answerValue
                // empty.
                answerValues = questionList.get(i).getAnswerValue();
            }


            JSONArray answerImgList = new JSONArray();
            if (questionList.get(i).getAnswerImgList() != null && questionList.get(i).getAnswerImgList().size() > 0) {
                for (int j = 0; j < questionList.get(i).getAnswerImgList().size(); j++) {
                    answerImgList.put(questionList.get(i).getAnswerImgList().get(j));
                }
            }

            try {
                jsonObject.put("examStudentId", examStudentId);
                jsonObject.put("questionId", questionList.get(i).getId());
                jsonObject.put("answerValue", answerValue);
                jsonObject.put("answerImgList", answerImgList);
                jsonObject.put("answerValues", answerValues);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // A question whose answer was only brackets or empty parts and which has no photos
            // ends up with nothing to send and is skipped here.
            if (!TextUtils.isEmpty(answerValues) || answerValue.length() > 0 || answerImgList.length() > 0) {
                jsonArray2.put(jsonObject);
            }
        }

        //参数：examStudentId,{"questionId":1,"answerValue":["B"],"answerImgList":["http://image","http://image"]}

        Log.i("===", "=======+++" + jsonArray2.toString());

        UserApi.getInstance()
                .postClasstestPage(examStudentId, jsonArray2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject object) {
                        dismissLoading();

                        ToastUtils.toastShort(mActivity, "交卷成功");

                        //清缓存,不能二次交卷
                        SPUtils.getInstance(App.getInstance()).save("classtest" + examStudentId, "");

                        com.alibaba.fastjson.JSONObject data = object.getJSONObject("data");
                        // izMarking true means the server graded the paper and the result page is
                        // shown; false leads to the submitted-and-waiting page.
                        boolean izMarking = data.getBoolean("izMarking");//返回阅卷信息(true 走勾、叉; false 走 已提交请耐心等待)
                        /**
                         * 阅卷：按是否达标跳转测试结果页
                         * 不阅卷：跳转已提交页面
                         * */
                        if (izMarking) {

                            // A qualified result always passes false for retake; only an
                            // unqualified one forwards the server's izRetake flag.
                            if (data.getBoolean("izQualified")) {//达标
                                ClassTestResultActivity.go(mActivity, data.getBoolean("izQualified"), data.getString("score"), data.getString("tips"), false, data.getLong("packId"));
                            } else {
                                ClassTestResultActivity.go(mActivity, data.getBoolean("izQualified"), data.getString("score"), data.getString("tips"), data.getBoolean("izRetake"), data.getLong("packId"));
                            }
                        } else {
                            ClassTestPostedNoscoreActivity.go(mActivity, title, "");
                        }
                        // Tells other screens the submit state changed and asks the open paper
                        // page to close before this one finishes.
                        EventBus.getDefault().post(new ClassTestChangeEventBean(true));//交卷后改变提交状态
                        EventBus.getDefault().post(new TestCloseEventBean(10));//关闭预习、测试试卷
                        finish();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String t) {
                        // Shows the server's message; onError below shows a fixed submit-failed
                        // text instead.
                        ToastUtils.toastShort(mActivity, t);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.toastShort(mActivity, getString(R.string.jjSubmissionfailed));
                    }
                });
    }


    /**
     * 最后一题的上传状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTestLastChange(TestLastEventBean testLastEventBean) {
        // Only the last question of the last section is updated, so the paper must have at least
        // one section and that section at least one question.
        if (testLastEventBean.isPosted()) {
            //重置上传状态
            testQuestion.getData().getExamData().get(testQuestion.getData().getExamData().size() - 1)
                    .getQuestionVoList().get(testQuestion.getData().getExamData().get(testQuestion.getData().getExamData().size() - 1).getQuestionVoList().size() - 1).setPost(1);
        } else {
            testQuestion.getData().getExamData().get(testQuestion.getData().getExamData().size() - 1)
                    .getQuestionVoList().get(testQuestion.getData().getExamData().get(testQuestion.getData().getExamData().size() - 1).getQuestionVoList().size() - 1).setPost(2);
        }
        // Redrawing the outer adapter rebuilds every inner grid, which picks up the new cell
        // style.
        recy.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-out that pairs with the slide-in set in onCreate.
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
