/*
 * Drives the home screen: it loads a server-defined list of sections into HomeAdapter and fills
 * the header with the user's avatar, study streak, unread message count and current enrollment.
 * The header also offers search, messages, phone dialling and enrollment switching. Views are
 * wired by ButterKnife in onCreateView. onViewCreated then sets up the list, fetches the layout
 * and any exam in progress, and shows the study dialog on first use. onResume refetches user data
 * only when logged in. The video section's index, kept in positionTag, is compared with the
 * visible rows on every scroll to start or pause playback through the adapter, and every request
 * runs on the io scheduler with its result handled on the main thread.
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.GlideUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ClassTestAnswerActivity;
import com.cr.nxjyz_android.activity.SearchActivity;
import com.cr.nxjyz_android.activity.SplashActivity;
import com.cr.nxjyz_android.adapter.HomeAdapter;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.ClassTestingHint;
import com.cr.nxjyz_android.bean.CommonSelectBean;
import com.cr.nxjyz_android.bean.HomeLayoutBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.UserInfoBean;
import com.cr.nxjyz_android.config.ConfigManager;
import com.cr.nxjyz_android.dialog.PhoneDialog;
import com.cr.nxjyz_android.dialog.StudyHomeDialog;
import com.cr.nxjyz_android.dialog.XuejiSelectBottomDialog;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.helper.TimeUtils;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ystar.activitiy.infomation.InfoActivity;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recy_home)
    RecyclerView recy_home;
    @BindView(R.id.iv_home_header)
    CircleImageView iv_home_header;
    @BindView(R.id.tv_qian)
    TextView tv_qian;
    @BindView(R.id.tv_xueji)
    TextView tv_xueji;
    @BindView(R.id.tv_home_msg)
    TextView tv_home_msg;
    @BindView(R.id.ll_phone)
    RelativeLayout ll_phone;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t1)
    TextView t1;
    HomeAdapter homeAdapter;
    /**
     * Adapter index of the video section. It starts at 7, and getHomeLayout replaces it with the
     * last row whose type is 2 and styleType is 1; the scroll listener compares it with the
     * visible range.
     */
    int positionTag = 7;
    /**
     * Tracks whether t1 and t2 are shown; it is flipped on every ll_phone click.
     */
    Boolean IsShow=false;

    /**
     * Enrollment options from the last successful getXuejiList call. It stays null until then, and
     * while it is null a tv_xueji click only shows a toast.
     */
    private CommonSelectBean selectBean;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        // Binds the annotated fields and click methods through HomeFragment_ViewBinding; every
        // view field is null before this call.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoading();
        recy_home.setLayoutManager(new LinearLayoutManager(mActivity));
        homeAdapter = new HomeAdapter(mActivity);
        recy_home.setAdapter(homeAdapter);
        // Pull-to-refresh is switched off, so the list comes only from the getHomeLayout call
        // below, not from a pull gesture.
        refresh_layout.setEnableRefresh(false);
        getHomeLayout();
        recy_home.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (null != layoutManager) {
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    int endPositon = layoutManager.findLastVisibleItemPosition();
                    // Playback runs only while the video row lies after the first visible row and
                    // no later than the last one. Example: first 2, last 6 and positionTag 5 gives
                    // true. If positionTag equals the first visible index, the row counts as off
                    // screen and playback pauses.
                    if (firstPosition < positionTag && endPositon >= positionTag) {
                        homeAdapter.refreshVideo(true);
                    } else {
                        homeAdapter.refreshVideo(false);
                    }
                }
            }
        });
        getClassTestHint();
        // The study dialog appears only while no HomeTime value is stored. Saving the date right
        // afterwards means later creations skip the dialog unless that value is cleared.
        if(SPUtils.getInstance(mActivity).get("HomeTime","").isEmpty()){
            getHomeDialog();
            SPUtils.getInstance(mActivity).save("HomeTime", TimeUtils.getCurrentDate());
        }

    }

    private void getClassTestHint() {
        UserApi.getInstance().getClassTestHint().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassTestingHint>() {
                    @Override
                    public void onSuccesss(ClassTestingHint classTestingHint) {
                        // The exam prompt appears only when the server flags an exam in progress
                        // with 1; any other value is ignored silently.
                        if (classTestingHint.getData().getIzHaveProcessExam()==1){
                            showDialog(classTestingHint);
                        }

                    }
                });
    }

    private void showDialog(ClassTestingHint classTestingHint) {
        BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom, Gravity.CENTER, true);
        //正在考试
        TextView tv_success = baseDialog.getView(R.id.content);
        // Builds one of two messages. With a time limit (flag 1), the remaining days, hours and
        // minutes are inserted; otherwise only the name and course appear. The highlighted parts
        // are wrapped in orange font tags, which Html.fromHtml turns into styled text.
        tv_success.setText(classTestingHint.getData().getIzLimitTime() == 1 ?  Html.fromHtml("<font color='#ff8000'>"+classTestingHint.getData().getStudentName()+"  "+"</font>"+"同学"+"，你正在考试的" +"《"+"<font color='#ff8000'>"+classTestingHint.getData().getPackName()+"</font>"+"》"
                        + "课程还剩" + "<font color='#ff8000'>"+classTestingHint.getData().getDay()+"</font>"+ "天 " +"<font color='#ff8000'>"+classTestingHint.getData().getHour()+"</font>"
                        + "小时" + "<font color='#ff8000'>"+classTestingHint.getData().getMinute()+"</font>"
                        + "分钟即将自动交卷，请及时作答。"): Html.fromHtml("<font color='#ff8000'>"+classTestingHint.getData().getStudentName()+"  "+"</font>"
                        +"同学"+"，你正在考试的" +"《"+"<font color='#ff8000'>"+classTestingHint.getData().getPackName()+"</font>"+"》" + "课程还未交卷，请及时作答并提交试卷。"));

        baseDialog.setText(R.id.sure, "去考试");
        baseDialog.setOnViewClick(R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.toggleDialog();
            }
        }).setOnViewClick(R.id.sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.toggleDialog();
                // Without exam details the dialog just closes and no screen is opened.
                if (classTestingHint.getData().getKcStudentExamInfoVO() != null) {
                    ClassTestAnswerActivity.go( mActivity,   classTestingHint.getData().getKcStudentExamInfoVO().getExamStudentId(),
                            classTestingHint.getData().getKcStudentExamInfoVO().getImgNum(),
                            classTestingHint.getData().getKcStudentExamInfoVO().getPaperTitle()  );
                }
            }
        });
        // Both button handlers call toggleDialog to close the dialog, so this call, made after the
        // handlers are set, is the one that puts it on screen.
        baseDialog.toggleDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user-specific requests are refetched on every resume, not just once, and are skipped
        // entirely when nobody is logged in.
        if (UserContext.hasLogin()) {
            getMsgNum();
            getXuejiList();
            getUserInfo();
        }
        // Playback resumes here even if the video row is scrolled off; the next scroll event
        // recomputes it from positionTag.
        homeAdapter.refreshVideo(true);
    }
    /**
     * 离开页面时暂停播放
     */
    @Override
    public void onPause() {
        super.onPause();
        homeAdapter.refreshVideo(false);
    }

    private void getUserInfo() {
        UserApi.getInstance().getUserInfo().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<UserInfoBean>() {
                    @Override
                    public void onSuccesss(UserInfoBean userinfo) {
                        // Only the stored avatar and the header image depend on a non-empty
                        // avatar; the streak text and the check-in are made for every user.
                        if (!TextUtils.isEmpty(userinfo.getData().getAvatar())) {
                            SPUtils.getInstance(mActivity).save("avatar",userinfo.getData().getAvatar());
                            GlideUtils.loadCircleUserIcon(getActivity(), iv_home_header, userinfo.getData().getAvatar());
                        }
                        tv_qian.setText("已连续学习" + userinfo.getData().getContinueStudyDay() + "天");
                        // When the clock-in flag is 0, clockin runs and overwrites the streak text
                        // just set with the check-in count.
                        if (userinfo.getData().getIsClockinDay() == 0) {
                            clockin();
                        }

                    }
                });
    }
    private void getHomeDialog() {
        StudyHomeDialog dialog = new StudyHomeDialog(mActivity);
        dialog.toggleDialog();
        dialog.setListener(new StudyHomeDialog.OnSelectListener() {
            @Override
            public void select(int position) {

            }
        });
    }
    private void getHomeLayout() {
        UserApi.getInstance().getHomeLayout().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<HomeLayoutBean>() {
                    @Override
                    public void onSuccesss(HomeLayoutBean bean) {

                        homeAdapter.setList(bean.getData());
                        dismissLoading();
                        // Keeps the last matching index: with matches at 3 and 5, positionTag ends
                        // as 5. With no match it keeps its previous value, which is 7 on first
                        // load. The +100==101 test is true only for styleType 1.
                        for(int i=0;i<bean.getData().size();i++){
                            if (bean.getData().get(i).getType()==2&&bean.getData().get(i).getStyleType()+100==101){
                                positionTag=i;
                            }
                        }

                    }

                    @Override
                    protected void onFaild(int code, boolean showMsgFromServer, String errorMsg) {
                        super.onFaild(code, showMsgFromServer, errorMsg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        // Only transport errors show this network-error toast; onFaild relies on
                        // the base observer's own handling.
                        Toast.makeText(mActivity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    private void getMsgNum(){
        UserApi.getInstance().getMsgNum().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        int data=object.getInteger("data");
                        // Badge rules: 0 hides the badge (INVISIBLE keeps its space), values above
                        // 99 show 99+, and any other value is shown as is. For example, 150 shows
                        // 99+ and 7 shows 7.
                        if(data==0){
                            tv_home_msg.setText("0");
                            tv_home_msg.setVisibility(View.INVISIBLE);
                        }else {
                            if(data>99){
                                tv_home_msg.setText("99+");
                            }else {
                                tv_home_msg.setText(data+"");
                            }
                            tv_home_msg.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void clockin() {
        // Shows the cached count under key day in the user config first (0 if never stored), so
        // the text is filled before the request returns. For example, a cached 4 shows 4, then a
        // reply of 5 shows 5 and stores 5 for next time.
        final  ConfigManager  mConfigManager = new ConfigManager(App.getContext(), "user");
        int data=mConfigManager.getInt("day",0);
        tv_qian.setText("已连续签到" + data + "天");
        UserApi.getInstance().clockin().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        int data=object.getInteger("data");
                        tv_qian.setText("已连续签到" + data + "天");
                        new ConfigManager(App.getContext(), "user").setInt("day",data);
                    }
                });
    }

    private static final int OVERLAY_PERMISSION_REQ = 1001;

    /**
     * One handler serves five header views. The binding class forwards each view's click here, and
     * the switch picks the case by view id.
     */
    @OnClick({R.id.iv_sou, R.id.ll_phone, R.id.fl_home_msg, R.id.tv_qian, R.id.tv_xueji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sou:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                // Search and message clicks append a tracking record to the shared
                // App.pointDataList. It holds the current time as the active time and 0 as the
                // leave time, and is tagged with the home page path.
                PointData data = new PointData();
                data.setIdentifier("FHomeSearch");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath("PHome");
                App.pointDataList.add(data);
                break;
            case R.id.fl_home_msg:
                InfoActivity.startActivitiy(getActivity());
                PointData d = new PointData();
                d.setIdentifier("FHomeMessage");
                d.setTimeActive(System.currentTimeMillis());
                d.setTimeLeave(0L);
                d.setAccessPath("PHome");
                App.pointDataList.add(d);
                break;
            case R.id.ll_phone:
                // t1 and t2 flip visibility on each click, independent of the dialog opened below.
                if (IsShow) {
                    IsShow = false;
                    t1.setVisibility(View.GONE);
                    t2.setVisibility(View.GONE);
                } else {
                    IsShow = true;
                    t1.setVisibility(View.VISIBLE);
                    t2.setVisibility(View.VISIBLE);
                }
                PhoneDialog quickDialog = new PhoneDialog(mActivity, 0);
                quickDialog.toggleDialog();
                quickDialog.setListener(new PhoneDialog.OnSelectListener() {
                    @Override
                    public void select(int position) {
                        quickDialog.toggleDialog();
                        // Positions 0 and 1 pick one of two fixed numbers; any other position
                        // dials tel: with an empty number.
                        String phone = "";
                        if (position == 0) {
                            phone = "55500001";
                        } else if (position == 1) {
                            phone = "55500002";
                        }
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        mActivity.startActivity(intent);
                    }
                });
                break;
            case R.id.tv_qian:
                getHomeDialog();
                break;
            case R.id.tv_xueji:
                // selectBean is set only by getXuejiList, so before its first success this shows
                // the no-enrollment toast.
                if (selectBean != null) {
                    setDialog(selectBean);
                } else {
                    ToastUtil.getInstance().showToast(getString(R.string.zwxj));
                }
                break;
        }
    }

    private void getXuejiList() {
        // Shows the loading indicator; each of the three callbacks below dismisses it.
        showLoading();
        UserApi.getInstance().getXuejiList().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        dismissLoading();
                        selectBean = commonSelectBean;
                        // Labels the button with the entry whose value is "1". If several match,
                        // the last one wins; if none match, the text is left as it was.
                        for (int i = 0; i < selectBean.getData().size(); i++) {
                            if (selectBean.getData().get(i).getValue().equals("1")) {
                                tv_xueji.setText(selectBean.getData().get(i).getLabel());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }

                    @Override
                    protected void onFaild(int code, boolean showMsgFromServer, String errorMsg) {
                        super.onFaild(code, showMsgFromServer, errorMsg);
                        dismissLoading();
                    }
                });
    }

    private void setDialog(CommonSelectBean commonSelectBean) {
        XuejiSelectBottomDialog dialog = new XuejiSelectBottomDialog(mActivity, commonSelectBean.getData());
        dialog.toggleDialog();
        dialog.setListener(new XuejiSelectBottomDialog.OnSelectListener() {
            @Override
            public void select(int position) {

                // The position indexes the same list the dialog was built from. The chosen entry's
                // numeric value, turned into a string, is sent as the class id.
                changeXueji(commonSelectBean.getData().get(position).getNumValue() + "");
            }
        });
    }


    private void changeXueji(String classId) {
        showLoading();
        UserApi.getInstance().changeXueji(classId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        dismissLoading();
                        ToastUtil.getInstance().showToast(getString(R.string.checkxj));
                        // After a successful switch the response body is ignored. SplashActivity
                        // is started and the host activity is finished, so the app runs its
                        // start-up flow again under the new enrollment.
                        Intent i = new Intent(mActivity, SplashActivity.class);
                        startActivity(i);
                        mActivity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }

                    @Override
                    protected void onFaild(int code, boolean showMsgFromServer, String errorMsg) {
                        super.onFaild(code, showMsgFromServer, errorMsg);
                        dismissLoading();
                    }
                });
    }


}
