/*
 * Requests the student record from UserApi.getStudentInfo once per creation and copies its fields
 * into a set of text views. The request is subscribed on an IO thread and observed on the main
 * thread, because the success callback writes straight to views. Nothing from the response is
 * stored, so each new instance issues a fresh request.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.StudentInfoBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class XuejiInfoActivity extends TitleBarActivity {


    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.tv10)
    TextView tv10;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.tv3_2)
    TextView tv3_2;

    @Override
    public int getContentLayout() {
        return R.layout.activity_xueji_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTitle.setText("学生在读信息");
        // Runs after ButterKnife.bind, so every tv field is assigned before any result can be
        // delivered.
        getData();


    }

    private void getData() {
        UserApi.getInstance().getStudentInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<StudentInfoBean>() {
                    @Override
                    public void onSuccesss(final StudentInfoBean studentInfoBean) {

                        tv1.setText(studentInfoBean.getData().getFacultyName());
                        tv2.setText(studentInfoBean.getData().getMajorName());
                        // Concatenating with an empty string turns the year into a String, so
                        // setText receives text whatever type getYear returns.
                        tv3.setText(studentInfoBean.getData().getYear() + "");
                        tv3_2.setText(studentInfoBean.getData().getClassName());
                        tv4.setText(studentInfoBean.getData().getStudentNo());
                        tv5.setText(studentInfoBean.getData().getStudentName());
                        // A gender code of "0" shows the first label, and any other value shows
                        // the second. equals is called on the returned value, so that value must
                        // not be null.
                        tv6.setText(studentInfoBean.getData().getGender().equals("0") ? "男" : "女");

                        tv7.setText(studentInfoBean.getData().getNation());
                        tv8.setText(studentInfoBean.getData().getPoliticalOutlook());
                        // tv9 is always set blank rather than filled from the record.
                        tv9.setText("");
                        tv10.setText(studentInfoBean.getData().getBirthday());
                        tv11.setText(studentInfoBean.getData().getIdCard());
                        tv12.setText(studentInfoBean.getData().getGraduateSchool());

                    }
                });

    }
}
