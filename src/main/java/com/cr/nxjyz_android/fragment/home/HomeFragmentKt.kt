/*
 * Declares file-private argument keys, a private record list and a publicly visible mutable title
 * list.
 */
package com.cr.nxjyz_android.fragment.home

import com.cr.wlibrary.bean.ClassfyBean

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

private var commentList = ArrayList<ClassfyBean.RecordsBean>()

var titleArrayList = ArrayList<String>()
