/*
 * Shows an exam answer sheet: each section of the passed-in question data becomes a row holding a
 * five-column grid of numbered cells, colored by whether the question has an answer and whether
 * its save succeeded or failed. Tapping a cell returns the section and question positions to the
 * caller as a result. Tapping post checks the minimum time before submitting, counts unanswered
 * and failed-save questions, asks for confirmation in a dialog, then uploads the answers. The
 * needLock flag, shared by the click handlers, lifecycle callbacks and upload callbacks, decides
 * whether leaving the screen or losing window focus is reported as a lock event over the socket or
 * by HTTP. An event bus subscription updates the save state of the last question.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.cr.nxjyz_android.bean.TestLastEventBean;
import com.cr.nxjyz_android.bean.TestQuestionBean;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.net.MyObserver;
import com.deao.ystar.lib_socket.YstarSocketManger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class TestQuestionManagerActivity extends BaseActivity {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Exam arrangement id from the intent, used in the upload payload, in the submit and lock
     * messages, and in the stored key cleared after submission; it is 0 when the extra is absent.
     */
    long arrangeManageId=0;
    /**
     * Question data passed in as a serialized extra; the grid adapters read from it and
     * onTestLastChange changes it in place, so it must be non-null before initRecy runs.
     */
    TestQuestionBean testQuestion;

    String title="";
    /**
     * Exam start time, parsed with the yyyy-MM-dd HH:mm:ss pattern when post is tapped; a null or
     * malformed value ends in the caught exception and no dialog appears.
     */
    String startTime="";

    /**
     * Flattened list of every section's questions, rebuilt on each post tap; postPager reads it,
     * so the upload reflects the state at the most recent tap.
     */
    ArrayList<TestQuestionBean.TestQuestionData.TestQuestion.Question> questionList=new ArrayList<>();
    /**
     * Minimum minutes after startTime before submission is allowed; 0 when absent, which only
     * blocks submission before the start time itself.
     */
    private int startTimeCommit;
    /**
     * When true, onPause and a lost window focus send a lock report. It is cleared before
     * intentional exits (close, back, picking a question, post) and set back on resume, when a
     * dialog is dismissed, or when an upload fails.
     */
    private boolean needLock=true;
    /**
     * Identifier handed to the base activity; onCreate sets it before calling super.onCreate.
     */
    String identifier="PTestAnswerManager";

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_test_question_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already in place while the base activity initialises.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
        // Binding has to happen before recy and tv_title are used below; until then they are null.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy and lets onTestLastChange receive save results
        // while this screen is alive.
        EventBus.getDefault().register(this);
        recy.setLayoutManager(new LinearLayoutManager(this));

        // The caller supplies the exam id, question data, title, minimum minutes and start time;
        // missing numeric extras default to 0, missing objects and strings to null.
        arrangeManageId=getIntent().getLongExtra("arrangeManageId",0);
        testQuestion=(TestQuestionBean) getIntent().getSerializableExtra("data");
        title=getIntent().getStringExtra("title");
        startTimeCommit=getIntent().getIntExtra("startTimeCommit",0);
        startTime=getIntent().getStringExtra("startTime");

        tv_title.setText(title);
        // initRecy dereferences testQuestion, so a missing data extra fails here.
        initRecy();

        initNum();

    }

    private void initNum() {

        for (int i = 0; i < testQuestion.getData().getExamData().size(); i++) {
            for (int j = 0; j < testQuestion.getData().getExamData().get(i).getQuestionVoList().size(); j++) {
                if(!testQuestion.getData().getExamData().get(i).getQuestionVoList().get(j).isTag()&& TextUtils.isEmpty(testQuestion.getData().getExamData().get(i).getQuestionVoList().get(j).getAnswerValue())){
                    if(testQuestion.getData().getExamData().get(i).getQuestionVoList().get(j).getAnswerImgList()!=null&&testQuestion.getData().getExamData().get(i).getQuestionVoList().get(j).getAnswerImgList().size()>0){
                    }
                }
            }

        }

    }

    /**
     * The outer list has one row per section. The convert parameter named testQuestion shadows the
     * field, so the inner adapter reaches the field through TestQuestionManagerActivity.this and
     * picks the section by the row position.
     */
    private void initRecy() {
        recy.setAdapter(new RecyclerAdapter<TestQuestionBean.TestQuestionData.TestQuestion>(mActivity, testQuestion.getData().getExamData(),R.layout.item_question_manager1) {
            @Override
            public void convert(RecycleHolder holder, TestQuestionBean.TestQuestionData.TestQuestion testQuestion, final int position) {
                if (testQuestion != null) {
                    holder.setText2(R.id.tv_title, testQuestion.getName());
                    RecyclerView recyclerView = holder.getView(R.id.recy);
                    // A new layout manager and adapter are set on every bind, so a recycled row
                    // always shows its current section.
                    recyclerView.setLayoutManager(new GridLayoutManager(TestQuestionManagerActivity.this,5));
                    recyclerView.setAdapter(new RecyclerAdapter<TestQuestionBean.TestQuestionData.TestQuestion.Question>(TestQuestionManagerActivity.this.mActivity, TestQuestionManagerActivity.this.testQuestion.getData().getExamData().get(position).getQuestionVoList(),R.layout.item_question_manager2) {
                        @Override
                        public void convert(RecycleHolder holder, final TestQuestionBean.TestQuestionData.TestQuestion.Question question, final int pos) {
                            if(question!=null){
                                FrameLayout fl=holder.getView(R.id.fl_bg);
                                TextView tv_num=holder.getView(R.id.tv_num);
                                ImageView iv_tag=holder.getView(R.id.iv_tag);
                                // Cell labels restart at 1 in each section, while the submit
                                // dialog numbers failed questions across all sections.
                                tv_num.setText((pos+1)+"");

                                if(question.isTag()){
                                    iv_tag.setVisibility(View.VISIBLE);
                                }else{
                                    iv_tag.setVisibility(View.GONE);
                                }
                                //无答案值，无图片，未解答
                                if(TextUtils.isEmpty(question.getAnswerValue())&&(question.getAnswerImgList()==null || question.getAnswerImgList().isEmpty())){
                                    tv_num.setTextColor(Color.parseColor("#999999"));
                                    fl.setBackgroundResource(R.drawable.boarder_b5b5b5_17dp);
                                }else{
                                    // Answered questions are colored by save state: post 1 (saved)
                                    // is filled green, post 2 (save failed, as the submit dialog
                                    // treats it) is filled red-orange, and any other value gets
                                    // only a green border.
                                    if(question.getPost()==1){
                                        tv_num.setTextColor(Color.parseColor("#ffffff"));
                                        fl.setBackgroundResource(R.drawable.bg_71d02e_17dp);
                                    }else if(question.getPost()==2){
                                        tv_num.setTextColor(Color.parseColor("#ffffff"));
                                        fl.setBackgroundResource(R.drawable.bg_ff3d00_17dp);
                                    } else {
                                        tv_num.setTextColor(Color.parseColor("#71d02e"));
                                        fl.setBackgroundResource(R.drawable.boarder_71d02e_17dp);
                                    }
                                }


                                tv_num.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Cleared so the pause caused by finishing is not reported
                                        // as a lock.
                                        needLock=false;
                                        // Reuses the launching intent, so the result carries the
                                        // original extras plus pos1 (section index) and pos2
                                        // (question index inside that section).
                                        Intent intent = getIntent();
                                        intent.putExtra("pos1",position);
                                        intent.putExtra("pos2",pos);
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                });

                            }
                        }
                    });

                }
            }
        });
    }


    @OnClick({R.id.iv_close, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                needLock=false;
                finish();
                break;
            case R.id.tv_post:

                // Cleared before any dialog appears, since a dialog can take window focus; each
                // dialog's dismiss button sets it back to true.
                needLock=false;
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date curDate=new Date(System.currentTimeMillis());
                    Date startdate=formatter.parse(startTime);
                    // Submission is refused until startTimeCommit minutes past startTime. Example:
                    // start 10:00:00, startTimeCommit 30, tap at 10:20 gives now < 10:30, so the
                    // too-early dialog shows and nothing is counted or sent.
                    if(curDate.getTime()<startdate.getTime()+startTimeCommit*60*1000){
                        final BaseDialog bDialog=new BaseDialog(this, R.layout.dialog_postpager_notime, Gravity.CENTER,true);
                        bDialog.setOnViewClick(R.id.tv_sure, view1 -> {
                            bDialog.toggleDialog();
                            needLock=true;
                        });
                        bDialog.toggleDialog();
                        return;
                    }

                    // Cleared first so repeated taps do not duplicate questions.
                    questionList.clear();
                    for (int i = 0; i < testQuestion.getData().getExamData().size(); i++) {
                        questionList.addAll(testQuestion.getData().getExamData().get(i).getQuestionVoList());
                    }
                    //未解答题数
                    int no_answer=0;
                    //保存失败
                    String questionNos="";
                    // A question counts as unanswered when both its text and its image list are
                    // empty. Failed saves are numbered by their 1-based position in the flattened
                    // list, each with a leading comma; failures at indexes 2 and 7 give ",3,8".
                    for (int i = 0; i < questionList.size(); i++) {
                        if(TextUtils.isEmpty(questionList.get(i).getAnswerValue())&&(questionList.get(i).getAnswerImgList()==null||questionList.get(i).getAnswerImgList().isEmpty())){
                            no_answer++;
                        }

                        if(questionList.get(i).getPost()==2){
                            questionNos=questionNos+","+(i+1);
                        }
                    }
                    String hintText="";
                    String btnText="";
                    // A failed save takes priority over unanswered questions; replaceFirst drops
                    // only the leading comma, turning ",3,8" into "3,8".
                    if(!TextUtils.isEmpty(questionNos)){
                        hintText="第<font color='#FF8000'>"+questionNos.replaceFirst(",","")+"</font>道题保存失败，请重新保存";
                        btnText="知道了";
                    }else if(no_answer>0) {
                        hintText="同学，你还有<font color='#FF8000'>"+no_answer+"</font>道题未解答";
                        btnText="继续答题";
                    }else{
                        hintText="交卷后将无法进行答题，请再次确认！";
                        btnText="检查一下";

                    }

                    // The layout is chosen by comparing the button text, so the error layout is
                    // used exactly when the failed-save branch ran.
                    final BaseDialog baseDialog=new BaseDialog(this, btnText.equals("知道了") ?R.layout.dialog_postpager_haserror: R.layout.dialog_postpager, Gravity.CENTER,true);
                    baseDialog.setText(R.id.tv_hint, Html.fromHtml(hintText))
                            .setText(R.id.tv_cancel, btnText)

                            .setOnViewClick(R.id.tv_cancel, view1 -> {
                                baseDialog.toggleDialog();
                                needLock=true;
                            })
                            .setOnViewClick(R.id.tv_sure, view1 -> {
                                baseDialog.toggleDialog();
                                // The loading indicator stays up until an upload callback
                                // dismisses it, and needLock stays false during the upload.
                                showLoading();
                                postPager();
                            });

                    baseDialog.toggleDialog();


                }catch (Exception e){
                    // A parse failure of startTime or any other exception ends here with no dialog
                    // shown.
                    e.printStackTrace();
                }


                break;
        }
    }

    /**
     * Builds one JSON object per answered question from questionList and uploads them in one
     * request; questionList has to be rebuilt by the post tap first.
     */
    private void postPager() {

        JSONArray jsonArray=new JSONArray();

        Log.i("===","=======---"+ GsonUtils.toJson(questionList));
        for (int i = 0; i < questionList.size(); i++) { //遍历考题列表
            if(!TextUtils.isEmpty(questionList.get(i).getAnswerValue())||(questionList.get(i).getAnswerImgList()!=null&&!questionList.get(i).getAnswerImgList().isEmpty())){  //答案值或答案图片不为空
                JSONObject jsonObject=new JSONObject();
                JSONArray answerValueArray = new JSONArray();//答案值
                String answerValues="";
                // Types 1 and 3 send the answer as one array element with brackets stripped, and
                // the stripped value is written back into the question. Type 2 splits on commas
                // into several elements, so "[a,b]" becomes "a" and "b". Any other type sends the
                // raw string in answerValues with an empty array.
                if (questionList.get(i).getType() == 1 || questionList.get(i).getType() == 3) {
                    if (questionList.get(i).getAnswerValue().contains("[") || questionList.get(i).getAnswerValue().contains("]")) {//答案值包含[, or ]
                        String value = questionList.get(i).getAnswerValue().replace("[", "").replace("]", "");
                        questionList.get(i).setAnswerValue(value);
                    }
                    answerValueArray.put(questionList.get(i).getAnswerValue());//添加答案值
                } else if (questionList.get(i).getType() == 2) {
                    String[] imgUrl = questionList.get(i).getAnswerValue().split(",");
                    for (int j = 0; j < imgUrl.length; j++) {
                        imgUrl[j] = imgUrl[j].replace("[", "").replace("]", "");
                        answerValueArray.put(imgUrl[j]);//添加答案值
                    }
                }else{
                    answerValues=questionList.get(i).getAnswerValue();
                }

                //图片
                JSONArray imageJsonArray=new JSONArray();
                if (questionList.get(i).getAnswerImgList() != null && questionList.get(i).getAnswerImgList().size() > 0) { //答案图片大于0
                    for (int j = 0; j < questionList.get(i).getAnswerImgList().size(); j++) {
                        imageJsonArray.put(questionList.get(i).getAnswerImgList().get(j));//添加图片
                    }
                }

                try{
                    jsonObject.put("arrangeManageId",arrangeManageId);
                    jsonObject.put("questionId",questionList.get(i).getQuestionId());
                    jsonObject.put("answerValue",answerValueArray);
                    jsonObject.put("answerImgList",imageJsonArray);
                    jsonObject.put("answerValues",answerValues);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // An object is added only if it carries some text, a value element or an image.
                if(!TextUtils.isEmpty(answerValues)||answerValueArray.length()>0||imageJsonArray.length()>0){
                    jsonArray.put(jsonObject);
                }
            }

        }

        Log.i("===","=======+++"+ jsonArray.toString());
        // The upload runs on the io scheduler and the callbacks run on the main thread, where they
        // touch views and needLock.
        UserApi.getInstance()
                .postPagers2(arrangeManageId, jsonArray)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject jsonObject) {
                        dismissLoading();
                        // Cleared so finishing after a successful upload is not reported as a
                        // lock.
                        needLock=false;
                        ToastUtils.toastShort(mActivity,"交卷成功");
                        //socket,通知已交卷
                        if(TestManagerActivity.socketController!=null) {
                            com.alibaba.fastjson.JSONObject jsonObject1=new com.alibaba.fastjson.JSONObject();
                            jsonObject1.put("arrangeManageId",arrangeManageId);
                            // examType 6 is what this code sends to announce a submission;
                            // postLock sends examType 3 for a lock.
                            jsonObject1.put("examType",6);
                            TestManagerActivity.socketController.sendTextMessage(GsonUtils.toJson(jsonObject1));
                        }
                        // Empties the stored value under "test" plus the id, for example key
                        // test42 for id 42.
                        SPUtils.getInstance(App.getInstance()).save("test"+arrangeManageId,"");

                        Intent intent=new Intent(mActivity,TestPostedActivity.class);
                        startActivity(intent);
                        finish();

                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {

                        // Re-armed so that leaving the screen after a failed upload is reported
                        // again.
                        needLock=true;
                        ToastUtils.toastShort(mActivity,msg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        needLock=true;
                        dismissLoading();
                        ToastUtils.toastShort(mActivity,"交卷失败");
                    }
                });

    }

    /**
     *  changed last question
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTestLastChange(TestLastEventBean eventBean) {
           // Marks the last question of the last section as saved (1) or failed (2). Both lists
           // must be non-empty, because get(size-1) throws on an empty list.
           if(eventBean.isPosted()){
               testQuestion.getData().getExamData().get(testQuestion.getData().getExamData().size()-1).getQuestionVoList().get(testQuestion.getData().getExamData().get(testQuestion.getData().getExamData().size()-1).getQuestionVoList().size()-1).setPost(1);
           }else {
               testQuestion.getData().getExamData().get(testQuestion.getData().getExamData().size()-1).getQuestionVoList().get(testQuestion.getData().getExamData().get(testQuestion.getData().getExamData().size()-1).getQuestionVoList().size()-1).setPost(2);
           }

           // Rebinding the outer adapter recreates every inner grid adapter, so the changed cell
           // is redrawn.
           recy.getAdapter().notifyDataSetChanged();


    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the exit uses the bottom-out animation, matching the
        // bottom-in transition set in onCreate.
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    @Override
    public void onBackPressed() {
        // Cleared so the pause caused by going back is not reported.
        needLock=false;
        Log.i("=====","======+back");
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-armed on each resume, which undoes clears made before an action that did not end up
        // finishing the screen.
        needLock=true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen while needLock is true, for example with the home button, reports a
        // lock.
        if(needLock){//锁屏
            postLock();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i("===","=======hasfocus+"+hasFocus);
        if(!hasFocus) {
            Log.i("===", "=======needlock+" + needLock);
            // The 500 ms delay gives an intentional action time to clear needLock before the
            // check. The runnable reads the field when it runs, while hasFocus is the captured
            // value, which is always false in this branch.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (needLock && !hasFocus) {
                        postLock();
                    }
                }
            }, 500);
        }

    }

    /**
     * 上报锁屏事件
     */
    private void postLock() {
        // Lock reporting is switched off when TestManagerActivity.monitoringLockScreen is 0.
        if(TestManagerActivity.monitoringLockScreen==0){
            return;
        }
        com.alibaba.fastjson.JSONObject jsonObject=new com.alibaba.fastjson.JSONObject();
        jsonObject.put("arrangeManageId",arrangeManageId);
        jsonObject.put("examType",3);
        // Sends through the socket when a controller exists and the connection is up; otherwise it
        // posts the same JSON over HTTP and ignores the result.
        if (TestManagerActivity.socketController!=null&&YstarSocketManger.getInstance().getWebSocketManager()!=null&&YstarSocketManger.getInstance().getWebSocketManager().isConnect()) {

            TestManagerActivity.socketController.sendTextMessage(GsonUtils.toJson(jsonObject));

        }else{
            UserApi.getInstance()
                    .postLockInfo(GsonUtils.toJson(jsonObject))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                        @Override
                        public void onSuccesss(com.alibaba.fastjson.JSONObject jsonObject) {
                        }
                    });
        }

    }
}
