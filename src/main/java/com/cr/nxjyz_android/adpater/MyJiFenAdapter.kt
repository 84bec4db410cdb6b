/*
 * Shows a list of credit records in a RecyclerView. setData replaces the whole list and redraws
 * every row, and getItemCount reports the list's size. Each bound row gets a title chosen from
 * scoreType, plus the score and receive time as text. The context field is set only when
 * onCreateViewHolder first runs, so it cannot be read before a row has been created.
 */
package com.cr.nxjyz_android.adpater

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.cr.nxjyz_android.R
import com.cr.wlibrary.bean.JiFenBean

class MyJiFenAdapter :
    RecyclerView.Adapter<MyJiFenAdapter.RecyclerViewViewHolder>() {

    /**
     * Looks up the three text views of one item_my_ji_fen row once, when the holder is built, so
     * binding does not search the view tree again.
     */
    class RecyclerViewViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        var tv_title: TextView = view.findViewById(R.id.tv_title)
        var tv_time: TextView = view.findViewById(R.id.tv_time)
        var tv_score: TextView = view.findViewById(R.id.tv_score)

    }

    private var data: ArrayList<JiFenBean.RecordsBean> = arrayListOf()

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
                R.layout.item_my_ji_fen, parent, false
            )
        )
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onBindViewHolder(
        holder: RecyclerViewViewHolder,
        position: Int
    ) {
        val recordsBean = data[position]
        recordsBean?.let {
            // scoreType values -1, 1 and 2 each map to a fixed title, and any other value sets no
            // title during this bind.
            when (it.scoreType) {
                -1 -> {
                    holder.tv_title.text = "其他学分"
                }
                1 -> {
                    holder.tv_title.text = "素质学分"
                }
                2 -> {
                    holder.tv_title.text = "专业学分"
                }
            }

            holder.tv_score.text = it.score.toString()
            holder.tv_time.text= it.receiveTime.toString()
        }
    }


    override fun getItemCount(): Int {
        return data?.size!!
    }

    fun setData(data: ArrayList<JiFenBean.RecordsBean>) {
        // Keeps the caller's list object rather than a copy, so later edits to it show only after
        // another notify call.
        this.data = data
        notifyDataSetChanged()
    }
}
