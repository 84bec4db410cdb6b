/*
 * Shows one thematic column passed in the intent extras under "lanMu". It fills the header with
 * the column's title, cover, author avatar and intro text, then loads the column's sections
 * through the view model into a list. Tapping a section opens XiaoJieLanMuActivity. The section
 * list is fetched in processLogic and again in every onResume.
 */
package com.cr.nxjyz_android.ui.zatan

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.adpater.ZaTanAdapter
import com.cr.nxjyz_android.databinding.ActivityZaTanBinding
import com.cr.nxjyz_android.listeners.OnItemClickListener
import com.cr.wlibrary.base.BaseActivity
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.bean.ClassfyBean
import com.cr.wlibrary.bean.LmxjBean
import com.cr.wlibrary.utils.ActivityUtils
import com.cr.wlibrary.utils.GlideUtils
import com.cr.wlibrary.utils.ToastUtils

class ZaTanActivity : BaseActivity<NormalViewModel, ActivityZaTanBinding>() {

    private var lanMu: ClassfyBean.RecordsBean? = null
    private var introduce: String? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_za_tan
    }

    override fun processLogic() {
        var bundle = intent.extras
        if (bundle != null) {
            // Every header field below reads through lanMu?, so a missing parcelable leaves the
            // views showing the text "null" instead of crashing.
            lanMu = bundle.getParcelable<ClassfyBean.RecordsBean>("lanMu")
            binding.toolBar.txt_title.setText(lanMu?.thematicTitle.toString())
            GlideUtils.displayImage(
                this, lanMu?.thematicCoverImgUrl, binding.zaTanLogo
            )
            GlideUtils.displayCircleImage(
                this, lanMu?.authorAvatarUrl, binding.zaTanHeadIv
            )
            binding.zaTanTitleTv.setText(lanMu?.thematicTitle.toString())
            // A null remark falls back to a fixed placeholder text, so the intro view is never
            // left empty.
            introduce = if (lanMu?.thematicRemark == null) {
                "暂无简介"
            } else {
                lanMu?.thematicRemark.toString()
            }
            binding.etView.setText(introduce)
            // The id is turned into a string with toString, so a null id is sent as the text
            // "null".
            getSection(lanMu?.id.toString())
        }
        findViewById<RecyclerView>(R.id.rl_list).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rl_list).adapter = adapter
        // The bundle passes the section itself, its id as "collectId", and type "1" on to the next
        // screen.
        adapter.listener2 = (object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                var bundle = Bundle()
                // This assumes the adapter holds only LmxjBean.RecordsBean items; any other item
                // type throws ClassCastException.
                var xiaojie =
                    adapter.getData()[position] as LmxjBean.RecordsBean
                bundle.putParcelable("xiaojie", xiaojie)
                bundle.putString("collectId", xiaojie.id.toString())
                bundle.putString("type", "1")
                ActivityUtils.startAc(
                    context, XiaoJieLanMuActivity::class.java, bundle
                )
            }

            override fun onItemLongClick(position: Int) {}
        })
    }

    /**
     * The adapter is created along with the activity, so processLogic can attach it and set its
     * listener.
     */
    var adapter: ZaTanAdapter = ZaTanAdapter()

    private fun getSection(thematicId: String) {
        mViewModel.appThematicSub(thematicId).observe(this, Observer {
            it.handler(object : OnCallback<ResponModel<*>>() {
                override fun onSuccess(data: ResponModel<*>) {
                    Log.e("data",data.toString())
                    // Both casts assume the response carries an LmxjBean whose records are an
                    // ArrayList; otherwise they throw.
                    val bean = data.result as LmxjBean
                    adapter.setData(bean.records as java.util.ArrayList<LmxjBean.RecordsBean>)
                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtils.showToast(msg)
                }
            })
        })
    }

    override fun onClick(v: View?) {

    }

    override fun setListener() {

    }

    override fun onResume() {
        super.onResume()
        // Because of this call the list is reloaded whenever the screen comes back into view, for
        // example after returning from a section.
        getSection(lanMu?.id.toString())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
