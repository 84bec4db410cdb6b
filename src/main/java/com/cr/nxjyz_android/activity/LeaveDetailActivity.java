/*
 * Shows one leave request that is fetched by the id passed in the intent. onCreate reads the id,
 * and initView wires the back and edit buttons and calls getDetail. When getDetail succeeds it
 * stores the response, fills every view through setDetail, then calls getLeaveType, which swaps
 * the raw type code for its dictionary label. setDetail also sets leaveStatus and the duration
 * strings that the edit button reads later. Status 1 opens a dialog that withdraws the request
 * through getCommentSub, and status 3 resubmits the stored fields through setAddLeave; both call
 * getDetail again on success, so the page redraws from the server.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.CommonSelectBean;
import com.cr.nxjyz_android.bean.LeaveDetailBean;
import com.cr.nxjyz_android.config.AppSetting;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

public class LeaveDetailActivity extends BaseActivity {

    @BindView(R.id.item_type)
    TextView item_type;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.leave_name)
    TextView leave_name;          //姓名
    @BindView(R.id.leave_class)
    TextView leave_class;         //班级
    @BindView(R.id.leave_time)
    TextView leave_time;          //申请时间
    @BindView(R.id.leave_num)
    TextView leave_num;           //请假总时长
    @BindView(R.id.leave_address)
    TextView leave_address;       //请假地址
    @BindView(R.id.leave_p_name)
    TextView leave_p_name;        //联系人
    @BindView(R.id.leave_phone)
    TextView leave_phone;         //联系人电话
    @BindView(R.id.leave_type2)
    TextView leave_type2;         //请假类型
    @BindView(R.id.leave_local)
    TextView leave_local;         //在本地请假
    @BindView(R.id.leave_cause)
    TextView leave_cause;         //请假事由
    @BindView(R.id.leave_img)
    RecyclerView leave_img;       //证明材料
    @BindView(R.id.recy_flow)
    RecyclerView recy_flow;
    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv_edit)
    TextView tv_edit;              //编辑

    /**
     * Leave request id taken from the "id" extra, or 0 when the extra is missing; every request on
     * this screen uses it.
     */
    private int id = 0;
    /**
     * Duration pieces built in setDetail and reused in the withdraw dialog text; a unit stays
     * empty when its count is zero.
     */
    String day_s = "";
    String hour_s = "";
    String min_s = "";
    /**
     * Numeric type code from the detail response; getLeaveType compares it as a string, so code 2
     * matches the value "2".
     */
    private int leaveType = 0;
    /**
     * Set by setDetail: 1 when approval status is 10, 3 when it is 30, 2 otherwise. It stays 0
     * until the first fetch returns, so the edit button does nothing before then.
     */
    private int leaveStatus = 0;

    /**
     * Last detail response; the withdraw dialog and setAddLeave read their fields from it, so both
     * need a fetch to have succeeded.
     */
    private LeaveDetailBean leaveBean;

    /**
     * Puts the id under the key "id", the key onCreate reads back.
     */
    public static void startActivitiy(Activity activity,int id){
        Intent intent =new Intent(activity,LeaveDetailActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }


    @Override
    public int getContentLayoutBase() {
        return R.layout.leave_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        // Defaults to 0 when the launcher did not go through startActivitiy.
        id = getIntent().getIntExtra("id",0);
        initView();
    }


    public void initView(){
        // The flow list gets its layout manager here, and setDetail attaches its adapter once data
        // arrives.
        recy_flow.setLayoutManager(new LinearLayoutManager(mActivity));
        getDetail();
        nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 1 (pending) asks to confirm a withdrawal; status 3 (rejected) resubmits
                // at once without a dialog; status 2 and status 0 do nothing.
                if (leaveStatus == 1){

                    final BaseDialog baseDialog = new BaseDialog(mActivity,R.layout.dialog_commom_hint,
                            Gravity.CENTER, true);
                    // The message joins the begin and end times with the duration pieces. For a
                    // leave of 1 day 2 hours 3 minutes those pieces read "1天", "2小时" and "3分钟".
                    baseDialog.setText(R.id.content,"确定要撤销  ："+leaveBean.getData().getBeginTime()+"-"+leaveBean.getData().getEndTime()+"共"+day_s+hour_s+min_s
                            +"请假").setVisible(R.id.cancel, View.GONE).setOnViewClick(R.id.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            baseDialog.toggleDialog();
                        }
                    }).setOnViewClick(R.id.sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends the withdrawal first, then closes the dialog; getCommentSub
                            // refreshes the page if it succeeds.
                            getCommentSub(id);
                            baseDialog.toggleDialog();
                        }
                    });
                    // toggleDialog both opens and closes the dialog; this call opens it.
                    baseDialog.toggleDialog();
                }else if (leaveStatus == 3){
                    setAddLeave();
                }
            }
        });

    }


    public void getDetail(){
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks can touch views.
        UserApi.getInstance().getLeaveDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<LeaveDetailBean>(){
            @Override
            public void onSuccesss(LeaveDetailBean leaveDetailBean) {
                leaveBean = leaveDetailBean;
                // leaveType has to be stored before getLeaveType runs, because that method matches
                // dictionary entries against it.
                leaveType = leaveDetailBean.getData().getLeaveType();
                // setDetail runs before getLeaveType, so the dictionary label can overwrite the
                // raw type value that setDetail writes.
                setDetail(leaveDetailBean);
                getLeaveType();
            }

            @Override
            protected void onFaild(int errCode, boolean isCallback, String msg) {
                super.onFaild(errCode, isCallback, msg);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void setDetail(LeaveDetailBean bean){
        LeaveDetailBean.DataBean data = bean.getData();
        item_type.setText(data.getTitle());   //标题
        // Status 10 shows the withdraw action and status 30 shows reapply; any other status hides
        // the edit button.
        if (data.getApprovalStatus() == 10){  //申请中
            iv_status.setImageResource(R.mipmap.ic_internship_shenpizhong);
            tv_edit.setVisibility(View.VISIBLE);
            tv_edit.setText(getString(R.string.WithdrawalofApplication));
            leaveStatus = 1;
        }
        else if (data.getApprovalStatus() == 30){//申请不通过
            iv_status.setImageResource(R.mipmap.ic_creditquality_applyno);
            tv_edit.setVisibility(View.VISIBLE);
            tv_edit.setText(getString(R.string.Reapply));
            leaveStatus = 3;

        }else {
            iv_status.setImageResource(R.mipmap.ic_creditquality_applyok);
            tv_edit.setVisibility(View.GONE);
            leaveStatus = 2;
        }
        leave_name.setText(data.getStudentName());  //姓名
        leave_class.setText(AppSetting.getInstance().getClassName());
        leave_time.setText(data.getApplicationTime());  //时间
        // A missing address, contact or phone is shown as empty text.
        leave_address.setText(""+(data.getAddress() == null ? "" : data.getAddress().toString()));//请假地址
        leave_p_name.setText(""+(data.getContactUser() == null ? "" : data.getContactUser().toString()));//联系人
        leave_phone.setText(""+(data.getContactPhone() == null ? "" : data.getContactPhone().toString()));//联系人电话
        // Parses the end time and begin time with the pattern "yyyy-MM-dd HH:mm"; time below is
        // end minus begin in milliseconds.
        String starttime=data.getEndTime();
        String endtime=data.getBeginTime();
        try {
            SimpleDateFormat myFmt2=new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = myFmt2.parse(starttime);
            Date mydate = myFmt2.parse(endtime);
            Long time=(date.getTime()-mydate.getTime());//时间差的毫秒数
            // Each unit subtracts the larger units before it. For 93,780,000 ms, day = 1, hour =
            // 26 - 24 = 2, and min = 1563 - 1440 - 120 = 3, giving "共1天2小时3分钟".
            Long day = time/(24*3600*1000);
            Long hour = (time/(3600*1000)-day*24);
            Long min = ((time/(60*1000))-day*24*60-hour*60);
            Long s = (time/1000-day*24*60*60-hour*60*60-min*60);

            // Units are added only when positive, so exactly 2 hours shows "共2小时". A zero or
            // negative difference leaves leave_num untouched.
            if (time>0){
                if(day>0){
                    day_s=day+"天";
                }
                if (hour>0){
                    hour_s=hour+"小时";
                }
                if(min>0){
                    min_s=min+"分钟";
                }
                leave_num.setText("共"+day_s+hour_s+min_s);
            }
        }catch(Exception e){
        }
        // The raw type value is shown first, then replaced by the label when getLeaveType finds a
        // match.
        leave_type2.setText(""+data.getLeaveTypeValue());  //请假类型
        // Student type 1 uses this row for the at-home yes/no answer; any other type uses it for
        // the internship unit.
        if (data.getStudentType() == 1){
            tv6.setText(getString(R.string.Leavelocal));
            if (data.getIzLeavaLocal() == 1){//是否在本地请假
                leave_local.setText(getString(R.string.Yes));
            }else {
                leave_local.setText(getString(R.string.No));
            }
        }else {
            tv6.setText(getString(R.string.sxdw));
            leave_local.setText(data.getInternshipUnit());//实习单位
        }

        leave_cause.setText(""+data.getApplicationDescribe()); //请假事由

        // Renders the approval steps in list order, one item_reapir_path row per step.
        recy_flow.setAdapter(new RecyclerAdapter<LeaveDetailBean.DataBean.FlowRuTasksBean>(mActivity,data.getFlowRuTasks(),R.layout.item_reapir_path) {
            @Override
            public void convert(RecycleHolder holder, LeaveDetailBean.DataBean.FlowRuTasksBean data, int position) {
                holder.t(R.id.tv_name,data.getUsername());   //名称
                holder.t(R.id.tv_time,data.getHiCreateTime());  //时间
                TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.list_img);
                tv_content.setText(data.getName());
                // The remark row is shown only for a non-empty comment, with the comment placed
                // after the R.string.bkYj prefix.
                if (!TextUtils.isEmpty(data.getComment())){
                    holder.setVisibility(R.id.tv_remark, View.VISIBLE);
                    holder.t(R.id.tv_remark,getString(R.string.bkYj)+data.getComment());//评论内容
                }else {
                    holder.setVisibility(R.id.tv_remark,View.GONE);
                }
                ImageView iv_status = (ImageView) holder.getView(R.id.iv_status);//图标
                // Only the first row can show the waiting icon, when its task is still pending.
                // Every row, including a first row that is not pending, shows the ok or close icon
                // according to isPassed.
                if (position == 0){
                    if (data.isIsPendingTask()){ //是否待处理
                        tv_content.setText(data.getName());  //内容
                        iv_status.setImageResource(R.mipmap.ic_repair_dengdai);
                    }else {
                        if (data.isPassed()) {//当前是否通过
                            tv_content.setText(data.getName());
                            iv_status.setImageResource(R.mipmap.ic_credit_pathok);
                        }else {
                            tv_content.setText(data.getName());
                            iv_status.setImageResource(R.mipmap.ic_credit_pathclose);
                        }
                    }
                }else{
                    if (data.isPassed()) {
                        tv_content.setText(data.getName());
                        iv_status.setImageResource(R.mipmap.ic_credit_pathok);
                    }else {
                        tv_content.setText(data.getName());
                        iv_status.setImageResource(R.mipmap.ic_credit_pathclose);
                    }
                }
                // The last step hides its connecting line.
                if (position == bean.getData().getFlowRuTasks().size()-1){
                    holder.setVisibility(R.id.v_line, View.INVISIBLE);
                }
                // A step with images gets a three-column grid, and tapping an image opens
                // PhotoScanActivity at that index with the step's full URL list.
                if (data.getUrls() != null){
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(new GridLayoutManager(mActivity,3));
                    recyclerView.setAdapter(new RecyclerAdapter<String>(mActivity,data.getUrls(),R.layout.item_img3) {
                        @Override
                        public void convert(RecycleHolder holder, final String data, final int position) {
                            if (data !=null){
                                holder.imgNet(R.id.iv_img,data);
                            }
                        }
                    }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {   //照片查看
                        @Override
                        public void OnItemClickListener(View v, final int position) {
                            // The viewer opens after a 500 ms delay on a Handler bound to the main
                            // thread.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    PhotoScanActivity.go(mActivity,
                                            (ArrayList<String>)data.getUrls(), position);
                                }
                            },500);
                        }
                    }));

                }else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
        //证明材料
        leave_img.setLayoutManager(new GridLayoutManager(mActivity,3));
        // Same grid and viewer behaviour as the step images, but fed from the request's attachment
        // list.
        leave_img.setAdapter(new RecyclerAdapter<String>(mActivity,data.getApplicationAnnexList(),R.layout.item_img3) {
            @Override
            public void convert(RecycleHolder holder, String data, int position) {
                if (data != null){
                    holder.imgNet(R.id.iv_img,data);
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {    //照片查看
            @Override
            public void OnItemClickListener(View v, final int position) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        PhotoScanActivity.go(mActivity,
                                (ArrayList<String>)bean.getData().getApplicationAnnexList(),position);
                    }
                },500);
            }
        }));
    }


    /**
     * Loads the "leave_type" dictionary and shows the label whose value equals leaveType. If
     * several entries match, the last one wins; if none match, the raw value from setDetail stays.
     */
    private void getLeaveType(){
        UserApi.getInstance().getListByWord("leave_type").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onSuccesss(CommonSelectBean selectBean) {
                        for (int i = 0; i<selectBean.getData().size() ; i++){
                            if (selectBean.getData().get(i).getValue().equals(""+leaveType)){
                                leave_type2.setText(selectBean.getData().get(i).getLabel());
                            }
                        }
                    }

                    @Override
                    protected void onFaild(int errCode, boolean isCallback, String msg) {
                        super.onFaild(errCode, isCallback, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Resubmits the rejected request with every field copied from leaveBean. Success shows a toast
     * and reloads the detail. Failure shows the server message when there is one, otherwise a
     * generic failure text.
     */
    private void setAddLeave(){
        JSONArray jsonArray = new JSONArray();
        // With no attachment list the request carries an empty array.
        if (leaveBean.getData().getApplicationAnnexList() != null){
            for (int i = 0; i < leaveBean.getData().getApplicationAnnexList().size(); i++){
                jsonArray.put(leaveBean.getData().getApplicationAnnexList().get(i));
            }
        }
                    // Argument order has to match leaveCreate's parameters: attachments, reason,
                    // begin, end, at-home flag, type, address, contact, phone, student type,
                    // internship unit.
                    UserApi.getInstance().leaveCreate(jsonArray,leaveBean.getData().getApplicationDescribe(),
                            leaveBean.getData().getBeginTime(),leaveBean.getData().getEndTime(),leaveBean.getData().getIzLeavaLocal(),leaveBean.getData().getLeaveType(),
                            leaveBean.getData().getAddress(),leaveBean.getData().getContactUser(),leaveBean.getData().getContactPhone(),
                            leaveBean.getData().getStudentType(),leaveBean.getData().getInternshipUnit())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>(){
                        @Override
                        public void onSuccesss(JSONObject s) {
                            ToastUtil.getInstance().showToast2(getString(R.string.Applicationsubmitted));
                            getDetail();
                        }

                        @Override
                        protected void onFaild(int errCode, boolean isCallback, String msg) {
                            super.onFaild(errCode, isCallback, msg);
                            if (msg != null){
                                ToastUtil.getInstance().showToast2(msg);
                            }else {
                                ToastUtil.getInstance().showToast2(getString(R.string.Applicationsubmissionfailed));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtil.getInstance().showToast2(getString(R.string.Applicationsubmissionfailed));
                        }
                    });
    }

    /**
     * 请假 撤销
     */
    private void getCommentSub(int id) {
        // Sends the withdrawal for the given id; on success getDetail redraws the page with the
        // new status.
        UserApi.getInstance().getUserLeaveUndo(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject s) { getDetail(); }
                    @Override
                    protected void onFaild(int errCode, boolean isCallback, String msg) {
                        super.onFaild(errCode, isCallback, msg);
                        // A toast appears only when the base observer reports isCallback;
                        // otherwise failure handling is left to the base.
                        if (isCallback) ToastUtils.toastShort(mActivity,msg);
                    }
                });
    }

}
