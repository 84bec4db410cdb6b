/*
 * Single-list counterpart to the grouped listener: tap and long press by position.
 */
package com.cr.nxjyz_android.listeners

/**
 * 点击事件监听器
 */
interface OnItemClickListener {
    fun onItemClick(position: Int)
    fun onItemLongClick(position: Int)
}
