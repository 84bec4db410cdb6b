/*
 * Shows the user's collections in three tabs, each backed by a CollectionChildFragment.
 * processLogic creates the pages in tab order, wires them into the ViewPager and the tab layout,
 * and then requests the collections once. The response list is split by collectType so that tab i
 * receives the items of type i. No request is made when no user is stored.
 */
package com.cr.nxjyz_android.ui.collection

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.adpater.MyPagerAdapter
import com.cr.nxjyz_android.databinding.ActivityMyCollectionBinding
import com.cr.nxjyz_android.ui.collection.fragment.CollectionChildFragment
import com.cr.nxjyz_android.utils.UserData
import com.cr.wlibrary.base.BaseActivity
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.bean.UserCollectionBean

/**
 * 我的收藏：三个收藏类型各一页（param1 即 collectType），取回用户的全部收藏后按类型分给各页
 */
class MyCollectionActivity : BaseActivity<NormalViewModel, ActivityMyCollectionBinding>() {

    private val fragmentList = ArrayList<CollectionChildFragment>()

    override fun getContentViewId(): Int {
        return R.layout.activity_my_collection
    }

    override fun processLogic() {
        val tabTitleList = listOf("小节", "栏目", "图文")
        for (i in tabTitleList.indices) {
            fragmentList.add(CollectionChildFragment.newInstance(i.toString(), ""))
        }
        binding.apply {
            vpContent.adapter = MyPagerAdapter(supportFragmentManager, ArrayList<Fragment>(fragmentList), tabTitleList)
            tlHeader.setupWithViewPager(vpContent)
            // A limit equal to the page count keeps all three pages alive while switching tabs, so
            // none is rebuilt.
            vpContent.offscreenPageLimit = fragmentList.size
        }
        getCollection()
    }

    private fun getCollection() {
        // Without a stored user the tabs stay empty.
        val user = UserData.getUserData() ?: return
        mViewModel.getUserCollection(user.id).observe(this, Observer {
            it.handler(object : OnCallback<ResponModel<*>>() {
                override fun onSuccess(data: ResponModel<*>?) {
                    @Suppress("UNCHECKED_CAST")
                    val list = data?.result as? List<UserCollectionBean> ?: return
                    for (i in fragmentList.indices) {
                        // Example: types [0, 2, 0] give page 0 two items, page 1 an empty list and
                        // page 2 one item. A type outside 0 to 2 lands on no page.
                        fragmentList[i].setData(ArrayList(list.filter { bean -> bean.collectType == i }))
                    }
                }
            })
        })
    }

    override fun setListener() {

    }

    override fun onClick(v: View?) {

    }
}
