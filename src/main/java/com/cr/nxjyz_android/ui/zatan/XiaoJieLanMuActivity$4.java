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
    final XiaoJieLanMuActivity this$0;
    XiaoJieLanMuActivity$4(XiaoJieLanMuActivity xiaoJieLanMuActivity) {
        xiaoJieLanMuActivity.super();
        this.this$0 = xiaoJieLanMuActivity;
    }

    @Override
    public void onSuccess(ResponModel responModel) {
        LmxjBean result = (LmxjBean) responModel.getResult();
        // get(0) assumes the server returns at least one record; an empty list throws here.
        this.this$0.recordsBean = result.getRecords().get(0);
        XiaoJieLanMuActivity xiaoJieLanMuActivity = this.this$0;
        xiaoJieLanMuActivity.cover = xiaoJieLanMuActivity.recordsBean.getCoverUrl();
        this.this$0.setCover();
        XiaoJieLanMuActivity xiaoJieLanMuActivity2 = this.this$0;
        xiaoJieLanMuActivity2.getChapterDetail(xiaoJieLanMuActivity2.chapterSubId, this.this$0.thematicSubId);
        XiaoJieLanMuActivity xiaoJieLanMuActivity3 = this.this$0;
        // An empty chapterSubId means a thematic item, so its id is counted instead.
        xiaoJieLanMuActivity3.playNumAdd("".equals(xiaoJieLanMuActivity3.chapterSubId) ? this.this$0.thematicSubId : this.this$0.chapterSubId + "");
        this.this$0.getXiaoJie();
        this.this$0.initZyRv();
        this.this$0.initFjRv();
        // Collection and like state need a user id; without one only a login prompt is shown and
        // those lookups are skipped.
        if (TextUtils.isEmpty(UserData.getUserData().getId())) {
            ToastUtils.showToast("请先登录");
        } else {
            XiaoJieLanMuActivity xiaoJieLanMuActivity4 = this.this$0;
            xiaoJieLanMuActivity4.myCollectionId(xiaoJieLanMuActivity4.thematicSubId, UserData.getUserData().getId() + "");
            XiaoJieLanMuActivity xiaoJieLanMuActivity5 = this.this$0;
            xiaoJieLanMuActivity5.appLikeListId(xiaoJieLanMuActivity5.thematicSubId, UserData.getUserData().getId() + "");
        }
        // Runs whether or not the user is logged in, so counts show even for guests.
        this.this$0.setLikeCollectionSum();
    }

    @Override
    public void onFailure(int i, String str) {
        ToastUtils.showToast(str);
    }
}
