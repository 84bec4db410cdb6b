/*
 * Holds one serializable page of results: paging counters and a list of CollectionBeanRecordsBean
 * entries.
 */
package com.cr.wlibrary.bean

import java.io.Serializable

data class CollectionBean(
    var total: Int,
    var size: Int,
    var current: Int,
    var searchCount: Boolean,
    var pages: Int,
    var records: ArrayList<CollectionBeanRecordsBean>,
    var orders: List<*>
) : Serializable
