/*
 * Lets a user pick one of four feedback categories, type text and submit it with their student
 * number and name. processLogic selects category 0 and then requests the user's study record. The
 * first record returned is cached in preferences and kept in bean; if the list comes back empty,
 * the User passed in the intent extra "bean" is used instead. Clicking a category updates type
 * through setCurrentChecked, and the submit button sends the text, the type and the fields from
 * bean. Because the record request is asynchronous, a submit before it answers sends a null
 * student number and name.
 */
package com.cr.nxjyz_android.ui.suggest

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.databinding.ActivitySuggestionBinding
import com.cr.nxjyz_android.utils.UserData
import com.cr.wlibrary.base.BaseActivity
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.bean.OutBean
import com.cr.wlibrary.bean.User
import com.cr.wlibrary.utils.PreferenceUtil
import com.cr.wlibrary.utils.ToastUtils

class SuggestionActivity : BaseActivity<NormalViewModel, ActivitySuggestionBinding>() {
    /**
     * Set only by getStudyInfo. It stays null until the record request succeeds, and also when
     * there is no record and no intent extra.
     */
    var bean: User? = null
    /**
     * Index 0 to 3 of the selected category, sent as the feedback type and kept in step with the
     * selected view.
     */
    private var type = 0
    override fun getContentViewId(): Int {
        return R.layout.activity_suggestion
    }

    override fun processLogic() {
        setCurrentChecked(0)
        getStudyInfo()

    }

    fun getStudyInfo() {
        //获取用户学籍信息
        mViewModel.getStudyInfo(UserData.getUserData().id).observe(this, Observer {
            it.handler(object : OnCallback<ResponModel<*>>() {
                override fun onSuccess(data: ResponModel<*>) {
                    val result = data.getResult() as OutBean
                    // A null record list leaves bean unchanged, while an empty list falls back to
                    // the intent extra.
                    if (result.getRecords() != null) {
                        if (result.getRecords().size > 0) {
                            bean=result.getRecords().get(0)
                            // Stored under a fixed preference key as well as kept in bean.
                            PreferenceUtil.putByClass(
                                "study_info_key",
                                bean
                            )
                        }else{
                            if (intent.getSerializableExtra("bean")!=null){
                                bean= intent.getSerializableExtra("bean") as User
                            }else{
                                bean=null
                            }
                        }
                    }
                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtils.showToast(msg)
                }
            })
        })

    }

    override fun setListener() {
        binding.let {
            it.tv1.setOnClickListener(this)
            it.tv2.setOnClickListener(this)
            it.tv3.setOnClickListener(this)
            it.tv4.setOnClickListener(this)
            it.btnSubmit.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.tv1) {
            setCurrentChecked(0)
        } else if (v == findViewById<TextView>(R.id.tv_2)) {
            setCurrentChecked(1)
        } else if (v == findViewById<TextView>(R.id.tv_3)) {
            setCurrentChecked(2)
        } else if (v == findViewById<TextView>(R.id.tv_4)) {
            setCurrentChecked(3)
        } else if (v == findViewById<Button>(R.id.btnSubmit)) {
            val etContent = findViewById<EditText>(R.id.etContent)
            val content = etContent.text.toString()
            // Only a zero-length entry is rejected, and then no request is sent.
            if (content.isEmpty()) {
                ToastUtils.showToast("请输入内容")
                return
            }
            mViewModel.suggestAdd(content, type,bean?.studentNo,bean?.name).observe(this) {
                it.handler(object : OnCallback<ResponModel<*>>() {
                    override fun onSuccess(data: ResponModel<*>?) {
                        ToastUtils.showToast("反馈成功")
                        // The screen closes only on success; on failure it stays open with the
                        // entered text.
                        finish()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        ToastUtils.showToast(msg)
                    }
                })
            }
        }
    }

    private fun setCurrentChecked(i: Int) {
        findViewById<TextView>(R.id.tv_1).isSelected = false
        findViewById<TextView>(R.id.tv_2).isSelected = false
        findViewById<TextView>(R.id.tv_3).isSelected = false
        findViewById<TextView>(R.id.tv_4).isSelected = false
        type = i
        // All four are cleared first so that one view at most stays selected; an index outside 0
        // to 3 clears them all but still becomes type.
        when (i) {
            0 -> findViewById<TextView>(R.id.tv_1).isSelected = true
            1 -> findViewById<TextView>(R.id.tv_2).isSelected = true
            2 -> findViewById<TextView>(R.id.tv_3).isSelected = true
            3 -> findViewById<TextView>(R.id.tv_4).isSelected = true
        }
    }
}
