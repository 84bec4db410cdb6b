/*
 * Callbacks for taps and long presses on rows of a grouped list, addressed by parent and child
 * position.
 */
package com.cr.nxjyz_android.listeners

interface OnGroupItemClickListener {
    fun onGroupItemClick(position: Int)
    fun onGroupChildItemClick(parentPosition: Int, position: Int)
    fun onItemLongClick(parentPosition: Int, position: Int)
}
