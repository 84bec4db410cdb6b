/*
 * Serializable holder for one chapter's id, title, expand flag and course records.
 */
package com.cr.wlibrary.bean

import java.io.Serializable

data class ChapterBean(
    var id: Int,
    var title: String,
    var isExpand: Boolean,
    var array: ArrayList<CourseBean.RecordsBean>
): Serializable
