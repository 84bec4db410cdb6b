/*
 * Lists the holiday leave-school registration tasks and shows an inline form for filling in one of
 * them. getList builds two parallel lists from the same JSON array: typed records for the adapter
 * and raw rows for the form. Tapping a fillable task calls openForm, which stores the task as
 * rosterId, clears submitId and prefills the form from any earlier submission returned by
 * querySubmitVOByRosterId. chooseArea and pickDate fill in the area ids and date texts that submit
 * later validates and sends together with rosterId and submitId. After a successful submit the
 * form hides and the list reloads.
 */
package com.cr.nxjyz_android.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.LeaveSchoolTaskAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.LeaveRegistrationBean;
import com.cr.nxjyz_android.dialog.AgreementDialog;
import com.cr.nxjyz_android.dialog.QuickAddressDialog;
import com.cr.nxjyz_android.net.MyObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 离校登记：假期离校登记任务列表；未填写或被拒绝的任务可填写去向、离校/返校日期、紧急联系人后提交
 */
public class LeaveSchoolActivity extends TitleBarActivity {
    RecyclerView recy;
    TextView tv_empty;
    LinearLayout ll_form;
    TextView tv_form_title;
    RadioGroup rg_destination;
    TextView tv_area;
    EditText edit_address;
    TextView tv_departure;
    TextView tv_return;
    EditText edit_contact_name;
    EditText edit_contact_phone;
    TextView tv_submit;

    List<LeaveRegistrationBean.DataBean.RecordsBean> list = new ArrayList<>();
    /**
     * Holds the raw JSON of the same rows as list, in the same order, so one adapter position
     * indexes both.
     */
    List<JSONObject> rows = new ArrayList<>();
    LeaveSchoolTaskAdapter adapter;

    /**
     * The task being filled in; it is null until a task is opened, and submit does nothing while
     * it is null.
     */
    Long rosterId;
    /**
     * Id of an earlier submission for the open task, or null when the server returns none; it is
     * sent along with the submission.
     */
    Long submitId;
    /**
     * Area ids default to 0; a provinceId of 0 means no area has been picked or loaded yet, and
     * submit rejects it.
     */
    int provinceId, cityId, areaId;

