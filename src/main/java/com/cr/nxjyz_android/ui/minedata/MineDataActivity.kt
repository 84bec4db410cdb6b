/*
 * Shows the user's profile (major, grade and class, nickname, avatar) and lets the user replace
 * the avatar from an album picker or the camera. Major and class come once from the User passed in
 * the launching intent. Avatar and nickname are refreshed on each onResume by getPersonData, which
 * stores the fetched User through PreferenceUtil and then calls setUserData. A new picture from
 * the album (request 101) or the camera (REQUEST_CODE_TAKE_PICTURE) reaches onActivityResult,
 * which passes its path to uploadHead. A successful upload fetches the profile again.
 */
package com.cr.nxjyz_android.ui.minedata

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.customview.DialogBase
import com.cr.nxjyz_android.databinding.ActivityMyDataBinding
import com.cr.nxjyz_android.utils.UserData
import com.cr.wlibrary.base.BaseActivity
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.bean.User
import com.cr.wlibrary.utils.ActivityUtils
import com.cr.wlibrary.utils.GlideUtils
import com.cr.wlibrary.utils.PreferenceUtil
import com.cr.wlibrary.utils.ToastUtils

import java.io.File

class MineDataActivity : BaseActivity<NormalViewModel,ActivityMyDataBinding>(){

    /**
     * Holds the User from the intent extra "bean"; it stays null when the extra is absent, and
     * setXueJiInfo then shows the unbound placeholder.
     */
    private var bean: User?=null
    var dialog: Dialog? = null
    /**
     * Absolute path of the camera's output file, set by openCamera before capture and read in
     * onActivityResult after the camera returns.
     */
    var path: String = ""
    /**
     * Kept apart from 101, the album request code, so onActivityResult can tell the two results
     * apart.
     */
    private val REQUEST_CODE_TAKE_PICTURE = 102

    override fun getContentViewId(): Int {
        return R.layout.activity_my_data
    }

    override fun processLogic() {
        // The cast only runs when the extra is present, so a missing extra leaves bean null
        // instead of throwing.
        if (intent.getSerializableExtra("bean")!=null){
            bean = intent.getSerializableExtra("bean") as User
        }
        setXueJiInfo()
    }

    private fun setXueJiInfo() {
        findViewById<TextView>(R.id.tvZhuanYeValue).text=if (bean == null) "尚未绑定" else bean?.professionalName
        // gradeName and className are joined with no separator, e.g. "2020" and "1" give "20201".
        findViewById<TextView>(R.id.tvID).text=if (bean==null) "尚未绑定" else bean?.gradeName+bean?.className
        // The orange colour is applied only in the unbound case; a bound user keeps the layout's
        // colour.
        if (bean==null){
            findViewById<TextView>(R.id.tvZhuanYeValue).setTextColor(ContextCompat.getColor(this, R.color.main_orange))
        }
        if (bean==null){
            findViewById<TextView>(R.id.tvID).setTextColor(ContextCompat.getColor(this, R.color.main_orange))
        }
    }

