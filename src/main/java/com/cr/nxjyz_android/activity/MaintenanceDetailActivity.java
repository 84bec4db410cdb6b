/*
 * Shows one repair record fetched by id and lets the user cancel it, send a reminder or open the
 * rating dialog, depending on its status. onCreate reads the id, starts the request and wires the
 * buttons; the buttons do not wait for the data. When the response arrives on the main thread,
 * setDetail keeps the record in mainDataBean and sets Type from the status; the rating dialog
 * later reads both. setDetail also fills the text views, an attachment grid and a list of progress
 * steps, and each step can have its own attachment grid. Cancel and remind each send one request
 * and report the result with a toast.
 */
package com.cr.nxjyz_android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.PathMainDetailAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.ClassTestChangeEventBean;
import com.cr.nxjyz_android.bean.MaintenanceDetailBean;
import com.cr.nxjyz_android.dialog.MaintenanceRepairDialog;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.RatingBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MaintenanceDetailActivity extends BaseActivity {
    @BindView(R.id.bar_top)
    RatingBar bar_top;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_bz)
    TextView tv_bz;
    @BindView(R.id.list_img)
    RecyclerView list_img;
    @BindView(R.id.tv_zt)
    TextView tv_zt;
    @BindView(R.id.list_work)
    RecyclerView list_work;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_put)
    TextView tv_put;
    @BindView(R.id.tv_pj)
    TextView tv_pj;
    /**
     * Record id taken from the launching intent; it is passed unchanged to the fetch, cancel,
     * remind and rating-dialog calls.
     */
    private Long id;
    /**
     * setDetail sets this to 0 for status 30 and to 1 for status 40; other statuses leave it as it
     * was.
     */
    int Type = 0;//0  评价  1.追加评论
    /**
     * Null until the first successful fetch; the tv_pj click handler reads the goods, time and
     * description from it.
     */
    private MaintenanceDetailBean.DataBean mainDataBean = null;

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_maintenance_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A missing extra gives 0, and that 0 is still sent to the server as the id.
        id = getIntent().getLongExtra("id", 0);
        // getData returns at once, so getView wires the buttons before any data exists.
        getData();
        getView();
    }


    private void getData() {
        // The request runs on the io scheduler, and the result is observed on the main thread so
        // setDetail can touch views directly.
        UserApi.getInstance().getRepairById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<MaintenanceDetailBean>() {
            @Override
            public void onSuccesss(MaintenanceDetailBean maintenanceDetailBean) {
                setDetail(maintenanceDetailBean);

            }
        });
    }

    private void getView() {
        // Asks for confirmation first; only the tv_sure button closes the dialog and cancels the
        // record.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_credit_cancel, Gravity.CENTER, true);
                baseDialog.setOnViewClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseDialog.toggleDialog();
                    }
                }).setOnViewClick(R.id.tv_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseDialog.toggleDialog();
                        setCancelTask(id);
                    }
                });
                // This toggle opens the dialog built above; each button toggles it again to close
                // it before acting.
                baseDialog.toggleDialog();
            }
        });
        // Same confirm flow as delete, but a confirmed tap sends a reminder and keeps this screen
        // open.
        tv_put.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_main_cd, Gravity.CENTER, true);
                baseDialog.setOnViewClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseDialog.toggleDialog();
                    }
                }).setOnViewClick(R.id.tv_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseDialog.toggleDialog();
                        setRemindersById(id);
                    }
                });
                baseDialog.toggleDialog();
            }
        });
        tv_pj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type and the mainDataBean fields come from the last setDetail call, so the
                // dialog opens in rating or follow-up mode according to the loaded status.
                MaintenanceRepairDialog dialog = new MaintenanceRepairDialog(mActivity, Type, id, mainDataBean.getRepairGoods(), mainDataBean.getCreateTime(),mainDataBean.getFaultDescription());
                dialog.toggleDialog();
                dialog.setListener(new MaintenanceRepairDialog.OnSelectListener() {
                    @Override
                    public void select(int index) {
                        // Any selection in the dialog closes it and also closes this screen.
                        dialog.toggleDialog();
                        finish();

                    }
                });
            }
        });
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs once per successful fetch. Status decides which action buttons and the rating bar are
     * visible, then the fields, the attachment grid and the progress list are filled. A null data
     * object leaves every view untouched.
     */
    private void setDetail(MaintenanceDetailBean maintenanceDetailBean) {
        MaintenanceDetailBean.DataBean dataBean = maintenanceDetailBean.getData();
        mainDataBean = dataBean;
        if (dataBean != null) {
            // For statuses 0 and 10 the user can still cancel or send a reminder, so the rating
            // bar is hidden. This branch does not change tv_pj.
            if (dataBean.getRepairStatus() == 0 || dataBean.getRepairStatus() == 10) {
                bar_top.setVisibility(View.GONE);
                tv_delete.setVisibility(View.VISIBLE);
                tv_put.setVisibility(View.VISIBLE);
            } else if (dataBean.getRepairStatus() == 20) {
                tv_delete.setVisibility(View.GONE);
                tv_put.setVisibility(View.VISIBLE);
                tv_pj.setVisibility(View.GONE);
                bar_top.setVisibility(View.VISIBLE);
            } else if (dataBean.getRepairStatus() == 30) {
                tv_delete.setVisibility(View.GONE);
                tv_put.setVisibility(View.GONE);
                tv_pj.setVisibility(View.VISIBLE);
                bar_top.setVisibility(View.VISIBLE);
                Type = 0;
            } else if (dataBean.getRepairStatus() == 40) {
                tv_delete.setVisibility(View.GONE);
                tv_put.setVisibility(View.GONE);
                tv_pj.setVisibility(View.VISIBLE);
                tv_pj.setText("追加评论");
                bar_top.setVisibility(View.VISIBLE);
                Type = 1;
            } else {
                tv_delete.setVisibility(View.GONE);
                tv_put.setVisibility(View.GONE);
                tv_pj.setVisibility(View.GONE);
                bar_top.setVisibility(View.VISIBLE);
            }
            // The emergency level is passed to the rating bar as both the total number and the
            // selected number.
            bar_top.setStartTotalNumber(dataBean.getEmergencyLevel());
            bar_top.setSelectedNumber(dataBean.getEmergencyLevel());
            // Name and phone are joined with two spaces, e.g. "Li 123" becomes "Li  123".
            tv_user.setText(dataBean.getContactName() + "  " + dataBean.getContactPhone());
            tv_address.setText(dataBean.getRepairArea());
            tv_type.setText(dataBean.getRepairClassifiesName());
            tv_work.setText(dataBean.getRepairGoods());
            tv_content.setText(dataBean.getFaultDescription());
            tv_bz.setText(dataBean.getRemark());
            tv_zt.setText(dataBean.getRepairStatusName());
            List<String> imageList = new ArrayList<>();
            try {
                // The value is expected to be a JSON array of objects, each with a "url" field.
                // For example, [{"url":"a.jpg"},{"url":"b.mp4"}] gives two entries. Any exception
                // from a null or malformed value is swallowed, and the URLs collected before it
                // stay in the list.
                JSONArray jsonArray = JSONArray.parseArray(dataBean.getFaultDescriptionUrl());
                for (int i = 0; i < jsonArray.size(); i++) {
                    imageList.add(jsonArray.getJSONObject(i).getString("url"));
                }

            } catch (Exception e) {
            }
            // Attachments are laid out three per row.
            list_img.setLayoutManager(new GridLayoutManager(mActivity, 3));
            list_img.setAdapter(new RecyclerAdapter<String>(mActivity, imageList, R.layout.item_img_file_task) {
                @Override
                public void convert(RecycleHolder holder, String beans, int position) {
                    if (beans != null) {
                        holder.imgNetAndSetScaleType(R.id.iv_img, beans, ImageView.ScaleType.CENTER_CROP);
                        ImageView iv_delete = (ImageView) holder.getView(R.id.iv_delete);
                        ImageView iv_play = (ImageView) holder.getView(R.id.iv_play);
                        // The shared item layout has a delete icon; it is always hidden on this
                        // read-only screen.
                        iv_delete.setVisibility(View.GONE);
                        // A file name is treated as a video only if it ends in ".mp4". That case
                        // shows a play overlay and is opened in the video player on tap.
                        if (beans.endsWith(".mp4")) {
                            iv_play.setVisibility(View.VISIBLE);
                        } else {
                            iv_play.setVisibility(View.GONE);
                        }
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View v, final int position) {
                    // The tap is handled 500 ms later on the thread that created the Handler. Here
                    // that is the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (imageList.get(position).endsWith(".mp4")) {
                                VideoPlayActivity.go(mActivity, imageList.get(position));
                            } else {
                                // The photo viewer gets a copy of the whole list, video entries
                                // included, plus the tapped position as its start index.
                                ArrayList<String> list = new ArrayList<>();
                                list.addAll(imageList);
                                PhotoScanActivity.go(mActivity, list, position);
                            }
                        }
                    }, 500);
                }
            }));
            list_work.setLayoutManager(new LinearLayoutManager(mActivity));
            // Each row is one progress step. The adapter is given the list from the record as is.
            list_work.setAdapter(new RecyclerAdapter<MaintenanceDetailBean.DataBean.BxRepairProgressRecordVOListBean>(mActivity, dataBean.getBxRepairProgressRecordVOList(), R.layout.item_reapir_path_maintenance) {
                @Override
                public void convert(RecycleHolder holder, MaintenanceDetailBean.DataBean.BxRepairProgressRecordVOListBean data, int position) {
                    holder.t(R.id.tv_name, data.getOperatorName());
                    holder.t(R.id.tv_time, data.getCreateTime());
                    TextView tv_contents = (TextView) holder.getView(R.id.tv_contents);
                    TextView tv_type = (TextView) holder.getView(R.id.tv_type1);
                    TextView tv_remark = (TextView) holder.getView(R.id.tv_remark);
                    TextView tv_pj_degree = (TextView) holder.getView(R.id.tv_pj_degree);
                    TextView tv_pj_evaluate = (TextView) holder.getView(R.id.tv_pj_evaluate);
                    TextView tv_pj_bz = (TextView) holder.getView(R.id.tv_pj_bz);
                    RecyclerView list_path = (RecyclerView) holder.getView(R.id.list_path);
                    RecyclerView list_path_img = (RecyclerView) holder.getView(R.id.list_path_img);
                        // The last step never gets a status label. Every other step is labelled
                        // green when getIzPass() is 1 and red otherwise.
                        if (position == dataBean.getBxRepairProgressRecordVOList().size() - 1) {
                            tv_type.setText("");
                        } else {
                            if (data.getIzPass() == 1) {
                                tv_type.setText("(" + data.getProcessReviewStatusName() + ")");
                                tv_type.setTextColor(Color.parseColor("#71D02E"));
                            } else {
                                tv_type.setText("(" + data.getProcessReviewStatusName() + ")");
                                tv_type.setTextColor(Color.parseColor("#FF2400"));

                            }
                        }
                    tv_contents.setText(data.getOperatorRoleName());
                    // Null or empty comments hide the remark. Otherwise the label prefix depends
                    // on the review status: 25 or 30 use one prefix, 21 another, and all others a
                    // third.
                    if (data.getProcessReviewComments()==null||data.getProcessReviewComments().equals("")) {
                        tv_remark.setVisibility(View.GONE);
                    } else {
                        tv_remark.setVisibility(View.VISIBLE);
                        if (data.getProcessReviewStatus() == 25 || data.getProcessReviewStatus() == 30) {
                            tv_remark.setText("进度记录："+data.getProcessReviewComments());
                        }else if (data.getProcessReviewStatus() == 21){
                            tv_remark.setText("取消原因："+data.getProcessReviewComments());
                        } else {
                            tv_remark.setText("报修通过意见："+data.getProcessReviewComments());
                        }
                    }
                    // The modification history gets its own adapter only when it is non-empty.
                    if (data.getBxRepairModifyRecordList()!=null&&data.getBxRepairModifyRecordList().size()>0){
                        list_path.setLayoutManager(new LinearLayoutManager(mActivity));
                        list_path.setAdapter(new PathMainDetailAdapter(data.getBxRepairModifyRecordList()));
                    }
                    // The three rating lines are shown only when the step carries an evaluation
                    // object.
                    if (data.getBxRepairEvaluateVO() != null) {
                        tv_pj_degree.setVisibility(View.VISIBLE);
                        tv_pj_evaluate.setVisibility(View.VISIBLE);
                        tv_pj_bz.setVisibility(View.VISIBLE);
                        tv_pj_degree.setText("维修完成度："+data.getBxRepairEvaluateVO().getRepairCompleted());
                        tv_pj_evaluate.setText("维修评价："+data.getBxRepairEvaluateVO().getRepairEvaluateName());
                        tv_pj_bz.setText("" + data.getBxRepairEvaluateVO().getEvaluateContent());
                    } else {
                        tv_pj_degree.setVisibility(View.GONE);
                        tv_pj_evaluate.setVisibility(View.GONE);
                        tv_pj_bz.setVisibility(View.GONE);
                    }

                    // Uses the same JSON array format and the same error swallowing as the
                    // record's own attachment list.
                    if (data.getFileUrls() != null) {
                        // This list is local to the row and hides the outer imageList. The click
                        // handler below opens entries from this row's files.
                        List<String> imageList = new ArrayList<>();
                        try {
                            JSONArray jsonArray = JSONArray.parseArray(data.getFileUrls());
                            for (int i = 0; i < jsonArray.size(); i++) {
                                imageList.add(jsonArray.getJSONObject(i).getString("url"));
                            }

                        } catch (Exception e) {
                        }
                        list_path_img.setLayoutManager(new GridLayoutManager(mActivity, 3));
                        list_path_img.setAdapter(new RecyclerAdapter<String>(mActivity, imageList, R.layout.item_img_file_task) {
                            @Override
                            public void convert(RecycleHolder holder, String beans, int position) {
                                if (beans != null) {
                                    holder.imgNetAndSetScaleType(R.id.iv_img, beans, ImageView.ScaleType.CENTER_CROP);
                                    ImageView iv_delete = (ImageView) holder.getView(R.id.iv_delete);
                                    ImageView iv_play = (ImageView) holder.getView(R.id.iv_play);
                                    iv_delete.setVisibility(View.GONE);
                                    if (beans.endsWith(".mp4")) {
                                        iv_play.setVisibility(View.VISIBLE);
                                    } else {
                                        iv_play.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View v, final int position) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (imageList.get(position).endsWith(".mp4")) {
                                            VideoPlayActivity.go(mActivity, imageList.get(position));
                                        } else {
                                            ArrayList<String> list = new ArrayList<>();
                                            list.addAll(imageList);
                                            PhotoScanActivity.go(mActivity, list, position);
                                        }
                                    }
                                }, 500);
                            }
                        }));
                    }

                }
            });
        }
    }
    /**
     * Cancels the given record on the server. The success handler is the only place that closes
     * the screen after a cancel.
     */
    public void setCancelTask(Long Tid) {
        UserApi.getInstance().cancelById(Tid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        ToastUtils.toastShort(mActivity, "撤销成功");
                        // Posts an event with true, so that EventBus subscribers to
                        // ClassTestChangeEventBean learn the record changed before this screen
                        // finishes.
                        EventBus.getDefault().post(new ClassTestChangeEventBean(true));
                        finish();
                    }
                });
    }
    /**
     * Sends a reminder for the record. On success it only shows a toast and leaves the screen and
     * its data as they are.
     */
    public void setRemindersById(Long Tid) {
        UserApi.getInstance().RemindersById(Tid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        ToastUtils.toastShort(mActivity, "催单成功");
                    }
                });
    }
}
