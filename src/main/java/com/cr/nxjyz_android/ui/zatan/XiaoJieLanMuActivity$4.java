package com.cr.nxjyz_android.ui.zatan;

import android.text.TextUtils;

import com.cr.nxjyz_android.databinding.ActivityXiaoJieLanMuBinding;
import com.cr.nxjyz_android.utils.UserData;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.bean.LmxjBean;
import com.cr.wlibrary.utils.ToastUtils;

/**
 * Callback for the column lookup; it loads the first record and then fires the dependent requests
 * in order.
 */
class XiaoJieLanMuActivity$4 extends BaseActivity<NormalViewModel, ActivityXiaoJieLanMuBinding>.OnCallback<ResponModel> {
    final XiaoJieLanMuActivity activity;
    XiaoJieLanMuActivity$4(XiaoJieLanMuActivity xiaoJieLanMuActivity) {
        xiaoJieLanMuActivity.super();
        this.activity = xiaoJieLanMuActivity;
    }

    @Override
    public void onSuccess(ResponModel responModel) {
        LmxjBean result = (LmxjBean) responModel.getResult();
        // get(0) assumes the server returns at least one record; an empty list throws here.
        this.activity.recordsBean = result.getRecords().get(0);
        XiaoJieLanMuActivity xiaoJieLanMuActivity = this.activity;
        xiaoJieLanMuActivity.cover = xiaoJieLanMuActivity.recordsBean.getCoverUrl();
        this.activity.setCover();
        XiaoJieLanMuActivity xiaoJieLanMuActivity2 = this.activity;
        xiaoJieLanMuActivity2.getChapterDetail(xiaoJieLanMuActivity2.chapterSubId, this.activity.thematicSubId);
        XiaoJieLanMuActivity xiaoJieLanMuActivity3 = this.activity;
        // An empty chapterSubId means a thematic item, so its id is counted instead.
        xiaoJieLanMuActivity3.playNumAdd("".equals(xiaoJieLanMuActivity3.chapterSubId) ? this.activity.thematicSubId : this.activity.chapterSubId + "");
        this.activity.getXiaoJie();
        this.activity.initZyRv();
        this.activity.initFjRv();
        // Collection and like state need a user id; without one only a login prompt is shown and
        // those lookups are skipped.
        if (TextUtils.isEmpty(UserData.getUserData().getId())) {
            ToastUtils.showToast("请先登录");
        } else {
            XiaoJieLanMuActivity xiaoJieLanMuActivity4 = this.activity;
            xiaoJieLanMuActivity4.myCollectionId(xiaoJieLanMuActivity4.thematicSubId, UserData.getUserData().getId() + "");
            XiaoJieLanMuActivity xiaoJieLanMuActivity5 = this.activity;
            xiaoJieLanMuActivity5.appLikeListId(xiaoJieLanMuActivity5.thematicSubId, UserData.getUserData().getId() + "");
        }
        // Runs whether or not the user is logged in, so counts show even for guests.
        this.activity.setLikeCollectionSum();
    }

    @Override
    public void onFailure(int i, String str) {
        ToastUtils.showToast(str);
    }
}
