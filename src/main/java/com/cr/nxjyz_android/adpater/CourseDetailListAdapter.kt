/*
 * Shows the sub-items of one chapter as rows, each with the course cover, a title, a duration and
 * a progress percentage. The group adapter builds it, fills the two count maps and then calls
 * setData with the rows and the study progress. On each bind, getLength finds the row's progress
 * entry and combines watched time, read pictures and the counts into a fraction, shown as a whole
 * percentage.
 */
package com.cr.nxjyz_android.adpater

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.listeners.OnGroupItemClickListener
import com.cr.wlibrary.bean.CourseBean
import com.cr.wlibrary.bean.StudyProgressBean
import com.cr.wlibrary.utils.GlideUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class CourseDetailListAdapter(
        private val parentPosition: Int,
        private val childListener: OnGroupItemClickListener,
        private val courseBean: CourseBean.RecordsBean,
) : RecyclerView.Adapter<CourseDetailListAdapter.RecyclerViewViewHolder>() {
    /**
     * Set in onCreateViewHolder, so it exists before any row is bound.
     */
    lateinit var context: Context
    /**
     * Keyed by the row id as a string, as is mediaCount; a missing key makes that progress entry
     * be skipped, giving 0.0 if no other entry matches.
     */
    var totalResourceCount: HashMap<String, Int> = HashMap()
    /**
     * Scratch value written by getLength for the row being measured.
     */
    var readPicCount: Int? = 0
    var mediaCount: HashMap<String, Int> = HashMap()
    var data: ArrayList<CourseBean.RecordsBean> = ArrayList()
        private set
    private var map: StudyProgressBean = StudyProgressBean()
    var TAG: String = "CourseDetailAdapter"

    class RecyclerViewViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var iv_head = view.findViewById<ImageView>(R.id.iv_head)
        var tv_title = view.findViewById<TextView>(R.id.tv_title)
        var tv_percent = view.findViewById<TextView>(R.id.tv_percent)
        var rl_root = view.findViewById<RelativeLayout>(R.id.rl_root)
        var tv_time = view.findViewById<TextView>(R.id.tv_time)
        var progress = view.findViewById<ProgressBar>(R.id.progress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewViewHolder {
        context = parent.context
        return RecyclerViewViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course_detail, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onBindViewHolder(holder: RecyclerViewViewHolder, position: Int) {
        GlideUtils.displayRoundImage(context, courseBean.coverUrl, 20, holder.iv_head)
        // toInt truncates, so 0.756 becomes 75.
        val progressPercent = (getLength(position) * 100).toInt()
        holder.tv_percent.text = ("$progressPercent%")
        holder.progress.progress = progressPercent
        holder.tv_title.text = data[position].chapterSubName
        // totalLength is in seconds and only minutes and seconds are formatted, so 3725 seconds
        // shows 02:05.
        if (data[position].totalLength != 0) {
            val date = Date(data[position].totalLength.toString().toLong() * 1000)
            val dateFormat = SimpleDateFormat("mm:ss")
            holder.tv_time.text = dateFormat.format(date)
        } else {
            holder.tv_time.text = "00:00"
        }

        if (childListener != null) {
            // Reports the group index and this row's position.
            holder.rl_root.setOnClickListener {
                if (childListener != null) childListener.onGroupChildItemClick(parentPosition, position)
            }
        }
    }

    private fun readPicCountValue(): Int {
        Log.v(TAG, "readPicCount:${readPicCount}")
        return readPicCount!!
    }

    private fun getTotalResourceCount(chapterId: String): Int {
        Log.v(TAG, "getTotalResourceCount:" + totalResourceCount.size)
        return totalResourceCount[chapterId]!!
    }

    private fun getMediaCount(chapterId: String): Int {
        Log.v(TAG, "getMediaCount:" + mediaCount.size)
        return mediaCount[chapterId]!!
    }

    /**
     * Redraws every row, so the count maps should already be set, because binding reads them.
     */
    fun setData(data: ArrayList<CourseBean.RecordsBean>,
                map: StudyProgressBean) {
        this.data = data
        this.map = map
        notifyDataSetChanged()
    }

    // Progress = (watched fraction * media count + read pictures) / total resources, or 0 if unknown
    fun getLength(position: Int): Double {
        // Reset so that a row without pw does not reuse the previous row's picture count.
        readPicCount = 0
        map.chapterSubVoList.forEachIndexed { _, chapterSubVoListBean ->
            if (chapterSubVoListBean.studyProgress != null) {
                // Only the entry whose chapterSubId equals this row's id is used; pw is split on
                // "|" and each part counts as one read picture.
                if (chapterSubVoListBean.studyProgress.chapterSubId == data[position].id) {
                    val m = chapterSubVoListBean.studyProgress.learnTotal
                    if (chapterSubVoListBean.studyProgress.pw != null) {
                        readPicCount = chapterSubVoListBean.studyProgress.pw.split("|").size
                    }
                    // Computes (learnTotal / totalLength * mediaCount + readPicCount) /
                    // totalResourceCount; for example 30 of 60 seconds, 2 media, 2 pictures and 4
                    // resources give (0.5 * 2 + 2) / 4 = 0.75.
                    return (try {
                        val learnTotal = chapterSubVoListBean.studyProgress.learnTotal
                        // A zero length or any failing lookup moves on to the next entry instead
                        // of returning, so a later matching entry may still be used.
                        if (data[position].totalLength == 0) return@forEachIndexed
                        m.toDouble() / data[position].totalLength.toDouble()
                    } catch (e: Exception) {
                        return@forEachIndexed
                    } * try {
                        getMediaCount(data[position].id.toString())
                    } catch (e: Exception) {
                        return@forEachIndexed
                    } + try {
                        readPicCountValue()
                    } catch (e: Exception) {
                        return@forEachIndexed
                    }) / try {
                        getTotalResourceCount(data[position].id.toString())
                    } catch (e: Exception) {
                        return@forEachIndexed
                    }
                }
            }
        }
        return 0.0
    }
}
