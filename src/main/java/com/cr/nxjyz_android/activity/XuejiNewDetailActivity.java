/*
 * Shows a student's status records fetched from the API as a horizontal strip of numbered tabs,
 * one per record, above a vertical list of 25 labelled fields for the selected record. onCreate
 * sets up the title bar and download icon, then getData loads the records and passes them to
 * initView, which builds the tabs and calls changeRecy to fill the shared listXueji that the
 * detail adapter renders. The download icon asks for storage permission and, once it is granted,
 * starts DownloadPdfIntentService unless that service is already running. EventBus events arrive
 * in onMessageEvent: code 44 opens the file at App.downLoadPath in a PDF viewer, and code 46 shows
 * the event data in a dialog.
 */
package com.cr.nxjyz_android.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.EventBean;
import com.cr.nxjyz_android.bean.XuejiInfoBean;
import com.cr.nxjyz_android.config.DownloadPdfIntentService;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XuejiNewDetailActivity extends TitleBarActivity {
    @BindView(R.id.recy_xuejino)
    RecyclerView recy_xuejino;
    @BindView(R.id.recy_xueji)
    RecyclerView recy_xueji;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Passed to setIdentifier before super.onCreate, so it is already set while the base class's
     * onCreate runs.
     */
    String identifier = "PStudentStatusInformation";
    /**
     * Holds one entry per fetched record; after initView builds it, only the isSelect flags
     * change, and the tab adapter reads the list directly.
     */
    List<No> listXuejiNo = new ArrayList<>();
    /**
     * Reused across selections: changeRecy clears and refills this same list, and the detail
     * adapter keeps a reference to it, so notifyDataSetChanged is enough to refresh the list.
     */
    List<Xueji> listXueji = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_xueji_new_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // The three @BindView fields stay null until this runs, so any use of those views has to
        // come after it.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy; without it, onMessageEvent receives no
        // events.
        EventBus.getDefault().register(this);
        mTitle.setText("学籍信息");

        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setImageResource(R.mipmap.download_xj);
        mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download itself starts only in PermissionPre.allow, after storage permission
                // is granted.
                PermissionHelper.getStoragePermission(mActivity, new PermissionPre());
            }
        });

        // Tabs scroll sideways, while the detail list below uses the default vertical layout.
        recy_xuejino.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recy_xueji.setLayoutManager(new LinearLayoutManager(mActivity));

        // Runs after both layout managers are set, because initView attaches adapters to both
        // lists.
        getData();
    }

    private void getData() {
        showLoading();
        // The request runs on the io scheduler and the callbacks on the main thread, since the
        // callbacks touch views.
        UserApi.getInstance().getStudentXuejiInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<XuejiInfoBean>(){

                    @Override
                    public void onSuccesss(XuejiInfoBean xuejiInfoBean) {
                        dismissLoading();
                        initView(xuejiInfoBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        // Both failure paths show the empty view and make no retry.
                        rl_empty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Builds one tab per record, numbered from 1 with the first one selected, then shows record
     * 0's fields. For three records the tabs read 学籍1, 学籍2 and 学籍3, and record 0 is shown. An
     * empty list shows rl_empty and returns before either list gets an adapter.
     */
    private void initView(List<XuejiInfoBean.XuejiInfo> list) {
        if (list.isEmpty()){
            rl_empty.setVisibility(View.VISIBLE);
            return;
        }
        listXuejiNo.clear();
        for (int i = 0; i < list.size(); i++){
            No no = new No();
            // Only the first tab starts selected, which matches the changeRecy(list.get(0)) call
            // at the end.
            if (i == 0){
                no.isSelect = true;
            } else {
                no.isSelect = false;
            }
            // Display numbers are 1-based, while adapter positions stay 0-based.
            no.no = i+1;
            listXuejiNo.add(no);
        }
        // Every initView call sets a new adapter here, whereas the detail list keeps the adapter
        // it was first given.
        recy_xuejino.setAdapter(new RecyclerAdapter<No>(mActivity, listXuejiNo, R.layout.item_xuejino) {
            @Override
            public void convert(RecycleHolder holder, No no, final int position) {
                TextView tv_no = (TextView) holder.getView(R.id.tv_no);
                View v_selected = holder.getView(R.id.v_selected);
                // The selected tab gets dark text at 16sp with its indicator view visible; the
                // other tabs get grey text at 14sp with the indicator gone.
                if (no.isSelect){
                    tv_no.setTextColor(Color.parseColor("#474747"));
                    tv_no.setTextSize(16);
                    v_selected.setVisibility(View.VISIBLE);
                } else {
                    tv_no.setTextColor(Color.parseColor("#999999"));
                    tv_no.setTextSize(14);
                    v_selected.setVisibility(View.GONE);
                }
                tv_no.setText("学籍"+no.no);
                holder.click(R.id.ll_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is single: every flag is reset, only the tapped position is
                        // set, and then the whole strip is redrawn.
                        for (int i = 0; i < listXuejiNo.size(); i++){
                            if (i == position){
                                listXuejiNo.get(i).isSelect = true;
                            } else {
                                listXuejiNo.get(i).isSelect = false;
                            }
                        }
                        notifyDataSetChanged();
                        // position indexes both listXuejiNo and list, because the tabs were built
                        // one-to-one from list.
                        changeRecy(list.get(position));
                    }
                });
            }
        });
        changeRecy(list.get(0));
    }

    /**
     * Rebuilds listXueji as 25 key/value rows in a fixed order, taking the label from the switch
     * and the value from the matching getter. For i = 3 the row is 学号 with getStudentNo(). Getter
     * results are stored as returned, so a null value reaches the adapter unchanged.
     */
    private void changeRecy(XuejiInfoBean.XuejiInfo xuejiInfo) {
        listXueji.clear();
        // Each value of i from 1 to 25 has its own case, so every row gets both a key and a value.
        for (int i = 1; i <= 25; i++){
            Xueji xueji = new Xueji();
            switch (i) {
                case 1:
                    xueji.key = "姓名";
                    xueji.value = xuejiInfo.getStudentName();
                    break;
                case 2:
                    xueji.key = "性别";
                    xueji.value = xuejiInfo.getGenderName();
                    break;
                case 3:
                    xueji.key = "学号";
                    xueji.value = xuejiInfo.getStudentNo();
                    break;
                case 4:
                    xueji.key = "考生号";
                    xueji.value = xuejiInfo.getExamNum();
                    break;
                case 5:
                    xueji.key = "生源市代码";
                    xueji.value = xuejiInfo.getSourceCityCode();
                    break;
                case 6:
                    xueji.key = "籍贯";
                    xueji.value = xuejiInfo.getNativePlace();
                    break;
                case 7:
                    xueji.key = "民族";
                    xueji.value = xuejiInfo.getNation();
                    break;
                case 8:
                    xueji.key = "出生日期";
                    xueji.value = xuejiInfo.getBirthday();
                    break;
                case 9:
                    xueji.key = "身份证号";
                    xueji.value = xuejiInfo.getIdCard();
                    break;
                case 10:
                    xueji.key = "政治面貌";
                    xueji.value = xuejiInfo.getPoliticalOutlook();
                    break;
                case 11:
                    xueji.key = "院校代码";
                    xueji.value = xuejiInfo.getSchoolCode();
                    break;
                case 12:
                    xueji.key = "院校名称";
                    xueji.value = xuejiInfo.getSchoolName();
                    break;
                case 13:
                    xueji.key = "专业代码";
                    xueji.value = xuejiInfo.getMajorCode();
                    break;
                case 14:
                    xueji.key = "专业名称";
                    xueji.value = xuejiInfo.getMajorName();
                    break;
                case 15:
                    xueji.key = "就读校区";
                    xueji.value = xuejiInfo.getCampus();
                    break;
                case 16:
                    xueji.key = "二级学院";
                    xueji.value = xuejiInfo.getFacultyName();
                    break;
                case 17:
                    xueji.key = "班级名称";
                    xueji.value = xuejiInfo.getClassName();
                    break;
                case 18:
                    xueji.key = "层次";
                    xueji.value = xuejiInfo.getLevel();
                    break;
                case 19:
                    xueji.key = "学制";
                    xueji.value = xuejiInfo.getReadYear();
                    break;
                case 20:
                    xueji.key = "学习形式";
                    xueji.value = xuejiInfo.getLearningStyle();
                    break;
                case 21:
                    xueji.key = "入学日期";
                    xueji.value = xuejiInfo.getStartDate();
                    break;
                case 22:
                    xueji.key = "年级";
                    xueji.value = xuejiInfo.getYear();
                    break;
                case 23:
                    xueji.key = "注册状态";
                    xueji.value = xuejiInfo.getRegisterStatus();
                    break;
                case 24:
                    xueji.key = "预计毕业时间";
                    xueji.value = xuejiInfo.getExpectedGraduationDate();
                    break;
                case 25:
                    xueji.key = "取得学籍时间";
                    xueji.value = xuejiInfo.getGetStatusDate();
                    break;
            }
            listXueji.add(xueji);
        }

        // The first call wraps listXueji in a new adapter; later calls only notify it, which works
        // because the list is refilled in place rather than replaced.
        if (null == recy_xueji.getAdapter()){
            recy_xueji.setAdapter(new RecyclerAdapter<Xueji>(mActivity, listXueji, R.layout.item_xueji) {
                @Override
                public void convert(RecycleHolder holder, Xueji xueji, int position) {
                    holder.t(R.id.tv_key, xueji.key);
                    holder.t(R.id.tv_value, xueji.value);
                }
            });
        } else {
            recy_xueji.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Returns true as soon as a running service's class name equals className; PermissionPre uses
     * this to avoid starting a second download.
     */
    private boolean isServiceRunning(String className) {
        boolean isRuning = false;
        ActivityManager activityManager =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no cap on how many entries are returned.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                isRuning = true;
                break;
            }
        }
        return isRuning;
    }

    private class PermissionPre implements PermissionHelper.PermissionListener{

        @Override
        public void allow() {
            // If the download service is already running, only a toast is shown and no second
            // download is started.
            if (isServiceRunning(DownloadPdfIntentService.class.getName())){
                ToastUtils.toastShort(XuejiNewDetailActivity.this, "正在下载...");
                return;
            }
            Intent intent = new Intent(XuejiNewDetailActivity.this, DownloadPdfIntentService.class);
            Bundle bundle = new Bundle();
            // These extras are read by DownloadPdfIntentService: a downloadType of 1, the full URL
            // built from ApiDal.baseUrl, and the file name to save as.
            bundle.putInt("downloadType", 1);
            bundle.putString("download_url", ApiDal.baseUrl + "app/student/appUserInfo/downloadProve");
            String name = "在读证明.pdf";
            bundle.putString("download_file", name);
            intent.putExtras(bundle);
            startService(intent);
        }
    }

    /**
     * Runs on the main thread because both branches touch the UI; codes other than 44 and 46 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean eventBean) {
        if (eventBean.getCode() == 44) {
            // TextUtils.isEmpty also treats null as empty, so a missing path skips opening without
            // any message.
            if (!TextUtils.isEmpty(App.downLoadPath)) {
                File file = new File(App.downLoadPath);
                Log.i("====", "=====filesize:" + file.length() );
                // Another app needs a content URI to open the file, and FileProvider only builds
                // one when this authority matches the provider's declared authority.
                Uri contentUri = FileProvider.getUriForFile(this, "com.cr.nxjyz_android.fileProvider", file);
                Log.i("==", "======+++" + App.downLoadPath);
                Log.i("==", "======+++" + contentUri);
                //调用第三方应用打开PDF
                Intent intent = new Intent(Intent.ACTION_VIEW, contentUri);
                // The read grant lets the receiving viewer open the content URI; without it the
                // viewer could not read the file.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // If no installed app can handle the view intent, a toast is shown instead of the
                // activity crashing.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.toastShort(XuejiNewDetailActivity.this, "未找到可打开PDF的应用");
                }
            }
        } else if (eventBean.getCode() == 46) {
            // Concatenating with "" turns the event data into a string, so a null value shows as
            // the text null.
            AlertDialog alertDialog =new AlertDialog.Builder(mActivity).setTitle("温馨提示")
                    .setMessage(eventBean.getData()+"")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).create();
            alertDialog.show();
            // The buttons are looked up only after show(), because an AlertDialog's buttons are
            // not available until the dialog has been shown.
            alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            // the dialog has no positive button, so this one may be absent
            Button positiveButton = alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Tab model: no is the 1-based number shown in the label, and isSelect marks the single
     * highlighted tab.
     */
    public class No {
        public int no;
        public boolean isSelect;
    }

    /**
     * One detail row: a field label and its value as text.
     */
    public class Xueji {
        String key;
        String value;
    }

    // eventbus
    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate, so the destroyed activity stops receiving events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
