/*
 * Lists a course's chapters by ChapterBean title, one row per chapter, using the item_course_mulu
 * row layout. The chapters come from setData. Taps go to the optional listener with the index the
 * row was bound at.
 */
package com.cr.nxjyz_android.adpater

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.listeners.OnItemClickListener
import com.cr.wlibrary.bean.ChapterBean

import java.util.ArrayList

class CourseMuLuAdapter(private val type:String?) :RecyclerView.Adapter<CourseMuLuAdapter.RecyclerViewViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setData is called and the adapter is
     * refreshed.
     */
    private var data = ArrayList<ChapterBean>()
    var listener : OnItemClickListener? = null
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

    /**
     * Swaps the list reference without notifying the adapter. The caller must refresh the adapter
     * for new chapters to appear.
     */
    fun setData(value: ArrayList<ChapterBean>) {
        this.data = value
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onBindViewHolder(
        holder: RecyclerViewViewHolder,
        position: Int
    ) {

        holder.tv_title.text = data[position].title
        // A null listener makes the tap do nothing, and the tap reports the position this row was
        // bound at.
        holder.view.setOnClickListener {
            listener?.onItemClick(position)

        }

    }


    class RecyclerViewViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var tv_title = view.findViewById<TextView>(R.id.tv_title)
        var iv_play: ImageView = view.findViewById(com.cr.wlibrary.R.id.iv_play)
    }
}
