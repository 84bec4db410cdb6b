/*
 * Shows a list of LmxjBean.RecordsBean records as rows with a cover image, a sub-name and an
 * update time, and reports taps to an OnItemClickListener by adapter position. setData swaps the
 * whole list and calls notifyDataSetChanged, so every visible row is rebound from the new list.
 * getItemCount and onBindViewHolder both read that same list. onCreateViewHolder stores the
 * parent's context, which onBindViewHolder later hands to GlideUtils, so holder creation must come
 * before binding.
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
import com.cr.wlibrary.bean.LmxjBean
import com.cr.wlibrary.utils.GlideUtils

class HomeBottomAdapter : RecyclerView.Adapter<HomeBottomAdapter.LocalImageViewHolder>() {

    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is called.
     */
    private var data: List<LmxjBean.RecordsBean> = mutableListOf()
    lateinit var context: Context
    var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalImageViewHolder {
        // The context is lateinit and is set only here, so onBindViewHolder depends on at least
        // one holder having been created first.
        context = parent.context
        return LocalImageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_bottom,parent,false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onBindViewHolder(holder: LocalImageViewHolder, position: Int) {

        data[position].let {
            // A null cover takes the plain displayImage path with the default column image. Any
            // other URL is loaded rounded with the radius argument 10 and the same default image.
            if(it.coverUrl==null){
                GlideUtils.displayImage(context,"",holder.img_top,R.mipmap.lan_mu_xiao_jie_default)
            }else{
                GlideUtils.displayRoundImageNew(
                    context, it.coverUrl,10, holder.img_top,
                    R.mipmap.lan_mu_xiao_jie_default
                )
            }
            holder.tv_content.text = it.chapterSubName
            holder.tv_time.text = it.updateTime.toString()
            // The click handler is attached only if a listener exists when the row is bound. A
            // listener assigned later affects only rows bound after that.
            if (listener!=null){
                holder.ll_root.setOnClickListener {
                    // Reports the position captured when this row was bound.
                    listener?.onItemClick(position)
                }
            }
        }
    }

    fun setData(data: List<LmxjBean.RecordsBean>) {
        this.data = data
        notifyDataSetChanged()
    }



    /**
     * Looks up the four views once per inflated row, so binding does not search the view tree
     * again.
     */
    class LocalImageViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var img_top:ImageView = view.findViewById(R.id.imageView)
        var tv_content:TextView = view.findViewById(R.id.tv_content)
        var tv_time:TextView = view.findViewById(R.id.tv_time)
        var ll_root:View = view.findViewById(R.id.ll_root)
    }
}
