/*
 * Pairs a view and a presenter: calling getAchievement on the presenter starts a load whose
 * AchievementBean comes back through the view's getAchievementSuccess.
 */
package com.cr.nxjyz_android.mvp.contract;

import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;
import com.cr.nxjyz_android.bean.AchievementBean;

public class AchievementContract {

    public interface View extends BaseView {

        void getAchievementSuccess(AchievementBean achievementBean);

    }


    public interface Presenter extends BasePresenter<View> {

        void getAchievement();


    }

}
