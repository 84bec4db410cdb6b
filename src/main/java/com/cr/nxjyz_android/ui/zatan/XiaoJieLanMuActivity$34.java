package com.cr.nxjyz_android.ui.zatan;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.databinding.ActivityXiaoJieLanMuBinding;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.utils.ToastUtils;

/**
 * Callback for removing a collection; it keeps the on-screen count and icon in step with the
 * server.
 */
class XiaoJieLanMuActivity$34 extends BaseActivity<NormalViewModel, ActivityXiaoJieLanMuBinding>.OnCallback<ResponModel> {
    final XiaoJieLanMuActivity this$0;

    XiaoJieLanMuActivity$34(XiaoJieLanMuActivity xiaoJieLanMuActivity) {
        xiaoJieLanMuActivity.super();
        this.this$0 = xiaoJieLanMuActivity;
    }

    @Override
    public void onSuccess(ResponModel responModel) {
        // The counter is parsed from the view's own text, so that text must stay a plain integer
        // or parseInt throws.
        responModel.getResult();
        this.this$0.binding.xiaojieShou.setText((Integer.parseInt(this.this$0.binding.xiaojieShou.getText().toString()) - 1) + "");
        this.this$0.shouFlag = false;
        this.this$0.binding.xiaojieShou.setCompoundDrawablesWithIntrinsicBounds(this.this$0.getResources().getDrawable(R.mipmap.ic_collection_normal), null, null, null);
        this.this$0.binding.xiaojieShou.setClickable(true);
    }

    /**
     * Clickability is restored on failure too, so the button is never left disabled after a
     * request.
     */
    @Override
    public void onFailure(int i, String str) {
        ToastUtils.showToast(str);
        this.this$0.binding.xiaojieShou.setClickable(true);
    }
}
