/*
 * Shows the details of one credit application. go packs the application id, the student's name,
 * number and class, a display type and a source flag into an Intent. onCreate reads them back,
 * masks the name and number, and starts a fetch. getData picks one of two UserApi endpoints by the
 * source flag, runs it on an IO thread and hands the result to setDataView on the main thread.
 * setDataView maps the review status to a label or icon, chooses the visible sections from the
 * import flag and type, fills a fixed three-row activity path from the activity status, and binds
 * the review history to the RecyclerView. A withdraw button on the last history row opens a
 * confirmation dialog; confirming calls cancelApply, which reloads the same id through getData
 * when the response code is 200.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.CreditQualityApplyByid;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.IPlusCustomRoundAngleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CreditQualityApplyDetailActivity extends TitleBarActivity {
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.ll_normal)
    LinearLayout ll_normal;
    @BindView(R.id.ll_act)
    LinearLayout ll_act;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_act_name)
    TextView tv_act_name;
    @BindView(R.id.tv_act_type)
    TextView tv_act_type;
    @BindView(R.id.tv_act_level)
    TextView tv_act_level;
    @BindView(R.id.tv_act_time)
    TextView tv_act_time;
    @BindView(R.id.tv_teacher_hint)
    TextView tv_teacher_hint;
    @BindView(R.id.v_teacher_line)
    View v_teacher_line;
    @BindView(R.id.ll_teacher)
    LinearLayout ll_teacher;
    @BindView(R.id.iv_act)
    IPlusCustomRoundAngleImageView iv_act;
    @BindView(R.id.ll_act_path)
    LinearLayout ll_act_path;

    /**
     * The name, time, content, status icon and remark views numbered 1 to 3 form the fixed
     * three-row path that setDataView fills from the activity status. Row 1 has no content or
     * remark view.
     */
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.iv_status1)
    ImageView iv_status1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_content2)
    TextView tv_content2;
    @BindView(R.id.iv_status2)
    ImageView iv_status2;
    @BindView(R.id.tv_remark2)
    TextView tv_remark2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.tv_content3)
    TextView tv_content3;
    @BindView(R.id.iv_status3)
    ImageView iv_status3;
    @BindView(R.id.tv_remark3)
    TextView tv_remark3;
    @BindView(R.id.ll_act_path1)
    LinearLayout ll_act_path1;
    @BindView(R.id.ll_act_path2)
    LinearLayout ll_act_path2;
    @BindView(R.id.ll_act_path3)
    LinearLayout ll_act_path3;
    /**
     * tv_state and iv_state show the review status. iv_state is made visible only for review
     * statuses 15 and 20.
     */
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_class)
    TextView tv_class;

    /**
     * Application id from the Intent, 0 when the extra is missing. cancelApply reuses it, and so
     * does the reload after a withdrawal.
     */
    private long id;
    /**
     * Display type from the Intent. Types 1 and 3 show the plain section; type 2 shows the
     * activity card and path; any other value hides all three unless the record is imported. Type
     * 3 also switches the teacher row to the applying teacher.
     */
    private int type = 0;
    /**
     * Source flag: 0 loads through getCreditQualityApplyById, and any other value loads through
     * getCreditQualityApplyDeatilById.
     */
    private int from = 0;

    /**
     * Starts this screen. The extra keys written here must match the ones onCreate reads, and type
     * and from end up in the fields of the same names.
     */
    public static void go(Context context,long id, String name, String no, String className,int type,int from) {
        Intent intent = new Intent(context, CreditQualityApplyDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("no", no);
        intent.putExtra("className", className);
        intent.putExtra("type",type);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_credit_quality_apply_detail;
    }

    /**
     * Passed to setIdentifier before super.onCreate, so it is already set while the base class
     * runs its own onCreate.
     */
    String identifier = "PQualituCreditDetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Binding must come before any view access below, such as recy and tv_name.
        ButterKnife.bind(this);
        recy.setLayoutManager(new LinearLayoutManager(this));
        id = getIntent().getLongExtra("id", 0);
        String name = getIntent().getStringExtra("name");
        String no = getIntent().getStringExtra("no");
        String className = getIntent().getStringExtra("className");
        type = getIntent().getIntExtra("type",0);
        from = getIntent().getIntExtra("from",0);

        // The first character is replaced by an asterisk. For example, a three-character name
        // keeps only its last two characters after the "*". A null or empty name shows as an
        // empty string.
        tv_name.setText(name == null || name.isEmpty() ? "" : "*" + name.substring(1));
        // mask all but the last four characters of the student number
        if (no != null && no.length() > 4) {
            // With no = "12345678", length is 4 and show is "5678"; the loop prepends four
            // asterisks, giving "****5678". A number of four or fewer characters is shown as is,
            // and a null number is concatenated below as the text "null".
            int length = no.length() - 4;
            String show = no.substring(no.length() - 4);
            String shadow = "";
            for (int i = 0; i < length; i++) {
                shadow = "*" + shadow;
            }
            no = shadow + show;
        }
        tv_no.setText("学号:" + no);
        tv_class.setText(className);

        recy.setLayoutManager(new LinearLayoutManager(this));
        mTitle.setText("学分认定详情");
        // Whichever getData callback fires closes the spinner started here.
        showLoading();
        getData(id);
    }

    /**
     * Both branches use the same observer. Work runs on an IO thread and the result arrives on the
     * main thread, which setDataView needs because it touches views. On failure MyObserver's own
     * onFaild handling runs first, then only the spinner is closed and the screen keeps its empty
     * views.
     */
    private void getData(long id) {
        if (from == 0) {
            UserApi.getInstance().getCreditQualityApplyById(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<CreditQualityApplyByid>() {
                        @Override
                        public void onSuccesss(CreditQualityApplyByid creditQualityApplyByid) {
                            dismissLoading();
                            setDataView(creditQualityApplyByid);
                        }

                        @Override
                        protected void onFaild(int code, boolean isNet, String errorMsg) {
                            super.onFaild(code, isNet, errorMsg);
                            dismissLoading();
                        }
                    });
        } else {
            // Any non-zero from takes this endpoint. It returns the same CreditQualityApplyByid
            // shape, so setDataView handles both sources.
            UserApi.getInstance().getCreditQualityApplyDeatilById(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<CreditQualityApplyByid>() {
                        @Override
                        public void onSuccesss(CreditQualityApplyByid creditQualityApplyByid) {
                            dismissLoading();
                            setDataView(creditQualityApplyByid);
                        }

                        @Override
                        protected void onFaild(int code, boolean isNet, String errorMsg) {
                            super.onFaild(code, isNet, errorMsg);
                            dismissLoading();
                        }
                    });
        }
    }

    /**
     * Renders one fetched record in this order: status label, section visibility, plain and
     * activity text, activity path, then the history list. Views are set without first resetting
     * all of them. On a reload after withdrawal, any view that a branch does not touch keeps what
     * the previous call left.
     */
    private void setDataView(CreditQualityApplyByid creditQualityApplyByid) {
        // Review statuses other than 0, 10, 11, 14, 15 and 20 match no branch and leave tv_state
        // and iv_state as they were.
        if (creditQualityApplyByid.getData().getReviewStatus() == 0) {
            tv_state.setText("");
        } else if (creditQualityApplyByid.getData().getReviewStatus() == 10) {
            tv_state.setText(getString(R.string.statu1));
            tv_state.setTextColor(Color.parseColor("#F9C896"));
        } else if (creditQualityApplyByid.getData().getReviewStatus() == 11) {
            tv_state.setText(getString(R.string.statu2));
            tv_state.setTextColor(Color.parseColor("#F9C896"));
        } else if (creditQualityApplyByid.getData().getReviewStatus() == 14) {
            tv_state.setText(getString(R.string.statu3));
            tv_state.setTextColor(Color.parseColor("#999999"));
        } else if (creditQualityApplyByid.getData().getReviewStatus() == 15) {
            tv_state.setText("");
            iv_state.setImageResource(R.mipmap.ic_creditquality_applyno);
            iv_state.setVisibility(View.VISIBLE);
        } else if (creditQualityApplyByid.getData().getReviewStatus() == 20) {
            // The score string is parsed only to choose the sign, and the text shown is the
            // original string. For example, "3.5" gives "+3.5分", "0" gives "+0分" and "-2" gives
            // "-2分". A string that does not parse is caught and leaves the text unchanged, but the
            // colour and icon below are still applied.
            try {
                double score = Double.parseDouble(creditQualityApplyByid.getData().getScore());
                tv_state.setText(score >= 0 ? "+" + creditQualityApplyByid.getData().getScore() + "分" : creditQualityApplyByid.getData().getScore() + "分");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            tv_state.setTextColor(Color.parseColor("#ff8000"));
            iv_state.setImageResource(R.mipmap.ic_creditquality_applyok);
            iv_state.setVisibility(View.VISIBLE);
        }
        // Imported records (izImport 1) always use the plain section and hide the teacher row and
        // its divider, whatever the type is. In the other branch ll_teacher and v_teacher_line are
        // not touched, so they keep the visibility they already had.
        if (creditQualityApplyByid.getData().getIzImport() == 1) {
            ll_normal.setVisibility(View.VISIBLE);
            ll_act.setVisibility(View.GONE);
            ll_teacher.setVisibility(View.GONE);
            v_teacher_line.setVisibility(View.GONE);
            ll_act_path.setVisibility(View.GONE);
        } else {
            if (type == 1 || type == 3) {
                ll_normal.setVisibility(View.VISIBLE);
                ll_act.setVisibility(View.GONE);
                ll_act_path.setVisibility(View.GONE);
            } else if (type == 2) {
                ll_normal.setVisibility(View.GONE);
                ll_act.setVisibility(View.VISIBLE);
                ll_act_path.setVisibility(View.VISIBLE);
            } else {
                ll_normal.setVisibility(View.GONE);
                ll_act.setVisibility(View.GONE);
                ll_act_path.setVisibility(View.GONE);
            }
        }
        // The plain and activity views are all filled whichever section is visible, so changing
        // visibility alone is enough to show either one.
        tv_type.setText(creditQualityApplyByid.getData().getCreditClassifyName());
        tv_level.setText(creditQualityApplyByid.getData().getCreditLevelName());
        tv_project.setText(creditQualityApplyByid.getData().getProjectName());
        tv_time.setText(creditQualityApplyByid.getData().getApplyDate());
        // Type 3 shows the applying teacher with its label. Every other type shows the approval
        // teacher with the review label.
        if (type == 3) {
            tv_teacher.setText(creditQualityApplyByid.getData().getApplyForTeacherName());
            tv_teacher_hint.setText(getString(R.string.Applyforteacher) + "：");
        } else {
            tv_teacher.setText(creditQualityApplyByid.getData().getApprovalTeacherName());
            tv_teacher_hint.setText(getString(R.string.reviewteacher) + "：");
        }
        tv_remark.setText(creditQualityApplyByid.getData().getRemark());

        tv_act_name.setText(creditQualityApplyByid.getData().getProjectName());
        tv_act_type.setText(getString(R.string.Creditclassification) + "：" + creditQualityApplyByid.getData().getCreditClassifyName());
        tv_act_level.setText(getString(R.string.Activitylevel) + "：" + creditQualityApplyByid.getData().getCreditLevelName());
        tv_act_time.setText(getString(R.string.Eventduration) + "：" + creditQualityApplyByid.getData().getApplyDate());

        String surfaceUrl = creditQualityApplyByid.getData().getSurfacePlotUrl();
        surfaceUrl = Uri.encode(surfaceUrl, "-![.:/,%?&=]");

        // If the image fails to load, Glide shows image_default instead.
        Glide.with(this).load(surfaceUrl).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_act);
        // The activity status decides how many of the three path rows are filled. Status 0 fills
        // row 1 and hides rows 2 and 3; 10 and 20 fill rows 1 and 2 and hide row 3; 30 and
        // anything from 40 up fill all three. Other values, such as negatives or 1 to 9, 11 to 19,
        // 21 to 29 and 31 to 39, match no branch and leave the rows as the layout or an earlier
        // call set them.
        if (creditQualityApplyByid.getData().getActivityStatus() == 0) {
            tv_name1.setText(creditQualityApplyByid.getData().getStudentName());
            tv_time1.setText(creditQualityApplyByid.getData().getApplyTime());

            ll_act_path2.setVisibility(View.GONE);
            ll_act_path3.setVisibility(View.GONE);
        } else if (creditQualityApplyByid.getData().getActivityStatus() == 10) {
            tv_name1.setText(creditQualityApplyByid.getData().getStudentName());
            tv_time1.setText(creditQualityApplyByid.getData().getApplyTime());

            tv_name2.setText(creditQualityApplyByid.getData().getApplyReviewerName());
            tv_time2.setText(creditQualityApplyByid.getData().getApplyReviewTime());
            // Html.fromHtml renders the font tag, so only the verdict after the sp text is
            // coloured. Status 10 also gives row 2 the close icon and colours a non-empty remark
            // the same way.
            String str = getString(R.string.sp) + "<font color='#ff4600'>" + getString(R.string.yijujue) + "</font>";
            tv_content2.setText(Html.fromHtml(str));
            // An empty or null comment hides the remark. Otherwise the bkYj label is prefixed to
            // the comment.
            if (TextUtils.isEmpty(creditQualityApplyByid.getData().getApplyReviewComments())) {
                tv_remark2.setVisibility(View.GONE);
            } else {
                tv_remark2.setText(getString(R.string.bkYj) + creditQualityApplyByid.getData().getApplyReviewComments());
                tv_remark2.setTextColor(Color.parseColor("#ff4600"));
            }
            iv_status2.setImageResource(R.mipmap.ic_credit_pathclose);
            ll_act_path3.setVisibility(View.GONE);
        } else if (creditQualityApplyByid.getData().getActivityStatus() == 20) {
            tv_name1.setText(creditQualityApplyByid.getData().getStudentName());
            tv_time1.setText(creditQualityApplyByid.getData().getApplyTime());

            tv_name2.setText(creditQualityApplyByid.getData().getApplyReviewerName());
            tv_time2.setText(creditQualityApplyByid.getData().getApplyReviewTime());
            String str = getString(R.string.sp) + "<font color='#71D02E'>[" + getString(R.string.Approved) + "]</font>";
            tv_content2.setText(Html.fromHtml(str));
            if (TextUtils.isEmpty(creditQualityApplyByid.getData().getApplyReviewComments())) {
                tv_remark2.setVisibility(View.GONE);
            } else {
                tv_remark2.setText(getString(R.string.bkYj) + creditQualityApplyByid.getData().getApplyReviewComments());
            }
            ll_act_path3.setVisibility(View.GONE);
        } else if (creditQualityApplyByid.getData().getActivityStatus() == 30) {
            tv_name1.setText(creditQualityApplyByid.getData().getStudentName());
            tv_time1.setText(creditQualityApplyByid.getData().getApplyTime());

            tv_name2.setText(creditQualityApplyByid.getData().getApplyReviewerName());
            tv_time2.setText(creditQualityApplyByid.getData().getApplyReviewTime());
            String str = getString(R.string.sp) + "<font color='#71D02E'>[" + getString(R.string.Approved) + "]</font>";
            tv_content2.setText(Html.fromHtml(str));
            if (TextUtils.isEmpty(creditQualityApplyByid.getData().getApplyReviewComments())) {
                tv_remark2.setVisibility(View.GONE);
            } else {
                tv_remark2.setText(getString(R.string.bkYj) + creditQualityApplyByid.getData().getApplyReviewComments());
            }

            tv_name3.setText(creditQualityApplyByid.getData().getEvaluateReviewerName());
            tv_time3.setText(creditQualityApplyByid.getData().getEvaluateReviewTime());
            String str1 = getString(R.string.hdEvaluation) + "<font color='#ff4600'>[" + getString(R.string.Rejected) + "]</font>";
            tv_content3.setText(Html.fromHtml(str1));
            iv_status3.setImageResource(R.mipmap.ic_credit_pathclose);
            if (TextUtils.isEmpty(creditQualityApplyByid.getData().getEvaluateReviewComments())) {
                tv_remark3.setVisibility(View.GONE);
            } else {
                tv_remark3.setText(getString(R.string.bkYj) + creditQualityApplyByid.getData().getEvaluateReviewComments());
                tv_remark3.setTextColor(Color.parseColor("#ff4600"));
            }
        } else if (creditQualityApplyByid.getData().getActivityStatus() >= 40) {
            tv_name1.setText(creditQualityApplyByid.getData().getStudentName());
            tv_time1.setText(creditQualityApplyByid.getData().getApplyTime());

            tv_name2.setText(creditQualityApplyByid.getData().getApplyReviewerName());
            tv_time2.setText(creditQualityApplyByid.getData().getApplyReviewTime());
            String str = getString(R.string.sp) + "<font color='#71D02E'>[" + getString(R.string.Approved) + "]</font>";
            tv_content2.setText(Html.fromHtml(str));
            if (TextUtils.isEmpty(creditQualityApplyByid.getData().getApplyReviewComments())) {
                tv_remark2.setVisibility(View.GONE);
            } else {
                tv_remark2.setText(getString(R.string.bkYj) + creditQualityApplyByid.getData().getApplyReviewComments());
            }

            tv_name3.setText(creditQualityApplyByid.getData().getEvaluateReviewerName());
            tv_time3.setText(creditQualityApplyByid.getData().getEvaluateReviewTime());
            String str1 = getString(R.string.hdEvaluation) + "<font color='#71D02E'>[" + getString(R.string.Approved) + "]</font>";
            tv_content3.setText(Html.fromHtml(str1));
            if (TextUtils.isEmpty(creditQualityApplyByid.getData().getEvaluateReviewComments())) {
                tv_remark3.setVisibility(View.GONE);
            } else {
                tv_remark3.setText(getString(R.string.bkYj) + creditQualityApplyByid.getData().getEvaluateReviewComments());
            }
        }

        // Each call creates a new adapter, so a reload replaces the whole list. The anonymous
        // adapter reads creditQualityApplyByid on every bind, so all rows use the record of the
        // call that built it.
        recy.setAdapter(new RecyclerAdapter<CreditQualityApplyByid.CreditQualityApply.Task>(this, creditQualityApplyByid.getData().getHiTasksVOList(), R.layout.item_creditquality_apply_path) {
            @Override
            public void convert(RecycleHolder holder, CreditQualityApplyByid.CreditQualityApply.Task data, int position) {
                holder.setText2(R.id.tv_name, data.getUsername());
                holder.setText2(R.id.tv_time, data.getHiCreateTime());
                TextView tv_content = holder.getView(R.id.tv_content);
                tv_content.setText(data.getName());
                // Order matters here. The plain name is set first, then a verdict suffix is added
                // when passed is non-empty; only the exact text "true" counts as approved, and any
                // other value as rejected. Last, review status 14 replaces both with the Withdrawn
                // text.
                if (!TextUtils.isEmpty(data.getPassed()))
                {
                    if (data.getPassed().equals("true"))
                        tv_content.setText(Html.fromHtml(data.getName() + "<font color='#71D02E'>[" + getString(R.string.Approved)  + "]</font>"));
                    else
                        tv_content.setText(Html.fromHtml(data.getName() + "<font color='#ff4600'>[" + getString(R.string.Rejected) + "]</font>"));
                }
                if (creditQualityApplyByid.getData().getReviewStatus() == 14) {
                    tv_content.setText(data.getName() + "[" + getString(R.string.Withdrawn) + "]");
                }
                // Both branches set visibility because RecyclerView reuses row views. Without the
                // else, a remark shown on one row could carry over to another.
                if (!TextUtils.isEmpty(data.getComment())) {
                    holder.setVisibility(R.id.tv_remark, View.VISIBLE);
                    holder.setText2(R.id.tv_remark, getString(R.string.bkYj) + data.getComment());
                } else {
                    holder.setVisibility(R.id.tv_remark, View.GONE);
                }

                if (creditQualityApplyByid.getData().getReviewStatus() == 14) {
                    holder.setTextColor(R.id.tv_name, "#b5b5b5");
                    holder.setTextColor(R.id.tv_time, "#b5b5b5");
                    holder.setTextColor(R.id.tv_content, "#b5b5b5");
                    holder.setTextColor(R.id.tv_remark, "#b5b5b5");
                }

                // only the last step of a not-yet-reviewed application can be withdrawn
                if (creditQualityApplyByid.getData().getReviewStatus() <= 10 && position == creditQualityApplyByid.getData().getHiTasksVOList().size() - 1) {
                    holder.setVisibility(R.id.tv_cancel, View.VISIBLE);
                    holder.click(R.id.tv_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog's tv_cancel only toggles it closed, while tv_sure toggles
                            // it and then calls cancelApply. The final toggleDialog call opens it
                            // after both listeners are attached.
                            final BaseDialog baseDialog = new BaseDialog(CreditQualityApplyDetailActivity.this, R.layout.dialog_credit_cancel, Gravity.CENTER, true);
                            baseDialog.setOnViewClick(R.id.tv_cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            baseDialog.toggleDialog();
                                        }
                                    })
                                    .setOnViewClick(R.id.tv_sure, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            baseDialog.toggleDialog();
                                            cancelApply();
                                        }
                                    });
                            baseDialog.toggleDialog();
                        }
                    });
                } else {
                    holder.setVisibility(R.id.tv_cancel, View.GONE);
                }

                // The icon depends only on the record's review status, so every row shows the same
                // one: pathno for 14, pathclose for 15, pathok for anything else.
                ImageView iv_status = holder.getView(R.id.iv_status);
                if (creditQualityApplyByid.getData().getReviewStatus() == 14) {
                    iv_status.setImageResource(R.mipmap.ic_credit_pathno);
                } else if (creditQualityApplyByid.getData().getReviewStatus() == 15) {
                    iv_status.setImageResource(R.mipmap.ic_credit_pathclose);
                } else {
                    iv_status.setImageResource(R.mipmap.ic_credit_pathok);
                }
            }
        });
    }

    /**
     * Withdraws the application with the current id. Only a response whose code is 200 shows the
     * toast and reloads through getData, which rebuilds the views and the list. Any other code
     * just closes the spinner without a message.
     */
    private void cancelApply() {
        showLoading();
        UserApi.getInstance().cancelCreditQualityApplyById(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        if (jsonObject.getInteger("code") == 200) {
                            Toast.makeText(CreditQualityApplyDetailActivity.this, getString(R.string.Withdrawalsuccessful), Toast.LENGTH_SHORT).show();
                            getData(id);
                        }
                        dismissLoading();
                    }

                    @Override
                    protected void onFaild(int code, boolean isNet, String errorMsg) {
                        super.onFaild(code, isNet, errorMsg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors and failures both end by closing the spinner, after MyObserver's
                        // own handling has run.
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }
}
