/*
 * Shows practice questions one at a time in a bottom dialog, lets the user pick options, submits
 * each answer to the server and shows the result for answered questions. initView binds the views
 * and shows the first question through initData. initData redraws the title, counter, result block
 * and option list for whichever DataBean typePos points at. The previous and next bars either move
 * typePos, or, for an unanswered question, copy the picked ids into the bean and call AddPractice,
 * which posts them and advances on success. answerValue is shared by the option click handler,
 * onClick and AddPractice, and initData rebuilds it whenever the shown question changes.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.MyProcticeDetailInfo;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * A PType of 0 makes the dialog mandatory: the close icon is hidden and back or outside touches do
 * not cancel it. Any other value allows closing.
 */
public class MyStudyProcticeDialog extends BaseDialog implements View.OnClickListener {
    private ImageView iv_close;
    private TextView top_title;
    private HtmlTextView tv_content;
    private RecyclerView list_option;
    private TextView iv_tb1;
    private TextView iv_tb2;
    private HtmlTextView tv_answer;
    private LinearLayout ll_down;
    private TextView tv_down;
    private LinearLayout ll_up;
    private TextView tv_tt;

    /**
     * Index into ProctiveList of the question on screen. It starts at 0 and is changed only by
     * onClick and by a successful submission.
     */
    private int typePos = 0;
    private List<MyProcticeDetailInfo.DataBean> ProctiveList = new ArrayList<>();
    /**
     * Option ids the user has picked for the current question. A copy is handed to
     * setAnswerCheckValue and this list itself is submitted.
     */
    private List<Integer> answerValue = new ArrayList<>();
    private OnSendListener onSendListener;
    private int PType=0;
    /**
     * True while a submission request is in flight, so repeated taps on the next bar send only one
     * request.
     */
    private boolean submitting = false;

    public void setListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    /**
     * The list must hold at least one question, because initView shows element 0 straight away.
     * The cancel flags are set after super and before initView.
     */
    public MyStudyProcticeDialog(Context mContext, List<MyProcticeDetailInfo.DataBean> ProctiveList, int PType) {
        super(mContext, R.layout.dialog_study_practice, Gravity.BOTTOM, true, true);
        this.ProctiveList = ProctiveList;
        this.PType=PType;
        if(PType==0){
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }

        initView();
    }

    // 所有数据，就是一个布局里面所有的内容初始化。
    private void initView() {
        iv_close = getView(R.id.iv_close);
        top_title =getView(R.id.top_title);
        tv_content = getView(R.id.tv_content);
        list_option = getView(R.id.list_option);
        iv_tb1 = getView(R.id.iv_tb1);
        iv_tb2 = getView(R.id.iv_tb2);
        tv_answer = getView(R.id.tv_answer);
        ll_down = getView(R.id.ll_down);
        tv_down = getView(R.id.tv_down);
        ll_up=getView(R.id.ll_up);
        tv_tt=getView(R.id.tv_tt);
        if(PType==0){
            iv_close.setVisibility(View.GONE);
        }else{
            iv_close.setVisibility(View.VISIBLE);
        }

        iv_close.setOnClickListener(this);
        ll_up.setOnClickListener(this);
        ll_down.setOnClickListener(this);
        list_option.setLayoutManager(new LinearLayoutManager(mContext));
        initData(ProctiveList.get(0));

    }

