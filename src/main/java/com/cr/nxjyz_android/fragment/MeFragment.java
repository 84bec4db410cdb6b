/*
 * Builds the user's "me" page: profile header, unread-message badge, collections, credit grade
 * with medals, student-record selector and a device-check banner. onViewCreated sets horizontal
 * layout managers and checks the app version once. Each onResume starts several independent RxJava
 * requests that run on the io scheduler and update views on the main thread through
 * MyObserver.onSuccesss. Three responses are kept in fields (user info, grade info, student-record
 * list), and the click handler reads them later, so some clicks do nothing until those requests
 * have succeeded. Many clicks also append a PointData record to the shared App.pointDataList.
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.GlideUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.CircleImageView;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.AboutActivity;
import com.cr.nxjyz_android.activity.AchievementActivity;
import com.cr.nxjyz_android.activity.ActivityCourseListDetail;
import com.cr.nxjyz_android.activity.BijiListActivity;
import com.cr.nxjyz_android.activity.ClassDetailActivity;
import com.cr.nxjyz_android.activity.ClassDetailPicActivity;
import com.cr.nxjyz_android.activity.ClassListActivity;
import com.cr.nxjyz_android.activity.CollectMyActivity;
import com.cr.nxjyz_android.activity.CreditQualityActivity;
import com.cr.nxjyz_android.activity.CreditQualityWebActivity;
import com.cr.nxjyz_android.activity.DynamicMineActivity;
import com.cr.nxjyz_android.activity.FansActivity;
import com.cr.nxjyz_android.activity.FeedbackActivity;
import com.cr.nxjyz_android.ui.login.IdentityActivity;
import com.cr.nxjyz_android.activity.LanmuActivity;
import com.cr.nxjyz_android.activity.LanmuDetailPicActivity;
import com.cr.nxjyz_android.activity.LeaveListActivity;
import com.cr.nxjyz_android.ui.login.LoginActivity;
import com.cr.nxjyz_android.activity.MedalActivity;
import com.cr.nxjyz_android.activity.MedalDetailActivity;
import com.cr.nxjyz_android.activity.SplashActivity;
import com.cr.nxjyz_android.activity.StuLvDetailActivity;
import com.cr.nxjyz_android.activity.StuRankingActivity;
import com.cr.nxjyz_android.activity.StudyReportActivity;
import com.cr.nxjyz_android.activity.StudyingActivity;
import com.cr.nxjyz_android.activity.UserInfoActivity;
import com.cr.nxjyz_android.activity.XuejiInfoNewActivity;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.ClassZujiBean;
import com.cr.nxjyz_android.bean.CollectBean;
import com.cr.nxjyz_android.bean.CommonSelectBean;
import com.cr.nxjyz_android.bean.MyselfGradeInfo;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.UserInfoBean;
import com.cr.nxjyz_android.bean.VersionBean;
import com.cr.nxjyz_android.config.AppSetting;
import com.cr.nxjyz_android.config.ConfigManager;
import com.cr.nxjyz_android.dialog.XuejiSelectBottomDialog;
import com.cr.nxjyz_android.helper.AppUtils;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.GrayscaleTransformation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ystar.activitiy.attention.AttentionAct;
import ystar.activitiy.infomation.InfoActivity;

/**
 * (首页I) 我的 Fragment
 **/
public class MeFragment extends BaseFragment {

    @BindView(R.id.me_tv_lv)
    TextView me_tv_lv;

