/*
 * Displays courses as cards, each showing a cover image, class name, play count and like count
 * from one CourseBean.RecordsBean. The list is passed at construction and can be replaced through
 * setData. The item click listener is optional. Once set, it makes each card report the position
 * it was bound at. The Context stored in onCreateViewHolder is the one used to load cover images
 * while binding.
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

class CourseHomeAdapter(var list: ArrayList<CourseBean.RecordsBean>) :RecyclerView.Adapter<CourseHomeAdapter.CourseHomeAdapter_2>() {

    private lateinit var onItemClickListener : OnItemClickListener
    var listener: OnLocalImageSelectListener? = null
    lateinit var context: Context
    /**
     * 创建ViewHolder
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseHomeAdapter_2 {
        context = parent.context
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_fragment_course, parent, false)
        return CourseHomeAdapter_2(inflate)
    }

    /**
     * 获取列表数量
     * @return
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 显示数据
     * @param holder
     * @param position
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onBindViewHolder(holder: CourseHomeAdapter_2, position: Int) {
        // The listener is lateinit, so isInitialized avoids the exception that reading an unset
        // listener would throw. With no listener, the card gets no click handler.
        if (this::onItemClickListener.isInitialized){
            holder.ll_root.setOnClickListener { onItemClickListener.onItemClick(position) }
        }
        val bean = list[position]
        if (bean !=null){
            // Loads the cover into img_top through GlideUtils, using the Context captured when the
            // holder was created.
            GlideUtils.displayRoundImage(context, bean.coverUrl, 20, holder.img_top)
            holder.tv_title.text = bean.className
            // A null playSum or likeSum shows as 0. For example, a record with no likeSum shows
            // "0" in the favourite count.
            holder.tv_play_count.text = "播放数 ${bean.playSum?.toInt() ?: 0}"
            holder.tv_fav_count.text = "${bean.likeSum?.toInt() ?: 0}"

        }
    }

    /**
     * 对外方法，用于更新列表
     */
    fun setData(list: ArrayList<CourseBean.RecordsBean>){
        // Replaces only the list reference and calls no notify method. The cards change only after
        // the caller refreshes the adapter.
        this.list = list;
    }

    /**
     * ViewHolder，用于保存组件，避免重复的findViewById
     * @property view View
     * @constructor
     */
    class CourseHomeAdapter_2(val view: View): RecyclerView.ViewHolder(view) {
        var img_top: ImageView = view.findViewById(R.id.imageView2)
        var tv_content: TextView = view.findViewById(R.id.tv_content)
        var tv_title: TextView = view.findViewById(R.id.tv_title)
        var tv_play_count: TextView = view.findViewById(R.id.tv_play_count)
        var tv_fav_count: TextView = view.findViewById(R.id.tv_fav_count)
        var tv_time: TextView = view.findViewById(R.id.tv_time)
        var ll_root: LinearLayout = view.findViewById(R.id.ll_root)

    }

    /**
     * 设置适配器的OnItemClick监听器
     * @param onItemClickListener 监听器
     */
    fun setOnItemClickLisenter(onItemClickListener: OnItemClickListener){
        // Must be called before rows are bound for their cards to respond to taps, because the
        // click handler is attached only in onBindViewHolder.
        this.onItemClickListener = onItemClickListener
    }

    // 点击回调接口
    interface OnLocalImageSelectListener {
        fun onImageSelect(view: View, position: Int, images: List<String>)
    }

}
