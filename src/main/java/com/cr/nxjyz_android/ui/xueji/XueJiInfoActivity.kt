/*
 * Shows a student's profile read-only, with no click handling. processLogic takes the User from
 * the intent extra "bean" first and then copies its fields into the matching text views.
 */
package com.cr.nxjyz_android.ui.xueji

import android.view.View
import android.widget.TextView
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.databinding.ActivityMyXuejiInfoBinding
import com.cr.wlibrary.base.BaseActivity
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.bean.User

class XueJiInfoActivity : BaseActivity<NormalViewModel, ActivityMyXuejiInfoBinding>() {

    var studyInfoBean: User? = null

    override fun getContentViewId(): Int {
       return R.layout.activity_my_xueji_info
    }

    override fun processLogic() {
        // This must run first, since initData reads the field it sets.
        initIntent()
        initData()
    }

    private fun initData() {
        // Without a record, every text view keeps the value from its layout.
        if (studyInfoBean!=null){
            findViewById<TextView>(R.id.tvNameValue).text= studyInfoBean!!.name.toString()
            findViewById<TextView>(R.id.tvSexValue).text= studyInfoBean!!.sex.toString()
            findViewById<TextView>(R.id.tvMinZuValue).text= studyInfoBean!!.nation.toString()
            findViewById<TextView>(R.id.tvID).text= studyInfoBean!!.idcardno.toString()
            findViewById<TextView>(R.id.tvXueHao).text= studyInfoBean!!.studentNo.toString()
            findViewById<TextView>(R.id.tvZhengZhiMianMao).text= studyInfoBean!!.political.toString()
            findViewById<TextView>(R.id.tvEmail).text= studyInfoBean!!.email.toString()
            // WeChat and QQ fall back to an empty string, so a missing value shows as blank.
            findViewById<TextView>(R.id.tvWx).text= (studyInfoBean!!.wechat ?: "").toString()
            findViewById<TextView>(R.id.tvQQ).text= (studyInfoBean!!.qq ?: "").toString()
            findViewById<TextView>(R.id.tvAddress).text= studyInfoBean!!.homeAddress.toString()
            findViewById<TextView>(R.id.tvContact).text= studyInfoBean!!.mobile.toString()
            findViewById<TextView>(R.id.tvBirth).text= studyInfoBean!!.birthday.toString()

        }

    }

    private fun initIntent() {
        studyInfoBean= intent.getSerializableExtra("bean") as User
    }

    override fun setListener() {

    }

    override fun onClick(v: View?) {

    }
}
