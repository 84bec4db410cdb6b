/*
 * Shows the sub-items of one thematic section in a vertical list and opens a detail screen when an
 * item is tapped. The section id arrives as the second fragment argument and goes to the view
 * model's appThematicSub request. The observed response fills the shared adapter and installs its
 * click listener. If no user data is stored, a tap opens the login screen instead.
 */
package com.cr.nxjyz_android.fragment.home

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.adpater.HomeBottomAdapter
import com.cr.nxjyz_android.databinding.FragmentHomeBottomBinding
import com.cr.nxjyz_android.listeners.OnItemClickListener
import com.cr.nxjyz_android.ui.login.LoginActivity
import com.cr.nxjyz_android.ui.zatan.XiaoJieLanMuActivity
import com.cr.nxjyz_android.utils.UserData
import com.cr.wlibrary.base.BaseFragment
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.bean.LmxjBean
import com.cr.wlibrary.utils.ActivityUtils
import com.cr.wlibrary.utils.ToastUtils

class HomeBottomFragment : BaseFragment<NormalViewModel, FragmentHomeBottomBinding>() {
    private var param1: String? = null
    private var param2: String? = null

    companion object {

        /**
         * 带参数的实例
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HomeBottomFragment().apply {
                // These keys must match the literal keys read back in processLogic; both values
                // are stored, but only the second drives the request.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun getContentViewId(): Int = R.layout.fragment_home_bottom

    override fun processLogic(savedInstanceState: Bundle?) {
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // The request can start before the list is wired because results go to the adapter field,
        // which exists from construction; a missing argument passes null through.
        getSection(param2)
        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        binding.rvContent.adapter = adapter

    }


    var adapter = HomeBottomAdapter()
    private fun getSection(thematicId: String?) {
        mViewModel.appThematicSub(thematicId).observe(this, Observer {
            it.handler(object : OnCallback<ResponModel<*>>() {
                override fun onSuccess(data: ResponModel<*>) {
                    Log.e("data", data.toString())
                    // Assumes the result is an LmxjBean with non-null records; otherwise the cast
                    // or the !! throws.
                    val bean = data.result as LmxjBean
                    adapter.setData(bean.records!!)

                    binding.rvContent.height

                    // The listener is replaced on every successful response and closes over that
                    // response's bean, so tapped positions index into the same records the adapter
                    // received.
                    adapter.listener = (object : OnItemClickListener {
                        override fun onItemLongClick(position: Int) {
                        }

                        override fun onItemClick(position: Int) {
                            val bundle2 = Bundle()
                            if (UserData.getUserData() == null) {
                                ActivityUtils.startAc(context, LoginActivity::class.java)
                                return
                            }
                            // For example, tapping position 2 sends records[2]'s id as collectId,
                            // its like and collect counts as strings, type "1" and its sub-name.
                            var lanMu = bean.records!![position].id.toString()
                            var likeSum = bean.records!![position].likeSum.toString()
                            var collectSum = bean.records!![position].collectSum.toString()
                            bundle2.putString("collectId", lanMu)
                            bundle2.putString("type", "1")
                            bundle2.putString("likeSum", likeSum)
                            bundle2.putString("collectSum", collectSum)
                            bundle2.putString("chapterSubName", bean.records!![position].chapterSubName)
                            ActivityUtils.startAc(activity, XiaoJieLanMuActivity::class.java, bundle2)
                        }
                    })
                }

                override fun onFailure(code: Int, msg: String) {
                    // On failure only the message is shown; the list keeps whatever it already
                    // held.
                    ToastUtils.showToast(msg)
                }
            })
        })
    }

    override fun onClick(v: View?) {
    }

    override fun setListener() {
    }

}
