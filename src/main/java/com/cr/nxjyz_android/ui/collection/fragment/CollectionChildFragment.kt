/*
 * Displays one list of a user's collected items in a vertical RecyclerView and opens a detail
 * screen when an item is tapped. newInstance stores two strings in the arguments. processLogic
 * reads them back, sets up the divider, layout manager and adapter, and passes param1 to the
 * adapter. The list itself arrives later through setData, which keeps it for click lookups and
 * pushes it to the adapter. So setData must run after processLogic, and taps depend on setData
 * having run.
 */
package com.cr.nxjyz_android.ui.collection.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.adpater.CollectionChildAdapter
import com.cr.nxjyz_android.databinding.FragmentCollectionChildBinding
import com.cr.nxjyz_android.listeners.OnItemClickListener
import com.cr.nxjyz_android.ui.zatan.XiaoJieActivity
import com.cr.nxjyz_android.ui.zatan.XiaoJieLanMuActivity
import com.cr.wlibrary.base.BaseFragment
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.bean.UserCollectionBean
import com.cr.wlibrary.utils.ActivityUtils
import kotlin.jvm.JvmStatic

/**
 * 收藏子界面
 */
class CollectionChildFragment : BaseFragment<NormalViewModel, FragmentCollectionChildBinding>() {
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var adapter: CollectionChildAdapter
    /**
     * Holds the same list as the adapter; item clicks index into it by adapter position.
     */
    private lateinit var array:ArrayList<UserCollectionBean>

    override fun onClick(v: View?) {

    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_collection_child
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

        val itemDecoration = DividerItemDecoration(activity,LinearLayoutManager.VERTICAL)
        // The divide_gray_ten drawable replaces the default divider; the fragment must be
        // attached, since activity is force-unwrapped.
        ContextCompat.getDrawable(activity!!, R.drawable.divide_gray_ten)!!
            .let { itemDecoration.setDrawable(it) }
        binding.rvContent.addItemDecoration(itemDecoration)

        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        // param1 is the value from newInstance and is passed to the adapter unchanged.
        adapter = CollectionChildAdapter(param1)
        binding.rvContent.adapter = adapter

        adapter.listener = (object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                val data = Bundle()
                // Both values go to the next screen as strings, e.g. sourceId 42 and collectType 1
                // become "42" and "1".
                data.putString("collectId",array[position].sourceId.toString())
                data.putString("type",array[position].collectType.toString())
                // collectType 0 opens XiaoJieActivity; any other value, such as 1, opens
                // XiaoJieLanMuActivity.
                if (array[position].collectType == 0){
                    ActivityUtils.startAc(activity, XiaoJieActivity::class.java, data)
                }else{
                    ActivityUtils.startAc(activity,XiaoJieLanMuActivity::class.java,data)
                }
            }
            override fun onItemLongClick(position: Int) {

            }
        })

    }

    override fun setListener() {

    }

    fun setData(list: ArrayList<UserCollectionBean>) {
        array = list
        adapter.setData(list)
        // Redraws the whole list, since setData replaces all of it.
        adapter.notifyDataSetChanged()
    }

    companion object {
        /*
        * @description 传参  获取不同类型收藏列表
        */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CollectionChildFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
