/*
 * Loads a teacher's profile and sends follow and followCancel requests through UserApi, each
 * subscribed via RxUtil.rxSchedulerHelper with the view's lifecycle binding. Only the profile load
 * drives the loading indicator: it is shown first and hidden on every outcome. The follow calls
 * override only success, so their failures get MyObserver's default toasts and events.
 */
package com.cr.nxjyz_android.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.base.BasePresenterImpl;
import com.cr.nxjyz_android.bean.TeacherInfoBean;
import com.cr.nxjyz_android.mvp.contract.TeacherColumnContract;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.net.RxUtil;

public class TeacherColumnPresenter extends BasePresenterImpl<TeacherColumnContract.View> implements TeacherColumnContract.Presenter {


    @Override
    public void getTeacherInfo(long teacherId) {
        mView.showLoading();
        UserApi.getInstance().getTeacherInfo(teacherId)
                .compose(RxUtil.rxSchedulerHelper(mView.bindToLifecycle()))
                .subscribe(new MyObserver<TeacherInfoBean>() {
                    @Override
                    public void onSuccesss(TeacherInfoBean teacherInfoBean) {
                        // The view receives the profile before the indicator is hidden.
                        mView.onTeacherInfoResult(teacherInfoBean);
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean isShowMsg, String message) {
                        super.onFaild(errorCode, isShowMsg, message);
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void follow(long id) {
        // The id is sent with a fixed second argument of 1, and followCancel passes the same
        // constant.
        UserApi.getInstance().followTeacher(id, 1)
                .compose(RxUtil.rxSchedulerHelper(mView.bindToLifecycle()))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        mView.followSuccess(obj);
                    }
                });

    }

    @Override
    public void followCancel(long id) {
        UserApi.getInstance().followCancelTeacher(id, 1)
                .compose(RxUtil.rxSchedulerHelper(mView.bindToLifecycle()))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        mView.followCancelSuccess(obj);
                    }
                });
    }


}
