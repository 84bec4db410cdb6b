/*
 * Shows the course's chapters as headers, each with a nested list of sub-items driven by a new
 * CourseDetailListAdapter. The caller sets childListener and the two count maps, then calls
 * setData with the chapters and study progress. Binding passes the maps, the progress and the
 * listener down to the nested adapter. Whether a chapter is open comes from the map given to
 * setExpandStatus, which is read again on every bind.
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
import com.cr.wlibrary.bean.CourseBean
import com.cr.wlibrary.bean.StudyProgressBean

import java.util.ArrayList
import java.util.HashMap

class CourseDetailListGroupAdapter(
        private val courseBean: CourseBean.RecordsBean,
) : RecyclerView.Adapter<CourseDetailListGroupAdapter.RecyclerViewViewHolder>() {
    var data: ArrayList<ChapterBean> = ArrayList()
        private set
    private var map: StudyProgressBean = StudyProgressBean()
    lateinit var context: Context
    /**
     * Holds only the nested adapter from the most recent bind.
     */
    var adapter: CourseDetailListAdapter? = null
    /**
     * Must be set before any row is bound, because it is passed on with !!.
     */
    var childListener: OnGroupItemClickListener? = null
    /**
     * The same map object is given to every nested adapter as totalResourceCount;
     * resourceMediaTotalCountHash likewise becomes its mediaCount.
     */
    var resourceTotalCountHash: HashMap<String, Int> = HashMap()
    var resourceMediaTotalCountHash: HashMap<String, Int> = HashMap()

    /**
     * Keyed by group position as a string; true means expanded, and a missing key counts as
     * collapsed.
     */
    private var hashExpand: HashMap<String, Boolean> = HashMap()

    class RecyclerViewViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var tv_title = view.findViewById<TextView>(R.id.tv_title)
        var iv_arrow = view.findViewById<ImageView>(R.id.iv_arrow)
        var rlRoot = view.findViewById<RelativeLayout>(R.id.rlRoot)
        var rvContent = view.findViewById<RecyclerView>(R.id.rvContent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewViewHolder {
        context = parent.context
        return RecyclerViewViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course_header, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onBindViewHolder(holder: RecyclerViewViewHolder, position: Int) {
        holder.tv_title.text = data[position].title
        if (childListener != null) {
            holder.rlRoot.setOnClickListener {
                // Reports only the header's position; the expand map changes only through
                // setExpandStatus.
                if (childListener != null) childListener!!.onGroupItemClick(position)
            }
        }

        holder.rvContent.layoutManager = LinearLayoutManager(context)
        // A new nested adapter is built on each bind, and the maps are assigned before setData so
        // that its first draw can read them.
        adapter = CourseDetailListAdapter(position, childListener!!, courseBean)
        adapter!!.totalResourceCount = resourceTotalCountHash
        adapter!!.mediaCount = resourceMediaTotalCountHash
        adapter!!.setData(data[position].array, map)
        holder.rvContent.adapter = adapter
        // Expanded shows the list with the arrow at 0 degrees; collapsed hides it with GONE and
        // turns the arrow to -90.
        if (hashExpand.containsKey(position.toString()) && hashExpand[position.toString()]!!) {
            holder.iv_arrow.rotation = 0.0f
            holder.rvContent.visibility = View.VISIBLE
        } else {
            holder.iv_arrow.rotation = -90f
            holder.rvContent.visibility = View.GONE
        }
    }

    fun setData(data: ArrayList<ChapterBean>, map: StudyProgressBean) {
        this.data = data
        this.map = map
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole map instead of merging, then redraws every header so each one reads its
     * new state.
     */
    fun setExpandStatus(hashExpand: HashMap<String, Boolean>){
        this.hashExpand = hashExpand
        notifyDataSetChanged()
    }
}
