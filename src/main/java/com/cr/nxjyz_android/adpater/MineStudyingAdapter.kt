/*
 * Shows course records as rows with a rounded cover and the class name, and forwards taps to
 * listener2 by position. setData only swaps the list reference, so the caller must trigger a
 * notify call when the adapter is already attached. The context is captured in onCreateViewHolder
 * and used for image loading during binding.
 */
package com.cr.nxjyz_android.adpater

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.listeners.OnItemClickListener
import com.cr.wlibrary.bean.CourseBean
import com.cr.wlibrary.utils.GlideUtils

import java.util.ArrayList

class MineStudyingAdapter : RecyclerView.Adapter<MineStudyingAdapter.RecyclerViewViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until data is supplied.
     */
    private var data: ArrayList<CourseBean.RecordsBean> = arrayListOf()
    lateinit var context: Context
    var listener2: OnItemClickListener? = null
    override fun getItemCount(): Int {
        return data.size
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onBindViewHolder(viewHolder: RecyclerViewViewHolder, position: Int) {
        val imageView = viewHolder.iv
        val textView = viewHolder.tv_title
        // The cover is loaded with the rounding argument 20 through displayRoundImage, with no
        // placeholder passed.
        GlideUtils.displayRoundImage(context, data[position].coverUrl,20, imageView)
        textView.text = data[position].className
        viewHolder.rlRoot.setOnClickListener {
            // listener2 must be assigned before any row is tapped, because a null value makes this
            // line throw.
            listener2!!.onItemClick(position)
        }
    }

    fun setData(data: ArrayList<CourseBean.RecordsBean>) {
        this.data = data
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerViewViewHolder {
        context = viewGroup.context
        return RecyclerViewViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_my_studying, viewGroup, false)
        )
    }

    /**
     * Looks up the image, the title and the root container once per inflated row.
     */
    class RecyclerViewViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var iv: ImageView
        var tv_title: TextView
        var rlRoot:LinearLayout = view.findViewById(R.id.rlRoot)

        init {
            iv = view.findViewById(R.id.iv)
            tv_title = view.findViewById(R.id.tv_title)
        }
    }
}
