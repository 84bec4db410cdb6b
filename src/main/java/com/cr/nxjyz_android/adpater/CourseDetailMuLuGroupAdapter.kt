/*
 * Builds a two-level chapter list. Each group row shows a ChapterBean title and an arrow, and
 * holds a nested RecyclerView with a CourseDetailListMuLuChildAdapter for that group's records.
 * The shared childListener receives group taps by index and child taps as (group, child) pairs.
 * Whether a group's records show depends only on its isExpand flag, which is read on each bind.
 */
package com.cr.nxjyz_android.adpater

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.listeners.OnGroupItemClickListener
import com.cr.wlibrary.bean.ChapterBean

import java.util.ArrayList

class CourseDetailMuLuGroupAdapter() :
    RecyclerView.Adapter<CourseDetailMuLuGroupAdapter.RecyclerViewViewHolder>() {

    /**
     * Assigning a new list rebinds every group, which also rebuilds each nested child list.
     */
    var data = ArrayList<ChapterBean>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var childListener : OnGroupItemClickListener? = null
    lateinit var context:Context
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerViewViewHolder {
        // Stored here so that onBindViewHolder can build the nested LinearLayoutManager. A holder
        // is always created before it is bound.
        context = parent.context

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_course_header, parent, false)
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
        holder.tv_title.text = data[position].title

        if (childListener!=null){
            holder.rlRoot.setOnClickListener {
                childListener?.onGroupItemClick(position)
            }
        }

        // A new layout manager and child adapter are made on every bind, so a recycled holder
        // never keeps the previous group's records.
        holder.rvContent.layoutManager = LinearLayoutManager(context)
        // The child list requires a listener to be set
        val adapter = CourseDetailListMuLuChildAdapter(position,childListener!!)
        adapter.data = data[position].array
        holder.rvContent.adapter = adapter

        // An expanded group shows the arrow unrotated and its records visible. A collapsed group
        // turns the arrow -90 degrees and uses GONE, so the nested list takes up no space.
        if (data[position].isExpand){
            holder.iv_arrow.rotation = 0f

            holder.rvContent.visibility = View.VISIBLE
        }else{
            holder.iv_arrow.rotation = -90f
            holder.rvContent.visibility = View.GONE
        }

    }


    class RecyclerViewViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var tv_title = view.findViewById<TextView>(R.id.tv_title)
        var iv_arrow: ImageView = view.findViewById(R.id.iv_arrow)
        var rlRoot: RelativeLayout = view.findViewById(R.id.rlRoot)
        var rvContent = view.findViewById<RecyclerView>(R.id.rvContent)
    }
}
