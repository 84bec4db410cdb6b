/*
 * Home screen fragment that fills a banner carousel, a five-column grid of thematic entries, a
 * tabbed pager of bottom pages, an activity image and a featured section card from view-model
 * requests. processLogic reads the arguments, sets up the grid and starts the banner and
 * activity-info requests. onViewCreate starts the thematic list once per instance, and that list
 * feeds the grid, the tabs (through the top-level commentList and titleArrayList) and getSection.
 * A banner click goes through getBannerManager, which picks one of the to* navigation methods from
 * the first record's type. Most entry points open LoginActivity instead when
 * UserData.getUserData() is null.
 */
package com.cr.nxjyz_android.fragment.home

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.adpater.HomeClassifyAdapter
import com.cr.nxjyz_android.adpater.MyPagerAdapter
import com.cr.nxjyz_android.databinding.FragmentHomeBinding
import com.cr.nxjyz_android.listeners.OnItemClickListener
import com.cr.nxjyz_android.ui.collection.TuWenDetailActivity
import com.cr.nxjyz_android.ui.course.CourseDetailActivity
import com.cr.nxjyz_android.ui.login.LoginActivity
import com.cr.nxjyz_android.ui.suggest.SuggestionActivity
import com.cr.nxjyz_android.ui.web.WebActActivity
import com.cr.nxjyz_android.ui.zatan.XiaoJieActivity
import com.cr.nxjyz_android.ui.zatan.XiaoJieLanMuActivity
import com.cr.nxjyz_android.ui.zatan.ZaTanActivity
import com.cr.nxjyz_android.utils.TintBar
import com.cr.nxjyz_android.utils.UserData
import com.cr.wlibrary.base.BaseFragment
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.bean.ActivityBean
import com.cr.wlibrary.bean.BannerBean
import com.cr.wlibrary.bean.ClassfyBean
import com.cr.wlibrary.bean.CourseBean
import com.cr.wlibrary.bean.LmxjBean
import com.cr.wlibrary.bean.ResourceBean
import com.cr.wlibrary.utils.ActivityUtils
import com.cr.wlibrary.utils.GlideUtils
import com.cr.wlibrary.utils.ToastUtils
import com.cr.wlibrary.view.LoweImageView
import com.donkingliang.banner.CustomBanner
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A simple [Fragment] subclass.
 * Use the [HomeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HomeFragment : BaseFragment<NormalViewModel, FragmentHomeBinding>(), View.OnClickListener {
    /**
     * Filled in processLogic from the arguments bundle keys param1 and param2, which newInstance
     * writes.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * The thematic record whose thematicTitle equals 校长杂谈, set in getThematicList; it stays null
     * until that response arrives, and toZaTan passes whatever it holds at click time.
     */
    private var lanMu: ClassfyBean.RecordsBean?=null
    /**
     * Guards onViewCreate so the status-bar change and the thematic-list request run once per
     * fragment instance.
     */
    var isSet: Boolean = false

    /**
     * Checks login before anything else, then reacts only to the two views setListener registers.
     * It matches them by comparing v against the views found again in requireView().
     */
    override fun onClick(v: View?) {
        if (UserData.getUserData() == null) {
            ActivityUtils.startAc(context, LoginActivity::class.java)
            return
        }
        if (v == requireView().findViewById<LoweImageView>(R.id.iv_zatan) || v == requireView().findViewById<RelativeLayout>(R.id.rlZaTan)) {
            toZaTan(v!!)
        }
    }

    /**
     * Opens ZaTanActivity with the stored featured record under the key lanMu; the view argument
     * is not read.
     */
    fun toZaTan(view: View) {
        val bundle = Bundle()
        bundle.putParcelable("lanMu", lanMu)
        ActivityUtils.startAc(activity, ZaTanActivity::class.java, bundle)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_home
    }

    override fun processLogic(savedInstanceState: Bundle?) {

        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

        // Five columns; the adapter is attached later, when getThematicList succeeds.
        requireView().findViewById<RecyclerView>(R.id.rv_top)
                .layoutManager = GridLayoutManager(activity, 5)

        // The banner and activity-info requests start here; the thematic list starts from
        // onViewCreate.
        getBanner()
        setFankui()
        getActivityInfo()
    }

    /**
     * Copies of the latest activity-info response, read by the grid click handler in
     * getThematicList; they stay false and empty until a successful response with a non-null
     * result arrives.
     */
    private var isShowActivity: Boolean=false
    private var activityUrl:String=""

    /**
     * Shows or hides ivActivity according to the response's isShow flag, and records isShow and
     * activityUrl for the grid's short-video redirect.
     */
    fun getActivityInfo() {
        mViewModel.getActivityInfo().observe(this, Observer {
            it.handler(object : OnCallback<ResponModel<*>>() {
                override fun onSuccess(data: ResponModel<*>) {
                    // A null result leaves the image visibility and both fields unchanged.
                    if (data.result != null) {
                        val activityData: ActivityBean? = data.result as ActivityBean
                        isShowActivity=activityData!!.isShow
                        activityUrl=activityData!!.activityUrl
                        if (activityData.isShow) {
                            binding.ivActivity.visibility = View.VISIBLE
                            GlideUtils.displayImage(activity, activityData.bannerUrl, binding.ivActivity)
                            // The listener captures this response's bean, so a click opens
                            // WebActActivity with the URL from the response that set it.
                            binding.ivActivity.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putString("url", activityData.activityUrl)
                                Log.i("===", "=====++=" + activityData.activityUrl)
                                ActivityUtils.startAc(activity, WebActActivity::class.java, bundle)
                            }
                        } else {
                            binding.ivActivity.visibility = View.GONE
                        }
                    }

                }

                // Failures are ignored, leaving ivActivity and the stored flag and URL as they
                // were.
                override fun onFailure(code: Int, msg: String) {

                }
            })
        })
    }

    /**
     * Wires the feedback icon to SuggestionActivity, behind the same login check used elsewhere.
     */
    private fun setFankui() {
        //意见反馈
        binding.ivFankui.setOnClickListener {
            if (UserData.getUserData() == null) {
                ActivityUtils.startAc(context, LoginActivity::class.java)
                return@setOnClickListener
            }
            ActivityUtils.startAc(activity, SuggestionActivity::class.java)
        }
    }

    /**
     * Requests the thematic list with a null id and "1". It splits the records into tab pages, the
     * featured 校长杂谈 record and the grid entries, then builds the tabs and the grid adapter.
     */
    private fun getThematicList() {
        mViewModel.getThematicList(null, "1").observe(this, Observer {
            it.handler(object : OnCallback<ResponModel<*>>() {
                override fun onSuccess(data: ResponModel<*>) {
                    var outBean = data.result as ClassfyBean
                    //获取校长杂谈的一些数据信息
                    commentList.clear()
                    // Both lists are top-level, so they outlive this fragment; clearing them keeps
                    // a repeated load from appending duplicate tabs.
                    titleArrayList.clear()
                    for (recordsBean in outBean.records) {
                        // Example: records A(comment 1, title X), B(comment 0), C(title 校长杂谈) give
                        // commentList [A] and titles [X], and later the grid gets [A, B].
                        if (1 == recordsBean.comment && !"校长杂谈".equals(recordsBean.thematicTitle)) {
                            commentList.add(recordsBean)
                            // A null title falls back to thematicTypeName; if that is null too,
                            // toString stores the text "null".
                            var title = if (recordsBean.thematicTitle == null) {
                                recordsBean.thematicTypeName
                            } else {
                                recordsBean.thematicTitle
                            }
                            titleArrayList.add(title.toString())
                        }
                        // Each record with this title overwrites lanMu and starts its own
                        // getSection request, so with several matches the last one set wins lanMu.
                        if ("校长杂谈".equals(recordsBean.thematicTitle)) {
                            GlideUtils.displaySelfRoundImage(context, recordsBean.thematicCoverImgUrl, 20, requireView().findViewById(R.id.iv_zatan))
                            lanMu = recordsBean
                            getSection(recordsBean.id.toString())

                        }
                    }
                    // commentList and titleArrayList were filled in the same loop, so index i in
                    // one matches index i in the other when initTab builds the pages.
                    initTab(titleArrayList)
                    //顶部专题的适配器
                    var adapter = HomeClassifyAdapter()
                    // The grid uses its own filtered list, and the click listener captures it, so
                    // a click position indexes these records and not outBean.records.
                    val records = ArrayList<ClassfyBean.RecordsBean>()
                    records.clear()
                    for (bean in outBean.records) {
                        if ("校长杂谈".equals(bean.thematicTitle)) continue
                        records.add(bean)
                    }
                    adapter.setData(records)
                    requireView().findViewById<RecyclerView>(R.id.rv_top).adapter = adapter
                    adapter.listener = (object : OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            if (UserData.getUserData() == null) {
                                ActivityUtils.startAc(context, LoginActivity::class.java)
                                return
                            }
                            // While the activity is shown, a grid entry whose title contains 短视频
                            // opens WebActActivity with the stored activity URL; any other entry
                            // opens ZaTanActivity with that record. If the activity response has
                            // not arrived yet, isShowActivity is false and the ZaTanActivity
                            // branch is taken.
                            if(isShowActivity&&records.get(position).thematicTitle?.contains("短视频") == true){
                                val bundle = Bundle()
                                bundle.putString("url", activityUrl)
                                ActivityUtils.startAc(activity, WebActActivity::class.java, bundle)
                            }else{
                                val bundle = Bundle()
                                val lanMu = records.get(position)
                                bundle.putParcelable("lanMu", lanMu)
                                ActivityUtils.startAc(activity, ZaTanActivity::class.java, bundle)
                            }

                        }

                        override fun onItemLongClick(position: Int) {

                        }
                    })
                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtils.showToast(msg)
                }
            })
        })
    }

    /**
     * Creates one HomeBottomFragment per commentList entry, passing its index as text and its
     * record id. It hands them with the parallel title list to MyPagerAdapter and links the
     * TabLayout to the pager.
     */
    fun initTab(titleArrayList: ArrayList<String>) {
        var fragmentList: ArrayList<HomeBottomFragment> = ArrayList()
        if (commentList.size > 0) {
            for ((i, recordsBean) in commentList.withIndex()) {
                fragmentList.add(HomeBottomFragment.newInstance(i.toString(), recordsBean.id.toString()))
            }
        }

        binding.tlHeader.tabMode = TabLayout.MODE_SCROLLABLE
        for (i in 0 until binding.tlHeader.tabCount) {
            val tab: TabLayout.Tab? = binding.tlHeader.getTabAt(i)
            tab?.setCustomView(R.layout.tab_item)
        }
        // childFragmentManager ties the page fragments to this fragment's lifecycle.
        binding.vpContent.adapter = MyPagerAdapter(childFragmentManager, fragmentList, titleArrayList)
        binding.tlHeader.setupWithViewPager(binding.vpContent)
        binding.vpContent.currentItem = 0
        // Up to three pages on each side of the current one stay loaded.
        binding.vpContent.offscreenPageLimit = 3
        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Asks the pager to lay out again on every scroll step, so its layout is redone
                // while a swipe is in progress.
                binding.vpContent.requestLayout()
            }

            override fun onPageSelected(position: Int) {
                Log.e("position", position.toString())
                // Passes the selected index to vpContent's own setThisIndex.
                binding.vpContent.setThisIndex(position)
            }
        })
    }

    /**
     * Shows the first subsection of the given thematic on the featured card: name, like count,
     * duration and play count. With no records it shows zeros and 00:00 and leaves the title text
     * as it was.
     */
    fun getSection(thematicId: String) {
        mViewModel.appThematicSub(thematicId).observe(this, Observer {
            it.handler(object : OnCallback<ResponModel<*>>() {
                override fun onSuccess(data: ResponModel<*>) {
                    Log.e("data", data.toString())
                    var bean = data.result as LmxjBean
                    if (bean.records.size > 0) {
                        binding.homeNewTitleTv.text = bean.records.get(0).chapterSubName
                        binding.likeSum.text = bean.records.get(0).likeSum.toString()
                        // totalLength is taken as seconds, turned into epoch milliseconds and
                        // formatted as minutes and seconds. For example, 125 becomes 125000 ms,
                        // shown as 02:05. Hours are not shown, so 3725 also shows as 02:05.
                        var millisecond: Long = ("" + bean.records.get(0).totalLength).toLong() * 1000
                        var date = Date(millisecond)
                        var sdf = SimpleDateFormat("mm:ss")
                        binding.totalPlay.text = sdf.format(date)
                        binding.playSum.text = bean.records.get(0).playSum.toString()
                    } else {
                        binding.likeSum.text = 0.toString()
                        binding.totalPlay.text = "00:00"
                        binding.playSum.text = 0.toString()
                    }

                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtils.showToast(msg)

                }
            })
        })
    }

    /**
     * 轮播图加载
     */
    private fun getBanner() {
        // Builds the list of banner URLs in record order. A null bannerUrl becomes the text "null"
        // through the string concatenation.
        mViewModel.getBanner().observe(this, Observer {
            it.handler(object : OnCallback<ResponModel<*>>() {
                override fun onSuccess(data: ResponModel<*>) {
                    var outBean = data.result as BannerBean
                    var beans = ArrayList<String>()
                    for (recordsBean in outBean.records) {
                        beans.add("" + recordsBean.bannerUrl)
                    }
                    // Each page is a CENTER_CROP ImageView, and updateUI loads that page's URL
                    // into it with Glide.
                    binding.banner.setPages(object : CustomBanner.ViewCreator<String> {
                        override fun createView(context: Context?, position: Int): View? {
                            var imageView = ImageView(context)
                            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                            return imageView
                        }

                        override fun updateUI(context: Context?, view: View?, position: Int, data: String?) {
                            GlideUtils.displayImage(activity, data, view as ImageView)
                        }
                    }, beans)
                    binding.banner.startTurning(3600)
                    binding.banner.setOnPageClickListener(object : CustomBanner.OnPageClickListener<Any> {
                        // Because beans was built in the same order, page index i also indexes
                        // outBean.records, and that record's id drives getBannerManager.
                        override fun onPageClick(i: Int, any: Any?) {
                            var id = outBean.records.get(i).id
                            getBannerManager(id)
                        }

                    })

                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtils.showToast(msg)
                }
            })
        })
    }

    /**
     * 通过管理好的轮播图id获取依次点击的其他item
     */
    fun getBannerManager(id: Int) {
        // Resolves what a banner leads to. Only the first record is used, and its type picks the
        // target: 1 course, 2 thematic, 3 image-text resource, 4 and 5 subsections. Any other
        // type, or an empty list, does nothing.
        mViewModel.getBannerManage(id).observe(this, Observer {
            it.handler(object : OnCallback<ResponModel<*>?>() {
                override fun onSuccess(data: ResponModel<*>?) {
                    // The login check runs after the request has completed, so an anonymous click
                    // still makes the request before LoginActivity opens.
                    if (UserData.getUserData() == null) {
                        ActivityUtils.startAc(context, LoginActivity::class.java)
                        return
                    }
                    var outBean = data?.result as CourseBean
                    if (outBean.records?.size!! > 0) {
                        when (outBean.records?.get(0)?.type) {
                            1 -> {
                                if (outBean.records?.get(0)?.classId != null) {
                                    toCourseDetail(outBean.records?.get(0)?.classId)

                                } else {
                                    ToastUtils.showToast("课程ID为空")
                                }
                            }
                            2 -> {
                                if (outBean.records?.get(0)?.thematicId != null) {
                                    toLanMu(outBean.records?.get(0)?.thematicId)
                                } else {
                                    ToastUtils.showToast("栏目ID为空")
                                }
                            }
                            3 -> {
                                if (outBean.records?.get(0)?.resourceId != null) {
                                    toTuWenDetail(outBean.records?.get(0)?.resourceId!!)
                                } else {
                                    ToastUtils.showToast("资源ID为空")
                                }
                            }
                            4 -> {
                                if (outBean.records?.get(0)?.chapterSubId != null) {
                                    // Types 4 and 5 both pass their type as text; toXiaoJie turns
                                    // "4" into the course-subsection screen and anything else into
                                    // the thematic-subsection screen.
                                    toXiaoJie(outBean.records?.get(0)?.chapterSubId.toString(), outBean.records?.get(0)?.type.toString())
                                } else {
                                    ToastUtils.showToast("课程小节ID为空")
                                }
                            }
                            5 -> {
                                if (outBean.records?.get(0)?.thematicSubId != null) {
                                    toXiaoJie(outBean.records?.get(0)?.thematicSubId.toString(), outBean.records?.get(0)?.type.toString())
                                } else {
                                    ToastUtils.showToast("栏目小节ID为空")
                                }
                            }
                        }

                    }

                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showToast(msg)
                }
            })
        })
    }

    /**
     * 跳转到图文详情
     */
    fun toTuWenDetail(resourseId: String) {

        // Looks up the resource by id and opens TuWenDetailActivity with the first record under
        // the key bean; an empty result shows a toast.
        mViewModel.getAppResource(null, null, resourseId).observe(this, Observer {
            it.handler(object : OnCallback<ResponModel<*>?>() {
                override fun onSuccess(data: ResponModel<*>?) {
                    var outBean = data?.result as ResourceBean
                    val bundle = Bundle()
                    var bean: ResourceBean.RecordsBean? = null
                    if (outBean.records.size > 0) {
                        bean = outBean.records.get(0)
                    }
                    if (bean != null) {
                        bundle.putSerializable("bean", bean)
                        ActivityUtils.startAc(activity, TuWenDetailActivity::class.java, bundle)
                    } else {
                        ToastUtils.showToast("没有查到该图文")
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showToast(msg)
                }
            })
        })
    }

    /**
     * 跳转到栏目
     */
    fun toLanMu(thematicId: String?) {
        // Reuses the thematic-list request with a specific id and opens ZaTanActivity with the
        // first record, the same way a grid entry does.
        mViewModel.getThematicList(thematicId, "1").observe(this, Observer {
            it.handler(object : OnCallback<ResponModel<*>?>() {
                override fun onSuccess(data: ResponModel<*>?) {
                    var outBean = data?.result as ClassfyBean
                    val bundle = Bundle()
                    var bean: ClassfyBean.RecordsBean? = null
                    if (outBean.records.size > 0) {
                        bean = outBean.records.get(0)
                    }
                    if (bean != null) {
                        bundle.putParcelable("lanMu", bean)
                        ActivityUtils.startAc(activity, ZaTanActivity::class.java, bundle)
                    } else {
                        ToastUtils.showToast("没有查到该栏目")
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showToast(msg)
                }
            })
        })
    }

    /**
     * 跳转到课程详情
     */
    fun toCourseDetail(classId: Int?) {
        // The class id is sent as text, so a null id would be sent as "null"; getBannerManager
        // only calls this with a non-null id.
        mViewModel.getCourseList(null, "" + classId).observe(this, Observer {
            it.handler(object : OnCallback<ResponModel<*>?>() {
                override fun onSuccess(data: ResponModel<*>?) {
                    var outBean = data?.result as CourseBean
                    val bundle = Bundle()
                    var bean: CourseBean.RecordsBean? = null
                    // records is lateinit, so reading it throws when the response has none.
                    val records = runCatching { outBean.records }.getOrNull()
                    if (records != null && records.size > 0) {
                        bean = records.get(0)
                    }
                    if (bean != null) {
                        // The first matching course goes to CourseDetailActivity under the key
                        // courseBean.
                        bundle.putSerializable("courseBean", bean)
                        ActivityUtils.startAc(activity, CourseDetailActivity::class.java, bundle)
                    } else {
                        ToastUtils.showToast("没有查到课程详情")
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showToast(msg)
                }
            })
        })
    }

    /**
     * 跳转到小节详情
     */
    fun toXiaoJie(resourseId: String, type: String) {

        val bundle = Bundle()
        bundle.putString("collectId", resourseId)
        // Maps banner type 4 to "0" and every other value to "1"; the same value is read back just
        // below to choose the screen, and the target activity receives it too.
        bundle.putString("type", if(type.equals("4")) "0" else "1")

        with(bundle.getString("type")) {
            if (this == "0") {
                ActivityUtils.startAc(activity, XiaoJieActivity::class.java, bundle)
            } else {
                ActivityUtils.startAc(activity, XiaoJieLanMuActivity::class.java, bundle)

            }
        }

    }

    /**
     * Both views share this fragment's onClick, which tells them apart by identity.
     */
    override fun setListener() {
        binding.ivZatan.setOnClickListener(this)
        binding.rlZaTan.setOnClickListener(this)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HomeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                HomeFragment().apply {
                    // processLogic reads these two keys back into param1 and param2.
                    arguments = Bundle().apply {
                        putString("param1", param1)
                        putString("param2", param2)
                    }
                }
    }

    /**
     * Because isSet is an instance field, a later call on the same instance skips the reload,
     * while a new instance loads again and replaces the contents of the shared lists.
     */
    override fun onViewCreate() {
        if (!isSet) {
            TintBar.makeStatusBarTransparent(activity)
            isSet = true
            getThematicList()
        }


    }

    override fun onResume() {
        super.onResume()

    }

}

@JvmField
var commentList: ArrayList<ClassfyBean.RecordsBean> = ArrayList()
var titleArrayList: ArrayList<String> = ArrayList()
