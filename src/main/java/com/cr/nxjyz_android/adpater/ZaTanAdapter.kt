/*
 * Binds a list of records into item_zatan_bottom rows, showing a cover image, sub-chapter name,
 * creation time, like count, play count and total length. Taps on a row are reported by position
 * through listener2. setData swaps in a new list and redraws everything, and getData hands back
 * that same list object. The image loader receives the context captured in onCreateViewHolder, so
 * binding relies on a holder having been created first.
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
import com.cr.nxjyz_android.listeners.OnItemClickListener
import com.cr.wlibrary.bean.LmxjBean
import com.cr.wlibrary.utils.GlideUtils
import com.cr.wlibrary.view.LoweImageView

class ZaTanAdapter :
    RecyclerView.Adapter<ZaTanAdapter.RecyclerViewViewHolder>() {
    /**
     * Looks up each view of one row once, at construction; rlRoot is the whole-row tap target.
     */
    class RecyclerViewViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        var iv_head: LoweImageView = view.findViewById(R.id.iv_head)

        var tv_title: TextView = view.findViewById(R.id.tv_title)

        var tv_time: TextView = view.findViewById(R.id.tv_time)
        var playNumber: TextView = view.findViewById(R.id.playNumber)
        var likeSum: TextView = view.findViewById(R.id.likeSum)
        var allTime: TextView = view.findViewById(R.id.allTime)
        var rlRoot: RelativeLayout = view.findViewById(R.id.rlRoot)

    }

    var listener: OnLocalImageSelectListener? = null
    var listener2: OnItemClickListener? = null

    private var data: ArrayList<LmxjBean.RecordsBean> = arrayListOf()

    lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerViewViewHolder {
        context = parent.context
        return RecyclerViewViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.item_zatan_bottom, parent, false
            )
        )
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onBindViewHolder(
        holder: RecyclerViewViewHolder,
        position: Int
    ) {
        if (null != data) {
            val recordsBean: LmxjBean.RecordsBean? = data?.get(position)
            GlideUtils.displayImage(
                context,
                recordsBean?.coverUrl,
                holder.iv_head,
                R.mipmap.lan_mu_xiao_jie_default
            )
            holder.tv_title.text = recordsBean?.chapterSubName
            // These values go through Kotlin's toString on a nullable receiver, so a null record
            // or field shows as the text null rather than throwing.
            holder.tv_time.text = recordsBean?.createTime.toString()
            holder.likeSum.text = recordsBean?.likeSum.toString()
            holder.playNumber.text = recordsBean?.playSum.toString()
            holder.allTime.text = recordsBean?.totalLength.toString()

        }
        // The lambda captures position at bind time, so the index sent to listener2 is the one
        // from this holder's most recent bind.
        holder.rlRoot.setOnClickListener {
            listener2!!.onItemClick(position)
        }
    }


    override fun getItemCount(): Int {
        return data!!.size
    }

    fun setData(data: ArrayList<LmxjBean.RecordsBean>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun getData(): java.util.ArrayList<LmxjBean.RecordsBean> {
        return data
    }

    /**
     * 本地图片选择回调
     */
    interface OnLocalImageSelectListener {
        fun onImageSelect(view: View, position: Int, images: List<String>)
    }

}
