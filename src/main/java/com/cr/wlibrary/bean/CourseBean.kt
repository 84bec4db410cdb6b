/*
 * Holds one serializable page of course results: paging counters, a searchCount flag, and a list
 * of RecordsBean entries with mostly nullable fields. The class has no constructor parameters, so
 * every field starts at its default and is set by later assignment.
 */
package com.cr.wlibrary.bean

import java.io.Serializable

class CourseBean : Serializable {
    var total = 0
    var size = 0
    var current = 0
    /**
     * Names the JVM getter isSearchCount instead of getSearchCount.
     */
    @get:JvmName("isSearchCount")
    var searchCount = false
    var pages = 0
    /**
     * Reading records before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var records: ArrayList<RecordsBean>
    var orders: List<*>? = null

    class RecordsBean : Serializable {
        var chapterId: Int? = null
        /**
         * These val properties start null and have no setter, so Kotlin code cannot assign them
         * after construction.
         */
        val chapterName: String? = null
        val chapterOrder: Int? = null
        val chapterSubId: String? = null
        val chapterSubName: String? = null
        val classId: Int? = null
        val className: String? = null
        var collectSum: String? = null
        var coursesSum: Any? = null
        var coverPicUrl: Any? = null
        var coverUrl: String? = null
        val createBy: String? = null
        val createTime: String? = null
        var credit: Any? = null
        val description: String? = null
        val id: Int? = null
        var likeSum: String? = null
        var playSum: String? = null
        var profession: String? = null
        var readSum: Any? = null
        var required: Any? = null
        val resourceId: String? = null
        val status: Int? = null
        val studyDuration: Int? = null
        var teacherNames: Any? = null
        val thematicId: String? = null
        val thematicSubId: String? = null
        /**
         * Unlike most neighbouring fields, totalLength and type are non-null Ints that default to
         * 0.
         */
        val totalLength: Int = 0
        val totalSum: String? = null
        val type: Int = 0
        val updateBy: String? = null
        val updateTime: String? = null
    }
}
