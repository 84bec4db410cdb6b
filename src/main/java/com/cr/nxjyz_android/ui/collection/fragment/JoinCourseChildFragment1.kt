/*
 * Shows the param2 string passed through newInstance as the text of the view with id rvContent in
 * its layout. newInstance puts both strings into the arguments, and processLogic looks up the view
 * only when arguments are present.
 */
package com.cr.nxjyz_android.ui.collection.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.databinding.FragmentMessageChildBinding
import com.cr.wlibrary.base.BaseFragment
import com.cr.wlibrary.base.NormalViewModel
import kotlin.jvm.JvmStatic

/**
 * 已参加课程子界面
 */
class JoinCourseChildFragment1 : BaseFragment<NormalViewModel, FragmentMessageChildBinding>() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onClick(v: View?) {

    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_join_course_1
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        arguments?.let {
            // view is force-unwrapped, so this must run after the fragment's view exists.
            val tv_content = view!!.findViewById<TextView>(R.id.rvContent)

            // If param2 is absent, getString returns null and toString turns it into the text
            // "null".
            tv_content.text = it.getString("param2").toString()
        }

    }

    override fun setListener() {

    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            JoinCourseChildFragment1().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
