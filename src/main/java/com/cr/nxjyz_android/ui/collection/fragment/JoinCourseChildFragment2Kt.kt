/*
 * Holds file-private key constants matching the "param1" and "param2" argument keys.
 */
@file:JvmName("JoinCourseChildFragment2Kt")

package com.cr.nxjyz_android.ui.collection.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
