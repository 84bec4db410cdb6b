/*
 * Shows the text passed as "param2" in the rvContent view. newInstance puts both strings into the
 * arguments, and processLogic reads them back once the view exists.
 */
package com.cr.nxjyz_android.ui.collection.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.databinding.FragmentJoinCourse2Binding
import com.cr.wlibrary.base.BaseFragment
import com.cr.wlibrary.base.NormalViewModel
import kotlin.jvm.JvmStatic

/**
 * 已参加课程子界面（资料）
 */
class JoinCourseChildFragment2 : BaseFragment<NormalViewModel, FragmentJoinCourse2Binding>() {

    override fun onClick(v: View?) {

    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_join_course_2
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        arguments?.let {
            // view!! needs the fragment's view to exist already, and the TextView is found by id
            // rather than through the binding.
            val tv_content = view!!.findViewById<TextView>(R.id.rvContent)
            // If "param2" is absent, getString gives null and toString turns it into the visible
            // text "null".
            tv_content.text = it.getString("param2").toString()
        }
    }

    override fun setListener() {

    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            JoinCourseChildFragment2().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
