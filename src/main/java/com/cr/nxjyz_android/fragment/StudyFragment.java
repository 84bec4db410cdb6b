/*
 * Shows the study home screen: it loads one summary from UserApi, fills five lists from the
 * matching sections of the response, and routes taps to course, task, exam and practice screens.
 * onCreateView binds the views, and onViewCreated registers with EventBus, gives each list its
 * layout manager and calls getData. getData's observer runs on the main thread and builds a fresh
 * adapter for each non-null section. Every list item tap first checks UserContext.hasLogin and
 * otherwise sends the user to login, and some header taps append a PointData entry to
 * App.pointDataList.
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ActivityCourseListDetail;
import com.cr.nxjyz_android.activity.ClassDetailActivity;
import com.cr.nxjyz_android.activity.ClassDetailPicActivity;
import com.cr.nxjyz_android.activity.ClassListActivity;
import com.cr.nxjyz_android.activity.InputSetActivity;
import com.cr.nxjyz_android.activity.MyProcticeActivity;
import com.cr.nxjyz_android.activity.StudyMustcourseActivity;
import com.cr.nxjyz_android.activity.StudyingActivity;
import com.cr.nxjyz_android.activity.TestManagerActivity;
import com.cr.nxjyz_android.activity.WorkListActivity;
import com.cr.nxjyz_android.adapter.StudyAllVideoAdapter;
import com.cr.nxjyz_android.adapter.StudyHomeElectiveVideoAdapter;
import com.cr.nxjyz_android.adapter.StudyHomeVideoAdapter;
import com.cr.nxjyz_android.adapter.StudyLastStudyAdapter;
import com.cr.nxjyz_android.adapter.StudyTaskAdapter;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.ClassHomeChangeEventBean;
import com.cr.nxjyz_android.bean.HomeStudyBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.helper.InputHelper;
import com.cr.nxjyz_android.helper.JumpHelper;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View fields are filled by StudyFragment_ViewBinding through ButterKnife.bind, so they stay null
 * until onCreateView has run.
 */
public class StudyFragment extends BaseFragment {

    /**
     * One list per response section: recent records, current-term tasks, required, all and
     * elective courses; layout managers are set in onViewCreated.
     */
    @BindView(R.id.list_recently)
    RecyclerView list_recently;

    @BindView(R.id.list_task)
    RecyclerView list_task;

    @BindView(R.id.list_compulsory)
    RecyclerView list_compulsory;
    @BindView(R.id.list_all_video)
    RecyclerView list_all_video;
    @BindView(R.id.list_select)
    RecyclerView list_select;

    /**
     * Click targets handled by onViewClicked: the tabs open the work list, the exam entry and the
     * practice screen.
     */
    @BindView(R.id.study_tab1)
    ImageView study_tab1;

    @BindView(R.id.study_tab2)
    ImageView study_tab2;

    @BindView(R.id.study_tab3)
    ImageView study_tab3;
    /**
     * item_more1 opens the studying screen, item_more2 posts a tab-change event, and item_more3 to
     * item_more5 open StudyMustcourseActivity with type 1, 2 or 3.
     */
    @BindView(R.id.item_more1)
    TextView item_more1;
    @BindView(R.id.item_more2)
    TextView item_more2;
    @BindView(R.id.item_more3)
    TextView item_more3;
    @BindView(R.id.item_more4)
    TextView item_more4;
    @BindView(R.id.item_more5)
    TextView item_more5;
    /**
     * Shows course totals from the loaded summary; set in getData.
     */
    @BindView(R.id.tv_num_recently)
    TextView tv_num_recently;

    /**
     * Replaced with new instances each time getData succeeds with a non-null section; each adapter
     * holds only the list it was built from.
     */
    StudyTaskAdapter taskAdapter;
    StudyHomeVideoAdapter videoAdapter;
    StudyLastStudyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not resolved against
        // container; the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_study, null);
        // Must run before onViewCreated, which reads the bound RecyclerViews straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription outlives view
        // recreation; a second onViewCreated on the same instance finds it already registered
        // and skips the call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Recent records scroll sideways, tasks stack vertically, and the three course lists use
        // two-column grids.
        list_recently.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        list_task.setLayoutManager(new LinearLayoutManager(mActivity));
        list_compulsory.setLayoutManager(new GridLayoutManager(mActivity, 2));
        list_select.setLayoutManager(new GridLayoutManager(mActivity, 2));
        list_all_video.setLayoutManager(new GridLayoutManager(mActivity, 2));

