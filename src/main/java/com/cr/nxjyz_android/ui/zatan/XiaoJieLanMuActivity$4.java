/*
 * Handles the reply that carries the records: the first record becomes recordsBean and supplies
 * the cover. The activity then calls getChapterDetail, playNumAdd, getXiaoJie, initZyRv and
 * initFjRv in that order. For a user with a stored id it also queries collection and like state,
 * and it always refreshes the like and collect sums last.
 */
package com.cr.nxjyz_android.ui.zatan;

import android.text.TextUtils;

import com.cr.nxjyz_android.databinding.ActivityXiaoJieLanMuBinding;
import com.cr.nxjyz_android.utils.UserData;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.bean.LmxjBean;
import com.cr.wlibrary.utils.ToastUtils;

class XiaoJieLanMuActivity$4 extends BaseActivity<NormalViewModel, ActivityXiaoJieLanMuBinding>.OnCallback<ResponModel> {
    final XiaoJieLanMuActivity activity;
    XiaoJieLanMuActivity$4(XiaoJieLanMuActivity xiaoJieLanMuActivity) {
        xiaoJieLanMuActivity.super();
        this.activity = xiaoJieLanMuActivity;
    }

    @Override
    public void onSuccess(ResponModel responModel) {
        LmxjBean result = (LmxjBean) responModel.getResult();
        // Assumes at least one record; an empty list makes get(0) throw IndexOutOfBoundsException.
        this.activity.recordsBean = result.getRecords().get(0);
        this.activity.cover = this.activity.recordsBean.getCoverUrl();
        this.activity.setCover();
        this.activity.getChapterDetail(this.activity.chapterSubId, this.activity.thematicSubId);
        // An empty chapterSubId falls back to thematicSubId: with "" and "12", the play is counted
        // for "12".
        this.activity.playNumAdd("".equals(this.activity.chapterSubId) ? this.activity.thematicSubId : this.activity.chapterSubId + "");
        this.activity.getXiaoJie();
        this.activity.initZyRv();
        this.activity.initFjRv();
        // Without a stored user id, both lookups are skipped and a log-in prompt is shown; the
        // sums are still refreshed below.
        if (TextUtils.isEmpty(UserData.getUserData().getId())) {
            ToastUtils.showToast("请先登录");
        } else {
            this.activity.myCollectionId(this.activity.thematicSubId, UserData.getUserData().getId() + "");
            this.activity.appLikeListId(this.activity.thematicSubId, UserData.getUserData().getId() + "");
        }
        this.activity.setLikeCollectionSum();
    }

    @Override
    public void onFailure(int i, String str) {
        ToastUtils.showToast(str);
    }
}
