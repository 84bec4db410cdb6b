/*
 * Shows a bottom dialog that walks the user through a list of practice questions one at a time.
 * The user picks options, each answer is submitted to the server, and questions that already have
 * a result show the user's choice, the reference answer and an analysis. typePos indexes the
 * current question; initData redraws the whole dialog for that question and rebuilds the option
 * adapter. answerValue holds the option ids currently picked and is shared by the click handlers
 * and the submit call. The next button either advances, submits through AddPractice or asks for an
 * answer, and the submitting flag blocks navigation until the request finishes.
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
import com.cr.nxjyz_android.bean.ClassSmallBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class StudyProcticeDialog extends BaseDialog implements View.OnClickListener {

    private ImageView iv_close;
    private TextView top_title, iv_tb1, iv_tb2, tv_tt;
    private HtmlTextView tv_content, tv_answer;
    private RecyclerView list_option;
    /**
     * Index of the question on screen; it starts at 0, is moved by the up/down handlers and after
     * a successful submit, and decides the counter, the up button and the next button's label.
     */
    private int typePos = 0;
    private List<ClassSmallBean.ClassSmall.CourseSectionTestList> ProctiveList = new ArrayList<>();
    /**
     * Option ids picked for the current question only; initData clears it or reloads it from the
     * question's stored check values, so it never carries picks across questions.
     */
    private List<Integer> answerValue = new ArrayList<>();
    private LinearLayout ll_down, ll_up;
    private TextView tv_down;
    /**
     * 0 makes the dialog non-cancelable and hides the close button at start, but initData later
     * shows or hides that button by the current question's answer status regardless of this value.
     */
    private int PType = 0;
    private OnSendListener onSendListener;
    /**
     * True from the start of AddPractice until its request ends, so the up and next buttons cannot
     * change typePos while a submit for the current index is in flight.
     */
    private boolean submitting = false;

    public void setListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    /**
     * The list must be non-null, since initView reads its size; an empty list leaves the dialog
     * without a question or adapter.
     */
    public StudyProcticeDialog(Context mContext, List<ClassSmallBean.ClassSmall.CourseSectionTestList> ProctiveList, int PType) {
        super(mContext, R.layout.dialog_study_practice, Gravity.BOTTOM, true, true);
        this.ProctiveList = ProctiveList;
        this.PType = PType;
        if (PType == 0) {
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        initView();
    }

    private void initView() {
        iv_close = (ImageView) getView(R.id.iv_close);
        top_title = (TextView) getView(R.id.top_title);
        tv_content = (HtmlTextView) getView(R.id.tv_content);
        list_option = (RecyclerView) getView(R.id.list_option);
        iv_tb1 = (TextView) getView(R.id.iv_tb1);
        iv_tb2 = (TextView) getView(R.id.iv_tb2);
        tv_answer = (HtmlTextView) getView(R.id.tv_answer);
        ll_down = (LinearLayout) getView(R.id.ll_down);
        tv_down = (TextView) getView(R.id.tv_down);
        ll_up = (LinearLayout) getView(R.id.ll_up);
        tv_tt = (TextView) getView(R.id.tv_tt);

        if (PType == 0) {
            iv_close.setVisibility(View.GONE);
        } else {
            iv_close.setVisibility(View.VISIBLE);
        }
        iv_close.setOnClickListener(this);
        ll_up.setOnClickListener(this);
        ll_down.setOnClickListener(this);

        list_option.setLayoutManager(new LinearLayoutManager(mContext));
        if (ProctiveList.size() > 0)
            initData(ProctiveList.get(0));
    }


    /**
     * The parameter is the single question being shown and hides the field of the same name, so
     * this.ProctiveList below refers to the whole list.
     */
    private void initData(ClassSmallBean.ClassSmall.CourseSectionTestList ProctiveList) {
        // Options whose ids were stored by an earlier submit in this dialog are marked again, so
        // going back to a submitted question shows its previous picks.
        if (ProctiveList.getAnswerCheckValue() != null && ProctiveList.getAnswerCheckValue().size() > 0) {
            answerValue.clear();
            answerValue.addAll(ProctiveList.getAnswerCheckValue());
            for (int i = 0; i < ProctiveList.getAnswerList().size(); i++) {
                if (ProctiveList.getAnswerCheckValue().contains(ProctiveList.getAnswerList().get(i).getId())) {
                    ProctiveList.getAnswerList().get(i).setNoClickAble(true);
                } else {
                    ProctiveList.getAnswerList().get(i).setNoClickAble(false);
                }
            }
        } else {
            answerValue.clear();
        }

        if (typePos == 0) {
            ll_up.setVisibility(View.GONE);
        } else {
            ll_up.setVisibility(View.VISIBLE);
        }

        // The last question gets the submit label instead of the next-question label.
        if (typePos == this.ProctiveList.size() - 1) {
            tv_down.setText("提交");
        } else {
            tv_down.setText("下一题");
        }

        tv_content.setHtml(ProctiveList.getTitle(), new HtmlHttpImageGetter(tv_content));
        // Builds a counter with the 1-based position in orange, e.g. typePos 2 in a list of 5
        // gives "[3/5]".
        String content = "课后练习 [" + "<font color='#FF8000'>" + (typePos + 1) + "</font>" + "/" + this.ProctiveList.size() + "]";
        top_title.setText(Html.fromHtml(content));
        String tb1 = "";
        String tb2 = "";
        // Status 0 means no result yet: the result rows, the analysis and the close button are
        // hidden and options stay selectable.
        if (ProctiveList.getAnswerStatus() == 0) {
            iv_tb1.setVisibility(View.GONE);
            iv_tb2.setVisibility(View.GONE);
            tv_tt.setVisibility(View.GONE);
            tv_answer.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
        } else {
            iv_close.setVisibility(View.VISIBLE);
            iv_tb1.setVisibility(View.VISIBLE);
            iv_tb2.setVisibility(View.VISIBLE);
            tv_tt.setVisibility(View.VISIBLE);
            tv_answer.setVisibility(View.VISIBLE);
            // Joins the first character of each option whose id is in the user's recorded answer,
            // e.g. options A, B, C with A and C recorded give "A,C"; the loop below does the same
            // for the reference answer.
            for (int i = 0; i < ProctiveList.getAnswerList().size(); i++) {
                if (ProctiveList.getAnswerValue().contains(ProctiveList.getAnswerList().get(i).getId())) {
                    if (tb1.equals("")) {
                        tb1 = ProctiveList.getAnswerList().get(i).getAnswerName().substring(0, 1);
                    } else {
                        tb1 = tb1 + "," + ProctiveList.getAnswerList().get(i).getAnswerName().substring(0, 1);
                    }
                }
            }

            for (int j = 0; j < ProctiveList.getAnswerList().size(); j++) {
                if (ProctiveList.getSystemAnswerValue().contains(ProctiveList.getAnswerList().get(j).getId())) {
                    if (tb2.equals("")) {
                        tb2 = ProctiveList.getAnswerList().get(j).getAnswerName().substring(0, 1);
                    } else {
                        tb2 = tb2 + "," + ProctiveList.getAnswerList().get(j).getAnswerName().substring(0, 1);
                    }
                }
            }

            String tb1str = "";
            // Status 1 uses the green correct-answer label; any other non-zero status uses the red
            // wrong-answer label.
            if (ProctiveList.getAnswerStatus() == 1) {
                tb1str = "回答正确：" + "<font color='#71D02E'>" + tb1 + "</font>";
            } else {
                tb1str = "回答错误：" + "<font color='#FF0000'>" + tb1 + "</font>";
            }
            iv_tb1.setText(Html.fromHtml(tb1str));
            String tb2str = "参考答案：" + "<font color='#71D02E'>" + tb2 + "</font>";
            iv_tb2.setText(Html.fromHtml(tb2str));

            if (ProctiveList.getSystemAnswerAnalysis() != null)
                tv_answer.setHtml(ProctiveList.getSystemAnswerAnalysis(), new HtmlHttpImageGetter(tv_content));

        }


        // A new adapter is built on each redraw, bound to this question's option list, so click
        // handling always refers to the question shown.
        RecyclerAdapter recycleAdapter = new RecyclerAdapter<ClassSmallBean.ClassSmall.CourseSectionTestList.AnswerListBean>(mContext, ProctiveList.getAnswerList(), R.layout.item_proctice) {

            @Override
            public void convert(RecycleHolder helper, ClassSmallBean.ClassSmall.CourseSectionTestList.AnswerListBean data, int position) {
                if (data == null) return;
                TextView view = (TextView) helper.getView(R.id.tv_option);
                HtmlTextView view1 = (HtmlTextView) helper.getView(R.id.tv_option_content);
                // Option names are split by position: the first character is the option letter and
                // the text from index 2 on is the content, e.g. "A.foo" gives "A" and "foo"; a
                // name shorter than two characters makes substring(2) throw.
                view.setText(data.getAnswerName().substring(0, 1));
                if (data.getAnswerName() != null)
                    view1.setHtml(data.getAnswerName().substring(2), new HtmlHttpImageGetter(view1));
                if (ProctiveList.getAnswerStatus() == 0) {
                    // While unanswered, the NoClickAble flag marks the option as picked and draws
                    // it filled green; unpicked options get the grey border.
                    if (data.isNoClickAble()) {
                        view.setTextColor(Color.parseColor("#ffffff"));
                        view.setBackgroundResource(R.drawable.bg_71d02e_17dp);
                    } else {
                        view.setTextColor(Color.parseColor("#FF474747"));
                        view.setBackgroundResource(R.drawable.boarder_b5b5b5_17dp);
                    }
                } else if (ProctiveList.getAnswerStatus() == 1) {
                    // For a correct result only the reference options are recoloured green.
                    if (ProctiveList.getSystemAnswerValue().contains(data.getId())) {
                        view.setTextColor(Color.parseColor("#ffffff"));
                        view.setBackgroundResource(R.drawable.bg_71d02e_17dp);
                    }
                } else {
                    // For a wrong result, picked options are green if they are also in the
                    // reference answer and red otherwise; unpicked ones get the grey border.
                    if (ProctiveList.getAnswerValue().contains(data.getId())) {
                        if (ProctiveList.getSystemAnswerValue().contains(data.getId())) {
                            view.setTextColor(Color.parseColor("#ffffff"));
                            view.setBackgroundResource(R.drawable.bg_71d02e_17dp);
                        } else {
                            view.setTextColor(Color.parseColor("#ffffff"));
                            view.setBackgroundResource(R.drawable.bg_ff3d00_17dp);
                        }
                    } else {
                        view.setTextColor(Color.parseColor("#FF474747"));
                        view.setBackgroundResource(R.drawable.boarder_b5b5b5_17dp);
                    }
                }
            }
        };
        recycleAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Clicks change picks only while the question has no result.
                if (ProctiveList.getAnswerStatus() == 0) {
                    // Type 2 toggles the clicked option and rebuilds answerValue from every
                    // flagged option, allowing several picks.
                    if (ProctiveList.getType() == 2) {
                        ProctiveList.getAnswerList().get(position).setNoClickAble(!ProctiveList.getAnswerList().get(position).isNoClickAble());
                        answerValue.clear();
                        for (int j = 0; j < ProctiveList.getAnswerList().size(); j++) {
                            if (ProctiveList.getAnswerList().get(j).isNoClickAble()) {
                                answerValue.add(ProctiveList.getAnswerList().get(j).getId());
                            }
                        }
                    } else {
                        // Every other type clears all flags first so exactly one option stays
                        // picked.
                        for (int j = 0; j < ProctiveList.getAnswerList().size(); j++) {
                            ProctiveList.getAnswerList().get(j).setNoClickAble(false);
                        }
                        answerValue.clear();
                        answerValue.add(ProctiveList.getAnswerList().get(position).getId());
                        ProctiveList.getAnswerList().get(position).setNoClickAble(true);
                    }
                    list_option.getAdapter().notifyDataSetChanged();
                }


            }
        });
        list_option.setAdapter(recycleAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                toggleDialog();
                break;
            case R.id.ll_up:
                // Going back is blocked on the first question and while a submit is running.
                if (typePos > 0 && !submitting) {
                    if (ProctiveList != null) {
                        initData(ProctiveList.get(--typePos));
                    }
                }
                break;
            case R.id.ll_down:
                if (submitting) break;
                if (ProctiveList != null && typePos < ProctiveList.size() - 1) {
                    // A question that already has a result and a recorded answer is not resent;
                    // the button just moves on.
                    if (ProctiveList.get(typePos).getAnswerStatus() != 0 &&
                            !ProctiveList.get(typePos).getAnswerValue().isEmpty()) {
                        initData(ProctiveList.get(++typePos));
                    } else if (answerValue.size() > 0) {
                        // This stores a copy of answerValue, since the same list is cleared and
                        // refilled for later questions.
                        ProctiveList.get(typePos).setAnswerCheckValue(new ArrayList<>(answerValue));
                        AddPractice();
                    } else {
                        Toast.makeText(mContext, "请作答", Toast.LENGTH_SHORT).show();
                    }

                } else if (!ProctiveList.isEmpty() && ProctiveList.get(typePos).getAnswerStatus() != 0 &&
                        !ProctiveList.get(typePos).getAnswerValue().isEmpty()) {
                    Toast.makeText(mContext, "已经是最后一题啦", Toast.LENGTH_SHORT).show();
                    mDialog.dismiss();
                } else if (answerValue.size() > 0) {
                    // Stores a copy, as in the branch above, before the shared list is sent.
                    ProctiveList.get(typePos).setAnswerCheckValue(new ArrayList<>(answerValue));
                    AddPractice();
                } else {
                    Toast.makeText(mContext, "请作答", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Sends the current question id with answerValue; typePos must not change before the response,
     * which the submitting flag ensures.
     */
    private void AddPractice() {
        submitting = true;
        UserApi.getInstance().submitQuestionAnswer(ProctiveList.get(typePos).getId(), answerValue)
                .subscribeOn(Schedulers.io())//请求数据在子线程中运行
                .observeOn(AndroidSchedulers.mainThread())//将结果回调显示到UI界面上
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        submitting = false;
                    }
                })
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject comment) {
                        // After a successful submit on the last question the listener is told and
                        // the dialog closes; otherwise the next question is shown, whose picks
                        // start empty unless it has stored check values.
                        if (typePos == ProctiveList.size() - 1) {
                            Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                            if (onSendListener != null) {
                                onSendListener.send(1);
                            }
                            mDialog.dismiss();
                        } else {
                            typePos += 1;
                            initData(ProctiveList.get(typePos));
                        }
                    }

                });
    }

    /**
     * Receives 1 only after the last question's answer has been submitted successfully.
     */
    public interface OnSendListener {
        void send(int i);
    }

}
