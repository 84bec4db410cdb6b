/*
 * Handles the reply to a like lookup. When the result holds any record, the first record's id is
 * kept in appLikeDeleteId, zanFlag becomes true and the like view shows the selected icon.
 * Otherwise zanFlag becomes false and the plain icon is shown.
 */
package com.cr.nxjyz_android.ui.zatan;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.databinding.ActivityXiaoJieLanMuBinding;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.bean.AppLikeBean;
import com.cr.wlibrary.utils.ToastUtils;

class XiaoJieLanMuActivity$10 extends BaseActivity<NormalViewModel, ActivityXiaoJieLanMuBinding>.OnCallback<ResponModel> {
    final XiaoJieLanMuActivity activity;

    XiaoJieLanMuActivity$10(XiaoJieLanMuActivity xiaoJieLanMuActivity) {
        xiaoJieLanMuActivity.super();
        this.activity = xiaoJieLanMuActivity;
    }

    @Override
    public void onSuccess(ResponModel responModel) {
        AppLikeBean appLikeBean = (AppLikeBean) responModel.getResult();
        // An empty record list means no like exists, and appLikeDeleteId then keeps whatever value
        // it held before.
        if (appLikeBean.getRecords().size() > 0) {
            this.activity.appLikeDeleteId = appLikeBean.getRecords().get(0).getId()+"";
            this.activity.zanFlag = true;
            this.activity.binding.xiaojieZan.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.mipmap.ic_fav_select), null, null, null);
        } else {
            this.activity.zanFlag = false;
            this.activity.binding.xiaojieZan.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.mipmap.xiaojie_zan), null, null, null);
        }
    }

    @Override
    public void onFailure(int i, String str) {
        // Failure only shows the message; the flag and the icon stay as they were.
        ToastUtils.showToast(str);
    }
}
