/*
 * Declares two argument key constants that are visible only inside this file.
 */
package com.cr.nxjyz_android.fragment.home

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