    override fun setListener() {
        findViewById<RelativeLayout>(R.id.rlClass).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlZhuanYe).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlNickName).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlHead).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Compares the clicked view by identity with each row found by id; the class and major
        // rows are registered in setListener but have no action.
        if (v==findViewById<RelativeLayout>(R.id.rlClass) || v==findViewById<RelativeLayout>(R.id.rlZhuanYe)){
            // No action for the class and major rows
        }else if (v==findViewById<RelativeLayout>(R.id.rlNickName)){
            ActivityUtils.startAc(this,EditDataActivity::class.java)
        }else if (v==findViewById<RelativeLayout>(R.id.rlHead)){
            // Each tap on the avatar row builds a new DialogBase; every button dismisses it after
            // starting its action.
            dialog = DialogBase(this, R.layout.dialog_choose_pic)
            dialog?.let {
                it.show()
                it.findViewById<RelativeLayout>(R.id.btnPickBySelect).setOnClickListener { _ ->
                    getPermission()
                    it.dismiss()
                }
                it.findViewById<RelativeLayout>(R.id.btnPickByTake).setOnClickListener { _ ->
                    getCameraPermission()
                    it.dismiss()
                }
                it.findViewById<RelativeLayout>(R.id.btnCancel).setOnClickListener { _ ->
                    it.dismiss()
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Refreshing here means that returning from EditDataActivity shows the latest nickname and
        // avatar.
        getPersonData()
    }

    /**
     * avatarStatus 2 or -1, or a null avatar, shows the bundled default; any other status loads
     * the avatar value.
     */
    fun setUserData(){
        if (UserData.getUserData()==null){
            return
        }
        if (UserData.getUserData().avatarStatus==2){
            GlideUtils.displayCircleImage(this@MineDataActivity,R.mipmap.ic_head_default,findViewById(R.id.iv_head))
        }else{
            if (UserData.getUserData().avatarStatus==-1){
                GlideUtils.displayCircleImage(this@MineDataActivity,R.mipmap.ic_head_default,findViewById(R.id.iv_head))
            }else{
                if (UserData.getUserData().avatar==null){
                    GlideUtils.displayCircleImage(
                        this@MineDataActivity,
                        R.mipmap.ic_head_default,
                        findViewById(R.id.iv_head)
                    )
                }else{
                    GlideUtils.displayCircleImage(
                        this@MineDataActivity,
                        UserData.getUserData().avatar,
                        binding.ivHead
                    )
                }
            }
        }
        findViewById<TextView>(R.id.tvNickValue).text=UserData.getUserData().nickName
    }

    fun getPermission() {
        // Permissions are checked only above API 22; older devices open the album at once. When
        // WRITE_EXTERNAL_STORAGE is missing, it and CAMERA are requested under code 111, and the
        // album is not opened in this call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 111
                )
            } else {
                // onActivityResult accepts this result only with result code 102 and a "path"
                // string in the data.
                ActivityUtils.startAcForResult(this,LocalAlbumImageActivity::class.java,101)
            }
        } else {
            ActivityUtils.startAcForResult(this,LocalAlbumImageActivity::class.java,101)
        }
    }

    fun getCameraPermission(){
        // Uses the same API gate, requesting only CAMERA under the shared code 111; openCamera
        // runs only if the permission is already held.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                    ), 111
                )
            } else {
                openCamera()
            }
        } else {
            openCamera()
        }
    }

    private fun openCamera() {
        path = Environment.getExternalStorageDirectory().absolutePath + File.separator + "nxjyz_head"
        // mkdirs returns false when the folder already exists; that boolean is shown in a toast.
        val b: Boolean = File(path).mkdirs()
        ToastUtils.showToast(b.toString())
        // A timestamped name gives each capture its own file, e.g. millis 123 gives 123.jpg.
        path = File(path, "${System.currentTimeMillis()}.jpg").absolutePath
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val file = File(path)
        // A content URI from the app's FileProvider; a file URI throws FileUriExposedException
        // from Android 7.
        val imageUri: Uri = FileProvider.getUriForFile(this, "com.cr.nxjyz_android.fileProvider", file)
        // With EXTRA_OUTPUT the camera writes the full image to this URI instead of returning it
        // in the result intent, so onActivityResult reads the stored path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri)
        // Grants the camera app read and write access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent,REQUEST_CODE_TAKE_PICTURE)
    }

    fun getPersonData(){
        // The lookup uses the cached user's phone and needs UserData.getUserData() to return a
        // user.
        mViewModel.getUserInfo(UserData.getUserData().phone.toString()).observe(this) {
            it.handler(object :OnCallback<ResponModel<*>>(){
                override fun onSuccess(data: ResponModel<*>) {
                    val user = data.result as User
                    // The saved token is copied onto the fetched User before it overwrites
                    // "user_data", so the stored user keeps it.
                    user.token= PreferenceUtil.get("token","").toString()
                    PreferenceUtil.putByClass("user_data",user)
                    setUserData()
                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtils.showToast(msg)
                }
            })
        }
    }

    private fun uploadHead(head: String){
        // Sends the image file with null as the second argument; on success the profile is fetched
        // again so the new avatar appears.
        mViewModel.savePersonalInfo(File(head),null).observe(this){
            it.handler(object :OnCallback<ResponModel<*>>(){
                override fun onSuccess(data: ResponModel<*>) {
                    getPersonData()
                    ToastUtils.showToast("修改成功")
                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtils.showToast(msg)
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Album result: needs request 101, result code 102 and non-null data, and then requires
        // the "path" extra.
        if (data!=null && requestCode==101 && resultCode==102){
            val path = data?.getStringExtra("path")
            uploadHead(path!!)
        }
        // Camera result: the returned data is ignored because the image is at the path field set
        // in openCamera. The local path above is visible only inside the first block.
        if (requestCode == REQUEST_CODE_TAKE_PICTURE && resultCode == Activity.RESULT_OK){
            ToastUtils.showToast(path)
            if (path!=null){
                uploadHead(path)
            }
        }
    }

}
