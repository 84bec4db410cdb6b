/*
 * Shows a list of UserCollectionBean rows in a RecyclerView, each with a title, a rounded cover
 * image and either a duration or play and like counts, chosen by the constructor's type. setData
 * replaces the list and rebinds every row. onCreateViewHolder stores the parent context, and
 * onBindViewHolder then uses it to load images, so binding depends on a holder having been created
 * first. A click on a row passes its bound position to listener.
 */
package com.cr.nxjyz_android.adpater

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.listeners.OnItemClickListener
import com.cr.wlibrary.bean.UserCollectionBean
import com.cr.wlibrary.utils.GlideUtils
import java.text.SimpleDateFormat
import java.util.Date

class CollectionChildAdapter(private val type:String?) : RecyclerView.Adapter<CollectionChildAdapter.RecyclerViewViewHolder>() {
    private var data = arrayListOf<UserCollectionBean>()
    /**
     * Lateinit and set on each onCreateViewHolder call, so reading it before any holder exists
     * throws.
     */
    lateinit var context: Context

    /**
     * Must be set before any row is clicked, because the click handler dereferences it with !!.
     */
    var listener: OnItemClickListener? = null

    interface OnLocalImageSelectListener {
        fun onImageSelect(view: View, position: Int, images: List<String>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_collection_child,
                        parent,false)
        return RecyclerViewViewHolder(view)

    }



    override fun getItemCount(): Int {
        return if (data == null) 0 else data!!.size
    }

    @RequiresApi(17)
    override fun onBindViewHolder(holder: RecyclerViewViewHolder, position: Int) {
        holder.tv_title.text = data!!.get(position).chapterSubName
        // totalLength is treated as seconds and turned into milliseconds, so 125 becomes 125000
        // and is formatted as "02:05". The minutes field wraps every hour, so 3725 also shows
        // "02:05".
        val timestamp=data!!.get(position).totalLength.toString().toLong()*1000
        val date= Date(timestamp!!)
        val simpleDateFormat= SimpleDateFormat("mm:ss")
        holder.tv_time.text= simpleDateFormat.format(date)
        // type is fixed for the adapter, so every row takes the same branch. That is why views set
        // to GONE here are never set visible again.
        if (type.equals("1")){
            holder.play_sum.visibility=View.GONE
            holder.like_sum.visibility=View.GONE
            holder.linearLayout.gravity=Gravity.RIGHT
        }else{
            holder.tv_time.visibility=View.GONE
        }
        holder.play_sum.text=data!!.get(position).playSum.toString()
        holder.like_sum.text=data!!.get(position).likeSum.toString()
        // Every row shows the icon and hides the head and play images, whatever its data.
        holder.iv_icon.visibility= View.VISIBLE
        holder.iv_head.visibility= View.GONE
        holder.iv_play.visibility= View.GONE
        holder.iv_play.setImageResource(R.mipmap.ic_video_play)
        // A null cover URL is passed as an empty string. Both calls use the same radius argument
        // and the same default resource.
        if (data!!.get(position).collectPicUrl==null){
            GlideUtils.displayRoundImage(
                    context,
                    "",
                    5,
                    holder.iv_icon,
                    R.mipmap.lan_mu_xiao_jie_default
            )
        }else{
            GlideUtils.displayRoundImage(
                    context,
                    data!!.get(position).collectPicUrl.toString(),
                    5,
                    holder.iv_icon,
                    R.mipmap.lan_mu_xiao_jie_default
            )
        }
        // The lambda captures the position given at bind time.
        holder.rlRoot.setOnClickListener{
            listener!!.onItemClick(position)
        }
    }


    class RecyclerViewViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var rlRoot = view.findViewById<RelativeLayout>(R.id.rlRoot)
        var iv_icon = view.findViewById<ImageView>(R.id.iv_icon)
        var iv_head= view.findViewById<ImageView>(R.id.iv_head)
        var tv_title=view.findViewById<TextView>(R.id.tv_title)
        var tv_time=view.findViewById<TextView>(R.id.tv_time)
        var iv_play=view.findViewById<ImageView>(com.cr.wlibrary.R.id.iv_play)
        var play_sum=view.findViewById<TextView>(R.id.play_sum)
        var like_sum=view.findViewById<TextView>(R.id.like_sum)
        var linearLayout=view.findViewById<LinearLayout>(R.id.linearLayout)
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
     * list reach the adapter directly.
     */
    fun setData(data: ArrayList<UserCollectionBean>) {
        this.data = data
        notifyDataSetChanged()
    }

}
