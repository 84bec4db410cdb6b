/*
 * Holds a mutable title, an integer image value and content text together.
 */
package com.cr.nxjyz_android.bean

class ZaTanBean(var title: String, var img: Int, var content: String)
