/*
 * Declares presenter requests for a teacher (loading the profile, follow and followCancel), each
 * answered by its own view callback. The profile comes back as a TeacherInfoBean, and the two
 * follow replies come back as raw fastjson JSONObjects.
 */
package com.cr.nxjyz_android.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;
import com.cr.nxjyz_android.bean.TeacherInfoBean;

public class TeacherColumnContract {

    public interface Presenter extends BasePresenter<View> {

        void getTeacherInfo(long teacherId);

        void follow(long id);

        void followCancel(long id);

    }

    public interface View extends BaseView {

        void onTeacherInfoResult(TeacherInfoBean bean);

        void followSuccess(JSONObject obj);

        void followCancelSuccess(JSONObject obj);

    }
}
