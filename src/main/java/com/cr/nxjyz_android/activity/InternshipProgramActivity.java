/*
 * Drives the screen for one internship program: it shows the program's grade badge, a calendar of
 * punch dates, a message list, and the unread message count, and it runs the photo punch flow. The
 * punch flow has five steps, and each one starts the next from its callback. daka() checks the
 * configured punch window and weekdays, then asks for a location fix. The location callback checks
 * the distance and opens the camera. onActivityResult() passes the photo to updataImg(), which
 * gets upload credentials or an existing URL. An upload tagged 101 comes back through
 * onMessageEvent(), and postClock() submits the record and reloads the calendar.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.camera.CameraActivity;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.InternshipDateAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.ClockDateDataBean;
import com.cr.nxjyz_android.bean.InternshipProgramInfoBean;
import com.cr.nxjyz_android.bean.UploadEventBean;
import com.cr.nxjyz_android.helper.AmapDistanceUtils;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.helper.UploadHelper;
import com.cr.nxjyz_android.helper.UploadZOSHelper;
import com.cr.nxjyz_android.net.MyObserver;
import com.example.ystar_network.rx.ObserverImp;
import com.example.ystar_network.rx.ResponeThrowable;
import com.example.ystar_network.rx.RxTransformer;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CalendarState;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

import ystar.activitiy.infomation.InfoActivity;
import ystar.activitiy.msg.MessageAct;
import ystar.activitiy.msg.MessageModel;
import ystar.apiservice.YstarHttpUtis;

/**
 * Receives its program identifiers through startActivitiy() extras and keeps the loaded program
 * info and the last location fix as shared state between the asynchronous steps of the punch flow.
 */
