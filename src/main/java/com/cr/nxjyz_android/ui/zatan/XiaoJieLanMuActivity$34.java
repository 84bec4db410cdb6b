/*
 * On success, lowers the collect count shown on the view by one, clears shouFlag and switches to
 * the normal collection icon; failure only shows the message.
 */
package com.cr.nxjyz_android.ui.zatan;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.databinding.ActivityXiaoJieLanMuBinding;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.utils.ToastUtils;

class XiaoJieLanMuActivity$34 extends BaseActivity<NormalViewModel, ActivityXiaoJieLanMuBinding>.OnCallback<ResponModel> {
    final XiaoJieLanMuActivity activity;

    XiaoJieLanMuActivity$34(XiaoJieLanMuActivity xiaoJieLanMuActivity) {
        xiaoJieLanMuActivity.super();
        this.activity = xiaoJieLanMuActivity;
    }

    @Override
    public void onSuccess(ResponModel responModel) {
        responModel.getResult();
        // The count is kept only in the view's text, so "5" becomes "4"; text that is not an
        // integer makes parseInt throw NumberFormatException.
        this.activity.binding.xiaojieShou.setText((Integer.parseInt(this.activity.binding.xiaojieShou.getText().toString()) - 1) + "");
        this.activity.shouFlag = false;
        this.activity.binding.xiaojieShou.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.mipmap.ic_collection_normal), null, null, null);
        // Both outcomes set the view clickable again, so it ends up clickable however the request
        // finishes.
        this.activity.binding.xiaojieShou.setClickable(true);
    }

    @Override
    public void onFailure(int i, String str) {
        ToastUtils.showToast(str);
        this.activity.binding.xiaojieShou.setClickable(true);
    }
}
