/*
 * Shows a student's point records in a list along with their summed score. processLogic first
 * reads the User passed in the intent, then builds the list, then requests the records by that
 * user's studentNo. This order matters because the request needs the user and its success handler
 * writes to the adapter. On success the records go to the adapter and their scores are added into
 * totalScore, which is shown as text. On failure the message is shown as a toast.
 */
package com.cr.nxjyz_android.ui.jifen

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.adpater.MyJiFenAdapter
import com.cr.nxjyz_android.databinding.ActivityMyJifenBinding
import com.cr.wlibrary.base.BaseActivity
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.bean.JiFenBean
import com.cr.wlibrary.bean.User
import com.cr.wlibrary.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_my_jifen.*

/**
 * 我的绩点页面
 */
class MyJiFenActivity : BaseActivity<NormalViewModel, ActivityMyJifenBinding>() {
    private var studyInfoBean: User? = null
    private lateinit var adapter:MyJiFenAdapter
    var totalScore = 0
    override fun onClick(v: View?) {

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_my_jifen
    }

    override fun processLogic() {
        initIntent()
        initRv()
        getJiFen()
    }

    private fun initIntent(){
        // The intent must carry a User under "bean"; the cast fails otherwise.
        studyInfoBean= intent.getSerializableExtra("bean") as User
    }

    private fun initRv(){
        rl_list.addItemDecoration(DividerItemDecoration(this,DividerItemDecoration.VERTICAL))

        rl_list.layoutManager = LinearLayoutManager(this)
        adapter = MyJiFenAdapter()
        rl_list.adapter = adapter



    }

    private fun getJiFen(){
        mViewModel.getJiFenList(studyInfoBean?.studentNo).observe(this, Observer {stringResource ->
            stringResource.handler(object :OnCallback<ResponModel<*>>(){
                override fun onSuccess(data: ResponModel<*>) {
                    val outBean = data.result as JiFenBean
                    adapter.setData(outBean.records)
                    outBean.records?.forEach {
                        // For records with scores 3 and 5, totalScore grows by 8; a null records
                        // list adds nothing.
                        totalScore += it.score
                    }
                    tv_jifen_value.text =totalScore.toString()
                }
                override fun onFailure(code: Int, msg: String) {
                    ToastUtils.showToast(msg)
                }
            })
        })
    }

    override fun setListener() {

    }
}
