/*
 * Collects a self-arranged internship application and submits it to the server. onCreate fires
 * three requests: two fill the semester list and the internship-type list for bottom-sheet
 * pickers, and one fetches the semester to preselect. Clicks on the form are routed through
 * onViewClicked, which opens the pickers, builds a fresh date picker for each date field, or
 * validates the form before addInternshipInfo sends it. The chosen list positions and the chosen
 * start date are kept in fields, and the submit and end-date steps read them. A successful submit
 * closes the screen and posts a refresh event.
 */
package com.cr.nxjyz_android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.CommonSelectBean;
import com.cr.nxjyz_android.bean.IsRefreshEventBean;
import com.cr.nxjyz_android.dialog.CommonSelectBottomDialog;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InternshipByMyApplyActivity extends TitleBarActivity {

    @BindView(R.id.tv_xuenianxueqi)
    TextView tv_xuenianxueqi;
    @BindView(R.id.tv_shixileixing)
    TextView tv_shixileixing;
    @BindView(R.id.tv_shixishijian_begin)
    TextView tv_shixishijian_begin;
    @BindView(R.id.tv_shixishijian_end)
    TextView tv_shixishijian_end;
    @BindView(R.id.edit_shixiqiye)
    EditText edit_shixiqiye;
    @BindView(R.id.edit_qiyelianxiren)
    EditText edit_qiyelianxiren;
    @BindView(R.id.edit_lianxirendianhua)
    EditText edit_lianxirendianhua;
    @BindView(R.id.edit_gongzuogangwei)
    EditText edit_gongzuogangwei;
    @BindView(R.id.edit_gongzuodidian)
    EditText edit_gongzuodidian;

    /**
     * Option lists for the semester picker (list1) and the internship-type picker (list2); each is
     * cleared and refilled when its request succeeds, and the submit sends the chosen entry's
     * value, not its label.
     */
    List<CommonSelectBean.Select> list1 = new ArrayList<>();
    List<CommonSelectBean.Select> list2 = new ArrayList<>();
    /**
     * Positions picked in list1 and list2; -1 means nothing picked yet, which blocks the submit
     * and, for index1, turns on preselecting the default semester.
     */
    int index1 = -1;
    int index2 = -1;
    /**
     * Start date last picked; the end-date picker uses it as its lower bound and will not open
     * while it is null.
     */
    Date dateS;
    /**
     * Rebuilt by showTDialog1 or showTDialog2 on every date click, so it always belongs to the
     * field being edited.
     */
    TimePickerView pvTime;
    /**
     * Value of the default semester; it is matched against each list1 entry's value, not its
     * label.
     */
    private String xuenianxueqiDefault = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTitle.setText("自主实习申请");
        // One loading indicator covers all three requests, and whichever list request finishes
        // first dismisses it.
        showLoading();
        getXuenianxueqi();
        getShixileixing();
        getXuenianxueqiDefault();
    }

    /**
     * A successful response does not dismiss the loading indicator; only the two list requests do
     * that on success.
     */
    private void getXuenianxueqiDefault() {
        UserApi.getInstance().getInternShipBymyXueqi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        // Reads the value under "data"; if it arrives after the user has already
                        // picked a semester, it changes nothing.
                        JSONObject data = jsonObject.getJSONObject("data");
                        xuenianxueqiDefault = data.getString("value");
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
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
     * Loads the semester options into list1 from the "school_year_and_semester" word list.
     */
    private void getXuenianxueqi() {
        UserApi.getInstance().getListByWord("school_year_and_semester")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        dismissLoading();
                        // Clearing first means a repeated response replaces the options instead of
                        // doubling them.
                        list1.clear();
                        list1.addAll(commonSelectBean.getData());
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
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
     * Loads the internship-type options into list2 from the "sx_internship_type" word list.
     */
    private void getShixileixing() {
        UserApi.getInstance().getListByWord("sx_internship_type")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        dismissLoading();
                        list2.clear();
                        list2.addAll(commonSelectBean.getData());
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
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
     * A single handler for the four form fields and the apply button, chosen by view id.
     */
    @OnClick({R.id.tv_xuenianxueqi, R.id.tv_shixileixing, R.id.tv_shixishijian_begin, R.id.tv_shixishijian_end, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xuenianxueqi:
                if (list1.isEmpty()) {
                    ToastUtil.getInstance().showToast2("无学年学期可选择，请稍后再试");
                    return;
                }
                // Until the user picks a semester, every entry's selected flag is reset so that
                // only the one whose value equals the default is marked. Once index1 is set, the
                // flags are left as they are.
                if (index1 == -1) {
                    for (int i = 0; i < list1.size(); i++) {
                        if (list1.get(i).getValue().equals(xuenianxueqiDefault)) {
                            list1.get(i).setSelect(true);
                        } else {
                            list1.get(i).setSelect(false);
                        }
                    }
                }
                // A new dialog is built on every click over the same list1, so any selection flags
                // set on its entries carry over to the next opening.
                CommonSelectBottomDialog dialog1 = new CommonSelectBottomDialog(mActivity, list1, "选择学年学期");
                dialog1.toggleDialog();
                dialog1.setListener(new CommonSelectBottomDialog.OnSelectListener() {
                    @Override
                    public void select(int index) {
                        dialog1.toggleDialog();
                        tv_xuenianxueqi.setText(list1.get(index).getLabel());
                        // The label is shown to the user, while the index is kept so the submit
                        // can send that entry's value.
                        index1 = index;
                    }
                });
                break;
            case R.id.tv_shixileixing:
                if (list2.isEmpty()) {
                    ToastUtil.getInstance().showToast2("无实习类型可选择，请稍后再试");
                    return;
                }
                CommonSelectBottomDialog dialog2 = new CommonSelectBottomDialog(mActivity, list2, "选择类型");
                dialog2.toggleDialog();
                dialog2.setListener(new CommonSelectBottomDialog.OnSelectListener() {
                    @Override
                    public void select(int index) {
                        dialog2.toggleDialog();
                        tv_shixileixing.setText(list2.get(index).getLabel());
                        index2 = index;
                    }
                });
                break;
            case R.id.tv_shixishijian_begin:
                showTDialog1();
                // The clicked TextView is passed to show() and comes back as v in onTimeSelect,
                // which writes the formatted date into it.
                pvTime.show(tv_shixishijian_begin);
                break;
            case R.id.tv_shixishijian_end:
                // The end picker opens only after a start date has been picked; otherwise the
                // click does nothing, because showTDialog2 needs dateS as its lower bound.
                if (dateS != null && !TextUtils.isEmpty(tv_shixishijian_begin.getText())) {
                    showTDialog2();
                    pvTime.show(tv_shixishijian_end);
                }
                break;
            case R.id.tv_apply:
                // Rejects the submit if either picker is still at -1, if a date field still shows
                // its placeholder text, or if any of the five text inputs is empty.
                if (index1 < 0 || index2 < 0 || tv_shixishijian_begin.getText().equals("开始时间")
                        || tv_shixishijian_end.getText().equals("结束时间")
                        || TextUtils.isEmpty(edit_shixiqiye.getText())
                        || TextUtils.isEmpty(edit_qiyelianxiren.getText())
                        || TextUtils.isEmpty(edit_lianxirendianhua.getText())
                        || TextUtils.isEmpty(edit_gongzuogangwei.getText())
                        || TextUtils.isEmpty(edit_gongzuodidian.getText())) {
                    ToastUtil.getInstance().showToast2("请先选择或输入");
                    return;
                }
                addInternshipInfo();
                break;
        }
    }

    /**
     * Sends the selected values, the two dates as yyyy/MM/dd text and the inputs. The argument
     * order differs from the field order: contact person and phone come before company, post and
     * location.
     */
    private void addInternshipInfo() {
        showLoading();
        UserApi.getInstance().addInternshipByMy(
                list1.get(index1).getValue(),
                list2.get(index2).getValue(),
                tv_shixishijian_begin.getText().toString(),
                tv_shixishijian_end.getText().toString(),
                edit_qiyelianxiren.getText().toString(),
                edit_lianxirendianhua.getText().toString(),
                edit_shixiqiye.getText().toString(),
                edit_gongzuogangwei.getText().toString(),
                edit_gongzuodidian.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        dismissLoading();
                        // The toast and the event are issued after finish(); subscribers to
                        // IsRefreshEventBean(1) can reload, for example a list of applications.
                        finish();
                        ToastUtil.getInstance().showToast2("添加自主实习成功");
                        EventBus.getDefault().post(new IsRefreshEventBean(1));
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                        ToastUtil.getInstance().showToast2("添加自主实习失败-" + msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtil.getInstance().showToast2("添加自主实习失败" + e);
                    }
                });
    }

    /**
     * 时间选择器
     */
    public void showTDialog1() {
        // The picker opens on today, and the selectable range runs from now to 2040-12-31;
        // Calendar months are zero-based, so 11 is December.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date(System.currentTimeMillis()));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 31);

        //时间选择器
        pvTime = new TimePickerView.Builder(InternshipByMyApplyActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(getTimes(date));
                dateS = date;
                // An end date that now falls before the new start date is cleared back to the
                // placeholder, so it must be picked again.
                String endText = tv_shixishijian_end.getText().toString();
                // Comparing strings works because yyyy/MM/dd is zero-padded, so text order matches
                // date order: "03" sorts before "12", whereas an unpadded "3" would sort after
                // "12".
                if (!endText.equals("结束时间") && getTimes(date).compareTo(endText) > 0) {
                    tv_shixishijian_end.setText("结束时间");
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setLabel(" 年", "月", "日", "时", "分", "")
                .isCenterLabel(true)//是否显示为居中样式
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    public void showTDialog2() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The end range starts at the chosen start date, so earlier days cannot be scrolled to.
        startDate.setTime(dateS);
        Log.i("====", "=====++++" + getTimes(dateS));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 31);
        // The end bound is set to 23:59 on the last day, so that day itself stays selectable.
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        //时间选择器
        pvTime = new TimePickerView.Builder(InternshipByMyApplyActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                TextView textView = (TextView) v;
                Log.i("====", "=====++++" + getTimes(date));

                // A second guard: a date equal to the start is accepted, an earlier one leaves the
                // field unchanged and shows a toast.
                if (date.after(dateS) || date.equals(dateS)) {
                    textView.setText(getTimes(date));
                } else {
                    ToastUtils.toastShort(mActivity, "结束时间不能在开始时间之前");
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 分别对应年月日时分秒
                .setLabel(" 年", "月", "日", "时", "分", "")
                .isCenterLabel(true)//是否显示为居中样式
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Builds a new formatter on each call using the default locale and time zone; this one text
     * form is used for display, for the end-before-start check and for the request.
     */
    private String getTimes(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(date);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_internship_by_my_apply;
    }

}
