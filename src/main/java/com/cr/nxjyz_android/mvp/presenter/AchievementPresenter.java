/*
 * Fetches the achievement data from UserApi through RxUtil.rxSchedulerHelper with the view's
 * lifecycle binding, then passes the parsed bean to the view. The loading indicator is hidden on
 * success, on a server-reported failure and on a transport error alike.
 */
package com.cr.nxjyz_android.mvp.presenter;

import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.base.BasePresenterImpl;
import com.cr.nxjyz_android.bean.AchievementBean;
import com.cr.nxjyz_android.mvp.contract.AchievementContract;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.net.RxUtil;

public class AchievementPresenter extends BasePresenterImpl<AchievementContract.View> implements AchievementContract.Presenter {


    @Override
    public void getAchievement() {

        // showLoading is not called here, so the indicator hidden below is whatever was shown
        // before this call.
        UserApi.getInstance().getAchievement()
                .compose(RxUtil.rxSchedulerHelper(mView.bindToLifecycle()))
                .subscribe(new MyObserver<AchievementBean>(mView) {
                    @Override
                    public void onSuccesss(AchievementBean achievementBean) {
                        mView.dismissLoading();
                        mView.getAchievementSuccess(achievementBean);

                    }

                    @Override
                    protected void onFaild(int errorCode, boolean isShowMsg, String message) {
                        // super keeps MyObserver's code handling, that is its toasts and
                        // token-invalid events, before the indicator is hidden.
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
}