        // Called on every view creation, so a fragment whose view is rebuilt reloads the whole
        // page.
        getData();
    }

    /**
     * Like the adapters above, recreated on each successful load.
     */
    StudyAllVideoAdapter allVideoAdapter;
    StudyHomeElectiveVideoAdapter electiveVideoAdapter;

    /**
     * Requests the study page summary on an io thread and handles it on the main thread, where
     * views may be touched. A section is handled only when its list is non-null; a null section
     * leaves that list with whatever adapter it already had, or none. Click listeners capture
     * userinfo, so position i indexes the same list the adapter was built from.
     */
    private void getData() {
        UserApi.getInstance().getMainStudyPageInfo().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MyObserver<HomeStudyBean>() {
                    @Override
                    public void onSuccesss(HomeStudyBean userinfo) {
                        if (userinfo != null) {

                            // Numbers are joined into the text: total 12 and completed 5 gives
                            // 共12门 | 已学完5门.
                            tv_num_recently.setText("共" + userinfo.getData().getTotalCourseNum() + "门 | 已学完" + userinfo.getData().getStudyCompleteCourseNum() + "门");

                            if (userinfo.getData().getLastStudyRecords() != null) {
                                adapter = new StudyLastStudyAdapter(userinfo.getData().getLastStudyRecords());
                                list_recently.setAdapter(adapter);


                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                        // Login is checked at tap time rather than when the list
                                        // is filled, so a user who logs in later can open items
                                        // without a reload.
                                        if (UserContext.hasLogin()) {
                                            // informationType 1 chooses between the two course
                                            // detail screens; any other value opens
                                            // ActivityCourseListDetail with the same id.
                                            if (userinfo.getData().getLastStudyRecords().get(i).getInformationType() == 1) {
                                                Intent intent;
                                                // A resourceType of 2 or less opens
                                                // ClassDetailActivity; 3, any larger value, or null
                                                // opens ClassDetailPicActivity.
                                                if (userinfo.getData().getLastStudyRecords().get(i).getResourceType() != null && userinfo.getData().getLastStudyRecords().get(i).getResourceType() <= 2) {
                                                    intent = new Intent(mActivity, ClassDetailActivity.class);
                                                } else {
                                                    intent = new Intent(mActivity, ClassDetailPicActivity.class);
                                                }
                                                // The id is turned into text and parsed, so the
                                                // extra is always a long; an id whose text is not a
                                                // whole number, null included, throws
                                                // NumberFormatException.
                                                intent.putExtra("cid", Long.parseLong(userinfo.getData().getLastStudyRecords().get(i).getId() + ""));
                                                mActivity.startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(mActivity, ActivityCourseListDetail.class);
                                                intent.putExtra("cid", Long.parseLong(userinfo.getData().getLastStudyRecords().get(i).getId() + ""));
                                                mActivity.startActivity(intent);
                                            }
                                        } else {
                                            // Not logged in: show the prompt, then open the login
                                            // screen; the tapped item is not opened.
                                            ToastUtils.toastShort(getActivity(), getString(R.string.qxlogin));
                                            JumpHelper.goLoginActivity(getActivity());
                                        }
                                    }
                                });
                            }

                            if (userinfo.getData().getCurrentSemesterTaskCourse() != null) {
                                taskAdapter = new StudyTaskAdapter(userinfo.getData().getCurrentSemesterTaskCourse());
                                list_task.setAdapter(taskAdapter);

                                taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                        if (UserContext.hasLogin()) {
                                            // Task, required, elective and all-course taps all
                                            // open ClassListActivity keyed by the item's packId
                                            // under "id".
                                            Intent intent = new Intent(mActivity, ClassListActivity.class);
                                            intent.putExtra("id", userinfo.getData().getCurrentSemesterTaskCourse().get(i).getPackId());
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.toastShort(getActivity(), getString(R.string.qxlogin));
                                            JumpHelper.goLoginActivity(getActivity());
                                        }
                                    }
                                });
                            }

                            // Required courses fill list_compulsory.
                            if (userinfo.getData().getMustStudyCourse() != null) {
                                videoAdapter = new StudyHomeVideoAdapter(userinfo.getData().getMustStudyCourse());
                                list_compulsory.setAdapter(videoAdapter);

                                videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                        if (UserContext.hasLogin()) {
                                            Intent intent = new Intent(mActivity, ClassListActivity.class);
                                            intent.putExtra("id", userinfo.getData().getMustStudyCourse().get(i).getPackId());
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.toastShort(getActivity(), getString(R.string.qxlogin));
                                            JumpHelper.goLoginActivity(getActivity());
                                        }
                                    }
                                });
                            }

                            // Elective courses fill list_select, not list_all_video.
                            if (userinfo.getData().getElectiveStudyCourse() != null) {
                                electiveVideoAdapter = new StudyHomeElectiveVideoAdapter(userinfo.getData().getElectiveStudyCourse());
                                list_select.setAdapter(electiveVideoAdapter);

                                electiveVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                        if (UserContext.hasLogin()) {
                                            Intent intent = new Intent(mActivity, ClassListActivity.class);
                                            intent.putExtra("id", userinfo.getData().getElectiveStudyCourse().get(i).getPackId());
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.toastShort(getActivity(), getString(R.string.qxlogin));
                                            JumpHelper.goLoginActivity(getActivity());
                                        }
                                    }
                                });
                            }

                            // The full course list fills list_all_video.
                            if (userinfo.getData().getAllStudyCourse() != null) {
                                allVideoAdapter = new StudyAllVideoAdapter(userinfo.getData().getAllStudyCourse());
                                list_all_video.setAdapter(allVideoAdapter);

                                allVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                        if (UserContext.hasLogin()) {
                                            Intent intent = new Intent(mActivity, ClassListActivity.class);
                                            intent.putExtra("id", userinfo.getData().getAllStudyCourse().get(i).getPackId());
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.toastShort(getActivity(), getString(R.string.qxlogin));
                                            JumpHelper.goLoginActivity(getActivity());
                                        }
                                    }
                                });
                            }
                        }
                    }
                });




    }

    /**
     * Holds the most recent tracking entry; each case builds a new PointData before adding it, so
     * entries already in App.pointDataList are not overwritten.
     */
    PointData data;

    /**
     * One handler for all eight click targets, dispatching on view id; the binding calls it
     * through a debounced listener.
     */
    @OnClick({R.id.study_tab1, R.id.study_tab2, R.id.study_tab3, R.id.item_more1, R.id.item_more2, R.id.item_more3, R.id.item_more4, R.id.item_more5})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.study_tab1:
                intent = new Intent(mActivity, WorkListActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.study_tab2:
                // Exams need the designated input method set as default; otherwise prompt to set it up
                if (InputHelper.isDefaultInputMethodOk(mActivity)) {
                    startActivity(new Intent(mActivity, TestManagerActivity.class));
                } else {
                    // Dialog is built anew on each tap, centred, with the common layout; cancel
                    // only closes it, while sure closes it and opens InputSetActivity.
                    BaseDialog bDialog = new BaseDialog(mActivity, R.layout.dialog_commom, Gravity.CENTER, true);
                    bDialog.setText(R.id.content, "因考试安排相关实现的需要，在逆行加油站app安卓版中，现指定输入法作为考试输入法，各位同学需要在考试前提前安装并将下载的输入法设置为默认输入法，未完成安装设置的同学，将无法使用考试功能。");
                    bDialog.setOnViewClick(R.id.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bDialog.toggleDialog();
                        }
                    });
                    bDialog.setOnViewClick(R.id.sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bDialog.toggleDialog();

                            Intent intent = new Intent(mActivity, InputSetActivity.class);
                            startActivity(intent);
                        }
                    });
                    // toggleDialog flips visibility, so this call shows the dialog and the same
                    // call in either button hides it; the buttons are wired before showing.
                    bDialog.toggleDialog();
                }

                // The exam tracking entry is added whether the exam screen opened or the setup
                // dialog was shown; timeLeave starts at 0.
                data = new PointData();
                data.setIdentifier("FStudyTest");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath("PStudy");
                App.pointDataList.add(data);
                break;
            case R.id.study_tab3:
                intent = new Intent(mActivity, MyProcticeActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.item_more1:
                intent = new Intent(mActivity, StudyingActivity.class);
                mActivity.startActivity(intent);

                // Records a visit tagged with the mine access path after starting the studying
                // screen.
                data = new PointData();
                data.setIdentifier("FMineLearningFootprint");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath("PMine");
                App.pointDataList.add(data);
                break;
            case R.id.item_more2:
                // No navigation here; posts a state-true event to every registered subscriber,
                // including this fragment's own onClassTestChange.
                EventBus.getDefault().post(new ClassHomeChangeEventBean(true));
                break;
            case R.id.item_more3:
                intent = new Intent(mActivity, StudyMustcourseActivity.class);
                // The same screen serves all three labels; only the type extra, 1, 2 or 3,
                // differs.
                intent.putExtra("type", 1);
                mActivity.startActivity(intent);
                break;
            case R.id.item_more4:
                intent = new Intent(mActivity, StudyMustcourseActivity.class);
                intent.putExtra("type", 2);
                mActivity.startActivity(intent);
                break;
            case R.id.item_more5:
                intent = new Intent(mActivity, StudyMustcourseActivity.class);
                intent.putExtra("type", 3);
                mActivity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread for each ClassHomeChangeEventBean posted while this fragment is
     * registered; it only reads the state flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassTestChange(ClassHomeChangeEventBean event) {
        event.isState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onViewCreated; because it runs in onDestroy rather than when
        // the view is destroyed, events keep arriving while the view is torn down and rebuilt.
        EventBus.getDefault().unregister(this);
    }

}
