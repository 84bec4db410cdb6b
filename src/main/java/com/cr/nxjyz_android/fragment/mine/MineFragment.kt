/*
 * Runs the "mine" profile screen: it shows the signed-in user's avatar and nickname, their class,
 * and a horizontal list of courses they are studying, and opens other screens from taps. On each
 * resume it reloads three things: the course catalogue, the study record and the user profile. The
 * catalogue load chains into getStudyingData, which matches the student's course records against
 * the catalogue. The profile load stores the user and then redraws the header. The avatar flow
 * goes from the picker dialog to a permission check, then to the album or camera, then through
 * onActivityResult to uploadHead, and finally a profile reload. studyInfoBean and path carry state
 * between those asynchronous steps and later clicks.
 */
package com.cr.nxjyz_android.fragment.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cr.nxjyz_android.MainActivity
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.adpater.MineStudyingAdapter
import com.cr.nxjyz_android.customview.DialogBase
import com.cr.nxjyz_android.databinding.FragmentMineBinding
import com.cr.nxjyz_android.listeners.OnItemClickListener
import com.cr.nxjyz_android.ui.IntegralNewActivity
import com.cr.nxjyz_android.ui.collection.MyCollectionActivity
import com.cr.nxjyz_android.ui.course.CourseDetailActivity
import com.cr.nxjyz_android.ui.login.IdentityActivity
import com.cr.nxjyz_android.ui.login.LoginActivity
import com.cr.nxjyz_android.ui.message.MyMessageActivity
import com.cr.nxjyz_android.ui.minedata.LocalAlbumImageActivity
import com.cr.nxjyz_android.ui.minedata.MineDataActivity
import com.cr.nxjyz_android.ui.minedata.StudyingActivity
import com.cr.nxjyz_android.ui.suggest.SuggestionActivity
import com.cr.nxjyz_android.ui.xueji.XueJiInfoActivity
import com.cr.nxjyz_android.utils.UserData
import com.cr.wlibrary.base.BaseFragment
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.bean.CourseBean
import com.cr.wlibrary.bean.OutBean
import com.cr.wlibrary.bean.User
import com.cr.wlibrary.utils.ActivityUtils
import com.cr.wlibrary.utils.GlideUtils
import com.cr.wlibrary.utils.PreferenceUtil
import com.cr.wlibrary.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_mine.*
import java.io.File

/**
 * Builds on BaseFragment, which supplies mViewModel, binding and the onClick, setListener,
 * getContentViewId and processLogic hooks overridden here.
 */
class MineFragment : BaseFragment<NormalViewModel, FragmentMineBinding>() {

    /**
     * Holds the avatar source picker while it is shown; each tap on the avatar replaces it with a
     * new dialog.
     */
    var dialog: DialogBase? = null