    @Override
    public int getContentLayout() {
        return R.layout.activity_leave_school;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("离校登记");
        recy = findViewById(R.id.recy);
        tv_empty = findViewById(R.id.tv_empty);
        ll_form = findViewById(R.id.ll_form);
        tv_form_title = findViewById(R.id.tv_form_title);
        rg_destination = findViewById(R.id.rg_destination);
        tv_area = findViewById(R.id.tv_area);
        edit_address = findViewById(R.id.edit_address);
        tv_departure = findViewById(R.id.tv_departure);
        tv_return = findViewById(R.id.tv_return);
        edit_contact_name = findViewById(R.id.edit_contact_name);
        edit_contact_phone = findViewById(R.id.edit_contact_phone);
        tv_submit = findViewById(R.id.tv_submit);
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new LeaveSchoolTaskAdapter(list);
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                int status = list.get(position).getStatus();
                // 未填写（0）与审核未通过（30）可以填写
                if (status == 0 || status == 30) {
                    // The raw row at the same position supplies the id and name that openForm
                    // reads.
                    openForm(rows.get(position));
                }
            }
        });
        tv_area.setOnClickListener(v -> chooseArea());
        tv_departure.setOnClickListener(v -> pickDate(tv_departure));
        tv_return.setOnClickListener(v -> pickDate(tv_return));
        tv_submit.setOnClickListener(v -> submit());
        // 先阅读安全责任承诺书（10 秒后可关闭）
        new AgreementDialog(mActivity);
        // getList runs only here and after a successful submit, not on resume.
        getList();
    }

    private void getList() {
        UserApi.getInstance().getXsLeaveRegistration(1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject response) {
                        JSONArray array = ListRows.of(response);
                        rows.clear();
                        for (int i = 0; i < array.size(); i++) rows.add(array.getJSONObject(i));
                        list.clear();
                        list.addAll(array.toJavaList(LeaveRegistrationBean.DataBean.RecordsBean.class));
                        adapter.notifyDataSetChanged();
                        tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void openForm(JSONObject row) {
        rosterId = row.getLong("id");
        // Cleared before the lookup so that a submission id from a previously opened task is not
        // reused when this task has none.
        submitId = null;
        ll_form.setVisibility(View.VISIBLE);
        tv_form_title.setText(row.getString("name"));
        UserApi.getInstance().querySubmitVOByRosterId(rosterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject response) {
                        JSONObject d = response.getJSONObject("data");
                        // When there is no earlier submission, the form keeps what it already held
                        // and submitId stays null.
                        if (d == null) return;
                        submitId = d.getLong("id");
                        // Each area id is copied only when present, so a missing one leaves the
                        // current value in place.
                        if (d.getInteger("provinceId") != null) provinceId = d.getIntValue("provinceId");
                        if (d.getInteger("cityId") != null) cityId = d.getIntValue("cityId");
                        if (d.getInteger("areaId") != null) areaId = d.getIntValue("areaId");
                        // Only type 2 changes the radio group, by checking rb_other; any other
                        // value leaves the current selection.
                        if (d.getIntValue("destinationType") == 2) rg_destination.check(R.id.rb_other);
                        setIf(edit_address, d.getString("detailedAddress"));
                        setIf(tv_departure, d.getString("departureTime"));
                        setIf(tv_return, d.getString("returnDate"));
                        setIf(edit_contact_name, d.getString("emergencyContactName"));
                        setIf(edit_contact_phone, d.getString("emergencyContactPhone"));
                    }
                });
    }

    /**
     * Empty or null values leave the existing text, so prefilling never blanks a field.
     */
    private static void setIf(TextView v, String s) {
        if (!TextUtils.isEmpty(s)) v.setText(s);
    }

    private void chooseArea() {
        // The area tree is fetched anew on every tap, and its data array is handed to the dialog.
        UserApi.getInstance().queryAreaTreeByType(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject response) {
                        QuickAddressDialog dialog = new QuickAddressDialog(mActivity, response.getJSONArray("data"));
                        dialog.setListener(new QuickAddressDialog.OnSelectListener() {
                            @Override
                            public void select(int ProvinceId, int AreaId, int CityId, String address) {
                                provinceId = ProvinceId;
                                areaId = AreaId;
                                cityId = CityId;
                                tv_area.setText(address);
                            }
                        });
                        dialog.toggleDialog();
                    }
                });
    }

    private void pickDate(TextView target) {
        Calendar c = Calendar.getInstance();
        // Picker months are zero-based, so March arrives as 2 and is written as "03". The
        // zero-padded year-month-day text lets the string comparison in submit follow calendar
        // order.
        new DatePickerDialog(mActivity, (view, year, month, day) ->
                target.setText(String.format("%04d-%02d-%02d", year, month + 1, day)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void submit() {
        // Checks run in this order: the silent open-task check, then area, address, both dates,
        // date order and contact; the first failure shows a toast and stops.
        if (rosterId == null) return;
        if (provinceId == 0) {
            ToastUtils.toastShort(mActivity, "请选择去向地区");
            return;
        }
        if (TextUtils.isEmpty(edit_address.getText().toString().trim())) {
            ToastUtils.toastShort(mActivity, "请填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(tv_departure.getText()) || TextUtils.isEmpty(tv_return.getText())) {
            ToastUtils.toastShort(mActivity, "请选择离校和返校日期");
            return;
        }
        // A plain string comparison: for two picked dates, a return date that sorts before the
        // departure date is rejected, and equal dates pass.
        if (tv_return.getText().toString().compareTo(tv_departure.getText().toString()) < 0) {
            ToastUtils.toastShort(mActivity, "返校日期不能早于离校日期");
            return;
        }
        if (TextUtils.isEmpty(edit_contact_name.getText().toString().trim()) || TextUtils.isEmpty(edit_contact_phone.getText().toString().trim())) {
            ToastUtils.toastShort(mActivity, "请填写紧急联系人及电话");
            return;
        }
        // A checked rb_other sends type 2; any other selection, or none, sends 1.
        int destinationType = rg_destination.getCheckedRadioButtonId() == R.id.rb_other ? 2 : 1;
        showLoading();
        // Area ids go in as province, area, city, the same order the area dialog reports them.
        UserApi.getInstance().xsLeaveRegistrationSubmit(provinceId, areaId, cityId, submitId,
                tv_departure.getText().toString(), destinationType, edit_address.getText().toString().trim(),
                edit_contact_name.getText().toString().trim(), edit_contact_phone.getText().toString().trim(),
                tv_return.getText().toString(), rosterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        dismissLoading();
                        ToastUtils.toastShort(mActivity, "提交成功");
                        // The form hides and the list reloads so that the task shows its new
                        // status.
                        ll_form.setVisibility(View.GONE);
                        getList();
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
}
