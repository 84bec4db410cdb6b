/*
 * Shows the activity_wengao_detail layout for a manuscript detail screen; its click, setup and
 * listener hooks have no body.
 */
package com.cr.nxjyz_android.ui.course

import android.view.View
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.databinding.ActivityCourseDetailBinding
import com.cr.wlibrary.base.BaseActivity
import com.cr.wlibrary.base.NormalViewModel

/**
 * 文稿详情
 */
class WenGaoDetailActivity : BaseActivity<NormalViewModel, ActivityCourseDetailBinding>() {

    override fun onClick(v: View?) {

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_wengao_detail
    }

    override fun processLogic() {

    }

    override fun setListener() {

    }

}
