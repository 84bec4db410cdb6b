/*
 * Shows one course that is passed in the launching intent, lists its items grouped under chapter
 * headings, and lets the user join the course or resume study. processLogic wires the list adapter
 * and fills the header. Every onResume reloads the chapter list, groups the records by chapterId,
 * hands the groups to the adapter and then asks for study progress. The progress answer picks the
 * last-studied item as the resume point and starts one resource-count request per item, and each
 * count is passed to the adapter as it arrives. The study button either joins the course through
 * the view model or opens the remembered item.
 */
package com.cr.nxjyz_android.ui.course

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.adpater.CourseDetailListGroupAdapter
import com.cr.nxjyz_android.databinding.ActivityCourseDetailBinding
import com.cr.nxjyz_android.listeners.OnGroupItemClickListener
import com.cr.nxjyz_android.ui.zatan.XiaoJieActivity
import com.cr.nxjyz_android.utils.UserData
import com.cr.wlibrary.base.BaseActivity
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.bean.ChapterBean
import com.cr.wlibrary.bean.CourseBean
import com.cr.wlibrary.bean.ResourceBean
import com.cr.wlibrary.bean.StudyProgressBean
import com.cr.wlibrary.utils.ActivityUtils
import com.cr.wlibrary.utils.GlideUtils
import com.cr.wlibrary.utils.ToastUtils
import android.util.Log
import kotlinx.android.synthetic.main.activity_course_detail.*
import java.io.Serializable

