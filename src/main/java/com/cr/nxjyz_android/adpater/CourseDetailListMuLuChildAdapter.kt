/*
 * Shows the chapters of one group as rows that display each record's chapterName. A tap on a row
 * reports two indexes to the shared listener: the group index given at construction and the row's
 * own index. The group adapter creates one of these for each group row it binds and fills it from
 * that group's array.
 */
package com.cr.nxjyz_android.adpater

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.listeners.OnGroupItemClickListener
import com.cr.wlibrary.bean.CourseBean

import java.util.ArrayList

class CourseDetailListMuLuChildAdapter( private val parentPosition: Int, private val childListener: OnGroupItemClickListener) :
    RecyclerView.Adapter<CourseDetailListMuLuChildAdapter.RecyclerViewViewHolder>() {

    /**
     * Assigning a new list redraws every row through notifyDataSetChanged. Changing the contents
     * of the current list in place does not trigger a redraw.
     */
    var data = ArrayList<CourseBean.RecordsBean>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    lateinit var context:Context
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerViewViewHolder {
        context = parent.context

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_course_mulu, parent, false)
        return RecyclerViewViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onBindViewHolder(
        holder: RecyclerViewViewHolder,
        position: Int
    ) {
        holder.tvTitle.text = data[position].chapterName
        if (childListener!=null){
            holder.rlRoot.setOnClickListener {
                // Both indexes are captured when the row is bound. For example, the third chapter
                // of group 1 reports (1, 2).
                childListener?.onGroupChildItemClick(parentPosition, position)
            }
        }

    }


    class RecyclerViewViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var tvTitle = view.findViewById<TextView>(R.id.tv_title)
        var rlRoot: RelativeLayout = view.findViewById(R.id.rlRoot)
    }
}
