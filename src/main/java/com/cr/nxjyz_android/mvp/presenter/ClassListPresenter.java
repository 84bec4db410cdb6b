/*
 * Forwards each class request to UserApi, subscribing through RxUtil.rxSchedulerHelper bound to
 * the view's lifecycle, and reports outcomes to ClassListContract.View. Successful replies go to
 * the matching view callback. zan, zanCancel and join replace MyObserver's failure handling with a
 * fixed toast, and all four requests leave transport errors to MyObserver.onError.
 */
package com.cr.nxjyz_android.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.base.BasePresenterImpl;
import com.cr.nxjyz_android.bean.ClassDetailBean;
import com.cr.nxjyz_android.mvp.contract.ClassListContract;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.net.RxUtil;

public class ClassListPresenter extends BasePresenterImpl<ClassListContract.View> implements ClassListContract.Presenter {


    @Override
    public void getClassInfo(String id, String token, long areaCode) {
        // Arguments reach getClassDetail in the order received. Loading is hidden only on a
        // server-reported failure, not on success, and a transport error gets only MyObserver's
        // toast.
        UserApi.getInstance().getClassDetail(id, token, areaCode)
                .compose(RxUtil.rxSchedulerHelper(mView.bindToLifecycle()))
                .subscribe(new MyObserver<ClassDetailBean>(mView) {
                    @Override
                    public void onSuccesss(ClassDetailBean classDetailBean) {
                        mView.onClassInfoResult(classDetailBean);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean isShowMsg, String message) {
                        super.onFaild(errorCode, isShowMsg, message);
                        mView.dismissLoading();
                    }

                });
    }

    @Override
    public void zan(String areaCode, String id, long indId) {
        UserApi.getInstance().zanClass(areaCode, id, indId)
                .compose(RxUtil.rxSchedulerHelper(mView.bindToLifecycle()))
                .subscribe(new MyObserver<JSONObject>(mView) {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        mView.zanSuccess(obj);
                    }

                    // Overriding without super skips MyObserver's code handling. A 401, 460 or 461
                    // reply therefore shows only this toast, posts no TokenInvalidEvent, and
                    // showMsg is ignored.
                    @Override
                    protected void onFaild(int errorCode, boolean isShowMsg, String message) {
                            ToastUtils.toastShort(App.getContext(), "点赞失败");
                    }
                });
    }

    @Override
    public void zanCancel(String tokenId, String areaCode, long indId) {
        UserApi.getInstance().zanClassCancel(tokenId, areaCode, indId)
                .compose(RxUtil.rxSchedulerHelper(mView.bindToLifecycle()))
                .subscribe(new MyObserver<JSONObject>(mView) {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        mView.zanCancelSuccess(obj);
                    }

                    // As in zan, super is not called, so only this fixed toast appears whatever
                    // the code.
                    @Override
                    protected void onFaild(int errorCode, boolean isShowMsg, String message) {
                            ToastUtils.toastShort(App.getContext(), "取消点赞失败");
                    }
                });
    }

    @Override
    public void join(String areaCode, String id, long indId) {
        UserApi.getInstance().joinLearn(areaCode, id, indId)
                .compose(RxUtil.rxSchedulerHelper(mView.bindToLifecycle()))
                .subscribe(new MyObserver<JSONObject>(mView) {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        // The success toast is shown before the view is told, whatever the reply
                        // body holds.
                        ToastUtils.toastShort(App.getContext(), "加入学习成功");
                        mView.joinSuccess(obj);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean isShowMsg, String message) {
                            // No super call here either, so the server's msg and showMsg are never
                            // shown for a failed join.
                            ToastUtils.toastShort(App.getContext(), "加入学习失败");
                    }
                });
    }

    @Override
    public void joinCancel(long id) {

    }


}
