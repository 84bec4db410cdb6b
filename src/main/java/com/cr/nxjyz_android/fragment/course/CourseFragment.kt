/*
 * Shows two course grids: the upper one holds the logged-in user's own courses and the lower one
 * every course the server returns. Each onResume clears the user's lists and starts a chain of
 * requests. getAllCourse fills allCourseList and the lower grid, getStudyInfo then picks the
 * courses of the user's profession out of it, and getAppStudentCourse adds the user's electives
 * and builds the upper grid. getAllCourse also calls updataTime, which uploads video progress kept
 * in local storage. The lists are shared by this chain, the click handlers and the bundles sent to
 * other screens, so the requests must finish in that order.
 */
package com.cr.nxjyz_android.fragment.course

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.adpater.CourseHomeAdapter
import com.cr.nxjyz_android.databinding.FragmentCourseBinding
import com.cr.nxjyz_android.listeners.OnItemClickListener
import com.cr.nxjyz_android.ui.course.AllCourseActivity
import com.cr.nxjyz_android.ui.course.CourseDetailActivity
import com.cr.nxjyz_android.ui.login.LoginActivity
import com.cr.nxjyz_android.ui.message.MyMessageActivity
import com.cr.nxjyz_android.utils.SPUtils
import com.cr.nxjyz_android.utils.UserData
import com.cr.wlibrary.base.BaseFragment
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.bean.CourseBean
import com.cr.wlibrary.bean.OutBean
import com.cr.wlibrary.utils.ActivityUtils
import com.cr.wlibrary.utils.PreferenceUtil
import com.cr.wlibrary.utils.ToastUtils
import org.json.JSONArray
import org.json.JSONObject