    @BindView(R.id.me_tv_ts)
    TextView me_tv_ts;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.me_tv_db)
    TextView me_tv_db;

    @BindView(R.id.tv_szxf)
    TextView tv_szxf;

    @BindView(R.id.btn_id)
    Button btn_id;
    @BindView(R.id.edit_id)
    EditText edit_id;

    @BindView(R.id.list_xz)
    RecyclerView list_xz;

    @BindView(R.id.rv_collect)
    RecyclerView rv_collect;

    @BindView(R.id.tv_xueji)
    TextView tv_xueji;

    @BindView(R.id.iv_head)
    CircleImageView iv_head;

    @BindView(R.id.iv_bind_student)
    ImageView iv_bind_student;

    @BindView(R.id.tv_me_msg)
    TextView tv_me_msg;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_flag)
    TextView tv_flag;

    @BindView(R.id.tv_class)
    TextView tv_class;

    @BindView(R.id.tv_collect_num)
    TextView tv_collect_num;

    @BindView(R.id.tv_num_xz)
    TextView tv_num_xz;

    @BindView(R.id.iv_about)
    ImageView iv_about;

    @BindView(R.id.rv_study)
    RecyclerView rv_study;

    @BindView(R.id.rl_zj)
    RelativeLayout rl_zj;

    @BindView(R.id.rl_check)
    LinearLayout rl_check;

    @BindView(R.id.rl_sz)
    RelativeLayout rl_sz;

    @BindView(R.id.tv_num_pm)
    TextView tv_num_pm;
    @BindView(R.id.tv_num_jf)
    TextView tv_num_jf;
    @BindView(R.id.tv_num_xx)
    TextView tv_num_xx;
    @BindView(R.id.ll_day_time)
    LinearLayout ll_day_time;

    /**
     * Set only by the getUserInfo success callback and null until then. The rl_xueji click does
     * nothing while it is null, and the rl_head click passes whatever it holds as the "userinfo"
     * extra.
     */
    UserInfoBean userInfo;
    /**
     * Assigned only when the grade response has non-null data, so an empty response keeps the
     * previous value. The rl_dj and ll_medal clicks do nothing while it is null.
     */
    MyselfGradeInfo myselfGradeInfo;

    /**
     * Shared by every tracking branch in onViewClicked and the logout dialog. Each use assigns a
     * new instance before it is added to App.pointDataList, so the field holds only the most
     * recent record and the list keeps them all.
     */
    PointData data;

    /**
     * Student-record choices from getXuejiList. The tv_xueji click opens the selection dialog only
     * after this is set and shows a toast before that.
     */
    private CommonSelectBean selectBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent skips the container's layout params for the root.
        // ButterKnife.bind has to run before any bound field is touched, and it binds the @OnClick
        // handler too.
        View v = inflater.inflate(R.layout.fragment_me, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        LinearLayoutManager manager2 = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);

        rv_collect.setLayoutManager(manager);
        rv_study.setLayoutManager(manager2);

        list_xz.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        // The version check runs once per view creation, not on every resume like the other
        // requests.
        getVersion();
    }

    @Override
    public void onResume() {
        // Every return to this screen reloads all data, so changes made in the activities opened
        // from here show up when the user comes back.
        super.onResume();
        getUserInfo();
        getMsgNum();
        getCollectNum();

        // Dropping the old adapter first stops the previous collection items from showing while
        // the new request is in flight. If that request fails, the list stays empty.
        rv_collect.setAdapter(null);
        getCollectList();

        rv_study.setAdapter(null);
        getClassZuji();

        getXuejiList();
        checkDeviceId();

        getMyselfCreditGrade();
    }

    /**
     * Compares the server version with the installed one to toggle the update marker on the about
     * row. Failures go only to MyObserver's default handling, so iv_about keeps whatever
     * visibility it already had.
     */
    private void getVersion() {
        UserApi.getInstance().getVersionInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<VersionBean>() {
                    @Override
                    public void onSuccesss(VersionBean version) {
                        String newversion = version.getData().getVersion();
                        // Compares the versions part by part as numbers, e.g. "1.10.0" is newer
                        // than "1.9.0". The about-page marker shows only when the server version
                        // is newer; equal or older hides it.
                        String oldv = AppUtils.getVersion(App.getContext());
                        int cmp = AppUtils.compareVersion(newversion, oldv);
                        if (cmp != 0) {
                            if (cmp > 0) {
                                iv_about.setVisibility(View.VISIBLE);
                            } else {
                                iv_about.setVisibility(View.GONE);
                            }
                        } else {
                            iv_about.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Fills the unread-message badge. For example, 0 gives the text "0" and INVISIBLE, so the
     * badge keeps its layout space. 150 is capped to "99+", and 42 shows as "42".
     */
    private void getMsgNum() {
        UserApi.getInstance().getMsgNum().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject data2) {
                        int num = data2.getInteger("data");
                        if (num == 0) {
                            tv_me_msg.setText("0");
                            tv_me_msg.setVisibility(View.INVISIBLE);
                        } else if (num > 99) {
                            tv_me_msg.setText("99+");
                            tv_me_msg.setVisibility(View.VISIBLE);
                        } else {
                            tv_me_msg.setText(num + "");
                            tv_me_msg.setVisibility(View.VISIBLE);
                        }

                    }
                });

    }

    /**
     * Caches the whole response in userInfo before touching any view, so later clicks see the same
     * data the header shows.
     */
    private void getUserInfo() {
        UserApi.getInstance().getUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<UserInfoBean>() {
                    @Override
                    public void onSuccesss(UserInfoBean userinfo) {
                        userInfo = userinfo;

                        // The avatar is loaded and saved only when it is non-empty, so an empty
                        // value keeps the previous image and the previously saved address.
                        if (!TextUtils.isEmpty(userinfo.getData().getAvatar())) {
                            GlideUtils.loadCircleUserIcon(getActivity(), iv_head, userinfo.getData().getAvatar());
                            //保存头像地址
                            AppSetting.getInstance().saveUserHeaderImg(userinfo.getData().getAvatar());

                        }
                        //获取昵称
                        if (!TextUtils.isEmpty(userinfo.getData().getNickName())) {
                            tv_name.setText(userinfo.getData().getNickName());
                        }
                        //保存昵称
                        AppSetting.getInstance().saveUserName(userinfo.getData().getNickName());

                        //主题
                        if (userinfo.getData().getStudentCertification() == 1) {
                            if (userinfo.getData().getYear() != 0) {
                                tv_class.setText(userinfo.getData().getYear() + "级" + userinfo.getData().getClassName());

                            } else {
                                tv_class.setText(userinfo.getData().getClassName());
                            }

                            // Saves the displayed text rather than the raw class name, so the
                            // stored value includes the year prefix when there is one.
                            AppSetting.getInstance().saveClassName(tv_class.getText().toString());
                        }
                        // An empty dream name falls back to the qianming string resource.
                        if (TextUtils.isEmpty(userinfo.getData().getDreamName())) {
                            tv_flag.setText(getString(R.string.qianming));
                        } else {
                            tv_flag.setText(userinfo.getData().getDreamName());
                        }


                        // The bind-student icon is hidden only for certification value 1 and shown
                        // for every other value.
                        if (userinfo.getData().getStudentCertification() == 1) {
                            iv_bind_student.setVisibility(View.GONE);
                        } else {
                            iv_bind_student.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * Shows the number from the response's "data" key in tv_collect_num.
     */
    private void getCollectNum() {
        UserApi.getInstance().getCollectNum().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject data2) {
                        Integer num = data2.getInteger("data");
                        tv_collect_num.setText(num + "");

                    }
                });

    }

    /**
     * Requests the collection list with fixed arguments. A non-empty result makes the row visible
     * and builds its adapter. An empty one hides the row.
     */
    private void getCollectList() {
        UserApi.getInstance().getCollectList(1, 10, 0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CollectBean>() {
                    @Override
                    public void onSuccesss(CollectBean collectBean) {
                        if (collectBean.getData().size() > 0) {
                            rv_collect.setVisibility(View.VISIBLE);
                            setCList(collectBean);
                        } else {
                            rv_collect.setVisibility(View.GONE);
                        }
                    }
                });

    }

    /**
     * Builds the horizontal collection list. Clicks read from the same bean the adapter was built
     * from, so a position always maps to the item shown. The item's type picks the screen. Type 1
     * opens LanmuActivity with "id" and "name". Type 2 opens a course or picture detail with
     * "cid". Type 3 opens ClassListActivity with "id". Type 4 opens a class detail with "cid". Any
     * other type does nothing.
     */
    private void setCList(CollectBean bean) {
        rv_collect.setAdapter(new RecyclerAdapter<CollectBean.Collect>(mActivity,
                bean.getData(), R.layout.item_class_collect) {
            @Override
            public void convert(RecycleHolder holder, CollectBean.Collect item, int position) {
                if (item != null) {
                    // Items without info are left unbound, so the recycled cell keeps whatever it
                    // showed before.
                    if (item.getInfo() == null) return;
                    holder.t(R.id.tv_class_name, item.getInfo().getName());
                    holder.imgNet(R.id.iv_class, item.getInfo().getUrl());
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {

                // Null entries in the list ignore clicks.
                if (bean.getData().get(position) == null) return;
                if (bean.getData().get(position).getType() == 1) {
                    Intent intent = new Intent(mActivity, LanmuActivity.class);
                    intent.putExtra("id", bean.getData().get(position).getObjectId());
                    intent.putExtra("name", bean.getData().get(position).getInfo().getName());
                    startActivity(intent);
                } else if (bean.getData().get(position).getType() == 2) {
                    Intent intent;
                    // For type 2, missing info falls back to the picture detail. Info types 1 and
                    // 2 both open ActivityCourseListDetail, and every other info type opens
                    // LanmuDetailPicActivity.
                    if (bean.getData().get(position).getInfo() == null) {
                        intent = new Intent(mActivity, LanmuDetailPicActivity.class);
                    } else {
                        if (bean.getData().get(position).getInfo().getType() == 1) {
                            intent = new Intent(mActivity, ActivityCourseListDetail.class);
                        } else if (bean.getData().get(position).getInfo().getType() == 2) {
                            intent = new Intent(mActivity, ActivityCourseListDetail.class);
                        } else {
                            intent = new Intent(mActivity, LanmuDetailPicActivity.class);
                        }
                    }

                    intent.putExtra("cid", bean.getData().get(position).getObjectId());
                    startActivity(intent);
                } else if (bean.getData().get(position).getType() == 3) {
                    Intent intent = new Intent(mActivity, ClassListActivity.class);
                    intent.putExtra("id", bean.getData().get(position).getObjectId());
                    startActivity(intent);
                } else if (bean.getData().get(position).getType() == 4) {
                    Intent intent;
                    // For type 4, missing info ignores the click. Info type 3 opens the picture
                    // class detail, and any other value opens ClassDetailActivity.
                    if (bean.getData().get(position).getInfo() == null) {
                        return;
                    }
                    if (bean.getData().get(position).getInfo().getType() == 3) {
                        intent = new Intent(mActivity, ClassDetailPicActivity.class);
                    } else {
                        intent = new Intent(mActivity, ClassDetailActivity.class);
                    }
                    intent.putExtra("cid", bean.getData().get(position).getObjectId());
                    startActivity(intent);
                }

            }
        }));
    }

    /**
     * 获取我的信誉等级
     */
    private void getMyselfCreditGrade() {
        // Fills the grade card from one response. The card shows medal count, yearly rank, today's
        // credit and study minutes, the grade label, upgrade progress, the next-grade hint,
        // qualification status, quality credit and the medal strip. When data is null, nothing on
        // the card changes.
        UserApi.getInstance().getMyselfCreditGradeInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<MyselfGradeInfo>() {
                    @Override
                    public void onSuccesss(MyselfGradeInfo gradeInfo) {
                        if (gradeInfo.getData() != null) {
                            myselfGradeInfo = gradeInfo;
                            tv_num_xz.setText(gradeInfo.getData().getHaveMedalNum() + "");
                            tv_num_pm.setText(gradeInfo.getData().getYearRank() + "");
                            tv_num_jf.setText(gradeInfo.getData().getCurrentDayCredit() + "");
                            tv_num_xx.setText(gradeInfo.getData().getCurrentDayStudyMinute() + "");
                            me_tv_lv.setText(getString(R.string.dengji) + gradeInfo.getData().getGrade());
                            // intValue drops the fraction, so a percentage of 67.8 draws the bar
                            // at 67.
                            progressBar.setProgress(gradeInfo.getData().getUpGradePercentage().intValue());
                            // Without a next grade the hint is cleared. Otherwise it reads
                            // "距离{nextGrade}还需{nextGradeNeedCredit}积分", for example "距离B还需120积分".
                            if (null == gradeInfo.getData().getNextGrade()) {
                                me_tv_ts.setText("");
                            } else {
                                me_tv_ts.setText("距离" + gradeInfo.getData().getNextGrade() + "还需" +
                                        gradeInfo.getData().getNextGradeNeedCredit() + "积分");
                            }

                            // A null or 0 qualification value shows the wdb string with one colour
                            // and background pair. Any other value shows ydb with the green pair.
                            if (gradeInfo.getData().getIzQualify() == null || gradeInfo.getData().getIzQualify() == 0) {
                                me_tv_db.setText(getString(R.string.wdb));
                                me_tv_db.setTextColor(Color.parseColor("#ffff4600"));
                                me_tv_db.setBackgroundResource(R.drawable.bg_ffe6e6_4dp);
                            } else {
                                me_tv_db.setText(getString(R.string.ydb));
                                me_tv_db.setBackgroundResource(R.drawable.bg_fd_gr_4dp);
                                me_tv_db.setTextColor(Color.parseColor("#FF0EB37B"));
                            }
                            tv_szxf.setText(gradeInfo.getData().getQualityCredit() + "");
                            // The medal strip is rebuilt from the icon list on each successful
                            // response. Clicks read the list from the same captured response.
                            list_xz.setAdapter(new RecyclerAdapter<MyselfGradeInfo.MedalIconListBean>(mActivity,
                                    gradeInfo.getData().getMedalIconList(), R.layout.item_my_medal) {
                                @Override
                                public void convert(RecycleHolder helper, MyselfGradeInfo.MedalIconListBean item, int position) {
                                    if (item != null) {
                                        ImageView view = helper.getView(R.id.iv_cover);
                                        // Uri.encode leaves the listed characters untouched, so
                                        // scheme, path, query separators and existing percent
                                        // escapes survive. Spaces and non-ASCII characters in the
                                        // icon URL are percent-encoded.
                                        String encoded = Uri.encode(item.getIcon(), "-![.:/,%?&=]");
                                        // A status of null or 0 draws the icon through the
                                        // grayscale transformation. Other statuses load it in
                                        // colour, with image_default shown if the load fails.
                                        if (item.getStatus() == null || item.getStatus() == 0) {
                                            Glide.with(mActivity).load(encoded)
                                                    .apply(RequestOptions.bitmapTransform(new GrayscaleTransformation(mActivity)))
                                                    .into(view);
                                        } else {
                                            Glide.with(mActivity).load(encoded)
                                                    .apply(new RequestOptions().error(R.drawable.image_default))
                                                    .into(view);
                                        }
                                    }
                                }
                            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void OnItemClickListener(View view, int position) {
                                    // Opens the medal detail for the tapped icon, passing only its
                                    // smallTypeId.
                                    Intent intent = new Intent(mActivity, MedalDetailActivity.class);
                                    intent.putExtra("smallTypeId",
                                            gradeInfo.getData().getMedalIconList().get(position).getSmallTypeId());
                                    mActivity.startActivity(intent);
                                }
                            }));
                        }
                    }
                });
    }

    private void setClassZuji(ClassZujiBean classLearn) {
        rv_study.setAdapter(new RecyclerAdapter<ClassZujiBean.ClassZuji>(mActivity,
                classLearn.getData(), R.layout.item_class_collect) {
            @Override
            public void convert(RecycleHolder holder, ClassZujiBean.ClassZuji item, int position) {
                if (item != null) {
                    holder.t(R.id.tv_class_name, item.getName());
                    holder.imgNet(R.id.iv_class, item.getCoverUrl());
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
            }
        }));
    }

    private void getClassZuji() {
    }

    /**
     * One handler serves every listed view and dispatches on the view id. Several branches depend
     * on fields filled by earlier network responses.
     */
    @OnClick({R.id.tv_xueji, 2131297445, R.id.rl_zj, R.id.ll_day_time, R.id.ll_medal, R.id.ll_pm,
            R.id.ll_credit, R.id.fl_me_msg, R.id.rl_dj, R.id.rl_head, R.id.rl_integral,
            R.id.rl_coursecollect, R.id.rl_coursestudy, R.id.rl_xinde, R.id.rl_suggestion, R.id.rl_sz,
            R.id.rl_about, R.id.tv_out, R.id.rl_attention, R.id.ll_dynamic, R.id.rl_dynamic,
            R.id.ll_follow, R.id.ll_fans, R.id.rl_result, R.id.rl_xueji, R.id.rl_leave,
            R.id.btn_id
    })
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_xueji://学籍信息
                // Before the user info has loaded, this tap does nothing at all, and no tracking
                // record is written.
                if (userInfo == null) break;
                // Certified users see their record details. Everyone else goes to identity
                // verification with the phone saved in the "user" config, or "" if none is saved.
                if(userInfo.getData().getStudentCertification() == 1){
                    startActivity(new Intent(getActivity(), XuejiInfoNewActivity.class));
                }else {
                    ConfigManager configManager = new ConfigManager(App.getContext(), "user");
                    Intent intent = new Intent(getActivity(), IdentityActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("phone", configManager.getString("phone", ""));
                    startActivity(intent);
                }

                // Every tracking record follows the same pattern: the action's identifier, the
                // current time as active time, a leave time of 0 and access path "PMine". It is
                // appended to the app-wide list.
                data = new PointData();
                data.setIdentifier("FMineReadingInformation");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath("PMine");
                App.pointDataList.add(data);
                break;
            // Both ids open the same screen and write no tracking record.
            case R.id.rl_dynamic:
            case R.id.ll_dynamic:
                startActivity(new Intent(mActivity, DynamicMineActivity.class));
                break;
            case R.id.fl_me_msg://系统消息
                InfoActivity.startActivitiy(getActivity());
                data = new PointData();
                data.setIdentifier("FMineMessage");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath("PMine");
                App.pointDataList.add(data);
                break;
            case R.id.rl_attention://(我)关注
                AttentionAct.startActivitiy(getActivity());

                data = new PointData();
                data.setIdentifier("FMineFocusOn");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath("PMine");
                App.pointDataList.add(data);
                break;
            case R.id.rl_coursecollect://课程收藏
                startActivity(new Intent(getActivity(), CollectMyActivity.class));

                data = new PointData();
                data.setIdentifier("FMineCollection");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath("PMine");
                App.pointDataList.add(data);
                break;
            // Opens the same screen and logs the same identifier as the rl_zj branch, so the two
            // entries can't be told apart in the records.
            case R.id.rl_coursestudy://课程学习
                startActivity(new Intent(getActivity(), StudyingActivity.class));

                data = new PointData();
                data.setIdentifier("FMineLearningFootprint");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath("PMine");
                App.pointDataList.add(data);
                break;
            case R.id.rl_suggestion://意见反馈
                startActivity(new Intent(getActivity(), FeedbackActivity.class));

                data = new PointData();
                data.setIdentifier("FMineFeedback");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath("PMine");
                App.pointDataList.add(data);
                break;
            case R.id.rl_about://关于我们
                startActivity(new Intent(getActivity(), AboutActivity.class));

                data = new PointData();
                data.setIdentifier("FMineAboutUs");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath("PMine");
                App.pointDataList.add(data);
                break;
            case R.id.rl_xinde://心得笔记
                startActivity(new Intent(getActivity(), BijiListActivity.class));

                data = new PointData();
                data.setIdentifier("FMineHeartNotes");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath("PMine");
                App.pointDataList.add(data);
                break;
            // The leave and integrity branches open their screens without writing a tracking
            // record.
            case R.id.rl_leave://请假
                LeaveListActivity.startActivitiy(getActivity());
                break;
            case R.id.rl_sz://诚信素质
                startActivity(new Intent(mActivity, CreditQualityActivity.class));
                break;
            case R.id.rl_result://成绩查询
                startActivity(new Intent(getActivity(), AchievementActivity.class));

                data = new PointData();
                data.setIdentifier("FMineResultsQuery");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath("PMine");
                App.pointDataList.add(data);
                break;
            case R.id.rl_integral://认识积分
                // Opens the credits explanation page at the URL held in ApiDal.
                CreditQualityWebActivity.startActivitiy(mActivity, ApiDal.universityCreditsUrl);

                data = new PointData();
                data.setIdentifier("FMineIntegral");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath("PMine");
                App.pointDataList.add(data);
                break;
            case R.id.rl_head://个人主页
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                // Passes the cached user info, which is still null if getUserInfo has not
                // succeeded yet.
                intent.putExtra("userinfo", userInfo);
                startActivity(intent);

                data = new PointData();
                data.setIdentifier("FMinePersonalInformation");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath("PMine");
                App.pointDataList.add(data);
                break;
            case R.id.rl_zj://课程足迹
                startActivity(new Intent(getActivity(), StudyingActivity.class));

                data = new PointData();
                data.setIdentifier("FMineLearningFootprint");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath("PMine");
                App.pointDataList.add(data);
                break;
            // ll_credit and ll_day_time both open StudyReportActivity, and ll_pm opens the
            // ranking. None of these three writes a tracking record.
            case R.id.ll_credit://学习报告
                Intent intent2 = new Intent(mActivity, StudyReportActivity.class);
                mActivity.startActivity(intent2);
                break;
            case R.id.ll_pm://学习排名
                Intent intent3 = new Intent(mActivity, StuRankingActivity.class);
                mActivity.startActivity(intent3);
                break;
            case R.id.ll_day_time://学习报告
                Intent intent4 = new Intent(mActivity, StudyReportActivity.class);
                mActivity.startActivity(intent4);
                break;
            case R.id.tv_xueji://点击选择学籍
                // selectBean is filled by getXuejiList on resume, so a tap before that response
                // arrives only shows the zwxj toast.
                if (selectBean != null) {
                    setDialog(selectBean);
                }else {
                    ToastUtil.getInstance().showToast(getString(R.string.zwxj));
                }

                break;
            case R.id.btn_id://id登录
                if (!edit_id.getText().toString().equals("")) {
                    UserContext.setUserToken(edit_id.getText().toString());
                }
                break;
            case R.id.rl_dj://等级

                // Forwards name, grade, next grade, needed credit, upgrade percentage and total
                // credit from the last grade response. The tap does nothing until one has arrived.
                if (myselfGradeInfo != null) {
                    Intent intentdj = new Intent(mActivity, StuLvDetailActivity.class);
                    intentdj.putExtra("name", myselfGradeInfo.getData().getName());
                    intentdj.putExtra("grade", myselfGradeInfo.getData().getGrade());
                    intentdj.putExtra("nextGrade", myselfGradeInfo.getData().getNextGrade());
                    intentdj.putExtra("nextGradeNeedCredit", myselfGradeInfo.getData().getNextGradeNeedCredit());
                    intentdj.putExtra("upGradePercentage", myselfGradeInfo.getData().getUpGradePercentage());
                    intentdj.putExtra("totalCredit", myselfGradeInfo.getData().getTotalCredit());
                    mActivity.startActivity(intentdj);
                }
                break;
            case R.id.ll_medal://勋章
                if (myselfGradeInfo != null) {
                    Intent intentmedal = new Intent(mActivity, MedalActivity.class);
                    // medalnum is the size of the icon list, not the HaveMedalNum value shown in
                    // tv_num_xz.
                    intentmedal.putExtra("medalnum", myselfGradeInfo.getData().getMedalIconList().size());
                    mActivity.startActivity(intentmedal);
                }
                break;
            case R.id.ll_follow://关注
                AttentionAct.startActivitiy(getActivity());
                break;
            case R.id.ll_fans://粉丝
                startActivity(new Intent(getActivity(), FansActivity.class));
                break;

            case R.id.tv_out://退出登录
                // Both buttons are wired before toggleDialog at the end shows the dialog. Opening,
                // cancelling and confirming each write their own tracking record.
                BaseDialog dialog = new BaseDialog(getActivity(), R.layout.dialog_commom, Gravity.CENTER, true);
                dialog.setText(R.id.content, getString(R.string.tcdl));
                dialog.setOnViewClick(R.id.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.toggleDialog();

                        data = new PointData();
                        data.setIdentifier("FMineLogOutCancle");
                        data.setTimeActive(System.currentTimeMillis());
                        data.setTimeLeave(0);
                        data.setAccessPath("PMine");
                        App.pointDataList.add(data);
                    }
                });

                dialog.setOnViewClick(R.id.sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.toggleDialog();
                        // The token is cleared before the login screen starts. The push alias is
                        // removed only when a non-empty phone is saved.
                        UserContext.setUserToken("");
                        //退出登陆取消用户别名绑定
                        if (!TextUtils.isEmpty(AppSetting.getInstance().getUserPhone())) {
                            removeAlias(AppSetting.getInstance().getUserPhone());
                        }
                        Intent intent1 = new Intent(mActivity, LoginActivity.class);
                        startActivity(intent1);
                        // Finishing the host activity keeps Back from returning to the logged-out
                        // page. The record below is still added because App.pointDataList is
                        // static.
                        mActivity.finish();

                        data = new PointData();
                        data.setIdentifier("FMineLogOutSure");
                        data.setTimeActive(System.currentTimeMillis());
                        data.setTimeLeave(0);
                        data.setAccessPath("PMine");
                        App.pointDataList.add(data);


                    }
                });
                dialog.toggleDialog();

                data = new PointData();
                data.setIdentifier("FMineLogOut");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath("PMine");
                App.pointDataList.add(data);
                break;


        }
    }

    /**
     * 移除别名
     */
    private void removeAlias(String alias) {
        // Unbinds the alias from the push service asynchronously. Success and failure are only
        // logged, so logout goes ahead whatever the result.
        PushServiceFactory.getCloudPushService().removeAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i("===", "======+++-" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.i("===", "======+++-" + errorCode + "++" + errorMessage);
            }
        });
    }

    private void getXuejiList() {
        // Each outcome (error, failure code or success) calls dismissLoading, so the loading
        // indicator never stays up after the request ends.
        showLoading();
        UserApi.getInstance().getXuejiList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        dismissLoading();
                        selectBean = commonSelectBean;

                        // Shows the label of the entry whose value is "1". If several match, the
                        // last one wins. If none match, tv_xueji keeps its text.
                        for (int i = 0; i < selectBean.getData().size(); i++) {
                            if (selectBean.getData().get(i).getValue().equals("1")) {
                                tv_xueji.setText(selectBean.getData().get(i).getLabel());
                            }
                        }
                    }
                });
    }

    private void setDialog(CommonSelectBean commonSelectBean) {
        // The dialog is shown first and its listener attached right after. A selection sends that
        // entry's numeric value as a string to changeXueji.
        XuejiSelectBottomDialog dialog = new XuejiSelectBottomDialog(mActivity, commonSelectBean.getData());
        dialog.toggleDialog();
        dialog.setListener(new XuejiSelectBottomDialog.OnSelectListener() {
            @Override
            public void select(int position) {
                changeXueji(commonSelectBean.getData().get(position).getNumValue() + "");
            }
        });
    }

    private void changeXueji(String value) {
        showLoading();
        UserApi.getInstance().changeXueji(value).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        // On success, the splash screen is started and this activity finished, so
                        // the app reloads everything under the newly chosen student record.
                        dismissLoading();
                        ToastUtil.getInstance().showToast(getString(R.string.checkxj));
                        Intent intent = new Intent(mActivity, SplashActivity.class);

                        startActivity(intent);
                        mActivity.finish();
                    }
                });
    }

    /**
     * The rl_check row is shown only when the response's "data" boolean is true. A false value, a
     * failure code or an error all hide it.
     */
    private void checkDeviceId() {
        UserApi.getInstance().CheckDeviceId().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rl_check.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        rl_check.setVisibility(View.GONE);

                    }

                    @Override
                    public void onSuccesss(JSONObject data) {
                        boolean showCheck = data.getBoolean("data");
                        if (showCheck == true) {
                            rl_check.setVisibility(View.VISIBLE);
                        } else {
                            rl_check.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
