/*
 * Holds one serializable entry with ids, title, picture and link strings, and timestamps.
 */
package com.cr.wlibrary.bean

import java.io.Serializable

data class CollectionBeanRecordsBean(
    var id: Int,
    var userId: String,
    var collectId: Int,
    var collectType: Int,
    var collectTile: String,
    var collectPicUrl: String,
    var collectTime: Any,
    var collectUrl: String,
    var sourceId: Int,
    var createTime: String,
    var updateTime: Any,
    var updateBy: String,
    var createBy: String
) : Serializable
