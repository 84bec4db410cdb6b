/*
 * Shows one list of messages in a fragment. The factory stores two strings as arguments.
 * processLogic reads them back, builds the list with the first string, and then requests page 1 of
 * messages for the logged-in user. Results go into the adapter, and failures appear as a toast.
 */
package com.cr.nxjyz_android.ui.collection.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.adpater.MessageChildAdapter
import com.cr.nxjyz_android.databinding.FragmentMessageChildBinding
import com.cr.nxjyz_android.utils.UserData
import com.cr.wlibrary.base.BaseFragment
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.bean.MessageBean
import com.cr.wlibrary.utils.ToastUtils

/**
 * Bundle keys that newInstance writes and processLogic reads. Both sides must use the same keys.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MessageChildFragment : BaseFragment<NormalViewModel, FragmentMessageChildBinding>() {
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MessageChildFragment.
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

    private var param1: String? = null
    private var param2: String? = null

    override fun setListener() {
    }

    /**
     * Arguments must be read first because the adapter is built with param1. initRecycler must
     * also run before getMessage, because the success callback uses the lateinit adapter.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        initRecycler()
        getMessage()
    }

    override fun getContentViewId(): Int = R.layout.fragment_message_child


    private lateinit var adapter: MessageChildAdapter
    private fun initRecycler() {
        val divider = DividerItemDecoration(activity, LinearLayoutManager.VERTICAL)
        // activity!! and the drawable !! both require the fragment to be attached and the drawable
        // to exist. Otherwise this line throws.
        divider.setDrawable(ContextCompat.getDrawable(activity!!, R.drawable.divide_gray_ten)!!)
        binding.rvContent.addItemDecoration(divider)
        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        adapter = MessageChildAdapter(param1)
        binding.rvContent.adapter = adapter
    }

    private fun getMessage() {
        // If no user is logged in, no request is made and the list stays empty.
        if (UserData.getUserData() == null) {
            return
        }
        // param1 must be a decimal integer string, or parseInt throws. Only page 1 is requested.
        // The observer is tied to this fragment's lifecycle.
        mViewModel.getMessageList(Integer.parseInt(param1!!), 1, UserData.getUserData()!!.id)
            .observe(this, Observer { t ->
                t.handler(object : OnCallback<ResponModel<*>>() {
                    override fun onSuccess(data: ResponModel<*>) {
                        val bean = data.result as MessageBean
                        // Adapter data is replaced only when records is non-null. Otherwise the
                        // current rows stay.
                        if (bean?.records != null) {
                            adapter.setData(bean.records)
                        }
                    }

                    // The failure message is shown to the user as-is.
                    override fun onFailure(code: Int, msg: String) {
                        ToastUtils.showToast(msg)
                    }
                })

            })
    }

    override fun onClick(v: View?) {
    }
}