public class InternshipProgramActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_result)
    TextView tv_result;

    /**
     * Every request in this class passes this value to Long.parseLong, so the extra must be a
     * decimal number string.
     */
    String id = "0";
    String internshipProgramId = "0";
    String name = "";
    String grade = "";
    String internshipProgramGroupId = "0";
    /**
     * Gates the punch, repair-punch and weekly-report buttons: "4" allows them, "1" to "3" show a
     * not-started dialog, "5" to "7" show an ended dialog, and any other value does nothing.
     */
    String programStatus = "4";


    /**
     * Stays null until getData() succeeds; daka() and programTimes() test for null, while the
     * location callback and postClock() read it directly.
     */
    InternshipProgramInfoBean infoBean;
    /**
     * Both start at 0.0, because the chained assignment sets longitude before latitude; the
     * location callback treats 0.0 as "no fix".
     */
    Double longitude, latitude = longitude = 0.0;
    String address = "";

    List<ClockDateDataBean.ClockDateData> dateDataList = new ArrayList<>();


    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    String nowDate = "";

    @BindView(R.id.tv_yearmonth)
    TextView tv_yearmonth;
    @BindView(R.id.tv_fold)
    TextView tv_fold;
    /**
     * Makes the delayed calendar page refresh after the first unfold from week to month run only
     * once per activity instance.
     */
    boolean isFirstShou = true;

    @BindView(R.id.fl_msg)
    FrameLayout fl_msg;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.view_msg)
    View view_msg;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.recy_msg)
    RecyclerView recy_msg;

    /**
     * Chosen by the location callback: false for a punch inside the allowed range, true for an
     * out-of-range punch allowed by the fieldwork flag. postClock() reads it to pick the fieldwork
     * value it sends.
     */
    boolean izFieldworkDaka = false;
    /**
     * Separates a fix requested by the punch button from the passive fix taken at startup; only a
     * fix that arrives while this is true goes on to the range check.
     */
    boolean punchRequested = false;


    /**
     * The only shown way to fill the six extras that onCreate() reads back by the same keys; all
     * are passed as strings.
     */
    public static void startActivitiy(
            Activity activity,
            String id,
            String internshipProgramId,
            String name,
            String grade,
            String internshipProgramGroupId,
            String programStatus) {
        Intent intent = new Intent(activity, InternshipProgramActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("internshipProgramId", internshipProgramId);
        intent.putExtra("name", name);
        intent.putExtra("grade", grade);
        intent.putExtra("internshipProgramGroupId", internshipProgramGroupId);
        intent.putExtra("programStatus", programStatus);

        activity.startActivity(intent);
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_internship_program;
    }


    /**
     * ButterKnife must bind before the title and badge views are touched. The EventBus
     * registration here is paired with the unregister in onDestroy(), so upload events reach
     * onMessageEvent() for the activity's whole lifetime.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Each read replaces the field's default, so an absent extra leaves the field null rather
        // than keeping "0" or "".
        id = getIntent().getStringExtra("id");
        internshipProgramId = getIntent().getStringExtra("internshipProgramId");
        name = getIntent().getStringExtra("name");
        grade = getIntent().getStringExtra("grade");
        internshipProgramGroupId = getIntent().getStringExtra("internshipProgramGroupId");
        programStatus = getIntent().getStringExtra("programStatus");


        title.setText(name);

        // An empty grade hides the badge. Each of the four known grade strings puts its own icon
        // to the right of the text; any other non-empty grade shows the view with no icon.
        if (TextUtils.isEmpty(grade)) {
            tv_result.setVisibility(View.GONE);
        } else {
            tv_result.setVisibility(View.VISIBLE);
            if (grade.equals("优秀")) {
                tv_result.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_internship_youxiu, 0);
            } else if (grade.equals("良好")) {
                tv_result.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_internship_lianghao, 0);
            } else if (grade.equals("合格")) {
                tv_result.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_internship_hege, 0);
            } else if (grade.equals("不合格")) {
                tv_result.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_internship_buhege, 0);
            }

        }


        // The loading indicator is dismissed by whichever of the location callback or the
        // date-data request finishes.
        showLoading();

        // Locating here only records the position. The range check runs once the punch button
        // has been pressed.
        startLocation();
        getData();
        // Requests punch dates from the date that TimeUtils puts six months before now, up to the
        // end of the current month.
        getDateData(TimeUtils.getNextMonthDateString(new Date(System.currentTimeMillis()), -6),
                TimeUtils.getMonthDateEndString(new Date(System.currentTimeMillis())));
        // Keeps the year-month header and nowDate in step with whichever date the calendar moves
        // to, whether a user swipe or a programmatic page change caused it.
        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                tv_yearmonth.setText(year + "年" + month + "月");
                nowDate = localDate + "";
                Log.i("====", "=====+++" + localDate);
            }
        });

    }

    /**
     * Set by initAmap(); tencentLocations holds the most recent fix object as returned by the
     * location SDK.
     */
    public TencentLocationManager mLocationManager = null;
    public TencentLocation tencentLocations = null;

    /**
     * Makes a one-off location request with GPS and indoor mode enabled. Every callback stores the
     * coordinates and address for postClock(), but only a fix that arrives with punchRequested set
     * goes on to the range check.
     */
    private void initAmap() {
        showLoading();
        mLocationManager = TencentLocationManager.getInstance(this);
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setAllowGPS(true);
        request.setIndoorLocationMode(true);
        mLocationManager.requestLocationWithScene(10, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                tencentLocations = tencentLocation;
                Log.i("--", "=====location++" + tencentLocation.getAddress());
                Log.i("--", "=====location--++" + tencentLocation.getLongitude());
                Log.i("--", "=====location--++" + tencentLocation.getLatitude());

                // Stored before the punchRequested check, so a passive fix still supplies the
                // address and coordinates that postClock() later sends.
                longitude = tencentLocation.getLongitude();
                latitude = tencentLocation.getLatitude();
                address = tencentLocation.getAddress();
                dismissLoading();
                if (!punchRequested) {
                    return;
                }
                // Cleared before the checks, so a second fix arriving later does not open the
                // camera or dialog again.
                punchRequested = false;

                // A zero in either coordinate counts as a failed fix and produces the toast below
                // instead of a range check.
                if (longitude != 0.0 && latitude != 0.0) {
                    // Inside the range when allowPunchRange is greater than the distance
                    // AmapDistanceUtils computes between the fix and the program's coordinates.
                    // For example, a range of 500 and a computed distance of 320 counts as inside
                    // the range. Request code 3000 ties the camera result to onActivityResult().
                    if (infoBean.getData().getAllowPunchRange() > AmapDistanceUtils.getDistance(longitude, latitude,
                            infoBean.getData().getLongitude(), infoBean.getData().getLatitude())) {
                        izFieldworkDaka = false;
                        PermissionHelper.getCameraPermission(mActivity, new PermissionHelper.PermissionListener() {
                            @Override
                            public void allow() {
                                CameraActivity.startMe(InternshipProgramActivity.this, 3000);
                            }
                        });
                    } else {
                        // Out of range, a photo punch is still allowed when the program's
                        // fieldwork flag is "1"; the flag is then sent with the clock record.
                        if (infoBean.getData().getIzFieldwork().equals("1")) {
                            izFieldworkDaka = true;
                            PermissionHelper.getCameraPermission(mActivity, new PermissionHelper.PermissionListener() {
                                @Override
                                public void allow() {
                                    CameraActivity.startMe(InternshipProgramActivity.this, 3000);
                                }
                            });
                        } else {
                            // Out of range with no fieldwork allowed: an information-only dialog
                            // whose confirm button closes it, and the punch flow stops here.
                            BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom_hint, Gravity.CENTER, true);
                            baseDialog.setText(R.id.title_small, "未在打卡范围内")
                                    .setText(R.id.content, "你当前得位置，未在打卡范围内，请去打卡点打卡")
                                    .setVisible(R.id.cancel, View.GONE)
                                    .setOnViewClick(R.id.sure, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            baseDialog.toggleDialog();
                                        }
                                    });
                            baseDialog.toggleDialog();
                        }
                    }
                } else {
                    // The toast text includes the address and coordinates that the SDK returned,
                    // to help show why the fix was rejected.
                    ToastUtil.getInstance().showToastOnce("未能获取到您的位置信息，请打开位置信息后再试" + tencentLocation.getAddress() + "======" + tencentLocation.getLongitude() + "======" + tencentLocation.getLatitude());
                }

            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {

            }
        });
    }


    /**
     * Fetches the first page of five messages of type 4; binding to the PAUSE event disposes the
     * request when the activity pauses, and onResume() issues it again.
     */
    private void getMsg() {
        YstarHttpUtis.getintence()
                .getstudentMsglist(4L, 1L, 5L)
                .compose(mActivity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerBaseResponse())
                .subscribe(new ObserverImp<List<MessageModel>>() {
                    @Override
                    public void onSuccess(List<MessageModel> result) {
                        // A null or empty list and a failed request both show the empty
                        // placeholder instead of the list.
                        if (result != null && result.size() > 0) {
                            rl_empty.setVisibility(View.GONE);
                            recy_msg.setVisibility(View.VISIBLE);
                            recy_msg.setLayoutManager(new LinearLayoutManager(mActivity));
                            setMsgList(result);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            recy_msg.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        rl_empty.setVisibility(View.VISIBLE);
                        recy_msg.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Builds a fresh adapter on every call, so each refresh in onResume() replaces the whole list.
     */
    private void setMsgList(List<MessageModel> msgList) {
        RecyclerAdapter<MessageModel> adapter = new RecyclerAdapter<MessageModel>(mActivity, msgList, R.layout.item_internship_msg) {
            @Override
            public void convert(RecycleHolder holder, MessageModel bean, int position) {
                if (bean != null) {
                    // A message with a title shows it in parentheses before the content; for
                    // example, title "A" and content "B" give "(A)B".
                    holder.t(R.id.tv_msg, TextUtils.isEmpty(bean.getTitle()) ? bean.getContent() : "(" +
                            bean.getTitle() + ")" + bean.getContent());
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View itemView, int position) {
                // Looks the message up in the list captured when the adapter was built, which is
                // the same list the adapter displays.
                MsgDetailActivity.startActivitiy(mActivity, msgList.get(position).getId());
            }
        });

        recy_msg.setAdapter(adapter);
    }

    /**
     * Loads the program info into infoBean, which daka() and the location callback read later; a
     * failure is left to MyObserver's default handling and leaves infoBean null.
     */
    private void getData() {
        UserApi.getInstance().getInternshipProgramInfo(Long.parseLong(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<InternshipProgramInfoBean>() {
                    @Override
                    public void onSuccesss(InternshipProgramInfoBean result) {
                        infoBean = result;
                    }
                });
    }

    /**
     * Both outcomes dismiss the loading indicator; on success the calendar is given a new adapter
     * built from the returned punch dates.
     */
    private void getDateData(String beginTime, String endTime) {
        UserApi.getInstance().getInternshipInfoByDate(Long.parseLong(id), beginTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClockDateDataBean>() {
                    @Override
                    public void onSuccesss(ClockDateDataBean result) {
                        dismissLoading();
                        // The three forward page moves followed by three backward moves leave the
                        // calendar on the page it started on, after it has moved through
                        // neighbouring pages with the new adapter in place.
                        miui10Calendar.setCalendarAdapter(new InternshipDateAdapter(result.getData()));
                        miui10Calendar.toNextPager();
                        miui10Calendar.toNextPager();
                        miui10Calendar.toNextPager();
                        miui10Calendar.toLastPager();
                        miui10Calendar.toLastPager();
                        miui10Calendar.toLastPager();
                    }

                    @Override
                    protected void onFaild(int code, boolean isFilter, String error) {
                        super.onFaild(code, isFilter, error);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * Asks the server for upload credentials keyed by the photo's MD5. Empty credentials mean the
     * server already holds the file and returns its URL, so the clock record is posted at once;
     * otherwise the file is uploaded and the flow continues in onMessageEvent().
     */
    private void updataImg(String path) {
        Log.i("====", "======+++2:" + path);
        File file = new File(path);
        String finalPath = file.getPath();
        Log.i("===", "======md5--" + FileUtils.getFileMD5s(file, 16));

        // The same MD5 is sent to the server as the file key for the upload helpers and is
        // recomputed in onMessageEvent() for the attachment record.
        String md5 = FileUtils.getFileMD5s(file, 16);
        JSONArray md5List = new JSONArray();
        md5List.add(md5);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("md5List", md5List);
        jsonObject.put("fileUploadType", 2);
        UserApi.getInstance().getOSSToken(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject result) {

                        // Only the first entry of the data array is used, matching the single MD5
                        // in the request.
                        JSONObject object = result.getJSONArray("data").getJSONObject(0);
                        // The server's reply type picks the upload helper, not the type sent in
                        // the request.
                        if (!TextUtils.isEmpty(object.getString("accessKeyId"))) {
                            // Type 1 sets the storage host and the UploadHelper bucket and region
                            // as static values before uploading; the base URL follows the public
                            // aliyuncs.com pattern of bucket, then region.
                            if (object.getIntValue("fileUploadType") == 1) {
                                ApiDal.oSSUrl = object.getString("staticDomain");
                                ApiDal.baseOSSUrl = "https://" + object.getString("bucket") + "." + object.getString("region") + ".aliyuncs.com/";
                                UploadHelper.BUCKET_NAME = object.getString("bucket");
                                UploadHelper.ENDPOINT = object.getString("region");
                                UploadHelper.upload(101, md5, finalPath, object.getString("accessKeyId"), object.getString("accessKeySecret"), object.getString("securityToken"));
                            } else {
                                // Any other type uses UploadZOSHelper with its own endpoint field
                                // instead of a region. Both branches set ApiDal.oSSUrl, which
                                // onMessageEvent() puts in front of the uploaded file's URL.
                                ApiDal.oSSUrl = object.getString("staticDomain");
                                UploadZOSHelper.BUCKET_NAME = object.getString("bucket");
                                UploadZOSHelper.ENDPOINT = object.getString("endpoint");
                                UploadZOSHelper.upload(101, md5, finalPath, object.getString("accessKeyId"), object.getString("accessKeySecret"), object.getString("securityToken"));
                            }
                        } else {
                            // File already known to the server: use its stored url directly
                            String url = object.getJSONObject("attachmentVO").getString("url");
                            postClock(url);
                        }
                    }

                    // Only onError is overridden here, so a failure reported through MyObserver's
                    // other callbacks does not dismiss the loading indicator or show this toast.
                    @Override
                    public void onError(Throwable e) {
                        Log.i("====", "=======ee===" + e);
                        super.onError(e);
                        dismissLoading();
                        ToastUtils.toastShort(InternshipProgramActivity.this, "图片上传失败");
                    }
                });

    }


    /**
     * Refreshes the unread count and the message list each time the screen returns to the
     * foreground, such as after MsgDetailActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMsgNum();
        getMsg();

    }

    /**
     * Shows the unread count as a badge: 0 hides it, 7 shows "7", and 120 shows "99+".
     */
    private void getMsgNum() {
        UserApi.getInstance().getMsgNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject result) {
                        // The count is read from the integer "data" field of the reply.
                        int num = result.getInteger("data");
                        if (num == 0) {
                            tv_msg.setText("0");
                            tv_msg.setVisibility(View.INVISIBLE);
                        } else {
                            if (num > 99) {
                                tv_msg.setText("99+");
                            } else {
                                tv_msg.setText(num + "");
                            }
                            tv_msg.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Routes every clickable view on the screen through one switch. Entries given as raw numeric
     * ids have no matching case below, so clicks on them do nothing.
     */
    @OnClick({2131297212, R.id.fl_msg, R.id.ll_daka, R.id.ll_budaka, R.id.ll_xiangmuxinxi, 2131297147, R.id.ll_dakajilu, R.id.ll_xiezhoubao,
            R.id.ll_shixishuju, R.id.nav_back, 2131297116, 2131297146, 2131297115, R.id.ll_zhoubaojilu, R.id.iv_date_left, R.id.iv_date_right, R.id.tv_fold,
            R.id.iv_msgall})
    public void onViewClicked(View view) {
        // Cases that only open another screen pass the program id along; the punch, repair-punch
        // and weekly-report cases first check programStatus.
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.ll_shixishuju:
                InternshipDataActivity.startActivitiy(mActivity, id);
                break;
            case R.id.ll_dakajilu:
                InternshipClockListActivity.startActivitiy(mActivity, id);
                break;
            case R.id.ll_xiezhoubao:
                // Only an active program, status "4", opens the weekly report editor with empty
                // arguments, which starts a new report.
                if (programStatus.equals("4")) {
                    InternshipWeeklyEditActivity.startActivitiy(mActivity, "", id, "");
                } else {
                    // For statuses "1" to "3" and "5" to "7", the dialog shows the program's begin
                    // and end times from programTimes(), which is empty while the info has not
                    // loaded.
                    if (programStatus.equals("1") || programStatus.equals("2") || programStatus.equals("3")) {
                        BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom_hint, Gravity.CENTER, true);
                        baseDialog.setText(R.id.title_small, "实习未开始")
                                .setText(R.id.content, "实习起止时间：" + programTimes())
                                .setVisible(R.id.cancel, View.GONE)
                                .setOnViewClick(R.id.sure, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        baseDialog.toggleDialog();
                                    }
                                });
                        baseDialog.toggleDialog();
                    } else if (programStatus.equals("5") || programStatus.equals("6") || programStatus.equals("7")) {
                        BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom_hint, Gravity.CENTER, true);
                        baseDialog.setText(R.id.title_small, "实习已结束")
                                .setText(R.id.content, "实习起止时间：" + programTimes())
                                .setVisible(R.id.cancel, View.GONE)
                                .setOnViewClick(R.id.sure, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        baseDialog.toggleDialog();
                                    }
                                });
                        baseDialog.toggleDialog();
                    }
                }
                break;
            case R.id.ll_zhoubaojilu:
                InternshipWeeklyListActivity.startActivitiy(mActivity, id);
                break;
            case R.id.ll_xiangmuxinxi:
                InternshipProgramInfoActivity.startActivitiy(mActivity, id);
                break;
            case R.id.iv_msgall:
                MessageAct.startActivitiy(mActivity, 4);
                break;
            case R.id.fl_msg:
                InfoActivity.startActivitiy(mActivity);
                break;
            case R.id.ll_daka:
                // An active program goes through daka()'s time and weekday checks; other statuses
                // get the same not-started or ended dialogs as the weekly report.
                if (programStatus.equals("4")) {
                    daka();
                } else {
                    if (programStatus.equals("1") || programStatus.equals("2") || programStatus.equals("3")) {
                        BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom_hint, Gravity.CENTER, true);
                        baseDialog.setText(R.id.title_small, "实习未开始")
                                .setText(R.id.content, "实习起止时间：" + programTimes())
                                .setVisible(R.id.cancel, View.GONE)
                                .setOnViewClick(R.id.sure, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        baseDialog.toggleDialog();
                                    }
                                });
                        baseDialog.toggleDialog();
                    } else if (programStatus.equals("5") || programStatus.equals("6") || programStatus.equals("7")) {
                        BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom_hint, Gravity.CENTER, true);
                        baseDialog.setText(R.id.title_small, "实习已结束")
                                .setText(R.id.content, "实习起止时间：" + programTimes())
                                .setVisible(R.id.cancel, View.GONE)
                                .setOnViewClick(R.id.sure, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        baseDialog.toggleDialog();
                                    }
                                });
                        baseDialog.toggleDialog();
                    }
                }

                break;
            case R.id.ll_budaka:
                // An active program opens the repair-punch screen with empty optional arguments.
                if (programStatus.equals("4")) {
                    InternshipRepairClockActivity.startActivitiy(mActivity, id, "", "", "");
                } else {
                    if (programStatus.equals("1") || programStatus.equals("2") || programStatus.equals("3")) {
                        BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom_hint, Gravity.CENTER, true);
                        baseDialog.setText(R.id.title_small, "实习未开始")
                                .setText(R.id.content, "实习起止时间：" + programTimes())
                                .setVisible(R.id.cancel, View.GONE)
                                .setOnViewClick(R.id.sure, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        baseDialog.toggleDialog();
                                    }
                                });
                        baseDialog.toggleDialog();
                    } else if (programStatus.equals("5") || programStatus.equals("6") || programStatus.equals("7")) {
                        BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom_hint, Gravity.CENTER, true);
                        baseDialog.setText(R.id.title_small, "实习已结束")
                                .setText(R.id.content, "实习起止时间：" + programTimes())
                                .setVisible(R.id.cancel, View.GONE)
                                .setOnViewClick(R.id.sure, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        baseDialog.toggleDialog();
                                    }
                                });
                        baseDialog.toggleDialog();
                    }
                }
                break;
            case R.id.iv_date_left:
                miui10Calendar.toLastPager();
                break;
            case R.id.iv_date_right:
                miui10Calendar.toNextPager();
                tv_yearmonth.setText("");
                break;
            // Toggles between week and month view and swaps the label and arrow icon to match.
            case R.id.tv_fold:
                if (miui10Calendar.getCalendarState() == CalendarState.WEEK) {
                    miui10Calendar.toMonth();
                    tv_fold.setText("收起");
                    tv_fold.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_date_shang, 0);
                    // The 500 ms delay lets the month view finish opening before the pages move;
                    // the forward and backward moves end on the page the calendar started on.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFirstShou) {
                                isFirstShou = false;
                                miui10Calendar.toNextPager();
                                miui10Calendar.toNextPager();
                                miui10Calendar.toNextPager();
                                miui10Calendar.toLastPager();
                                miui10Calendar.toLastPager();
                                miui10Calendar.toLastPager();
                            }
                        }
                    }, 500);
                } else {
                    miui10Calendar.toWeek();
                    tv_fold.setText("展开");
                    tv_fold.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_date_xia, 0);
                }
                break;
        }
    }


    /**
     * The program's begin and end times for the not-started and ended dialogs, left out while
     * getData() has not completed.
     */
    private String programTimes() {
        return infoBean == null ? "" : infoBean.getData().getBeginTime() + "-" + infoBean.getData().getEndTime();
    }

    /**
     * Checks the punch time window and the weekday before any location or camera step; only a
     * request that passes both sets punchRequested and asks for a fresh fix.
     */
    private void daka() {
        // Without the program info (not loaded yet, or its request failed), or with no begin or
        // end time configured, punching is refused before any parsing.
        if (infoBean == null || TextUtils.isEmpty(infoBean.getData().getPunchTimeBegin()) || TextUtils.isEmpty(infoBean.getData
                ().getPunchTimeEnd())) {
            ToastUtil.getInstance().showToast2("打卡尚未设置，暂时不能打卡");
            return;
        }


        // The begin and end times are expected as three colon-separated integers; for example,
        // "08:30:00" gives hour 8, minute 30 and second 0.
        int beginHour = Integer.parseInt(infoBean.getData().getPunchTimeBegin().split(":")[0]);
        int beginMinute = Integer.parseInt(infoBean.getData().getPunchTimeBegin().split(":")[1]);
        int beginSecond = Integer.parseInt(infoBean.getData().getPunchTimeBegin().split(":")[2]);


        int endHour = Integer.parseInt(infoBean.getData().getPunchTimeEnd().split(":")[0]);
        int endMinute = Integer.parseInt(infoBean.getData().getPunchTimeEnd().split(":")[1]);
        int endSecond = Integer.parseInt(infoBean.getData().getPunchTimeEnd().split(":")[2]);

        // The branches treat a true result from compareHms as the current time being past the
        // given time. Past the end time means too late, before the begin time means too early, and
        // between the two moves on to the weekday check.
        if (TimeUtils.compareHms(beginHour, beginMinute, beginSecond)) {
            if (TimeUtils.compareHms(endHour, endMinute, endSecond)) {
                BaseDialog baseDialog1 = new BaseDialog(mActivity, R.layout.dialog_commom_hint, Gravity.CENTER, true);
                baseDialog1.setText(R.id.title_small, "已过打卡时间")
                        .setText(R.id.content, "打卡时间为：" + infoBean.getData().getPunchTimeBegin() + "-" + infoBean.getData().getPunchTimeEnd())
                        .setVisible(R.id.cancel, View.GONE)
                        .setOnViewClick(R.id.sure, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                baseDialog1.toggleDialog();
                            }
                        });
                baseDialog1.toggleDialog();
            } else {
                // A null weekday list refuses the punch the same way as a day missing from the
                // list, and the dialog then shows the list's text form instead of the hours.
                if (infoBean.getData().getAttendanceWeekList() != null && infoBean.getData().getAttendanceWeekList()
                        .contains(TimeUtils.getWeekXingqi(new Date(System.currentTimeMillis())))) {
                    // Set before the location request so that the fix it produces goes on to the
                    // range check in the location callback.
                    punchRequested = true;
                    startLocation();
                } else {
                    BaseDialog baseDialog1 = new BaseDialog(mActivity, R.layout.dialog_commom_hint, Gravity.CENTER, true);
                    baseDialog1.setText(R.id.title_small, "未到打卡时间")
                            .setText(R.id.content, "打卡时间为：" + infoBean.getData().getAttendanceWeekListString())
                            .setVisible(R.id.cancel, View.GONE)
                            .setOnViewClick(R.id.sure, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    baseDialog1.toggleDialog();
                                }
                            });
                    baseDialog1.toggleDialog();
                }
            }
        } else {
            // Reached when the current time is not past the begin time.
            BaseDialog baseDialog1 = new BaseDialog(mActivity, R.layout.dialog_commom_hint, Gravity.CENTER, true);
            baseDialog1.setText(R.id.title_small, "未到打卡时间")
                    .setText(R.id.content, "打卡时间为：" + infoBean.getData().getPunchTimeBegin() + "-" + infoBean.getData().getPunchTimeEnd())
                    .setVisible(R.id.cancel, View.GONE)
                    .setOnViewClick(R.id.sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            baseDialog1.toggleDialog();
                        }
                    });
            baseDialog1.toggleDialog();
        }
    }


    /**
     * Runs initAmap() only after the location permission is granted; if it is not, no fix arrives
     * and punchRequested stays set until a later fix clears it.
     */
    private void startLocation() {
        PermissionHelper.getLocationPermission(mActivity, new PermissionHelper.PermissionListener() {
            @Override
            public void allow() {
                initAmap();
                showLoading();
            }
        });
    }

    /**
     * Second half of the photo punch. It runs on the main thread after an upload tagged 101
     * finishes. It registers the image as an attachment and then submits the clock record. A
     * failed upload (code -1) dismisses the loading indicator instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadEventBean event) {

        // Events with any code other than 101 or -1 are ignored.
        if (event.getCode() == 101) {
            // Joins the storage domain set in updataImg() to the relative path carried by the
            // event.
            String url = ApiDal.oSSUrl + event.getUrl();
            String path = event.getPath();

            File file = new File(path);

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject2 = new JSONObject();

            // If reading the image size or metadata throws, the stack trace is printed and an
            // empty attachment list is still sent.
            try {
                jsonObject2.put("width", FileUtils.getImageWidthHeight(path)[0] + "");
                jsonObject2.put("height", FileUtils.getImageWidthHeight(path)[1] + "");
                jsonObject2.put("size", FileUtils.getFileSize(file));
                jsonObject2.put("md5", FileUtils.getFileMD5s(file, 16));
                jsonObject2.put("module", "0");
                jsonObject2.put("type", "3");
                jsonObject2.put("url", url);
                jsonArray.add(jsonObject2);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The attachment is registered before the clock record is posted, and postClock() runs
            // only after this request succeeds.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("attachmentList", jsonArray);


            UserApi.getInstance().addOSS(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject result) {
                            Log.i("====", "=====add+r---" + result);
                            postClock(url);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("====", "=======ee===" + e);
                            dismissLoading();
                            ToastUtils.toastShort(InternshipProgramActivity.this, "图片上传失败");
                        }
                    });
        } else if (event.getCode() == -1) {
            dismissLoading();
            ToastUtils.toastShort(InternshipProgramActivity.this, "图片上传失败");
        }
    }


    /**
     * Submits the clock record with the photo URL and the address and coordinates from the last
     * location fix. On success it shows a confirmation and reloads the same six-month date range
     * that onCreate() requests, so the new punch appears on the calendar.
     */
    private void postClock(String url) {
        // The last argument is the program's fieldwork flag for an out-of-range fieldwork punch,
        // and "0" for a punch inside the range.
        UserApi.getInstance().internshipClock(Long.parseLong(id), url, address, latitude, longitude, izFieldworkDaka ? infoBean.getData().getIzFieldwork() : "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject result) {
                        dismissLoading();

                        BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom_hint, Gravity.CENTER, true);
                        baseDialog.setText(R.id.title_small, "打卡成功")
                                .setVisible(R.id.content, View.GONE)
                                .setVisible(R.id.cancel, View.GONE)
                                .setVisible(R.id.iv_hint, View.VISIBLE)
                                .setOnViewClick(R.id.sure, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        baseDialog.toggleDialog();
                                    }
                                });
                        baseDialog.toggleDialog();
                        // Reloading the date data also replaces the calendar adapter and moves
                        // through the pages again, as in getDateData().
                        getDateData(TimeUtils.getNextMonthDateString(new Date(System.currentTimeMillis()), -6),
                                TimeUtils.getMonthDateEndString(new Date(System.currentTimeMillis())));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.getInstance().showToast2("打卡失败，请稍后再试");
                        dismissLoading();
                    }

                    @Override
                    protected void onFaild(int code, boolean isFilter, String error) {
                        ToastUtil.getInstance().showToast2("打卡失败，请稍后再试");
                        dismissLoading();
                    }
                });
    }


    /**
     * Handles only the camera request started by the location callback; a result without an image
     * path gets a toast and never shows the loading indicator.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a missing Intent ends the punch flow without any message.
        if (requestCode == 3000 && resultCode == RESULT_OK && data != null) {
            String iamgePath = data.getStringExtra("imagePath");
            if (!TextUtils.isEmpty(iamgePath)) {
                showLoading();
                updataImg(iamgePath);
            } else {
                ToastUtil.getInstance().showToast2("图片获取失败，请稍后再试");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Unregistering here balances the registration in onCreate(), so the finished activity no
     * longer receives upload events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
