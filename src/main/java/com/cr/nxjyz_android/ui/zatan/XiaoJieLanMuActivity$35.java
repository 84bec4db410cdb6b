/*
 * Handles a successful collect request. It stores the returned id as collectDeleteId, raises the
 * collect count shown on the view by one, and copies that count into an open
 * CourseDetailActivity's courseBean. It then sets shouFlag and shows the selected icon. Failure
 * only shows the message, and both outcomes make the view clickable again.
 */
package com.cr.nxjyz_android.ui.zatan;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.databinding.ActivityXiaoJieLanMuBinding;
import com.cr.nxjyz_android.ui.course.CourseDetailActivity;
import com.cr.wlibrary.activitymanager.ActivityManager;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.bean.CollectionAddBean;
import com.cr.wlibrary.utils.ToastUtils;

class XiaoJieLanMuActivity$35 extends BaseActivity<NormalViewModel, ActivityXiaoJieLanMuBinding>.OnCallback<ResponModel> {
    final XiaoJieLanMuActivity activity;

    XiaoJieLanMuActivity$35(XiaoJieLanMuActivity xiaoJieLanMuActivity) {
        xiaoJieLanMuActivity.super();
        this.activity = xiaoJieLanMuActivity;
    }

    @Override
    public void onSuccess(ResponModel responModel) {
        CollectionAddBean collectionAddBean = (CollectionAddBean) responModel.getResult();
        // A null result skips only the id update; the count and the icon still change.
        if (collectionAddBean != null) {
            this.activity.collectDeleteId = collectionAddBean.getId()+"";
        }
        // Counts from the current view text, so "5" becomes "6".
        this.activity.binding.xiaojieShou.setText((Integer.parseInt(this.activity.binding.xiaojieShou.getText().toString()) + 1) + "");
        CourseDetailActivity courseDetailActivity = (CourseDetailActivity) ActivityManager.getInstance().getActivity(CourseDetailActivity.class);
        // The course screen is updated only when ActivityManager returns it and its courseBean is
        // set, which keeps both screens showing the same number.
        if (!(courseDetailActivity == null || courseDetailActivity.courseBean == null)) {
            courseDetailActivity.courseBean.setCollectSum(this.activity.binding.xiaojieShou.getText().toString());
        }
        this.activity.shouFlag = true;
        this.activity.binding.xiaojieShou.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.mipmap.ic_collection_select), null, null, null);
        this.activity.binding.xiaojieShou.setClickable(true);
    }

    @Override
    public void onFailure(int i, String str) {
        ToastUtils.showToast(str);
        this.activity.binding.xiaojieShou.setClickable(true);
    }
}
