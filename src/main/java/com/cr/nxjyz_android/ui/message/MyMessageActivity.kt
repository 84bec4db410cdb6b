/*
 * Builds the four-tab message screen: one MessageChildFragment per title, shown in a ViewPager,
 * with the tab strip tied to that pager.
 */
package com.cr.nxjyz_android.ui.message

import android.view.View
import androidx.fragment.app.Fragment
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.adpater.MyPagerAdapter
import com.cr.nxjyz_android.databinding.ActivityMyMessageBinding
import com.cr.nxjyz_android.ui.message.fragment.MessageChildFragment
import com.cr.wlibrary.base.BaseActivity
import com.cr.wlibrary.base.NormalViewModel

/**
 * 我的消息：四类消息各一页，页内按类型（1 公告、2 班级消息、3 个人消息、4 其他消息）取列表
 */
class MyMessageActivity : BaseActivity<NormalViewModel, ActivityMyMessageBinding>() {

    override fun getContentViewId(): Int {
        return R.layout.activity_my_message
    }

    override fun processLogic() {
        val tabTitleList = listOf("公告", "班级消息", "个人消息", "其他消息")
        val fragmentList = ArrayList<Fragment>()
        for (i in tabTitleList.indices) {
            // Tab index i becomes the type string i + 1. "公告" at index 0 gets "1" and "其他消息" at
            // index 3 gets "4"; the second argument is always empty.
            fragmentList.add(MessageChildFragment.newInstance((i + 1).toString(), ""))
        }
        binding.apply {
            vpContent.adapter = MyPagerAdapter(supportFragmentManager, fragmentList, tabTitleList)
            tlHeader.setupWithViewPager(vpContent)
            // A limit equal to the page count (4) keeps every page's fragment alive while the user
            // switches tabs.
            vpContent.offscreenPageLimit = fragmentList.size
        }
    }

    override fun setListener() {

    }

    override fun onClick(v: View?) {

    }
}