    /**
     * Redraws the dialog for one question and resets the working selection. It is called on open
     * and each time typePos changes.
     */
    private void initData(MyProcticeDetailInfo.DataBean testList) {
        // A non-empty answerCheckValue means a selection was stored for this question by onClick
        // before submitting. It is restored into answerValue and each option's flag is set to
        // match. Otherwise the working selection starts empty.
        if(testList.getAnswerCheckValue()!=null&&testList.getAnswerCheckValue().size()>0){
            answerValue.clear();
            answerValue.addAll(testList.getAnswerCheckValue());
            for (int i = 0; i < testList.getAnswerList().size(); i++) {
                if (testList.getAnswerCheckValue().contains(testList.getAnswerList().get(i).getId())) {
                    testList.getAnswerList().get(i).setNoClickAble(true);
                } else {
                    testList.getAnswerList().get(i).setNoClickAble(false);
                }
            }
        }else{
            answerValue.clear();
        }
        // The previous bar is hidden on the first question, and on the last question the next bar
        // reads "完成" instead of "下一题".
        if (typePos == 0) {
            ll_up.setVisibility(View.GONE);
        } else {
            ll_up.setVisibility(View.VISIBLE);
        }
        if (typePos == ProctiveList.size() - 1) {
            tv_down.setText("完成");
        } else {
            tv_down.setText("下一题");

        }
        tv_content.setHtml(testList.getTitle(), new HtmlHttpImageGetter(tv_content));
        // The counter is one-based: typePos 2 in a list of 5 renders as [3/5], with the current
        // number in orange.
        String str = "课后练习 [<font color='#FF8000'>" + (typePos + 1) + "</font>/" + ProctiveList.size() + "]";
        top_title.setText(Html.fromHtml(str));
        if (testList.getAnswerStatus()==0) {//0 未答 1 正确 2 错误
            iv_tb1.setVisibility(View.GONE);
            iv_tb2.setVisibility(View.GONE);
            tv_tt.setVisibility(View.GONE);
            tv_answer.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
        } else {//其他状态显示
            iv_close.setVisibility(View.VISIBLE);
            iv_tb1.setVisibility(View.VISIBLE);
            iv_tb2.setVisibility(View.VISIBLE);
            tv_tt.setVisibility(View.VISIBLE);
            tv_answer.setVisibility(View.VISIBLE);
            // Builds the user's answer labels from the first character of each option whose id is
            // in answerValue, in option order and comma-separated. Picking the first and third of
            // options A to D gives "A,C".
            String data = "";
            for (int i = 0; i < testList.getAnswerList().size(); i++) {
                if (testList.getAnswerValue().contains(testList.getAnswerList().get(i).getId())) {
                    if (data.equals("")) {
                        data = testList.getAnswerList().get(i).getAnswerName().substring(0, 1);
                    } else {
                        data = data + "," + testList.getAnswerList().get(i).getAnswerName().substring(0, 1);
                    }
                }
            }

            // The same join over the system answer ids gives the reference answer string.
            String data2 = "";
            for (int i = 0; i < testList.getAnswerList().size(); i++) {
                if (testList.getSystemAnswerValue().contains(testList.getAnswerList().get(i).getId())) {
                    if (data2.equals("")) {
                        data2 = testList.getAnswerList().get(i).getAnswerName().substring(0, 1);
                    } else {
                        data2 = data2 + "," + testList.getAnswerList().get(i).getAnswerName().substring(0, 1);
                    }
                }
            }

            String iv_tb1_str = "";
            // Status 1 shows the user's letters in green as correct; any other non-zero status
            // shows them in red as wrong.
            if (testList.getAnswerStatus()==1) {
                iv_tb1_str = "回答正确：<font color='#71D02E'>" + data + "</font>";
            } else {
                iv_tb1_str = "回答错误：<font color='#FF0000'>" + data + "</font>";
            }

            iv_tb1.setText(Html.fromHtml(iv_tb1_str));

            String iv_tb2_str = "参考答案：<font color='#71D02E'>" + data2 + "</font>";

            iv_tb2.setText(Html.fromHtml(iv_tb2_str));
            if(testList.getSystemAnswerAnalysis()!=null){
                tv_answer.setHtml(testList.getSystemAnswerAnalysis(), new HtmlHttpImageGetter(tv_content));
            }

        }

        // A new adapter is built for every question, so it binds directly to this question's
        // answerList and captures testList for both callbacks.
        list_option.setAdapter(new RecyclerAdapter<MyProcticeDetailInfo.DataBean.AnswerListBean>(mContext, testList.getAnswerList(), R.layout.item_proctice) {
            @Override
            public void convert(RecycleHolder helper, MyProcticeDetailInfo.DataBean.AnswerListBean data, int position) {
                if (data != null) {
                    TextView tv_option = (TextView) helper.getView(R.id.tv_option);
                    HtmlTextView tv_option_content = (HtmlTextView) helper.getView(R.id.tv_option_content);
                    // The first character of the name is the option label, and the text from index
                    // 2 on is its content. Names are therefore expected to carry a label and one
                    // separator character before the text.
                    tv_option.setText(data.getAnswerName().substring(0, 1));
                    if (data.getAnswerName() != null) {
                        tv_option_content.setHtml(data.getAnswerName().substring(2), new HtmlHttpImageGetter(tv_option_content));
                    }
                    // While a question is unanswered, flagged options are green and the rest are
                    // outlined. For a correct answer, only the reference options are recoloured
                    // green. For a wrong one, a picked option is green if it is also in the
                    // reference answer and red otherwise, and unpicked options are outlined.
                    if (testList.getAnswerStatus()==0) {
                        if (data.isNoClickAble()) {
                            tv_option.setTextColor(Color.parseColor("#ffffff"));
                            tv_option.setBackgroundResource(R.drawable.bg_71d02e_17dp);
                        } else {
                            tv_option.setTextColor(Color.parseColor("#FF474747"));
                            tv_option.setBackgroundResource(R.drawable.boarder_b5b5b5_17dp);
                        }
                    } else if(testList.getAnswerStatus()==1){
                        if (testList.getSystemAnswerValue().contains(data.getId())) {
                            tv_option.setTextColor(Color.parseColor("#ffffff"));
                            tv_option.setBackgroundResource(R.drawable.bg_71d02e_17dp);
                        }
                    }else{
                        if (testList.getAnswerValue().contains(data.getId())) {
                            if (testList.getSystemAnswerValue().contains(data.getId())) {
                                tv_option.setTextColor(Color.parseColor("#ffffff"));
                                tv_option.setBackgroundResource(R.drawable.bg_71d02e_17dp);
                            } else {
                                tv_option.setTextColor(Color.parseColor("#ffffff"));
                                tv_option.setBackgroundResource(R.drawable.bg_ff3d00_17dp);
                            }
                        } else {
                            tv_option.setTextColor(Color.parseColor("#FF474747"));
                            tv_option.setBackgroundResource(R.drawable.boarder_b5b5b5_17dp);
                        }
                    }


                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Taps change the selection only while the question is unanswered.
                if (testList.getAnswerStatus()==0) {
                    //0 未答 1 正确 2 错误 只有为0的时候才可以点击
                    if (testList.getType()==2) {// 类型2可多选，其余单选
                        // Multi-choice toggles the tapped option, then rebuilds answerValue from
                        // every flagged option in list order.
                        testList.getAnswerList().get(position).setNoClickAble(!testList.getAnswerList().get(position).isNoClickAble());
                        answerValue.clear();
                        for (int i = 0; i < testList.getAnswerList().size(); i++) {
                            if (testList.getAnswerList().get(i).isNoClickAble()) {
                                answerValue.add(testList.getAnswerList().get(i).getId());
                            }
                        }
                    } else {
                        // Single-choice clears every flag and then flags only the tapped option,
                        // so answerValue holds exactly one id.
                        for (int i = 0; i < testList.getAnswerList().size(); i++) {
                            testList.getAnswerList().get(i).setNoClickAble(false);
                        }
                        answerValue.clear();
                        answerValue.add(testList.getAnswerList().get(position).getId());
                        testList.getAnswerList().get(position).setNoClickAble(true);
                    }

                    // Rebinds all rows so the colours chosen in convert match the new flags.
                    list_option.getAdapter().notifyDataSetChanged();
                }

            }
        }));

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_close:
                this.toggleDialog();
                break;
            case R.id.ll_up:
                // Moving back does not copy answerValue into the current bean. initData then loads
                // the earlier question from its own stored values.
                if (typePos > 0 && ProctiveList != null) {
                    initData(ProctiveList.get(--typePos));
                }
                break;
            case R.id.ll_down:
                if (ProctiveList != null && typePos < ProctiveList.size() - 1) {
                    // A question needs submitting when its status is 0 or its stored answer is
                    // empty. In that case a selection is required before anything is sent.
                    // Otherwise the bar just moves to the next question.
                    if (ProctiveList.get(typePos).getAnswerStatus()==0||ProctiveList.get(typePos).getAnswerValue().isEmpty()) {
                        if (answerValue.size() > 0) {
                            // Storing the selection in the bean lets initData restore it if the
                            // user returns to this question before the reply arrives.
                            ProctiveList.get(typePos).setAnswerCheckValue(new ArrayList<>(answerValue));
                            AddPractice();
                        } else {
                            Toast.makeText(mContext, "请作答", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        initData(ProctiveList.get(++typePos));
                    }
                } else {
                    // On the last question the same submit rule applies. A last question that is
                    // already answered only shows a notice and closes the dialog.
                    if (ProctiveList.get(typePos).getAnswerStatus()==0||ProctiveList.get(typePos).getAnswerValue().isEmpty()) {
                        if (answerValue.size() > 0) {
                            ProctiveList.get(typePos).setAnswerCheckValue(new ArrayList<>(answerValue));
                            AddPractice();
                        } else {
                            Toast.makeText(mContext, "请作答", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "已经是最后一题啦", Toast.LENGTH_SHORT).show();
                        mDialog.dismiss();
                    }
                }
                break;
        }
    }

    /**
     * Posts answerValue for the question at typePos. The guard drops calls made while an earlier
     * request is still pending.
     */
    private void AddPractice() {
        if (submitting) {
            return;
        }
        submitting = true;
        // The position is captured because the user can change typePos with the previous bar while
        // the request is pending.
        final int pos = typePos;
        UserApi.getInstance().submitQuestionAnswer(ProctiveList.get(pos).getId(), answerValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        submitting = false;
                    }
                })
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject comment) {
                        // The reply acts on the question that was submitted, and advances only
                        // while that question is still on screen.
                        if (pos == ProctiveList.size() - 1) {
                            Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                            if (onSendListener != null) {
                                onSendListener.send(1);
                            }
                            mDialog.dismiss();
                        } else if (typePos == pos) {
                            ++typePos;
                            initData(ProctiveList.get(typePos));
                        }
                    }
                });
    }

    /**
     * Receives a completion notice. The only call in this dialog passes 1, after the last question
     * is submitted.
     */
    public interface OnSendListener {
        public void send(int position);
    }
}