    private var param1: String? = null
    private var param2: String? = null
    /**
     * The first study record returned by getStudyInfo, or null when the user has none; the
     * integral, student-record and suggestion entries read it.
     */
    var studyInfoBean: User? = null
    /**
     * The full course catalogue from getAllCourse; getStudyingData matches records against it by
     * id.
     */
    var allCourseList = ArrayList<CourseBean.RecordsBean>()
    /**
     * The student's course records from the latest response, rewritten in place to their catalogue
     * entries.
     */
    var xuanXiuList = ArrayList<CourseBean.RecordsBean>()
    /**
     * The list shown in rvStudying and passed to StudyingActivity; item click positions index into
     * it.
     */
    var myCourseList = ArrayList<CourseBean.RecordsBean>()
    /**
     * Handles taps on every view registered in setListener except the top-bar button, which has
     * its own listener.
     */
    override fun onClick(v: View?) {
        // Any tap while no user is stored opens the login screen instead, including btnExit when
        // it reads as a login button.
        if (UserData.getUserData() == null) {
            ActivityUtils.startAc(context, LoginActivity::class.java)
            return
        }
        // Compares against views looked up from the inflated layout, so this only works after
        // onCreateView.
        if (v == requireView().findViewById<RelativeLayout>(R.id.rlHead)) {
            val bundle = Bundle()
            bundle.putSerializable("bean", studyInfoBean)
            ActivityUtils.startAc(activity, MineDataActivity::class.java, bundle)
        } else if (v == iv_head) {
            dialog = DialogBase(activity, R.layout.dialog_choose_pic)
            dialog?.run {
                show()
                findViewById<View>(R.id.btnPickBySelect).setOnClickListener {
                    getPermission()
                    dismiss()
                }
                findViewById<View>(R.id.btnPickByTake).setOnClickListener {
                    getCameraPermission()
                    dismiss()
                }
                findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
            }
        } else if (v == requireView().findViewById<RelativeLayout>(R.id.rlJifen)) {
            val bundle = Bundle()
            bundle.putSerializable("bean", studyInfoBean)
            if (studyInfoBean == null) {
                ToastUtils.showToast("请先绑定学籍信息")
            } else {
                ActivityUtils.startAc(activity, IntegralNewActivity::class.java,bundle)
            }
        } else if (v == requireView().findViewById<RelativeLayout>(R.id.rlXueji)) {
            if (studyInfoBean == null) {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                ActivityUtils.startAc(activity, IdentityActivity::class.java, bundle)
            } else {
                val bundle = Bundle()
                bundle.putSerializable("bean", studyInfoBean)
                ActivityUtils.startAc(activity, XueJiInfoActivity::class.java, bundle)
            }
        }
        else if (v == requireView().findViewById<RelativeLayout>(R.id.rlCollection)) {
            ActivityUtils.startAc(activity, MyCollectionActivity::class.java)
        }
        else if (v == requireView().findViewById<RelativeLayout>(R.id.rlSuggestion)) {
            val bundle = Bundle()
            bundle.putSerializable("bean", studyInfoBean)
            ActivityUtils.startAc(activity, SuggestionActivity::class.java, bundle)
        } else if (v == btnExit) {
            val exitDialog = DialogBase(activity, R.layout.dialog_login_out, Gravity.CENTER)
            exitDialog.show()
            val view1 = exitDialog.findViewById<TextView>(R.id.text3)
            val view2 = exitDialog.findViewById<TextView>(R.id.text5)
            view1.setOnClickListener {
                exitDialog.dismiss()
            }
            view2.setOnClickListener {
                UserData.clearUserData()
                (activity as MainActivity).setCurrentPage(0)
                exitDialog.dismiss()
            }
        } else if (v == tv_unbind) {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            ActivityUtils.startAc(activity, IdentityActivity::class.java, bundle)
        }else if (v == binding.rlCourseStudying) {
            val bundle = Bundle()
            bundle.putSerializable("array", myCourseList)
            ActivityUtils.startAc(activity, StudyingActivity::class.java, bundle)
        }
    }
    /**
     * Request code for the camera capture, checked in onActivityResult; the album uses 101.
     */
    private val REQUEST_CODE_TAKE_PICTURE =102
    /**
     * Checks for the camera runtime permission before capturing.
     */
    fun getCameraPermission(){
        // Runtime permissions apply from API 23, which is the first level above LOLLIPOP_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // If the permission is missing, it asks under code 111 and returns, so the camera
            // opens only on a later tap once the permission is granted.
            if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(arrayOf(Manifest.permission.CAMERA),111)
                return
            }else{
                openCamera()
            }

        }else{
            openCamera()
        }
    }

    /**
     * Starts a capture that writes into a new file. The file's absolute path is kept in the path
     * field so onActivityResult can upload it, because the result intent is not relied on for the
     * path.
     */
    private fun openCamera() {
        // Creates the nxjyz_head folder under external storage first; mkdirs does nothing if it
        // already exists.
        path = Environment.getExternalStorageDirectory().absolutePath + File.separator + "nxjyz_head"
        File(path).mkdirs()
        // Names the image after the current time in milliseconds, so each capture gets its own
        // file.
        path =  File(path, "${System.currentTimeMillis()}.jpg").absolutePath
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val file = File(path)
        val imageUri = Uri.fromFile(file)
        //为拍摄的图片指定一个存储的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        this.startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
    }

    /**
     * Opens the album picker (request 101) once storage access is granted.
     */
    fun getPermission(){
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Only WRITE_EXTERNAL_STORAGE is checked, but CAMERA is requested alongside it under
            // the same code 111.
            if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(arrayOf(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE),111)
                return
            }else{
                ActivityUtils.startAcForResult(this, LocalAlbumImageActivity::class.java,101)
            }

        }else{
            ActivityUtils.startAcForResult(this, LocalAlbumImageActivity::class.java,101)
        }
    }
    override fun getContentViewId(): Int {
        return R.layout.fragment_mine
    }


    /**
     * One-time setup: it sets the StrictMode policy, reads the factory arguments and attaches the
     * course click listener.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        // Replacing the VM policy with an empty one removes the file-URI exposure check, which
        // openCamera depends on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // The listener reads myCourseList at click time, so it always sees the list as it stood
        // after the last getStudyingData run.
        adapter.listener2 = (object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (UserData.getUserData() == null) {
                    ActivityUtils.startAc(context, LoginActivity::class.java)
                    return
                }
                val bundle = Bundle()
                bundle.putSerializable("courseBean", myCourseList[position])
                // Marks the course as one the user already takes.
                bundle.putBoolean("isJoin",true)
                ActivityUtils.startAc(activity, CourseDetailActivity::class.java, bundle)
            }

            override fun onItemLongClick(position: Int) {
            }
        })
    }
    /**
     * Created with the fragment and reused, so processLogic can attach its listener before any
     * data arrives.
     */
    var adapter = MineStudyingAdapter()



    /**
     * Rebuilds the studying list; it is called only after getAllCourse has filled allCourseList.
     */
    fun getStudyingData() {
        if (UserData.getUserData() == null) {
            return
        }
        // The first argument is passed empty; the only filter applied here is the user id.
        mViewModel.getAppStudentCourse("", UserData.getUserData().id)
            .observe(this, androidx.lifecycle.Observer {
                it.handler(object : OnCallback<ResponModel<*>>() {
                    override fun onSuccess(data: ResponModel<*>) {
                        myCourseList.clear()
                        val outBean = data.result as CourseBean
                        // records is lateinit and throws when the response has none; that counts
                        // as no courses.
                        xuanXiuList = runCatching { outBean.records }.getOrDefault(arrayListOf())
                        // Replaces each record with the catalogue entry whose id equals its
                        // classId and removes records with no match. index follows the current
                        // element because removals shift later items down. Example: classIds [A,
                        // X, B] against catalogue ids {A, B}. A is replaced and index goes to 1, X
                        // is removed and index stays 1, then B at position 1 is replaced, giving
                        // [A', B'].
                        val iterator = xuanXiuList.iterator()
                        var index = 0
                        while (iterator.hasNext()) {
                            val recordsBean1 = iterator.next()
                            var isFind = false
                            // replace the record with the full course entry it refers to
                            for (bean2 in allCourseList) {
                                // A record with a null classId never matches, so it is always
                                // dropped.
                                if (recordsBean1.classId != null && recordsBean1.classId == bean2.id){
                                    // set on an ArrayList does not count as a structural change,
                                    // so the open iterator stays valid.
                                    xuanXiuList[index] = bean2
                                    isFind = true
                                    break
                                }
                            }

                            if (!isFind){
                                iterator.remove()
                            } else {
                                index++
                            }
                        }

                        // myCourseList was cleared at the start of onSuccess, so it now holds
                        // exactly the matched courses.
                        myCourseList.addAll(xuanXiuList)
                        // A new horizontal layout manager and the adapter are attached on every
                        // successful load.
                        val lm = LinearLayoutManager(activity)
                        lm.orientation = LinearLayoutManager.HORIZONTAL
                        rvStudying.layoutManager = lm
                        adapter.setData(myCourseList)

                        rvStudying.adapter = adapter
                    }

                    override fun onFailure(code: Int, msg: String) {
                        ToastUtils.showToast(msg)
                    }
                })
            })
    }

    /**
     * Loads the student's study record into studyInfoBean and the class label; with no stored
     * user, btnExit is relabelled as a login button.
     */
    private fun getStudyInfo() {
        if (UserData.getUserData() == null) {
            btnExit.text = "登录"
            return
        }
        mViewModel.getStudyInfo(UserData.getUserData().id)
            .observe(this, androidx.lifecycle.Observer {
                it.handler(object : OnCallback<ResponModel<*>>() {
                    override fun onSuccess(data: ResponModel<*>) {
                        val outBean = data.result as OutBean
                        val records = outBean.records
                        // A null records list leaves the earlier record and label unchanged; only
                        // an empty list clears them.
                        if (records != null) {
                            if (records.size > 0) {
                                studyInfoBean = records[0]
                                // String templates print null as "null", so both names null gives
                                // "nullnull" and an empty label. Grade "G" with class "C" shows
                                // "GC".
                                if ("${studyInfoBean?.gradeName}${studyInfoBean?.className}" == "nullnull") {
                                    tv_class.text = ""
                                } else {
                                    tv_class.text =
                                        "${studyInfoBean?.gradeName}${studyInfoBean?.className}"
                                }
                                // Caches the record in preferences under study_info_key.
                                PreferenceUtil.putByClass("study_info_key", studyInfoBean)
                                // Hides the bind prompt once a record exists.
                                tv_unbind.visibility = View.GONE
                            } else {
                                tv_unbind.visibility = View.VISIBLE
                                // An empty result drops any earlier record and prompts to bind.
                                studyInfoBean = null
                                tv_class.text = "请绑定学籍信息"
                            }
                        }
                    }

                    override fun onFailure(code: Int, msg: String) {
                        ToastUtils.showToast(msg)
                    }

                })
            })
    }

    /**
     * Reloads everything on each resume, so returning from the profile, binding or course screens
     * refreshes the page.
     */
    override fun onResume() {
        super.onResume()
        // Also refreshes the studying list, because getAllCourse calls getStudyingData when it
        // succeeds.
        getAllCourse()
        getStudyInfo()
        getPersonData()
    }

    private fun getAllCourse() {
        // Both filters are null, so the whole catalogue is requested.
        mViewModel.getCourseList(null,null)
            .observe(this, androidx.lifecycle.Observer {
                it.handler(object : OnCallback<ResponModel<*>>() {
                    override fun onSuccess(data: ResponModel<*>) {
                        val outBean = data.result as CourseBean
                        // records is lateinit, so reading it throws when the response has none.
                        val records = runCatching { outBean.records }.getOrNull()
                        // When records are missing, the catalogue and studying list keep their
                        // previous contents.
                        if (records != null) {
                            allCourseList = records
                            getStudyingData()
                        }

                    }

                    override fun onFailure(code: Int, msg: String) {
                        ToastUtils.showToast(msg)

                    }
                })
            })
    }

    /**
     * Draws the avatar and nickname from the stored user.
     */
    fun setUserData() {
        if (UserData.getUserData() == null) {
            return
        }
        // An avatarStatus of 2 or -1, or a null avatar, all show the default head image; only
        // other cases load the avatar URL.
        if (UserData.getUserData().avatarStatus == 2) {
            GlideUtils.displayCircleImage(
                activity,
                R.mipmap.ic_head_default,
                requireView().findViewById<ImageView>(R.id.iv_head)
            )
        } else {
            if (UserData.getUserData().avatarStatus == -1) {
                GlideUtils.displayCircleImage(
                    activity,
                    R.mipmap.ic_head_default,
                    requireView().findViewById<ImageView>(R.id.iv_head)
                )
            } else {
                if (UserData.getUserData().avatar == null) {
                    GlideUtils.displayCircleImage(
                        activity,
                        R.mipmap.ic_head_default,
                        requireView().findViewById<ImageView>(R.id.iv_head)
                    )
                } else {
                    GlideUtils.displayCircleImage(
                        activity,
                        UserData.getUserData().avatar,
                        binding.ivHead
                    )
                }
            }
        }
        // Falls back to a prompt to set a nickname when none is stored.
        tv_name.text =
            if (UserData.getUserData().nickName == null) "请设置昵称" else UserData.getUserData().nickName
    }
    /**
     * Routes these views to onClick; the top-bar message button is handled inline.
     */
    override fun setListener() {
        binding.rlJifen.setOnClickListener(this)
        binding.rlXueji.setOnClickListener(this)
        binding.rlCollection.setOnClickListener(this)
        binding.rlSuggestion.setOnClickListener(this)
        binding.rlHead.setOnClickListener(this)
        binding.btnExit.setOnClickListener(this)
        binding.ivHead.setOnClickListener(this)
        binding.tvUnbind.setOnClickListener(this)
        binding.rlCourseStudying.setOnClickListener(this)
        // Opens messages when signed in, otherwise the login screen.
        binding.tv.bar_right_btn.setOnClickListener {
            if (UserData.getUserData()==null){
                ActivityUtils.startAc(context, LoginActivity::class.java)
            }else{
                ActivityUtils.startAc(activity, MyMessageActivity::class.java)
            }
        }
    }

    companion object {
        /**
         * Stores the two strings as arguments, which processLogic reads back into param1 and
         * param2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MineFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * The file path of the latest camera capture, set by openCamera and read when the capture
     * result arrives.
     */
    var path = ""
    /**
     * Handles results from both avatar sources and uploads the chosen image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null) {
            // The album screen reports success with result code 102 and the file path in the path
            // extra.
            if (requestCode == 101 && resultCode == 102) {
                // This local path shadows the field, which belongs only to the camera flow.
                val path = data.getStringExtra("path")!!
                uploadHead(path)
            }
        }
        // The camera branch does not need data, because the image was written to the file named by
        // the path field.
        if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
            if (resultCode == Activity.RESULT_OK) {
                ToastUtils.showToast(path)
                uploadHead(path)
            }

        }
    }

    /**
     * Uploads the image as the new avatar and then reloads the profile so the header shows it.
     */
    private fun uploadHead(path: String) {
        //上传头像
        ToastUtils.showToast("头像上传中，请稍后")
        // Only the file is sent; the second field is null.
        mViewModel.savePersonalInfo(File(path), null)
            .observe(this, androidx.lifecycle.Observer {
                it.handler(object : OnCallback<ResponModel<*>>() {
                    override fun onSuccess(data: ResponModel<*>) {
                        getPersonData()
                        ToastUtils.showToast("修改成功")
                    }

                    override fun onFailure(code: Int, msg: String) {
                        ToastUtils.showToast(msg)
                    }
                })
            })
    }

    /**
     * Fetches the current user by phone number, stores the result and redraws the header.
     */
    fun getPersonData() {
        if (UserData.getUserData() == null) {
            return
        }
        mViewModel.getUserInfo(UserData.getUserData().phone.toString())
            .observe(this, androidx.lifecycle.Observer {
                it.handler(object : OnCallback<ResponModel<*>>() {
                    override fun onSuccess(data: ResponModel<*>) {
                        val bean = data.result as User
                        // Copies the stored token onto the new user before saving, so replacing
                        // user_data keeps the token.
                        bean.token = PreferenceUtil.get("token", "").toString()
                        PreferenceUtil.putByClass("user_data", bean)
                        setUserData()
                    }

                    override fun onFailure(code: Int, msg: String) {
                        ToastUtils.showToast(msg)

                    }
                })
            })
    }

}
