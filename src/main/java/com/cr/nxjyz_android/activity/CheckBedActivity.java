/*
 * Runs a three-stage dorm bed selection screen whose current stage is held in bz. Stage 0 picks up
 * to three interest tags, stage 1 picks a bed from a room list fetched with those tags, and stage
 * 2 shows the chosen bed, stay dates, fee and a payment countdown. The intent's type and selectId
 * choose the entry stage. Each server call runs on an io thread and delivers to the main thread
 * through MyObserver, whose success callbacks swap the visible panels and advance bz. A chosen bed
 * is recorded by the static ChangeTv, which reads the static voBean and writes the static
 * Bedforward, BedforwardName and bedId that the bed-list click and the submit step later read.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.BedItemAdapter;
import com.cr.nxjyz_android.adapter.BedPreferenceAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.AppSsChooseBedPlanSelectVOBean;
import com.cr.nxjyz_android.bean.CheckBedBean;
import com.cr.nxjyz_android.bean.PlanInfo;
import com.cr.nxjyz_android.bean.XsStudentPreferenceInfo;
import com.cr.nxjyz_android.dialog.Loading3Dialog;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class CheckBedActivity extends TitleBarActivity {
    /**
     * Grid of interest tag records, given a three-column layout in getPreference.
     */
    @BindView(R.id.list_like)
    RecyclerView list_like;

    /**
     * The three item_like chips show the names of the selected tags in record order; each toggle
     * shows one, two or three of them to match the count.
     */
    @BindView(R.id.item_like1)
    TextView item_like1;
    @BindView(R.id.item_like2)
    TextView item_like2;
    @BindView(R.id.item_like3)
    TextView item_like3;

    /**
     * Shows how many more tags may still be picked, computed as 3 - ImageSize.
     */
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_click)
    TextView tv_click;
    /**
     * Refresh button for the room list. It is shown in stage 1, hidden while a submit is in
     * flight, and disabled for 30 seconds after each press.
     */
    @BindView(R.id.btn_sx)
    Button btn_sx;
    /**
     * HTML label naming the chosen bed, written by ChangeTv or the two reload paths. It is static
     * so the static ChangeTv can write it without an activity instance.
     */
    private static String Bedforward = "";

    /**
     * Plain-text form of the chosen bed's name, shown in tv_bed3.
     */
    private static String BedforwardName = "";
    /**
     * 0 means no bed chosen, and tv_btn in stage 1 refuses to submit while it is 0. Because the
     * field is static it outlives the activity, so onCreate resets it.
     */
    private static long bedId;
    /**
     * Plan id copied from each stage-2 response.
     */
    private static long planId;

    @BindView(R.id.list_bed)
    RecyclerView list_bed;

    /**
     * ll_bz1, ll_bz2 and rl_bz3 are the panels for stages 0, 1 and 2; each success callback hides
     * the old panel and shows the next.
     */
    @BindView(R.id.ll_bz2)
    LinearLayout ll_bz2;

    @BindView(R.id.rl_bz3)
    RelativeLayout rl_bz3;

    @BindView(R.id.ll_bz1)
    RelativeLayout ll_bz1;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_btn)
    TextView tv_btn;

    @BindView(R.id.tv_cancle)
    TextView tv_cancle;

    @BindView(R.id.tv_bed)
    TextView tv_bed;
    @BindView(R.id.tv_bed2)
    TextView tv_bed2;


    @BindView(R.id.tv_bed_time)
    TextView tv_bed_time;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_bed3)
    TextView tv_bed3;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.iv_successful)
    ImageView iv_successful;
    /**
     * Last room list received. ChangeTv indexes into it, so it must be loaded by
     * getSsChooseBedPlanSelectVO before any bed pick.
     */
    private static AppSsChooseBedPlanSelectVOBean voBean;
    private XsStudentPreferenceInfo xsStudentPreferenceInfo;
    /**
     * Number of tag records currently marked type 1. The click handler keeps it between 0 and 3.
     */
    private int ImageSize = 0;
    /**
     * ids and idsName are parallel lists of the selected tags' ids and names, rebuilt from scratch
     * on every toggle.
     */
    private List<String> ids = new ArrayList<>();
    private List<String> idsName = new ArrayList<>();
    /**
     * Plan id from the intent, sent with both the room list request and the bed submit.
     */
    private long id = 0;
    /**
     * Stage marker: 0 is tag selection, 1 is bed selection, 2 is payment. tv_btn acts only in
     * stages 0 and 1.
     */
    private int bz = 0;
    /**
     * Comma-joined ids of the selected tags, for example "4,7,9", sent with the room list request.
     * It stays empty until a tag is picked.
     */
    private String preferences = "";
    /**
     * Schedules the one-shot delayed room list load. It is cancelled once the bed submit succeeds
     * or fails.
     */
    private Timer timer2 = new Timer();

    /**
     * Payment countdown. Each of the three stage-2 paths assigns a new one here, and onDestroy
     * cancels it.
     */
    private static CountDownTimer timer;

    /**
     * Refresh cooldown timer, also cancelled in onDestroy.
     */
    private static CountDownTimer timer_btn;

    /**
     * Selection id copied from each stage-2 response.
     */
    private Long SsChooseBedPlanSelectId;
    /**
     * Entry mode from the intent: 1 resumes a continued stay via continueResideSubmit, and 2 hides
     * the cancel link when reloading a selection.
     */
    private int type =0;

    /**
     * A positive value reopens an existing selection. It is also the id sent by
     * continueResideSubmit.
     */
    private Long selectId;
    @Override
    public int getContentLayout() {
        return R.layout.activity_checkbed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Missing extras default to 0, so without selectId and with type not 1 the screen starts
        // at the tag stage.
        id = getIntent().getLongExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        selectId =getIntent().getLongExtra("selectId",0);
        mTitle.setText("选寝计划");
        // Clears any bed left in the static field by an earlier instance, so the stage-1 check
        // cannot pass on a stale choice.
        bedId = 0;

        // type 1 takes precedence over selectId. Both of these paths jump straight to stage 2 and
        // skip tags and beds.
        if(type == 1){
            bz = 2;
            continueResideSubmit();
        }else {
            if (selectId > 0) {
                bz = 2;
                getAppSsChooseBedPlanBedSubmitVOById();
            } else {
                bz = 0;
                getPreference();
            }
        }

        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bz == 0) {
                    // ImageSize of 0 means no tag is selected, so the room request is blocked.
                    if (ImageSize == 0) {
                        ToastUtils.toastShort(mActivity, "请选择您的兴趣爱好");
                    } else {
                        Loading3Dialog.showProgressDialog2(mActivity);
                        // wait a random 2-6 seconds before loading the rooms
                        Random random = new Random();
                        int randomNumber = random.nextInt(6000);
                        // nextInt(6000) gives 0..5999, and % 4001 folds that into 0..4000, so the
                        // delay is 2000..6000 ms. For example, 5000 gives 999 and a delay of 2999
                        // ms.
                        randomNumber = 2000 + (randomNumber % 4001);
                        // The TimerTask runs on the Timer's background thread.
                        // getSsChooseBedPlanSelectVO observes on the main thread, so its view
                        // updates still land there.
                        timer2.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                getSsChooseBedPlanSelectVO();
                            }
                        }, randomNumber);
                    }
                } else if (bz == 1) {
                    // bedId is set only by ChangeTv or the reload paths, so a bed must have been
                    // picked before submitting.
                    if(bedId != 0){
                        Loading3Dialog.showProgressDialog2(mActivity);
                        // The refresh button is hidden during submit and shown again by both
                        // failure callbacks of SetsubmitChoose.
                        btn_sx.setVisibility(View.GONE);
                        SetsubmitChoose();
                    }else {
                        ToastUtils.toastShort(mActivity, "请选择您喜欢的床位");
                    }
                }
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggleDialog at the end opens this centered confirmation, and each button's
                // toggleDialog closes it again.
                BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_cancle_bed, Gravity.CENTER, true);
                baseDialog.setText(R.id.content, "是否取消当前选寝计划？").setOnViewClick(R.id.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseDialog.toggleDialog();
                    }
                }).setOnViewClick(R.id.sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseDialog.toggleDialog();
                    }
                });
                baseDialog.toggleDialog();
            }
        });

        tv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ImageActivity and finishes this screen, so returning does not come back
                // here.
                Intent intent = new Intent(mActivity,ImageActivity.class);
                mActivity.startActivity(intent);
                finish();
            }
        });

        btn_sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-requests the room list with the same id and preferences. No loading dialog is
                // shown for this request.
                getSsChooseBedPlanSelectVO();
                // Counts down 30000 ms in 1000 ms steps and keeps the button disabled on every
                // tick. For example, 29980 ms left shows "29s". onFinish restores the label and
                // re-enables the button.
                timer_btn = new CountDownTimer(30000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long i = millisUntilFinished / 1000;
                        btn_sx.setText(i + "s");
                        btn_sx.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        btn_sx.setText("刷新");
                        btn_sx.setEnabled(true);
                    }
                };
                timer_btn.start();
            }
        });
    }

    /**
     * Loads the tag records into the grid. The click handler flips a record's type between 0
     * (unselected) and 1 (selected) and keeps ImageSize, the chips and preferences in step with
     * the records.
     */
    private void getPreference() {
        UserApi.getInstance().getXsStudentPreference().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<XsStudentPreferenceInfo>() {
                    @Override
                    public void onSuccesss(XsStudentPreferenceInfo majorBean) {
                        BedPreferenceAdapter adapter = new BedPreferenceAdapter(majorBean.getData().getRecords());
                        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
                        list_like.setLayoutManager(manager);
                        list_like.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                xsStudentPreferenceInfo = majorBean;
                                // A record of type 0 is being selected. Any other value takes the
                                // deselect branch below.
                                if (majorBean.getData().getRecords().get(position).getType() == 0) {
                                    // At three selections a further pick is refused and nothing
                                    // changes.
                                    if (ImageSize == 3) {
                                        ToastUtils.toastShort(mActivity, "最多只能选择3个兴趣");
                                    } else {

                                        ImageSize = ImageSize + 1;
                                        majorBean.getData().getRecords().get(position).setType(1);
                                        tv_num.setText("每人最多选择3项目，您还能选择" + (3 - ImageSize) + "项");

                                        // The lists are rebuilt by scanning records in list order,
                                        // not click order, so chip 1 always holds the earliest
                                        // selected record. For example, picking record ids 9 then
                                        // 4 gives preferences "4,9" when 4 comes first in the
                                        // list.
                                        ids.clear();
                                        idsName.clear();
                                        for (int i = 0; i < majorBean.getData().getRecords().size(); i++) {
                                            if (majorBean.getData().getRecords().get(i).getType() == 1) {
                                                ids.add(majorBean.getData().getRecords().get(i).getId() + "");
                                                idsName.add(majorBean.getData().getRecords().get(i).getPreferenceName());
                                            }
                                        }
                                        // Each size from 1 to 3 shows that many chips and joins
                                        // the same count of ids with commas.
                                        if (ids.size() == 1) {
                                            item_like1.setVisibility(View.VISIBLE);
                                            item_like2.setVisibility(View.GONE);
                                            item_like3.setVisibility(View.GONE);
                                            item_like1.setText(idsName.get(0));
                                            preferences = ids.get(0);
                                        }
                                        if (ids.size() == 2) {
                                            item_like1.setVisibility(View.VISIBLE);
                                            item_like2.setVisibility(View.VISIBLE);
                                            item_like3.setVisibility(View.GONE);
                                            item_like1.setText(idsName.get(0));
                                            item_like2.setText(idsName.get(1));
                                            preferences = ids.get(0) + "," + ids.get(1);
                                        }
                                        if (ids.size() == 3) {
                                            item_like1.setVisibility(View.VISIBLE);
                                            item_like2.setVisibility(View.VISIBLE);
                                            item_like3.setVisibility(View.VISIBLE);
                                            item_like1.setText(idsName.get(0));
                                            item_like2.setText(idsName.get(1));
                                            item_like3.setText(idsName.get(2));
                                            preferences = ids.get(0) + "," + ids.get(1) + "," + ids.get(2);
                                        }
                                        // Redraws the grid so the toggled record shows its new
                                        // type.
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // The deselect path mirrors the select path with ImageSize
                                    // reduced by one. No cap check is needed here.
                                    ImageSize = ImageSize - 1;
                                    majorBean.getData().getRecords().get(position).setType(0);
                                    tv_num.setText("每人最多选择3项目，您还能选择" + (3 - ImageSize) + "项");

                                    ids.clear();
                                    idsName.clear();
                                    for (int i = 0; i < majorBean.getData().getRecords().size(); i++) {
                                        if (majorBean.getData().getRecords().get(i).getType() == 1) {
                                            ids.add(majorBean.getData().getRecords().get(i).getId() + "");
                                            idsName.add(majorBean.getData().getRecords().get(i).getPreferenceName());
                                        }
                                    }
                                    if (ids.size() == 1) {
                                        item_like1.setVisibility(View.VISIBLE);
                                        item_like2.setVisibility(View.GONE);
                                        item_like3.setVisibility(View.GONE);
                                        item_like1.setText(idsName.get(0));
                                        preferences = ids.get(0);

                                    }
                                    if (ids.size() == 2) {
                                        item_like1.setVisibility(View.VISIBLE);
                                        item_like2.setVisibility(View.VISIBLE);
                                        item_like3.setVisibility(View.GONE);
                                        item_like1.setText(idsName.get(0));
                                        item_like2.setText(idsName.get(1));
                                        preferences = ids.get(0) + "," + ids.get(1);
                                    }
                                    if (ids.size() == 3) {
                                        item_like1.setVisibility(View.VISIBLE);
                                        item_like2.setVisibility(View.VISIBLE);
                                        item_like3.setVisibility(View.VISIBLE);
                                        item_like1.setText(idsName.get(0));
                                        item_like2.setText(idsName.get(1));
                                        item_like3.setText(idsName.get(2));
                                        preferences = ids.get(0) + "," + ids.get(1) + "," + ids.get(2);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Fetches rooms and beds for the plan and the current preferences. It is called from the delay
     * timer's thread and from the refresh button, and success moves the screen to stage 1.
     */
    public void getSsChooseBedPlanSelectVO() {
        UserApi.getInstance().getAppSsChooseBedPlanSelectVO(id, preferences).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MyObserver<AppSsChooseBedPlanSelectVOBean>() {
                    @Override
                    public void onSuccesss(AppSsChooseBedPlanSelectVOBean selectVOBean) {
                        // Setting bz to 1 makes the next tv_btn press submit a bed instead of
                        // reloading rooms.
                        bz = 1;
                        ll_bz1.setVisibility(View.GONE);
                        ll_bz2.setVisibility(View.VISIBLE);
                        tv_title.setText("2/3 选择寝室床位");
                        btn_sx.setVisibility(View.VISIBLE);
                        tv_content.setText("寝室列表按所选兴趣排列，请选择寝室床位。");
                        // Stored statically so ChangeTv can turn a room and bed index into a name
                        // and id.
                        voBean = selectVOBean;
                        // Closes the progress dialog opened by tv_btn. Both failure callbacks
                        // below also close it so it cannot remain open.
                        Loading3Dialog.dismiss();
                        BedItemAdapter adapter = new BedItemAdapter(selectVOBean.getData());
                        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                        list_bed.setLayoutManager(manager);
                        list_bed.setAdapter(adapter);
                        adapter.setmItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Shows whatever ChangeTv last stored. Html.fromHtml renders the
                                // font color tags in Bedforward.
                                tv_bed.setText(Html.fromHtml(Bedforward));
                                tv_bed2.setText(Html.fromHtml(Bedforward));
                                tv_bed3.setText(BedforwardName);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading3Dialog.dismiss();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        ToastUtils.toastShort(mActivity, msg);
                        Loading3Dialog.dismiss();
                    }
                });
    }

    /**
     * Records a bed pick, where pos indexes the room in voBean's data and position indexes the bed
     * within that room's planBedList. For example, a room named A101 with bed number 3 gives
     * BedforwardName "A1013" followed by the bed suffix, with no separator between them.
     */
    public static void ChangeTv(Context mContext, int pos, int position) {
        Bedforward = "<font color='#FF0000'>" + "您已选择" + "  " + "</font>" + "<font color='#FF8000'>" +
                voBean.getData().get(pos).getSsDormitoryRoomName() + "" + voBean.getData().get(pos).getPlanBedList().get(position).getBedNumber() + "号床</font>";

        BedforwardName = voBean.getData().get(pos).getSsDormitoryRoomName() + "" + voBean.getData().get(pos).getPlanBedList().get(position).getBedNumber() + "号床";

        // This id is what the stage-1 check in tv_btn and SetsubmitChoose read.
        bedId = voBean.getData().get(pos).getPlanBedList().get(position).getSsDormitoryRoomBedId();
    }

    /**
     * Submits the chosen bed for the plan. Success moves the screen to stage 2 and starts the
     * payment countdown from the server's expiry time.
     */
    public void SetsubmitChoose() {
        UserApi.getInstance().SetsubmitChoose(id, bedId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MyObserver<CheckBedBean>() {
                    @Override
                    public void onSuccesss(CheckBedBean selectVOBean) {
                        Loading3Dialog.dismiss();
                        // Stops the delay Timer's thread now that no more delayed room loads are
                        // needed.
                        timer2.cancel();
                        // Setting bz to 2 makes tv_btn clicks do nothing, and tv_btn is hidden
                        // below.
                        bz = 2;

                        planId = selectVOBean.getData().getPlanId();
                        SsChooseBedPlanSelectId = selectVOBean.getData().getSsChooseBedPlanSelectId();
                        rl_bz3.setVisibility(View.VISIBLE);
                        ll_bz2.setVisibility(View.GONE);

                        tv_bed.setText("");
                        tv_title.setText("3/3 支付住宿费用");
                        tv_content.setText(Html.fromHtml("<font color='#7D7D7D'>" + "温馨提醒：完成寝室床位选择后，请在" + "  " + "</font>" + "<font color='#FF8000'>" + "30分钟内" + "</font>" +
                                "<font color='#7D7D7D'>" + "完成住宿费的支付，逾期未支付系统将会释放您选择的床位。" + "</font>"));
                        tv_btn.setVisibility(View.GONE);
                        tv_bed_time.setText("住宿时间：" + selectVOBean.getData().getCheckStartTime() + "至" + selectVOBean.getData().getCheckEndTime());
                        tv_money.setText("住宿费：" + retainTwoPosition(selectVOBean.getData().getBedPrice()) + "元");
                        // The result is multiplied by 1000 for the timer, so it is used as a count
                        // of seconds. For example, 1800 gives a 1800000 ms countdown.
                        Long totaltime = TimeUtils.getSecondCount2(selectVOBean.getData().getExpireTime());
                        // Ticks every second with the whole seconds left formatted by
                        // TimeUtils.getMinuteFormat2. onFinish leaves the last text in place.
                        timer = new CountDownTimer(totaltime * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long totalSeconds = millisUntilFinished / 1000;
                                tv_time.setText("您还有" + TimeUtils.getMinuteFormat2(totalSeconds) + "支付时间");

                            }

                            @Override
                            public void onFinish() {
                            }
                        };
                        timer.start();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        Loading3Dialog.dismiss();
                        // Restores the refresh button hidden before the submit, so the user can
                        // reload rooms and pick again.
                        btn_sx.setVisibility(View.VISIBLE);
                        timer2.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading3Dialog.dismiss();
                        btn_sx.setVisibility(View.VISIBLE);
                        timer2.cancel();
                    }
                });
    }

    /**
     * Reopens an existing selection by selectId and goes straight to stage 2. What it shows
     * depends on the payment status.
     */
    public void getAppSsChooseBedPlanBedSubmitVOById() {
        UserApi.getInstance().getAppSsChooseBedPlanBedSubmitVOById(selectId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MyObserver<PlanInfo>() {
                    @Override
                    public void onSuccesss(PlanInfo selectVOBean) {
                        bz = 2;
                        // Entry type 2 hides the cancel link for this reopened selection.
                        if(type == 2){
                            tv_cancle.setVisibility(View.GONE);
                        }
                        planId = selectVOBean.getData().getPlanId();
                        bedId = selectVOBean.getData().getBedId();
                        SsChooseBedPlanSelectId = selectVOBean.getData().getPlanSelectId();
                        rl_bz3.setVisibility(View.VISIBLE);
                        ll_bz2.setVisibility(View.GONE);
                        ll_bz1.setVisibility(View.GONE);
                        tv_bed.setText("");
                        tv_bed3.setText(selectVOBean.getData().getSsChooseBedPlanSelectName());
                        // Rebuilds the bed label from the saved selection name, since ChangeTv was
                        // never called on this path.
                        Bedforward = "<font color='#FF0000'>" + "您已选择" + "  " + "</font>" + "<font color='#FF8000'>" +
                                selectVOBean.getData().getSsChooseBedPlanSelectName() + "</font>";
                        tv_bed2.setText(Html.fromHtml(Bedforward));
                        tv_bed_time.setText("住宿时间：" + selectVOBean.getData().getCheckStartTime() + "至" + selectVOBean.getData().getCheckEndTime());


                        tv_title.setText("3/3 支付住宿费用");

                        // Status 0 gets the payment notice, the fee and a countdown. For any
                        // status other than 0, 10 or 20, only the shared fields above are filled.
                        if(selectVOBean.getData().getPaymentStatus() ==0 ){
                            iv_successful.setVisibility(View.GONE);
                            tv_content.setText(Html.fromHtml("<font color='#7D7D7D'>" + "温馨提醒：完成寝室床位选择后，请在" + "  " + "</font>" + "<font color='#FF8000'>" + "30分钟内" + "</font>" +
                                    "<font color='#7D7D7D'>" + "完成住宿费的支付，逾期未支付系统将会释放您选择的床位。" + "</font>"));
                            tv_btn.setVisibility(View.GONE);
                            tv_money.setText("住宿费：" + retainTwoPosition(selectVOBean.getData().getBedPrice()) + "元");
                            Long totaltime = TimeUtils.getSecondCount2(selectVOBean.getData().getExpireTime());
                            timer = new CountDownTimer(totaltime * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    long totalSeconds = millisUntilFinished / 1000;
                                    tv_time.setText("您还有" + TimeUtils.getMinuteFormat2(totalSeconds) + "支付时间");

                                }

                                @Override
                                public void onFinish() {
                                }
                            };
                            timer.start();
                        }else if(selectVOBean.getData().getPaymentStatus() ==10){
                            tv_content.setText(Html.fromHtml("<font color='#ff0000'>" + "支付成功" + "</font>" ));
                            iv_successful.setVisibility(View.VISIBLE);
                        }else if(selectVOBean.getData().getPaymentStatus() ==20){
                            tv_content.setText(Html.fromHtml("<font color='#ff0000'>" + "已退款（预留）" + "</font>" ));
                            iv_successful.setVisibility(View.GONE);
                        }
                    }

                });
    }

    /**
     * Formats a fee with exactly two decimals using the default locale's symbols. For example,
     * 12.5 gives "12.50", 0 gives "0.00" and 1234.567 gives "1234.57".
     */
    public String retainTwoPosition(double number) {
        DecimalFormat df = new DecimalFormat("0.00");
         return  df.format(number);
    }

    /**
     * Cancels the static countdowns so they stop updating this activity's views after it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (timer_btn != null) {
            timer_btn.cancel();
        }
    }

    /**
     * Submits a continued stay for selectId and shows stage 2 with the payment countdown, always
     * hiding the cancel link. On any failure the activity closes instead of showing an empty
     * stage.
     */
    public void continueResideSubmit() {
        UserApi.getInstance().continueResideSubmit(selectId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MyObserver<PlanInfo>() {
                    @Override
                    public void onSuccesss(PlanInfo selectVOBean) {
                        bz = 2;
                        planId = selectVOBean.getData().getPlanId();
                        bedId = selectVOBean.getData().getBedId();
                        SsChooseBedPlanSelectId = selectVOBean.getData().getPlanSelectId();
                        rl_bz3.setVisibility(View.VISIBLE);
                        ll_bz2.setVisibility(View.GONE);
                        ll_bz1.setVisibility(View.GONE);
                        tv_cancle.setVisibility(View.GONE);
                        tv_bed.setText("");
                        tv_bed3.setText(selectVOBean.getData().getSsChooseBedPlanSelectName());
                        Bedforward = "<font color='#FF0000'>" + "您已选择" + "  " + "</font>" + "<font color='#FF8000'>" +
                                selectVOBean.getData().getSsChooseBedPlanSelectName() + "</font>";
                        tv_bed2.setText(Html.fromHtml(Bedforward));
                        tv_bed_time.setText("住宿时间：" + selectVOBean.getData().getCheckStartTime() + "至" + selectVOBean.getData().getCheckEndTime());

                        tv_title.setText("3/3 支付住宿费用");
                        tv_content.setText(Html.fromHtml("<font color='#7D7D7D'>" + "温馨提醒：完成寝室床位选择后，请在" + "  " + "</font>" + "<font color='#FF8000'>" + "30分钟内" + "</font>" +
                                "<font color='#7D7D7D'>" + "完成住宿费的支付，逾期未支付系统将会释放您选择的床位。" + "</font>"));
                        tv_btn.setVisibility(View.GONE);
                        tv_money.setText("住宿费：" + retainTwoPosition(selectVOBean.getData().getBedPrice()) + "元");
                        Long totaltime = TimeUtils.getSecondCount2(selectVOBean.getData().getExpireTime());
                        timer = new CountDownTimer(totaltime * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long totalSeconds = millisUntilFinished / 1000;
                                tv_time.setText("您还有" + TimeUtils.getMinuteFormat2(totalSeconds) + "支付时间");

                            }

                            @Override
                            public void onFinish() {
                            }
                        };
                        timer.start();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });
    }
}