class CourseFragment : BaseFragment<NormalViewModel, FragmentCourseBinding>() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Adapter for the upper grid; initTopAdapter creates a new one each time, and it is lateinit,
     * so onResume checks it before the first chain has finished.
     */
    private lateinit var adapter: CourseHomeAdapter
    /**
     * Adapter for the lower grid, created in getAllCourse only when the response has records.
     */
    private lateinit var adapter2: CourseHomeAdapter

    /**
     * The user's electives; getAppStudentCourse swaps each one for the matching full course from
     * allCourseList and drops those with no match.
     */
    var xuanXiuList = arrayListOf<CourseBean.RecordsBean>()
    var allCourseList = arrayListOf<CourseBean.RecordsBean>()//全部数据
    /**
     * Profession courses come first and electives are appended after them; this same list object
     * backs the upper adapter, so clearing it also empties that grid.
     */
    var myCourseList = arrayListOf<CourseBean.RecordsBean>()//我的数据
    /**
     * Only the electives; the click handlers check it to set the isJoin flag.
     */
    var myCourseListXuanxiu = arrayListOf<CourseBean.RecordsBean>()//我的选修课


    override fun getContentViewId(): Int {
        return R.layout.fragment_course
    }

    /**
     * Reads back the two strings that newInstance stored in the arguments.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * Each of the three handlers first sends a logged-out user to LoginActivity.
     */
    override fun setListener() {

        binding.tv.bar_right_btn.setOnClickListener {
            if (UserData.getUserData() == null) {
                ActivityUtils.startAc(context, LoginActivity::class.java)
                return@setOnClickListener
            }
            ActivityUtils.startAc(activity, MyMessageActivity::class.java)

        }

        binding.ortherCourseRelative.setOnClickListener {
            if (UserData.getUserData() == null) {
                ActivityUtils.startAc(context, LoginActivity::class.java)
                return@setOnClickListener
            }
            var bundle = Bundle()
            // The all-courses screen gets both lists, under "list" and "myList".
            bundle.putSerializable("list", allCourseList)
            bundle.putSerializable("myList", myCourseList)
            ActivityUtils.startAc(activity, AllCourseActivity::class.java, bundle)
        }

        binding.myCourseRelative.setOnClickListener {
            if (UserData.getUserData() == null) {
                ActivityUtils.startAc(context, LoginActivity::class.java)
                return@setOnClickListener
            }
            var bundle = Bundle()
            // Only "list" is set here, and it holds the user's own courses.
            bundle.putSerializable("list", myCourseList)
            ActivityUtils.startAc(activity, AllCourseActivity::class.java, bundle)
        }

    }

    override fun onResume() {
        super.onResume()
        // getStudyInfo and getAppStudentCourse only append, so without this clear each resume
        // would add the same courses again.
        myCourseList.clear()
        myCourseListXuanxiu.clear()
        // On the first resume initTopAdapter has not run yet, hence the isInitialized guard.
        if (::adapter.isInitialized) adapter.notifyDataSetChanged()
        getAllCourse()
    }

    override fun onClick(v: View?) {

    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CourseFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }


    /**
     * 根据用户id 获取用户专业 进而获取专业课程
     */
    fun getStudyInfo() {
        // With no user the chain stops here, so getAppStudentCourse and initTopAdapter never run
        // and the upper grid is never set up.
        if (UserData.getUserData() == null) return
        mViewModel.getStudyInfo(UserData.getUserData().id).observe(this, Observer {
            it.handler(object : OnCallback<ResponModel<*>>() {
                override fun onSuccess(data: ResponModel<*>) {
                    var out = data.result as OutBean
                    var list = out.records
                    // Only the first record is used; an empty result adds no profession courses
                    // but still goes on to the electives.
                    if (list != null && list.size > 0) {
                        PreferenceUtil.putByClass("study_info_key", out.records[0]) //用户学习信息
                        var bean = list.get(0)
                        var professinName = bean.professionalName
                        // Needs allCourseList to be filled already, which is why getAllCourse
                        // calls this from its response; a course matches only if its profession
                        // equals professionalName exactly, and a null name adds nothing.
                        allCourseList?.forEach { courseBean ->
                            if (professinName != null && professinName == courseBean.profession) {
                                myCourseList.add(courseBean)
                            }
                        }
                    }
                    // Runs after the profession courses are in myCourseList, because the electives
                    // are filtered against them.
                    getAppStudentCourse(UserData.getUserData()?.id)
                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtils.showToast(msg)
                }
            })
        })
    }

    /**
     * Called once the electives are known; it rebinds the upper grid to myCourseList with a new
     * adapter.
     */
    internal fun initTopAdapter() {
        binding.rvTop.layoutManager = GridLayoutManager(activity, 2)
        adapter = CourseHomeAdapter(myCourseList)
        binding.rvTop.adapter = adapter
        adapter.setOnItemClickLisenter(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (UserData.getUserData() == null) {
                    ActivityUtils.startAc(context, LoginActivity::class.java)
                    return
                }
                var bundle = Bundle()
                bundle.putSerializable("courseBean", myCourseList[position])
                var isAdd = false
                // isJoin is true when the clicked course's id is among the electives, so appended
                // electives give true and profession courses give false unless an elective has the
                // same id.
                for (bean in myCourseListXuanxiu) {
                    if (bean.id!! == myCourseList[position].id) {
                        isAdd = true
                        break;
                    }
                }
                bundle.putBoolean("isJoin", isAdd)
                ActivityUtils.startAc(activity, CourseDetailActivity::class.java, bundle)
            }

            override fun onItemLongClick(position: Int) {

            }

        })
    }

    private fun getAllCourse() {
        // Both filters are passed as null; the response is observed with the fragment as lifecycle
        // owner.
        mViewModel.getCourseList(null, null).observe(this, Observer {
            it.handler(object : OnCallback<ResponModel<*>>() {
                override fun onSuccess(data: ResponModel<*>) {
                    var out = data.result as CourseBean
                    // records is lateinit, so reading it throws when the response has none; then
                    // the old list stays, as on a failure.
                    val records = runCatching { out.records }.getOrNull()

                    if (records != null) {
                        // Replaces the list reference, and the new lower adapter is built over the
                        // new list.
                        allCourseList = records
                        binding.rvBottom.layoutManager = GridLayoutManager(activity, 2)
                        adapter2 = CourseHomeAdapter(allCourseList)
                        binding.rvBottom.adapter = adapter2
                        adapter2.setOnItemClickLisenter(object : OnItemClickListener {
                            override fun onItemClick(position: Int) {
                                if (UserData.getUserData() == null) {
                                    ActivityUtils.startAc(context, LoginActivity::class.java)
                                    return
                                }
                                var bundle = Bundle()
                                bundle.putSerializable("courseBean", allCourseList[position])
                                var isAdd = false
                                for (bean in myCourseListXuanxiu) {
                                    if (bean.id!! == allCourseList[position].id) {
                                        isAdd = true
                                        break;
                                    }
                                }
                                bundle.putBoolean("isJoin", isAdd)
                                ActivityUtils.startAc(activity, CourseDetailActivity::class.java, bundle)
                            }

                            override fun onItemLongClick(position: Int) {}

                        })
                    }
                    // Runs even when records were missing, so the profession match then uses the
                    // previous allCourseList.
                    getStudyInfo()
                    // The progress upload does not depend on the course data.
                    updataTime();
                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtils.showToast(msg)
                }
            })
        })
    }

    internal fun getAppStudentCourse(id: String?) {
        // An empty string is passed as the first argument.
        mViewModel.getAppStudentCourse("", id)
            .observe(this, Observer {
                it.handler(object : OnCallback<ResponModel<*>>() {
                    override fun onSuccess(data: ResponModel<*>) {
                        val outBean = data.result as CourseBean
                        // records is lateinit and throws when the response has none; that counts
                        // as no electives.
                        xuanXiuList = runCatching { outBean.records }.getOrDefault(arrayListOf());
                        if (xuanXiuList.size > 0) {
                            // 去掉与本专业课程同专业的选修课
                            xuanXiuList.removeAll { receord ->
                                myCourseList.any { receord1 ->
                                    receord.profession != null
                                            && receord.profession == receord1?.profession
                                }
                            }
                        }
                        /**
                         * 遍历数组 获取数组中的课程详情 存入
                         * */
                        var it = xuanXiuList.iterator()
                        // i is the index of the current element and only grows when the element is
                        // kept, because a removal shifts later elements down. With [a, b, c] and b
                        // unmatched: a is replaced at 0 and i becomes 1, b is removed, then c sits
                        // at index 1 and is replaced there.
                        var i: Int = 0
                        while (it.hasNext()) {
                            var bean = it.next()
                            var isFind = false
                            for (course in allCourseList) {
                                if (bean.classId == course.id) {
                                    // ArrayList.set does not change the list's structure, so the
                                    // iterator stays valid.
                                    xuanXiuList.set(i, course)
                                    isFind = true
                                    break
                                }
                            }
                            // Electives with no entry in allCourseList are dropped.
                            if (!isFind) it.remove()
                            else i++
                        }
                        // Added after the profession courses, so the upper grid lists those first.
                        myCourseList.addAll(xuanXiuList)
                        myCourseListXuanxiu.addAll(xuanXiuList)
                        initTopAdapter()
                    }

                    override fun onFailure(code: Int, msg: String) {
                        ToastUtils.showToast(msg)
                    }
                })

            })
    }


    /**
     * 更新学习记录
     */
    fun updataTime() {
        if (UserData.getUserData() == null) return;

        var json = JSONObject()
        var array = JSONArray()
        // Scans the keys "v1" to "v1999", and only positive stored values are sent.
        for (i in 1..1999) {
            if (SPUtils.getInstance(activity?.applicationContext)
                    .get("v" + i, 0L) > 0L
            ) {
                try {
                    var obj = JSONObject()
                    obj.put("userId", "" + UserData.getUserData().id)
                    obj.put(
                        "videoProgress", SPUtils.getInstance(activity?.applicationContext)
                            .get("v" + i, 0L) / 1000
                    )
                    // The loop index is sent as chapterSubId.
                    obj.put("chapterSubId", i)
                    array.put(obj)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // When nothing is stored, no request is made.
        if (array.length() == 0) return
        // The entries go under "additionalProp". This code only reads the stored values and never
        // removes them, so each call sends them again, and the response is ignored.
        json.put("additionalProp", array)
        mViewModel.updateStudyRecordList(json.toString()).observe(this, Observer {
            it.handler(object : OnCallback<ResponModel<*>>() {
                override fun onSuccess(data: ResponModel<*>) {

                }

                override fun onFailure(code: Int, msg: String) {
                }
            })
        })
    }

}
