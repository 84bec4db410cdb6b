/*
 * Declares the presenter requests for a class and one view callback per request. getClassInfo
 * answers with a ClassDetailBean, while zan, join and their cancel counterparts answer with the
 * reply's raw fastjson JSONObject.
 */
package com.cr.nxjyz_android.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;
import com.cr.nxjyz_android.bean.ClassDetailBean;

public class ClassListContract {

    public interface Presenter extends BasePresenter<View> {

        void getClassInfo(String id, String token, long type);

        void zan(String id, String token, long type);

        void zanCancel(String id, String token, long type);

        void join(String id, String token, long type);

        void joinCancel(long id);

    }

    public interface View extends BaseView {

        void onClassInfoResult(ClassDetailBean bean);

        void zanSuccess(JSONObject obj);

        void zanCancelSuccess(JSONObject obj);

        void joinSuccess(JSONObject obj);

        void joinCancelSuccess(JSONObject obj);
    }
}
