/*
 * Shows local videos in a RecyclerView as thumbnails with check boxes and keeps at most one of
 * them marked. Call setData first: it stores the list and takes the marked row from the entities'
 * isSelected flags. Binding draws each box from checkState and loads the thumbnail with Glide. A
 * tap on a box moves the mark, redraws the old and new rows, and then passes the position to
 * listener.
 */
package com.cr.wlibrary.albumselector.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cr.wlibrary.R
import com.cr.wlibrary.albumselector.entity.impl.VideoMediaEntity

class LocalVideoAdapter : RecyclerView.Adapter<LocalVideoAdapter.LocalVideoViewHolder>() {
    var listener: OnLocalVideoSelectListener? = null
    private lateinit var data: List<VideoMediaEntity>
    /**
     * Every add either drops mSelectedPosition first or adds that same position, so this set holds
     * at most one entry.
     */
    private var checkState=HashSet<Int>()
    lateinit var context: Context
    /**
     * -1 means no row has been marked yet.
     */
    private var mSelectedPosition=-1//当前选中的位置

    class LocalVideoViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalVideoViewHolder {
        /**
         * Glide in onBindViewHolder uses this, and RecyclerView binds a holder only after it has
         * been created.
         */
        context=parent.context
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_item_local_video_layout, parent, false)
        return LocalVideoViewHolder(view)
    }

    override fun getItemCount(): Int {
        // This reads the lateinit list, so it throws if setData has not run yet.
        return data.size
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: LocalVideoViewHolder, position: Int) {
        val ivThumbnail = holder.view.findViewById<ImageView>(R.id.local_video_item_thumbnail)
        val cbCheck = holder.view.findViewById<CheckBox>(R.id.local_video_item_cb)
        // Set on every bind because holders are reused; without it a recycled box would show
        // another row's state.
        cbCheck.isChecked=checkState.contains(position)
        cbCheck.setOnClickListener {
            // With row 2 marked, a tap on row 5 clears 2, redraws it and marks 5. A second tap on
            // row 5 only follows the box's new checked state, so the row can be cleared and
            // re-marked without mSelectedPosition changing.
            if (mSelectedPosition!=position){
                checkState.remove(mSelectedPosition)
                notifyItemChanged(mSelectedPosition)
                mSelectedPosition = position
                checkState.add(mSelectedPosition)
                notifyItemChanged(mSelectedPosition)
            }else if(cbCheck.isChecked){
                checkState.add(position)
            }else if (!cbCheck.isChecked) {
                checkState.remove(position)
            }

            listener?.onVideoSelect(holder.view,position)
        }

        //用Glide显示Video
        val bitmapRequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.mipmap.ic_launcher)
            .placeholder(R.mipmap.ic_launcher)
        // No disk cache is used, and the launcher icon shows while loading and on error. A preview
        // at 0.2 of the full size loads first.
        Glide.with(context).asBitmap().load(data[position].path)
            .apply(bitmapRequestOptions)
            .thumbnail(0.2f)
            .into(ivThumbnail);

    }

    fun setData(data: List<VideoMediaEntity>) {
        this.data = data
        // Each selected entry replaces the earlier mark, so the last one wins: flags on 1 and 3
        // leave only 3. Nothing is notified here.
        data.forEachIndexed { index, musicLocalMedia ->
            if (musicLocalMedia.isSelected) {
                checkState.remove(mSelectedPosition)
                mSelectedPosition= index
                checkState.add(mSelectedPosition)
            }
        }
    }

    interface OnLocalVideoSelectListener {
        fun onVideoSelect(view: View, position: Int)
    }
}
