/*
 * Handles a reply whose success path only prints the response to standard output; failure shows
 * the message as a toast.
 */
package com.cr.nxjyz_android.ui.zatan;

import com.cr.nxjyz_android.databinding.ActivityXiaoJieLanMuBinding;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.utils.ToastUtils;

class XiaoJieLanMuActivity$5 extends BaseActivity<NormalViewModel, ActivityXiaoJieLanMuBinding>.OnCallback<ResponModel> {
    final XiaoJieLanMuActivity activity;

    XiaoJieLanMuActivity$5(XiaoJieLanMuActivity xiaoJieLanMuActivity) {
        xiaoJieLanMuActivity.super();
        this.activity = xiaoJieLanMuActivity;
    }

    @Override
    public void onSuccess(ResponModel responModel) {
        // Nothing in the activity is updated on success; the response is only printed through its
        // toString.
        System.out.println(responModel);
    }

    @Override
    public void onFailure(int i, String str) {
        ToastUtils.showToast(str);
    }
}
