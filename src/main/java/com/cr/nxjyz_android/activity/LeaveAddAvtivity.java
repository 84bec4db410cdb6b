/*
 * Runs the leave-application form: the user picks a student type, a leave type, whether they leave
 * the locality and a start and end time, fills in address, parent contact, reason and optional
 * photos, and submits through UserApi.leaveCreate. Choices live in three SelectBean lists and
 * three index fields that start at -1 for "not chosen". The start and end Dates are shared by both
 * time pickers, and each picker recomputes the duration text in leave_time. Without photos the
 * submit button calls LeaveCreate directly; with photos it starts PostHelper.getFileToken per
 * image, and onMessageEvent sends the request once imgArray holds one URL per selected image.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.GridIvAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.CommonSelectBean;
import com.cr.nxjyz_android.bean.PostEventBean;
import com.cr.nxjyz_android.bean.SelectBean;
import com.cr.nxjyz_android.dialog.LeaveSelectBottomDialog;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.helper.PostHelper;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import ystar.utils.GlideEngine;
import ystar.utils.MyAppUtils;

public class LeaveAddAvtivity extends TitleBarActivity {
    /**
     * tv_xxtype, tv_type and tv_out show the chosen labels; leave_time holds the duration text
     * that the submit check compares with "0天".
     */
    private TextView tv_xxtype, tv_type, tv_out, leave_starTime, leave_endTime,
            leave_time, tv_post, leave_week, leave_week2, tv_hinttranslation, tv_lk;
    private RelativeLayout rl_xxtype, rl_type, rl_out;
    private EditText edit_content, edit_address, edit_name, edit_phone, edit_translation;
    private RecyclerView recy_img;
    List<SelectBean> list1 = new ArrayList<SelectBean>();// 请假类型
    List<SelectBean> list2 = new ArrayList<SelectBean>();// 是否离开本地
    List<SelectBean> list3 = new ArrayList<SelectBean>();// 学生类型
    /**
     * Rebuilt by showTDialog1 or showTDialog2 on every click, so it always carries the listener
     * and date range of the field that was tapped.
     */
    TimePickerView pvTime;
    /**
     * Start of the leave, set to now in initView and replaced when a start time is picked;
     * showTDialog2 uses it as the earliest selectable end time.
     */
    Date dateS;
    /**
     * End of the leave, changed only by showTDialog2 when the picked time is not before dateS.
     */
    Date dateS2;
    private GridIvAdapter mAdapter;
    /**
     * Collected attachment URLs; its length is compared with the number of selected images to
     * decide when to submit.
     */
    private JSONArray imgArray = new JSONArray();
    /**
     * Position of the chosen entry in list1, not its numValue; submit reads
     * list1.get(index1).getValue() and parses it as an int.
     */
    private int index1 = -1;
    /**
     * numValue of the chosen 是/否 entry, so 1 means leaving the locality, 0 staying, -1 not yet
     * chosen.
     */
    private int index2 = -1;
    /**
     * 1 for an in-school student, 2 for an off-campus intern, -1 unchosen; it decides which of
     * rl_out and edit_translation is shown and which one submit validates.
     */
    private int index3 = -1;

    /**
     * Launches the form from any activity with no extras, since every field is filled on the form
     * itself.
     */
    public static void startActivitiy(Activity activity) {
        activity.startActivity(new Intent(activity, LeaveAddAvtivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Needed so onMessageEvent receives PostEventBean results; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        mTitle.setText(getString(R.string.LeaveApplication));
        // initView only attaches listeners that read list1 to list3 when clicked, so filling the
        // lists after it is fine.
        initView();
        // list1 is filled by getLeaveType, which only appends, and the other two lists are built
        // by hand below.
        list1.clear();
        list2.clear();
        list3.clear();
        // The "否" entry has numValue 0 and is pre-marked as selected.
        SelectBean selectBean = new SelectBean();
        selectBean.setNumValue(0L);
        selectBean.setLabel("否");
        selectBean.setSelect(true);
        selectBean.setValue("否");

        SelectBean selectBean2 = new SelectBean();
        selectBean2.setNumValue(1L);
        selectBean2.setLabel("是");
        selectBean2.setSelect(false);
        selectBean2.setValue("是");
        // "是" goes in before "否", so position 0 is yes with numValue 1; the select handler stores
        // numValue, not the position, in index2.
        list2.add(selectBean2);
        list2.add(selectBean);

        // The numValues 1 and 2 here are the index3 values that the submit checks and the
        // visibility switch test.
        SelectBean selectBean3 = new SelectBean();
        selectBean3.setNumValue(1L);
        selectBean3.setLabel("在校学生");
        selectBean3.setSelect(false);
        selectBean3.setValue("在校学生");

        SelectBean selectBean4 = new SelectBean();
        selectBean4.setNumValue(2L);
        selectBean4.setLabel("校外实习生");
        selectBean4.setSelect(false);
        selectBean4.setValue("校外实习生");
        list3.add(selectBean3);
        list3.add(selectBean4);
        // Asynchronous; until the response arrives list1 is empty and the leave-type dialog has no
        // entries.
        getLeaveType();
    }

    private void initView() {
        rl_xxtype = findViewById(R.id.rl_xxtype);
        tv_xxtype = findViewById(R.id.tv_xxtype);
        tv_hinttranslation = findViewById(R.id.tv_hinttranslation);
        edit_translation = findViewById(R.id.edit_translation);
        tv_lk = findViewById(R.id.tv_lk);

        leave_starTime = findViewById(R.id.leave_starTime);
        leave_endTime = findViewById(R.id.leave_endTime);
        rl_type = findViewById(R.id.rl_type);
        tv_type = findViewById(R.id.tv_type);
        rl_out = findViewById(R.id.rl_out);
        tv_out = findViewById(R.id.tv_out);
        leave_week = findViewById(R.id.leave_week);
        leave_week2 = findViewById(R.id.leave_week2);
        leave_time = findViewById(R.id.leave_time);
        edit_content = findViewById(R.id.edit_content);
        recy_img = findViewById(R.id.recy_imgs);
        tv_post = findViewById(R.id.tv_post);
        edit_address = findViewById(R.id.edit_address);
        edit_name = findViewById(R.id.edit_name);
        edit_phone = findViewById(R.id.edit_phone);

        // Both ends start at the current moment, which is also the lower bound of the start-time
        // picker.
        dateS = new Date(System.currentTimeMillis());
        dateS2 = new Date(System.currentTimeMillis());
        leave_starTime.setText(getTimes(dateS));
        leave_endTime.setText(getTimes(dateS2));
        leave_week.setText(MyAppUtils.getWeekOfDate(dateS));
        leave_week2.setText(MyAppUtils.getWeekOfDate(dateS2));
        // Four thumbnails per row with 8dp spacing.
        recy_img.setLayoutManager(new FullyGridLayoutManager(this, 4, 1, false));
        recy_img.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridIvAdapter(this, onAddPicClickListener);
        // Matches maxSelectNum(9) in the picture selector, so the grid and the picker allow the
        // same count.
        mAdapter.setSelectMax(9);
        recy_img.setAdapter(mAdapter);

        rl_xxtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list3.size(); i++) {
                    if (list3.get(i).getValue().equals(index3)) {
                        list3.get(i).setSelect(true);
                    } else {
                        list3.get(i).setSelect(false);
                    }
                }
                // toggleDialog is called once here to open the dialog and again inside select to
                // close it.
                LeaveSelectBottomDialog bottomDialog = new LeaveSelectBottomDialog(mActivity, list3, getString(R.string.hintLeavelocal));
                bottomDialog.toggleDialog();
                bottomDialog.setListener(new LeaveSelectBottomDialog.OnSelectListener() {
                    @Override
                    public void select(int position) {
                        bottomDialog.toggleDialog();
                        // numValue is a Long; going through a string gives the int 1 or 2 that the
                        // later checks compare against.
                        index3 = Integer.valueOf(list3.get(position).getNumValue() + "");
                        tv_xxtype.setText(list3.get(position).getLabel());
                        // Interns never answer the leave-local question: its row is hidden and the
                        // internship-unit field is shown instead, and the other choice reverses
                        // this.
                        if (index3 == 2) {
                            rl_out.setVisibility(View.GONE);
                            tv_lk.setVisibility(View.GONE);
                            tv_hinttranslation.setVisibility(View.VISIBLE);
                            edit_translation.setVisibility(View.VISIBLE);
                        } else {
                            rl_out.setVisibility(View.VISIBLE);
                            tv_lk.setVisibility(View.VISIBLE);
                            tv_hinttranslation.setVisibility(View.GONE);
                            edit_translation.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
        // The view passed to show is the one the select callback receives and casts to TextView to
        // write the formatted time.
        leave_starTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTDialog1();
                pvTime.show(leave_starTime);
            }
        });
        leave_endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An end time can only be picked after a start exists, because showTDialog2 uses
                // dateS as its lower bound.
                if (dateS == null || TextUtils.isEmpty(leave_starTime.getText())) {
                    return;
                }
                showTDialog2();
                pvTime.show(leave_endTime);
            }
        });
        rl_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).getValue().equals(index1)) {
                        list1.get(i).setSelect(true);
                    } else {
                        list1.get(i).setSelect(false);
                    }
                }
                LeaveSelectBottomDialog bottomDialog = new LeaveSelectBottomDialog(mActivity, list1, getString(R.string.hintLeaveType));
                bottomDialog.toggleDialog();
                bottomDialog.setListener(new LeaveSelectBottomDialog.OnSelectListener() {
                    @Override
                    public void select(int position) {
                        bottomDialog.toggleDialog();
                        // Unlike the other two dialogs this keeps the position, because leave
                        // types come from the server and their value is read back at submit time.
                        index1 = position;
                        tv_type.setText(list1.get(position).getLabel());
                    }
                });
            }
        });
        rl_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list2.size(); i++) {
                    if (list2.get(i).getValue().equals(index2)) {
                        list2.get(i).setSelect(true);
                    } else {
                        list2.get(i).setSelect(false);
                    }
                }
                LeaveSelectBottomDialog bottomDialog = new LeaveSelectBottomDialog(mActivity, list2, getString(R.string.hintLeavelocal));
                bottomDialog.toggleDialog();
                bottomDialog.setListener(new LeaveSelectBottomDialog.OnSelectListener() {
                    @Override
                    public void select(int position) {
                        bottomDialog.toggleDialog();
                        index2 = Integer.valueOf(list2.get(position).getNumValue() + "");
                        tv_out.setText(list2.get(position).getLabel());
                    }
                });
            }
        });
        tv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pickers write "0天" when the end is not after the start, so this rejects an
                // empty or negative span.
                if (leave_time.getText().toString().equals("0天")) {
                    ToastUtils.toastShort(mActivity, getString(R.string.hintleave1));
                    return;
                }
                // Checks run in form order and stop at the first failure, so only one hint toast
                // appears per tap.
                if (index3 == -1) {
                    ToastUtils.toastShort(mActivity, getString(R.string.hintxxType));
                    return;
                }
                if (index1 == -1) {
                    ToastUtils.toastShort(mActivity, getString(R.string.hintLeaveType));
                    return;
                }
                // The leave-local answer is only required from in-school students, since interns
                // never see rl_out.
                if (index3 == 1 && index2 == -1) {
                    ToastUtils.toastShort(mActivity, getString(R.string.hintleave2));
                    return;
                }
                // Interns must name their internship unit, which is sent as internshipUnit.
                if (index3 == 2 && edit_translation.getText().toString().equals("")) {
                    ToastUtils.toastShort(mActivity, getString(R.string.xzsxdw));
                    return;
                }
                // An address is only required when an in-school student leaves the locality
                // (index2 1 is "是").
                if (index3 == 1 && index2 == 1 && edit_address.getText().toString().equals("")) {
                    ToastUtils.toastShort(mActivity, getString(R.string.hintleave3));
                    return;
                }
                if (edit_name.getText().toString().equals("")) {
                    ToastUtils.toastShort(mActivity, getString(R.string.hintParentsName));
                    return;
                }
                if (edit_phone.getText().toString().equals("")) {
                    ToastUtils.toastShort(mActivity, getString(R.string.hintParentsphone));
                    return;
                }
                if (edit_content.getText().toString().equals("")) {
                    ToastUtils.toastShort(mActivity, getString(R.string.hintReasonforleave));
                    return;
                }
                // A fresh array per tap means URLs from an earlier failed attempt are not counted
                // toward the new total.
                imgArray = new JSONArray();
                if (!mAdapter.getData().isEmpty()) {
                    showLoading();
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        // The compressed file is preferred when the selector produced one,
                        // otherwise the original path is used.
                        PostHelper.getFileToken(mActivity, !TextUtils.isEmpty(mAdapter.getData().get(i).getCompressPath()) ?
                                mAdapter.getData().get(i).getCompressPath() : mAdapter.getData().get(i).getRealPath(), 1);
                    }
                } else {
                    // With no images the request goes out at once with an empty attachment array
                    // and no loading dialog.
                    LeaveCreate(imgArray, edit_content.getText().toString(), getTimesPost(dateS), getTimesPost(dateS2), index2,
                            Integer.valueOf(list1.get(index1).getValue()), edit_address.getText().toString(), edit_name.getText().toString(),
                            edit_phone.getText().toString(), index3, edit_translation.getText().toString());
                }

            }
        });
    }

    /**
     * Loads the "leave_type" dictionary on the IO scheduler, handles it on the main thread and
     * appends a copy of each entry to list1; on failure or error only the MyObserver defaults run
     * and list1 stays as it was.
     */
    private void getLeaveType() {
        UserApi.getInstance().getListByWord("leave_type")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        for (int i = 0; i < commonSelectBean.getData().size(); i++) {
                            SelectBean selectBean = new SelectBean();
                            selectBean.setNumValue(commonSelectBean.getData().get(i).getNumValue());
                            selectBean.setLabel(commonSelectBean.getData().get(i).getLabel());
                            selectBean.setSelect(commonSelectBean.getData().get(i).isSelect());
                            selectBean.setValue(commonSelectBean.getData().get(i).getValue());
                            list1.add(selectBean);
                        }
                    }

                    @Override
                    protected void onFaild(int code, boolean shouldShow, String msg) {
                        super.onFaild(code, shouldShow, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    /**
     * Asks for storage and camera permission first and opens the gallery only in allow.
     */
    private GridIvAdapter.onAddPicClickListener onAddPicClickListener = new GridIvAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PermissionHelper.getStorageAndCameraPermission(mActivity, new PermissionHelper.PermissionListener() {
                @Override
                public void allow() {
                    // Multi-select of up to 9 images with the camera option and compression at
                    // quality 80; selectionData pre-marks the images already in the grid, so
                    // reopening edits the same set rather than adding to it.
                    PictureSelector.create(LeaveAddAvtivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isPageStrategy(true)
                            .isWithVideoImage(false)
                            .maxSelectNum(9)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .isReturnEmpty(false)
                            .closeAndroidQChangeWH(true)
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isPreviewImage(true)
                            .isPreviewVideo(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .isCompress(true)
                            .compressQuality(80)
                            .selectionData(mAdapter.getData())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // The returned list replaces the grid contents instead of
                                    // being appended.
                                    mAdapter.setList(result);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
            });
        }
    };

    /**
     * Receives upload results on the main thread: code 0 ends the loading state with a failure
     * toast, code 1 appends the event's URL to imgArray.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEventBean event) {
        if (event.getCode() == 0) {
            dismissLoading();
            ToastUtil.getInstance().showToast2(getString(R.string.Filesubmissionfailed));
        } else if (event.getCode() == 1) {
            try {
                imgArray.put(event.getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Checked after every event, so the request goes out when the last URL arrives whatever
        // the order; with 3 images, the third code-1 event brings the length to 3 and triggers
        // LeaveCreate.
        if (imgArray.length() == mAdapter.getData().size()) {
            LeaveCreate(imgArray, edit_content.getText().toString(), getTimesPost(dateS), getTimesPost(dateS2), index2,
                    Integer.valueOf(list1.get(index1).getValue()), edit_address.getText().toString(), edit_name.getText().toString(),
                    edit_phone.getText().toString(), index3, edit_translation.getText().toString());
        }
    }

    /**
     * Builds the start-time picker, ranging from now to the end of 2040, with year, month, day,
     * hour and minute columns and no seconds.
     */
    public void showTDialog1() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date(System.currentTimeMillis()));
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is December and the latest pickable time is 31
        // December 2040 at 23:59.
        endDate.set(2040, 11, 31, 23, 59);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(getTimes(date));
                // Picking a new start also refreshes the duration so it matches the end already
                // shown.
                dateS = date;
                leave_week.setText(MyAppUtils.getWeekOfDate(date));
                if (dateS2 != null) {
                    // Splits the span into whole days, leftover hours and leftover minutes; for
                    // 95,400,000 ms, b = 1, d = 26 - 24 = 2 and c = 1590 - 1440 - 120 = 30, giving
                    // "1天2小时30分钟".
                    Long a = dateS2.getTime() - dateS.getTime();
                    Long b = a / (1000 * 60 * 60 * 24);
                    Long d = (a / (1000 * 60 * 60)) - ((a / (1000 * 60 * 60 * 24)) * 24);
                    Long c = (a / (1000 * 60)) - ((a / (1000 * 60 * 60 * 24)) * 24 * 60) - (d * 60);
                    Long e = (a / 1000) - ((a / (1000 * 60 * 60 * 24)) * 24 * 60 * 60) - (d * 60 * 60) - (c * 60);
                    // Zero parts are left out of the text; a positive span under one minute makes
                    // every part 0, so the text becomes empty rather than "0天".
                    if (a > 0) {
                        String dayText = "";
                        if (b > 0) {
                            dayText = b + "天";
                        }
                        String hourText = "";
                        if (d > 0) {
                            hourText = d + "小时";
                        }
                        String minuteText = "";
                        if (c > 0) {
                            minuteText = c + "分钟";
                        }
                        leave_time.setText(dayText + hourText + minuteText);
                    } else {
                        leave_time.setText("0天");
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel(" 年", "月", "日", "时", "分", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }


    /**
     * Builds the end-time picker, whose earliest time is the current dateS and latest the end of
     * 2040.
     */
    public void showTDialog2() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Starting the range at dateS keeps the wheels from offering times before the chosen
        // start.
        startDate.setTime(dateS);//设置开始时间
        Log.i("====", "=====++++" + getTimes(dateS));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 31, 23, 59);
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                TextView text = ((TextView) v);
                Log.i("====", "=====++++" + getTimes(date));
                // An end equal to the start is accepted, and the duration then shows "0天"; an
                // earlier end is refused with a toast and dateS2 keeps its old value.
                if (date.after(dateS) || date.equals(dateS)) {
                    text.setText(getTimes(date));
                    dateS2 = date;
                    leave_week2.setText(MyAppUtils.getWeekOfDate(date));
                    if (dateS != null) {
                        // Same day, hour and minute split as in showTDialog1, so both pickers
                        // always write the duration in one format.
                        Long a = dateS2.getTime() - dateS.getTime();
                        Long b = a / (1000 * 60 * 60 * 24);
                        Long d = (a / (1000 * 60 * 60)) - ((a / (1000 * 60 * 60 * 24)) * 24);
                        Long c = (a / (1000 * 60)) - ((a / (1000 * 60 * 60 * 24)) * 24 * 60) - (d * 60);
                        Long e = (a / 1000) - ((a / (1000 * 60 * 60 * 24)) * 24 * 60 * 60) - (d * 60 * 60) - (c * 60);
                        if (a > 0) {
                            String dayText = "";
                            if (b > 0) {
                                dayText = b + "天";
                            }
                            String hourText = "";
                            if (d > 0) {
                                hourText = d + "小时";
                            }
                            String minuteText = "";
                            if (c > 0) {
                                minuteText = c + "分钟";
                            }
                            leave_time.setText(dayText + hourText + minuteText);
                        } else {
                            leave_time.setText("0天");
                        }
                    }
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.hintdata1));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel(" 年", "月", "日", "时", "分", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Display format "MM月dd日 HH:mm", month and day with two digits and a 24-hour clock, without
     * the year.
     */
    private String getTimes(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(date);
    }

    /**
     * Format sent to the server, "yyyy-MM-dd HH:mm:ss" with the full year and seconds.
     */
    private String getTimesPost(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Sends the application on the IO scheduler and handles the reply on the main thread;
     * izLeavaLocal receives index2 and studentType receives index3 as they stand, so an intern's
     * request carries -1 for the unanswered leave-local question.
     */
    private void LeaveCreate(JSONArray applicationAnnexList, String applicationDescribe, String beginTime, String endTime, int izLeavaLocal, int leaveType,
                             String address, String contactUser, String contactPhone, int studentType, String internshipUnit) {
        UserApi.getInstance().leaveCreate(applicationAnnexList, applicationDescribe, beginTime, endTime, izLeavaLocal, leaveType,
                address, contactUser, contactPhone, studentType, internshipUnit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        // Success ends the loading state, confirms with a toast and closes the
                        // form.
                        dismissLoading();
                        ToastUtil.getInstance().showToast2(getString(R.string.Applicationsubmitted));
                        finish();
                    }

                    @Override
                    protected void onFaild(int code, boolean shouldShow, String msg) {
                        // A server message is shown when present, otherwise a generic failure
                        // text; the form stays open so the user can submit again.
                        super.onFaild(code, shouldShow, msg);
                        dismissLoading();
                        if (msg != null)
                            ToastUtil.getInstance().showToast2(msg);
                        else
                            ToastUtil.getInstance().showToast2(getString(R.string.Applicationsubmissionfailed));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        // Network or parse errors always show the generic failure text.
                        ToastUtil.getInstance().showToast2(getString(R.string.Applicationsubmissionfailed));
                    }

                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentLayout() {
        // Layout that holds every view looked up in initView.
        return R.layout.activity_leave_add;
    }
}