class CourseDetailActivity :
    BaseActivity<NormalViewModel, ActivityCourseDetailBinding>() {
    lateinit var courseBean: CourseBean.RecordsBean
    private var isJoin: Boolean = false
    private var studyProgressBean: StudyProgressBean? = null
    private lateinit var adapter: CourseDetailListGroupAdapter
    var classId: String = ""
    /**
     * Keys are group positions as strings, and the adapter is given this same map, so a change
     * here reaches it once the list is redrawn.
     */
    var hashExpand: HashMap<String, Boolean> = HashMap()
    /**
     * Holds one ChapterBean per chapter in first-seen order; it is cleared and rebuilt on each
     * resume.
     */
    var arrayData: ArrayList<ChapterBean> = ArrayList()
    /**
     * Maps a chapterId string to its chapter name; the LinkedHashMap's insertion order decides the
     * order of the groups in the list.
     */
    var hashMap: LinkedHashMap<String, Any> = LinkedHashMap()
    /**
     * Keyed by item id; counts the resources whose format type is neither "3" nor "-1".
     */
    var resourceTotalCountHash: HashMap<String, Int> = HashMap()
    /**
     * Scratch counters that are reset at the start of each resource answer.
     */
    private var totalResourceCount: Int = 0
    private var mediaCount: Int = 0
    /**
     * The resume point starts at the first item of the first group until a progress answer names
     * the last-studied item.
     */
    private var parentPosition: Int = 0
    private var position: Int = 0
    /**
     * Keyed by item id; counts the resources of format type "1" or "4".
     */
    var resourceMediaTotalCountHash: HashMap<String, Int> = HashMap()
    override fun getContentViewId(): Int {
        return R.layout.activity_course_detail
    }

    override fun processLogic() {

        rl_list.layoutManager = LinearLayoutManager(this)
        // The launching intent must carry a CourseBean.RecordsBean under "courseBean", or this
        // cast throws.
        courseBean = intent.getSerializableExtra("courseBean") as CourseBean.RecordsBean
        adapter = CourseDetailListGroupAdapter(courseBean)
        adapter.setExpandStatus(hashExpand)
        rl_list.adapter = adapter
        adapter.childListener = (object : OnGroupItemClickListener {
            // Toggles a group, and a position outside arrayData is ignored; for example, tapping
            // group 2 while it is collapsed sets hashExpand["2"] to true and redraws the whole
            // list.
            override fun onGroupItemClick(position: Int) {
                if (arrayData.size > 0) {
                    if (position < arrayData.size) {
                        arrayData[position].isExpand = !arrayData[position].isExpand
                        hashExpand[position.toString()] = arrayData[position].isExpand
                        adapter.setExpandStatus(hashExpand)
                        adapter.notifyDataSetChanged()
                    }
                }

            }

            override fun onGroupChildItemClick(parentPosition: Int, position: Int) {
                startJoin(parentPosition, position)
            }

            override fun onItemLongClick(parentPosition: Int, position: Int) {
            }

        })
        courseBean = intent.getSerializableExtra("courseBean") as CourseBean.RecordsBean
        // isJoin must be read before getCourseDetail, because that method picks the button label
        // from it.
        isJoin = intent.getBooleanExtra("isJoin", false)
        getCourseDetail(courseBean)



    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up progress made in the study screen after the user comes
        // back.
        getCourseChapterList()
    }

    /**
     * Opens XiaoJieActivity with the adapter's full data, both positions, the course's collect and
     * like sums and the chosen item's id as collectId; if either index is out of range, only a
     * toast is shown.
     */
    private fun startJoin(parentPosition: Int, position: Int) {
        if (parentPosition < arrayData.size) {
            if (position < arrayData[parentPosition].array.size) {

                val bundle = Bundle().apply {
                    putSerializable("courseArray", adapter.data as Serializable)
                    putInt("position", position)
                    putInt("parentPosition", parentPosition)
                    putString("collectSum", "${courseBean.collectSum}")
                    putString("likeSum", "${courseBean.likeSum}")
                    putString("collectId","${(arrayData[parentPosition].array[position] as CourseBean.RecordsBean).id}")
                    putString("type","0")
                }
                ActivityUtils.startAc(this, XiaoJieActivity::class.java, bundle)
            } else {
                ToastUtils.showToast("网络异常，请稍后再试")
            }
        } else {
            ToastUtils.showToast("网络异常，请稍后再试")
        }
    }

    private fun getCourseDetail(courseDetailBean: CourseBean.RecordsBean) {
        // Fills the header from the intent's bean; the course count shown here is replaced by the
        // loaded record count once the chapter list answers.
        titlbar.txt_title.text = "${courseDetailBean.className}"
        tv_course_count.text = "${courseDetailBean.coursesSum}"
        tv_course_characteristics.text = courseDetailBean.description
        classId = "${courseDetailBean.id}"
        GlideUtils.displayImage(context, courseDetailBean.coverUrl, iv_cover)
        total_sum.text = courseDetailBean.totalSum + "人加入学习"
        if (isJoin) {
            btn_study.text = "继续学习"
        } else {
            btn_study.text = "加入学习"
        }


    }

    override fun setListener() {
        btn_study.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A joined user resumes at the stored position. Otherwise a join request is sent, and on
        // success only the flag and the label change, without reloading the list.
        if (v == btn_study) {
            if (isJoin) {
                //继续学习
                if (arrayData.isNotEmpty()) {
                    startJoin(parentPosition, position)
                } else {
                    ToastUtils.showToast("当前没有可以学习的课程")
                }

            } else {
                //加入学习
                mViewModel.joinStudy(classId, UserData.getUserData().id)
                    .observe(this, {
                        it.handler(object : OnCallback<ResponModel<*>>() {
                            override fun onSuccess(data: ResponModel<*>) {
                                ToastUtils.showToast("加入学习成功")
                                isJoin = true
                                btn_study.text = "继续学习"
                            }

                            override fun onFailure(code: Int, msg: String) {
                                ToastUtils.showToast(msg)
                            }

                        })
                    })
            }


        }
    }

    private fun getCourseChapterList() {
        // Both collections are emptied before the request goes out, so they stay empty until the
        // answer arrives.
        hashMap.clear()
        arrayData.clear()
        mViewModel.getCourseChapterSubList("${courseBean.id}", null).observe(this, {
            it.handler(object : OnCallback<ResponModel<*>>() {
                override fun onSuccess(data: ResponModel<*>) {
                    var courseList = data.result as CourseBean
                    courseList.records.forEach {
                        // A record whose chapterName is null adds no group key, and so it appears
                        // in no group.
                        it.chapterName?.let { chapterName ->
                            hashMap["${it.chapterId}"] = chapterName
                        }
                    }
                    tv_course_count.text = "${courseList.records.size}"
                    // For each key in first-seen order, every record with that chapterId goes into
                    // one array; for example, records with chapterIds 5, 7, 5 give groups 5 (two
                    // items) and 7 (one item).
                    val it: Iterator<String> = hashMap.keys.iterator()
                    while (it.hasNext()) {
                        val array = ArrayList<CourseBean.RecordsBean>()
                        val key: String = it.next()

                        var thematicSubBean: ChapterBean? = null
                        courseList.records.forEach {
                            if (it.chapterId == key.toInt()) {
                                array.add(it)
                                // This bean is rebuilt on each match with the same growing array,
                                // so the last matching record's name is the one kept.
                                thematicSubBean = ChapterBean(
                                    key.toInt(),
                                    it.chapterName!!,
                                    false,
                                    array
                                )

                            }
                        }
                        // Each key came from a record with that chapterId, so at least one match
                        // has set thematicSubBean.
                        arrayData.add(thematicSubBean!!)
                    }
                    // The chapters are shown now, with the progress already known; without a user
                    // or a progress answer the outline still shows.
                    adapter.setData(arrayData, studyProgressBean ?: StudyProgressBean())
                    getStudyProgress()
                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtils.showToast(msg)
                }
            })
        })
    }

    fun getStudyProgress() {
        // Without a logged-in user no progress is requested, and the outline keeps the progress it
        // was given before.
        if (UserData.getUserData() == null) {
            return
        }
        mViewModel.getStudyProgress(
            classId,
            UserData.getStudyInfo()?.studentNo,
            "1", courseBean.thematicId, UserData.getUserData().id
        ).observe(this, {
            it.handler(object : OnCallback<ResponModel<*>>() {
                override fun onSuccess(data: ResponModel<*>) {
                    studyProgressBean = data.result as StudyProgressBean
                    // Stays 0 when no entry is marked as last studied; when several are marked,
                    // the last one wins.
                    var appChapterId = 0
                    if (studyProgressBean!!.chapterSubVoList != null) {
                        studyProgressBean!!.chapterSubVoList.forEach { item ->
                            if (item.isLastStudy) {
                                appChapterId = item.appChapterSub.id

                            }
                        }

                    }
                    // Every item in every group starts its own resource request. The item whose id
                    // equals appChapterId becomes the resume point; if none matches, the previous
                    // resume point is kept.
                    arrayData.forEachIndexed { position, chapterBean ->
                        chapterBean.array.forEachIndexed { itemPosition, item ->
                            if (item.id == appChapterId) {
                                setStudyGoOn(position, itemPosition)
                            }
                            getResourceList("${item.id}", null)
                        }

                    }
                    // The chapters are handed over again with the progress that arrived.
                    adapter.setData(arrayData, studyProgressBean!!)
                }

            })
        })
    }

    fun getResourceList(chapterId: String, thematicSubId: String?) {
        // Counts one item's resources; for example, format types "1", "2", "3", "4" give a total
        // of 3 (the "3" is skipped) and a media count of 2.
        mViewModel.getAppResourceManagerD(chapterId, thematicSubId, null)
            .observe(
                this
            ) { res ->
                res.handler(object :
                    OnCallback<ResponModel<*>>() {
                    override fun onSuccess(data: ResponModel<*>) {
                        val res: ResourceBean = data.result as ResourceBean
                        totalResourceCount = 0
                        mediaCount = 0
                        res.records.forEach {
                            if (it.resourceFormatType != "3" && it.resourceFormatType != "-1") {
                                totalResourceCount++
                                when ("" + it.resourceFormatType) {
                                    "1" -> {
                                        mediaCount++
                                    }
                                    "4" -> {
                                        mediaCount++
                                    }
                                }
                            }
                        }
                        // Answers may arrive in any order, and each one writes only its own item's
                        // key into the shared maps.
                        resourceTotalCountHash["${chapterId}"] = totalResourceCount
                        resourceMediaTotalCountHash["${chapterId}"] = mediaCount
                        // The adapter is handed the same map objects again after every answer.
                        adapter.resourceTotalCountHash = this@CourseDetailActivity.resourceTotalCountHash
                        adapter.resourceMediaTotalCountHash = resourceMediaTotalCountHash

                        Log.v("CourseDrtailAc","$chapterId $mediaCount $totalResourceCount  ${adapter.adapter!!.totalResourceCount.size} ${adapter.adapter!!.mediaCount.size}")
                    }

                    override fun onFailure(code: Int, msg: String) {
                        ToastUtils.showToast(msg)

                    }

                })
            }
    }

    /**
     * Stores the resume point that onClick later passes to startJoin.
     */
    fun setStudyGoOn(parentPosition: Int, position: Int) {
        this.parentPosition = parentPosition
        this.position = position
    }
}
