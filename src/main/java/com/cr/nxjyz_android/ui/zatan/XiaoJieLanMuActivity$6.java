/*
 * Handles a course lookup. From the first record it fills classId, chapterId, chapterSubName, id,
 * likeSum, collectSum, description and cover. It then refreshes the cover and the sums and
 * requests the course by classId. Failure only shows the message.
 */
package com.cr.nxjyz_android.ui.zatan;

import android.text.TextUtils;

import com.cr.nxjyz_android.databinding.ActivityXiaoJieLanMuBinding;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.bean.CourseBean;
import com.cr.wlibrary.utils.ToastUtils;

class XiaoJieLanMuActivity$6 extends BaseActivity<NormalViewModel, ActivityXiaoJieLanMuBinding>.OnCallback<ResponModel> {
    final XiaoJieLanMuActivity activity;

    XiaoJieLanMuActivity$6(XiaoJieLanMuActivity xiaoJieLanMuActivity) {
        xiaoJieLanMuActivity.super();
        this.activity = xiaoJieLanMuActivity;
    }

    @Override
    public void onSuccess(ResponModel responModel) {
        CourseBean courseBean = (CourseBean) responModel.getResult();
        // An empty record list leaves every field unchanged and starts no further request.
        if (courseBean.getRecords().size() > 0) {
            this.activity.classId = courseBean.getRecords().get(0).getClassId()+"";
            this.activity.chapterId = courseBean.getRecords().get(0).getChapterId()+"";
            this.activity.chapterSubName = courseBean.getRecords().get(0).getChapterSubName();
            this.activity.id = courseBean.getRecords().get(0).getChapterSubId()+"";
            // The sums arrive as strings: "7" parses to 7, while null or non-numeric text throws
            // NumberFormatException.
            this.activity.likeSum = Integer.parseInt(courseBean.getRecords().get(0).getLikeSum());
            this.activity.collectSum = Integer.parseInt(courseBean.getRecords().get(0).getCollectSum());
            // A null or empty description is replaced by a fixed placeholder text.
            this.activity.description = TextUtils.isEmpty(courseBean.getRecords().get(0).getDescription()) ? "暂无简介" : courseBean.getRecords().get(0).getDescription();
            this.activity.cover = courseBean.getRecords().get(0).getCoverUrl();
            // All fields are assigned first so that setCover and setLikeCollectionSum read the new
            // values, and getCourse runs afterwards with the fresh classId.
            this.activity.setCover();
            this.activity.setLikeCollectionSum();
            this.activity.getCourse(this.activity.classId);
        }
    }

    @Override
    public void onFailure(int i, String str) {
        ToastUtils.showToast(str);
    }
}
