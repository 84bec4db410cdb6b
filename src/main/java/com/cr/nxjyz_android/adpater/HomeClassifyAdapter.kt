/*
 * Shows thematic category records as tiles with a title and a cover image, and forwards taps to an
 * OnItemClickListener by position. The list is lateinit with no default, so setData must run
 * before the RecyclerView first asks for getItemCount. setData only stores the reference and does
 * not notify the adapter, so the caller must set the list before attaching the adapter or refresh
 * it afterwards. The context comes from onCreateViewHolder and is used when loading images.
 */
package com.cr.nxjyz_android.adpater

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.listeners.OnItemClickListener
import com.cr.wlibrary.bean.ClassfyBean
import com.cr.wlibrary.utils.GlideUtils

class HomeClassifyAdapter : RecyclerView.Adapter<HomeClassifyAdapter.LocalImageViewHolder>() {

    /**
     * Reading this before setData throws UninitializedPropertyAccessException, and getItemCount
     * reads it.
     */
    private lateinit var data: MutableList<ClassfyBean.RecordsBean>
    lateinit var context: Context
    var listener:OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalImageViewHolder {
        context = parent.context
        // The row is inflated with a null root, so the layout_ attributes on the item's root
        // element are not resolved against the RecyclerView parent here.
        val localImageViewHolder =
            LocalImageViewHolder(
                View.inflate(
                    context,
                    R.layout.item_home_classify,
                    null
                )
            )
        return localImageViewHolder
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onBindViewHolder(holder: LocalImageViewHolder, position: Int) {
        holder.title.text = data[position].thematicTitle
        // ic_login_icon is passed as the fallback image for the cover load.
        GlideUtils.displayImage(context, data[position].thematicCoverPicUrl, holder.img,R.mipmap.ic_login_icon)

        holder.rlRoot.setOnClickListener{
            // The listener must be assigned before any tile is tapped, because a null listener
            // makes this line throw.
            listener!!.onItemClick(position)
        }
    }

    class LocalImageViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var rlRoot: LinearLayout =view.findViewById(R.id.rlRoot)
        var img:ImageView = view.findViewById(R.id.ivClassify)
        var title:TextView = view.findViewById(R.id.tvClassifyTitle)
    }

    fun setData(data: MutableList<ClassfyBean.RecordsBean>) {
        this.data = data
    }

    interface OnLocalImageSelectListener {
        fun onImageSelect(view: View, position: Int, images: List<String>)
    }
}
