/*
 * Shows one credit application's details. The caller starts it through go with the record id and
 * the student's name, number and class, which are shown masked or as given, and onCreate then
 * fetches the full record. getData loads it on an io thread and hands it to setDataView on the
 * main thread, which fills the status area, the image list and a list of review steps. While the
 * record's reviewStatus is at most 10, the last step offers a withdraw button. Confirming calls
 * cancelApply, which reloads the record through getData on a 200 reply; both requests use the
 * shared id field.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.CreditTenthousandApplyDetail;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CreditTenthousandApplyDetailActivity extends TitleBarActivity {
    /**
     * Record id from the intent, 0 when the extra is missing; reused by cancelApply and by the
     * reload after it.
     */
    private long id;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.recy_img)
    RecyclerView recy_img;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_type_small)
    TextView tv_type_small;
    private int from = 0;
    String identifier = "PQualituTenthousandApplyDetail";


    /**
     * Packs the arguments as extras under the keys onCreate reads back; the class name travels
     * under "className", so both sides must change together.
     */
    public static void go(Context mContext, long id, String name, String no, String classname, int from) {
        Intent intent = new Intent(mContext, CreditTenthousandApplyDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("no", no);
        intent.putExtra("className", classname);
        intent.putExtra("from", from);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already in place when the base class's onCreate runs.
        setIdentifier(this.identifier);
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, so every view access below must come
        // after it.
        ButterKnife.bind(this);
        this.recy.setLayoutManager(new LinearLayoutManager(this));
        this.recy_img.setLayoutManager(new LinearLayoutManager(this));
        this.id = getIntent().getLongExtra("id", 0L);
        String name = getIntent().getStringExtra("name");
        String no = getIntent().getStringExtra("no");
        String classname = getIntent().getStringExtra("className");
        this.from = getIntent().getIntExtra("from", 0);
        // Shows only a leading star plus everything after the first character; a null or empty
        // name shows as an empty string.
        this.tv_name.setText(name == null || name.isEmpty() ? "" : "*" + name.substring(1));
        // Mask all but the last four characters of the student number
        if (no != null && no.length() > 4) {
            // Builds one star per hidden character: "12345678" has maskLength 4 and tail "5678",
            // giving "****5678". Numbers of four characters or fewer are shown unchanged.
            String mask = "";
            int maskLength = no.length() - 4;
            String tail = no.substring(no.length() - 4);
            for (int i = 0; i < maskLength; i++) {
                mask = "*" + mask;
            }
            no = mask + tail;
        }
        this.tv_no.setText(getString(R.string.xh) + ":" + no);
        this.tv_class.setText(classname);
        this.mTitle.setText(getString(R.string.Creditrecognitiondetails));
        // The loading indicator is dismissed in getData's callbacks, on success and on failure.
        showLoading();
        getData(this.id);
    }

    private void getData(long id) {
        // The request runs on the io scheduler and results arrive on the main thread, because
        // setDataView touches views.
        UserApi.getInstance().getCreditTenthousandApplyDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<CreditTenthousandApplyDetail>() {
            @Override
            public void onSuccesss(CreditTenthousandApplyDetail pQualityApplyDetail) {
                CreditTenthousandApplyDetailActivity.this.dismissLoading();
                CreditTenthousandApplyDetailActivity.this.setDataView(pQualityApplyDetail);
            }

            @Override
            protected void onFaild(int code, boolean showMsg, String msg) {
                // After super handles the failure, only the indicator is closed, so the screen
                // keeps the intent fields but shows no record data.
                super.onFaild(code, showMsg, msg);
                CreditTenthousandApplyDetailActivity.this.dismissLoading();
            }
        });
    }

    private void setDataView(final CreditTenthousandApplyDetail pQualityApplyDetail) {
        // Each listed status code picks the tv_state text and colour; 15 and 20 also reveal
        // iv_state with their own image. A code not listed leaves tv_state as it was.
        if (pQualityApplyDetail.getData().getReviewStatus() == 0) {
            this.tv_state.setText("");
        } else if (pQualityApplyDetail.getData().getReviewStatus() == 10) {
            this.tv_state.setText(getString(R.string.statu1));
            this.tv_state.setTextColor(Color.parseColor("#F9C896"));
        } else if (pQualityApplyDetail.getData().getReviewStatus() == 11) {
            this.tv_state.setText(getString(R.string.statu2));
            this.tv_state.setTextColor(Color.parseColor("#F9C896"));
        } else if (pQualityApplyDetail.getData().getReviewStatus() == 14) {
            this.tv_state.setText(getString(R.string.statu3));
            this.tv_state.setTextColor(Color.parseColor("#999999"));
        } else if (pQualityApplyDetail.getData().getReviewStatus() == 15) {
            this.tv_state.setText("");
            this.iv_state.setImageResource(R.mipmap.ic_creditquality_applyno);
            this.iv_state.setVisibility(View.VISIBLE);
        } else if (pQualityApplyDetail.getData().getReviewStatus() == 20) {
            // A score of zero or more gets a leading "+", so "2.5" shows as "+2.5分" and "-1" as
            // "-1分". If the score does not parse as a double, the exception is caught and tv_state
            // keeps its previous text, while the colour and image below are still applied.
            try {
                this.tv_state.setText(Double.parseDouble(pQualityApplyDetail.getData().getCreditScore()) >= 0.0 ? "+" + pQualityApplyDetail.getData().getCreditScore() + "分" : pQualityApplyDetail.getData().getCreditScore() + "分");
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.tv_state.setTextColor(Color.parseColor("#ff8000"));
            this.iv_state.setImageResource(R.mipmap.ic_creditquality_applyok);
            this.iv_state.setVisibility(View.VISIBLE);
        }
        this.tv_type.setText(pQualityApplyDetail.getData().getTypeName());
        this.tv_type_small.setText(pQualityApplyDetail.getData().getSmallTypeName());
        this.tv_level.setText(pQualityApplyDetail.getData().getLevelName());
        this.tv_project.setText(pQualityApplyDetail.getData().getName());
        this.tv_time.setText(pQualityApplyDetail.getData().getCreateTime());
        // The URLs are copied into pList so the same list instance backs the adapter and is handed
        // to PhotoScanActivity with the tapped position.
        if (!pQualityApplyDetail.getData().getUrls().isEmpty()) {
            this.recy_img.setVisibility(View.VISIBLE);
            final List<String> pList = new ArrayList<>();
            pList.addAll(pQualityApplyDetail.getData().getUrls());
            this.recy_img.setAdapter(new RecyclerAdapter<String>(this.mActivity, pList, R.layout.item_img) {
                @Override
                public void convert(RecycleHolder holder, final String info, final int position) {
                    // A null entry keeps its row but loads no image.
                    if (info != null) {
                        holder.imgNet(R.id.iv_img, info);
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    PhotoScanActivity.go(CreditTenthousandApplyDetailActivity.this.mActivity, (ArrayList) pList, position);
                }
            }));
        } else {
            this.recy_img.setVisibility(View.GONE);
        }
        // Every row reads reviewStatus from the final parameter, so all rows follow the status of
        // the record currently rendered.
        this.recy.setAdapter(new RecyclerAdapter<CreditTenthousandApplyDetail.ApplyDetail.Task>(this, pQualityApplyDetail.getData().getHiTasksVOList(), R.layout.item_creditquality_apply_path) {
            @Override
            public void convert(RecycleHolder holder, CreditTenthousandApplyDetail.ApplyDetail.Task task, final int position) {
                holder.t(R.id.tv_name, task.getUsername());
                holder.t(R.id.tv_time, task.getHiCreateTime());
                TextView tv = (TextView) holder.getView(R.id.tv_content);
                tv.setText(task.getName());
                // The content is the step name, tagged green when passed is "true" and red for any
                // other non-empty value; an empty passed leaves the plain name.
                if (!TextUtils.isEmpty(task.getPassed())) {
                    if (task.getPassed().equals("true")) {
                        tv.setText(Html.fromHtml(task.getName() + "<font color='#71D02E'>[" + CreditTenthousandApplyDetailActivity.this.getString(R.string.Approved) + "]</font>"));
                    } else {
                        tv.setText(Html.fromHtml(task.getName() + "<font color='#ff4600'>[" + CreditTenthousandApplyDetailActivity.this.getString(R.string.Rejected) + "]</font>"));
                    }
                }
                // Status 14 overrides any tag set above with a plain, uncoloured Withdrawn suffix.
                if (pQualityApplyDetail.getData().getReviewStatus() == 14) {
                    tv.setText(task.getName() + "[" + CreditTenthousandApplyDetailActivity.this.getString(R.string.Withdrawn) + "]");
                }
                if (!TextUtils.isEmpty(task.getComment())) {
                    // Visibility is set in both branches because RecyclerView reuses row views,
                    // and a row would otherwise keep the state of the step it last showed.
                    holder.setVisibility(R.id.tv_remark, View.VISIBLE);
                    holder.t(R.id.tv_remark, CreditTenthousandApplyDetailActivity.this.getString(R.string.bkYj) + task.getComment());
                } else {
                    holder.setVisibility(R.id.tv_remark, View.GONE);
                }
                if (pQualityApplyDetail.getData().getReviewStatus() == 14) {
                    holder.setTextColor(R.id.tv_name, "#b5b5b5");
                    holder.setTextColor(R.id.tv_time, "#b5b5b5");
                    holder.setTextColor(R.id.tv_content, "#b5b5b5");
                    holder.setTextColor(R.id.tv_remark, "#b5b5b5");
                }
                // Only the last step of a pending application can be withdrawn
                if (pQualityApplyDetail.getData().getReviewStatus() <= 10 && position == pQualityApplyDetail.getData().getHiTasksVOList().size() - 1) {
                    // With three steps only position 2 gets the button; because the check uses the
                    // record status, a status of 0 also qualifies.
                    holder.setVisibility(R.id.tv_cancel, View.VISIBLE);
                    holder.click(R.id.tv_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog's cancel button only closes it, while its sure button
                            // closes it and then withdraws; the final toggleDialog shows the
                            // dialog once both listeners are attached.
                            final BaseDialog mDialog = new BaseDialog(CreditTenthousandApplyDetailActivity.this, R.layout.dialog_credit_cancel, 17, true);
                            mDialog.setOnViewClick(R.id.tv_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog.toggleDialog();
                                }
                            }).setOnViewClick(R.id.tv_sure, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog.toggleDialog();
                                    CreditTenthousandApplyDetailActivity.this.cancelApply();
                                }
                            });
                            mDialog.toggleDialog();
                        }
                    });
                } else {
                    holder.setVisibility(R.id.tv_cancel, View.GONE);
                }
                // The step icon depends only on the record status, not on the step's own passed
                // value.
                ImageView imageView = (ImageView) holder.getView(R.id.iv_status);
                if (pQualityApplyDetail.getData().getReviewStatus() == 14) {
                    imageView.setImageResource(R.mipmap.ic_credit_pathno);
                } else if (pQualityApplyDetail.getData().getReviewStatus() == 15) {
                    imageView.setImageResource(R.mipmap.ic_credit_pathclose);
                } else {
                    imageView.setImageResource(R.mipmap.ic_credit_pathok);
                }
            }
        });
    }


    private void cancelApply() {
        // The indicator is dismissed in every callback, including a reply whose code is not 200,
        // which shows no message.
        showLoading();
        UserApi.getInstance().cancelCreditTenthousandApplyById(this.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
            @Override
            public void onSuccesss(JSONObject object) {
                // On code 200 the record is fetched again so the status area and step list reflect
                // the withdrawal; getData does not show the indicator again for that reload.
                if (object.getInteger("code").intValue() == 200) {
                    Toast.makeText(CreditTenthousandApplyDetailActivity.this, CreditTenthousandApplyDetailActivity.this.getString(R.string.Withdrawalsuccessful), Toast.LENGTH_SHORT).show();
                    CreditTenthousandApplyDetailActivity.this.getData(CreditTenthousandApplyDetailActivity.this.id);
                }
                CreditTenthousandApplyDetailActivity.this.dismissLoading();
            }

            @Override
            protected void onFaild(int code, boolean showMsg, String msg) {
                super.onFaild(code, showMsg, msg);
                CreditTenthousandApplyDetailActivity.this.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Errors also close the indicator after super's handling.
                super.onError(e);
                CreditTenthousandApplyDetailActivity.this.dismissLoading();
            }
        });
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_credit_tenthousand_apply_detail;
    }
}
