/*
 * Lists one category of messages for the current user and opens MessageDetailActivity when a row
 * is tapped. newInstance stores param1 and param2 in the fragment arguments, and processLogic
 * reads them back. It then builds the list and requests page 1 through the view model. A
 * successful response is kept in outBean, which fills the adapter and is read again by the click
 * handler to build the detail extras.
 */
package com.cr.nxjyz_android.ui.message.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.adpater.MessageChildAdapter
import com.cr.nxjyz_android.adpater.base.BaseViewHolder
import com.cr.nxjyz_android.databinding.FragmentMessageChildBinding
import com.cr.nxjyz_android.ui.message.MessageDetailActivity
import com.cr.nxjyz_android.utils.UserData
import com.cr.wlibrary.base.BaseFragment
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.base.bean.basebean.Resource
import com.cr.wlibrary.bean.MessageBean
import com.cr.wlibrary.utils.ActivityUtils
import com.cr.wlibrary.utils.ToastUtils

/**
 * Bundle keys shared by newInstance, which writes them, and processLogic, which reads them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 消息子界面
 *
 */
class MessageChildFragment : BaseFragment<NormalViewModel, FragmentMessageChildBinding>() {

    private var param1: String? = null
    private var param2: String? = null
    private lateinit var adapter: MessageChildAdapter
    /**
     * Assigned only in onSuccess. Rows exist only after setData is called from that same callback,
     * so a click always finds it set.
     */
    private lateinit var outBean: MessageBean

    override fun getContentViewId(): Int {
        return R.layout.fragment_message_child
    }

    override fun setListener() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // initRecycler must run first, because the response callback in getMessage writes to the
        // lateinit adapter.
        initRecycler()
        getMessage()
    }

    override fun onClick(v: View?) {

    }

    private fun initRecycler() {
        val decor = DividerItemDecoration(
            activity,
            DividerItemDecoration.VERTICAL
        ).apply {
            // Needs the fragment to be attached, since activity is forced non-null here.
            this.setDrawable(ContextCompat.getDrawable(activity!!, R.drawable.divide_gray_ten)!!)
        }
        binding.rvContent.addItemDecoration(decor)
        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        // The adapter receives the same category string that getMessage converts to a number.
        adapter = MessageChildAdapter(param1)
        binding.rvContent.adapter = adapter
        adapter.listener = (object : BaseViewHolder.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                ActivityUtils.startAc(activity,MessageDetailActivity::class.java, Bundle().apply {
                    // The message type becomes the detail title. For example, type 2 gives 班级消息,
                    // and any value other than 1 to 3 gives 其他消息.
                    putString("title", when(outBean.records[position].type){
                        1 -> "公告"
                        2 -> "班级消息"
                        3 -> "个人消息"
                        else -> "其他消息"
                    })
                    // If receivedTime is null, the safe call stores null under date.
                    putString("date",outBean.records[position].receivedTime?.toString())
                    putString("content",outBean.records[position].content)
                })
            }

        })
    }

    private fun getMessage() {
        // With no cached user the method returns and no request is made.
        UserData.getUserData()?: return
        // param1 must be a numeric string, so "2" becomes category 2. The page is fixed at 1, and
        // the logged-in user's id is sent.
        mViewModel.getMessageList(param1!!.toInt(),1,UserData.getUserData()!!.id).observe(this,
            object : Observer<Resource<MessageBean>>{
                override fun onChanged(resource: Resource<MessageBean>?) {
                    resource!!.handler(object : OnCallback<ResponModel<*>>(){
                        override fun onSuccess(data: ResponModel<*>?) {
                            // The generic result is cast to MessageBean. A null data or a result
                            // of another type throws here.
                            outBean = data!!.result as MessageBean
                            // If records is null, the adapter keeps whatever it showed before.
                            outBean.records?.let { adapter.setData(outBean.records) }
                        }

                        override fun onFailure(code: Int, msg: String?) {
                            ToastUtils.showToast(msg)
                        }
                    })
                }
            })
    }

    companion object {
        /**
         * Builds the fragment with both strings stored as arguments, so they are restored together
         * with the fragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MessageChildFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

}
