/*
 * Lists message records, each showing its content, its received time and a type-specific icon on a
 * type-specific circle background. Taps are passed as the clicked view plus the position to a
 * BaseViewHolder.OnItemClickListener. setData replaces the list and calls notifyDataSetChanged, so
 * all rows rebind from the new records. onCreateViewHolder captures the parent's context for the
 * GlideUtils calls made during binding.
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
import androidx.recyclerview.widget.RecyclerView

import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.adpater.base.BaseViewHolder
import com.cr.wlibrary.bean.MessageBean
import com.cr.wlibrary.utils.GlideUtils

import java.util.ArrayList

/**
 * 消息页适配器
 */
class MessageChildAdapter(private val type:String?) : RecyclerView.Adapter<MessageChildAdapter.RecyclerViewViewHolder>() {
    private var data: ArrayList<MessageBean.RecordsBean> = arrayListOf()
    lateinit var context: Context
    var listener: BaseViewHolder.OnItemClickListener? = null
    override fun getItemCount(): Int {
        return data.size
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onBindViewHolder(viewHolder: RecyclerViewViewHolder, position: Int) {
        val imageView = viewHolder.iv_icon
        val textView = viewHolder.tv_title
        val tv_time = viewHolder.tv_time
        val iv_icon_container = viewHolder.iv_icon_container
        // The time is shown through toString, with no formatting applied.
        tv_time.text = data[position].receivedTime.toString()
        textView.text = data[position].content
        //1=公告；2=班级；3=好友申请
        when (data[position].type) {
            1 -> {
                GlideUtils.displayImage(
                    context,
                    R.mipmap.ic_message_notice,
                    imageView
                )
                // The icon is drawn in the inner image, and the coloured circle is the background
                // of its container.
                iv_icon_container.setBackgroundResource(R.drawable.circle_bg_ff4600)
            }
            2 -> {
                GlideUtils.displayImage(
                    context,
                    R.mipmap.ic_message_class,
                    imageView
                )
                iv_icon_container.setBackgroundResource(R.drawable.circle_bg_86e080)
            }
            3 -> {
                GlideUtils.displayImage(
                    context,
                    R.mipmap.ic_message_person,
                    imageView
                )
                iv_icon_container.setBackgroundResource(R.drawable.circle_bg_ff8000)
            }
        }
        // The handler is attached on every bind. If no listener is set, a tap does nothing,
        // because of the safe call.
        viewHolder.rlRoot.setOnClickListener {
            listener?.onItemClick(it, position)


        }
    }

    /**
     * Keeps the caller's ArrayList itself rather than a copy.
     */
    fun setData(data: ArrayList<MessageBean.RecordsBean>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerViewViewHolder {
        context = viewGroup.context
        return RecyclerViewViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_message_child, viewGroup, false)
        )
    }

    class RecyclerViewViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var iv_icon: ImageView
        var tv_title: TextView
        /**
         * rlRoot is assigned at its declaration and the other views are assigned in init. Both run
         * in order during construction, so all views are ready before binding.
         */
        var rlRoot: RelativeLayout = view.findViewById(R.id.rlRoot)
        var tv_time: TextView
        var iv_icon_container: RelativeLayout

        init {
            iv_icon = view.findViewById(R.id.iv_icon)
            tv_title = view.findViewById(R.id.tv_title)
            tv_time = view.findViewById(R.id.tv_content)
            iv_icon_container = view.findViewById(R.id.iv_icon_container)
        }
    }
}
