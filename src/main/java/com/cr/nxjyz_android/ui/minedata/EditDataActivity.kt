/*
 * Lets the user change their nickname. The field is prefilled from the cached UserData, and
 * tapping the title bar's right text submits it. onClick rejects an empty value and then calls
 * savePersonalInfo. On success it updates the cached user object, writes it to preferences under
 * user_data and closes the screen. The soft keyboard is hidden on success and whenever the screen
 * pauses.
 */
package com.cr.nxjyz_android.ui.minedata

import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.databinding.ActivityEditInfoBinding
import com.cr.nxjyz_android.utils.UserData
import com.cr.wlibrary.base.BaseActivity
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.base.bean.basebean.Resource
import com.cr.wlibrary.customview.LeoTitleBar
import com.cr.wlibrary.utils.KeyBoardUtil
import com.cr.wlibrary.utils.PreferenceUtil
import com.cr.wlibrary.utils.ToastUtils
import java.io.Serializable

/**
 * 编辑个人信息界面
 *
 */
class EditDataActivity : BaseActivity<NormalViewModel, ActivityEditInfoBinding>() {


    override fun getContentViewId(): Int {
        return R.layout.activity_edit_info
    }

    override fun processLogic() {
        // Requires a logged-in user, because a null from getUserData throws here.
        findViewById<EditText>(R.id.etNickName).setText(UserData.getUserData()!!.nickName)
    }

    override fun setListener() {
        // Only the right-hand text of the title bar is wired to this activity, and onClick
        // identifies it by comparing views.
        findViewById<LeoTitleBar>(R.id.titleBar).bar_right_text!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == findViewById<LeoTitleBar>(R.id.titleBar).bar_right_text) {
            val nickName = getStringByUI(findViewById(R.id.etNickName))
            // isEmpty only rejects a zero-length string, so a nickname of spaces is sent.
            if (nickName.isEmpty()){
                ToastUtils.showToast("昵称为空")
                return
            }
            mViewModel.savePersonalInfo(null, nickName!!)
                .observe(this, object : Observer<Resource<String?>> {
                    override fun onChanged(stringResource: Resource<String?>?) {
                        stringResource!!.handler(object : OnCallback<ResponModel<*>>() {
                            override fun onSuccess(data: ResponModel<*>?) {
                                KeyBoardUtil.hideKeyboard(this@EditDataActivity)
                                ToastUtils.showToast("修改成功")
                                val user = UserData.getUserData()!!
                                // The local copy changes only after the server reports success.
                                // The nickname is read from the field again at that point.
                                user.nickName = findViewById<EditText>(R.id.etNickName).text.toString()
                                // The whole user object is stored through PreferenceUtil under the
                                // key user_data.
                                PreferenceUtil.putByClass("user_data", user as Serializable)
                                finish()
                            }

                            override fun onFailure(code: Int, msg: String?) {
                                ToastUtils.showToast(msg)
                            }
                        })
                    }
                })
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen loses focus, including when finish runs after a
        // save.
        KeyBoardUtil.hideKeyboard(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
