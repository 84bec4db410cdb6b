/*
 * Plays one course video with the Aliyun player and shows the chosen chapter section's details and
 * notes tabs around it. processLogic runs setup in order: it reads the chapter list and two
 * indices from the intent, fills the labels, creates the player with its listeners and surface,
 * prepares the URL source, requests the section detail, then builds the two-tab pager. Playback
 * state sits in isPlay and isComplete, which onClick, playOrPause and the completion listener all
 * read and write; a video that has finished is prepared again before start. The catalogue dialog's
 * ChapterItemListener writes the new indices, description and charpterId back into the activity
 * and reruns initData and getChapterDetail.
 */
package com.cr.nxjyz_android.ui.course

import android.graphics.Bitmap
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.UrlSource
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.adpater.CourseDetailMuLuGroupAdapter
import com.cr.nxjyz_android.adpater.MyPagerAdapter
import com.cr.nxjyz_android.customview.DialogBase
import com.cr.nxjyz_android.databinding.ActivityJoinCourseBinding
import com.cr.nxjyz_android.listeners.OnGroupItemClickListener
import com.cr.nxjyz_android.ui.collection.fragment.JoinCourseChildFragment1
import com.cr.nxjyz_android.ui.collection.fragment.JoinCourseChildFragment2
import com.cr.nxjyz_android.utils.DurationFormat
import com.cr.wlibrary.base.BaseActivity
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.bean.ChapterBean
import com.cr.wlibrary.bean.CourseBean
import com.cr.wlibrary.utils.DoubleOrSingleClickListener
import com.cr.wlibrary.utils.ToastUtils

class JoinCourseActivity : BaseActivity<NormalViewModel,ActivityJoinCourseBinding>() {
    /**
     * Created in initPlayer and released in onDestroy; the many !! uses below assume initPlayer
     * has already run.
     */
    private var aliyunVodPlayer:AliPlayer?=null
    private var description:String? =null
    private var chaperAdapter: CourseDetailMuLuGroupAdapter? = null
    /**
     * parentPosition and position together pick chapterArray[parentPosition].array[position], the
     * section shown; both default to 0 when the intent lacks them.
     */
    private var parentPosition:Int = 0
    private var chapterArray : ArrayList<ChapterBean> = ArrayList()
    private var position:Int = 0
    var TAG:String = "Player"
    override fun onClick(v: View?) {
        when(v){
            // when(v) compares the clicked view with views looked up again here, so each branch
            // matches only the view that setListener registered.
            findViewById<TextView>(R.id.tv_course_list)->{
                val dialog = DialogBase(
                    this,
                    R.layout.dialog_mulu
                )
                dialog.show()
                with(dialog.window!!) {
                    findViewById<ImageView>(R.id.ivClose)
                        .setOnClickListener(DialogCloseListener(dialog))
                    // If the dialog layout has no rvMulu, onClick returns here, and the dialog
                    // stays open with only its close button wired.
                    val rvMulu = findViewById<RecyclerView>(R.id.rvMulu) ?: return
                    rvMulu.layoutManager = LinearLayoutManager(this@JoinCourseActivity)
                    // A new adapter is built each time the dialog opens, but it wraps the same
                    // chapterArray, so the isExpand flags from earlier group clicks carry over.
                    chaperAdapter = CourseDetailMuLuGroupAdapter().apply {
                        data = chapterArray
                        childListener = (ChapterItemListener(
                            rvMulu,
                            this@JoinCourseActivity,
                            dialog
                        ))
                    }
                    rvMulu.adapter = chaperAdapter
                }

            }
            findViewById<ImageView>(R.id.iv_play)->{
                findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
                // Starts playback and sets isPlay, re-preparing first if the video had finished.
                if (isComplete){
                    aliyunVodPlayer!!.prepare()
                }
                aliyunVodPlayer!!.start()
                // Clearing isComplete after start keeps the next resume from calling prepare()
                // again.
                isComplete = false
                isPlay = true
            }
            findViewById<TextView>(R.id.tv_like_count_label)->{
                // Each tap on the like-count label sets the playback speed to 2.0.
                aliyunVodPlayer!!.speed = 2F
            }
            findViewById<TextView>(R.id.tv_collection_count)->{

            }
        }
    }

    private fun initPlayer() {
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(applicationContext)
        aliyunVodPlayer?.apply {
            // On completion the play button is shown again and isComplete is set, so the next
            // start from onClick or playOrPause first calls prepare().
            setOnCompletionListener (object :IPlayer.OnCompletionListener{
                override fun onCompletion() {
                    findViewById<ImageView>(R.id.iv_play).visibility = View.VISIBLE
                    isComplete = true
                    Log.e(TAG, "onComplete")
                }
            })
            setOnErrorListener(object :IPlayer.OnErrorListener{
                override fun onError(error: ErrorInfo?) {
                    Log.e(TAG, error!!.msg)
                }
            })

            // Once prepared, the duration is known, so the seek bar max is set here; before that
            // the bar has no useful range.
            setOnPreparedListener(object: IPlayer.OnPreparedListener {
                override fun onPrepared() {
                    setMediaMaxProgress()
                }
            })
            setOnVideoSizeChangedListener(object: IPlayer.OnVideoSizeChangedListener {
                override fun onVideoSizeChanged(width: Int, height: Int) {
                    Log.e(TAG, "${width}x$height")
                }
            })
            setOnRenderingStartListener(object :IPlayer.OnRenderingStartListener{
                override fun onRenderingStart() {
                    Log.e(TAG, "rendering")
                }
            })
            setOnInfoListener(object :IPlayer.OnInfoListener{
                override fun onInfo(info: InfoBean?) {
                    // Only CurrentPosition reports are handled; extraValue is the playback
                    // position, in the same unit as duration and seekTo. For example, with a
                    // duration of 300000 and an extraValue of 65000, the bar sits at 65000 of
                    // 300000, about 22% along.
                    if (info!!.code== InfoCode.CurrentPosition){
                        findViewById<SeekBar>(R.id.progress).progress = info.extraValue.toInt()
                        findViewById<TextView>(R.id.tv_position).text = "${DurationFormat.formatTimeWithMin(info.extraValue)}/" +
                                DurationFormat.formatTimeWithMin(aliyunVodPlayer!!.duration)
                    }
                }
            })
            setOnLoadingStatusListener(object :IPlayer.OnLoadingStatusListener{
                override fun onLoadingBegin() {
                    Log.e(TAG, "onLoadingBegin")
                }
                override fun onLoadingProgress(percent: Int, kbps: Float) {
                    Log.e(TAG, "onLoadingProgress$percent")
                }
                override fun onLoadingEnd() {
                    Log.e(TAG, "onLoadingEnd")
                }
            })
            setOnSeekCompleteListener (object :IPlayer.OnSeekCompleteListener{
                override fun onSeekComplete() {
                    Log.e(TAG, "setOnSeekCompleteListener")
                }
            })
            setOnSubtitleDisplayListener(SubtitleDisplayListener())

            setOnTrackChangedListener(object :IPlayer.OnTrackChangedListener{
                override fun onChangedSuccess(trackInfo: TrackInfo?) {
                }

                override fun onChangedFail(trackInfo: TrackInfo?, errorInfo: ErrorInfo?) {
                }
            })
            setOnStateChangedListener(object : IPlayer.OnStateChangedListener{
                override fun onStateChanged(newState: Int) {
                    Log.e(TAG, "tOnStateChanged")
                }
            })
            setOnSnapShotListener(object : IPlayer.OnSnapShotListener{
                override fun onSnapShot(bm: Bitmap?, width: Int, height: Int) {
                }
            })
        }
        // The surface callback is registered before play() prepares, so the display is attached as
        // soon as the surface exists.
        initSurfaceView()
        play()
    }

    private fun setMediaMaxProgress() {
        findViewById<SeekBar>(R.id.progress).max = aliyunVodPlayer!!.duration.toInt()
    }
    var isPlay:Boolean = false
    private fun initSurfaceView() {
        findViewById<SurfaceView>(R.id.surfaceView).holder.addCallback(object :SurfaceHolder.Callback{
            override fun surfaceCreated(holder: SurfaceHolder) {
                // Rendering goes to this holder; until surfaceCreated fires, the player has no
                // display.
                aliyunVodPlayer!!.setDisplay(holder)
            }
            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                // redraw() repaints the current frame after the surface changes size or format.
                aliyunVodPlayer!!.redraw()
            }
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // The display is detached so the player does not draw onto a destroyed surface.
                aliyunVodPlayer!!.setDisplay(null)
            }
        })
        // Seeking happens only when the user lets go of the bar (see SeekBarChangeListener), not
        // on every progress change.
        findViewById<SeekBar>(R.id.progress).setOnSeekBarChangeListener(SeekBarChangeListener())
    }

    /**
     * 设置视频播放地址并准备播放
     */
    private fun play() {
        // Only sets the source and prepares; start() is called from onClick and playOrPause.
        val source1 = UrlSource()
        source1.uri = "https://media-bucket.example/upload/test/190321153853126488_1598069364401.mp4"
        aliyunVodPlayer?.setDataSource(source1)
        aliyunVodPlayer?.prepare();
    }

    /**
     * True from completion until the next start, and read to decide whether prepare() must run
     * first.
     */
    var isComplete:Boolean = false

    private var charpterId:String? = null
    private fun getChapterDetail(){
        // Requests data for the current charpterId and observes it for the activity's lifecycle;
        // success is ignored and a failure shows its message as a toast.
        mViewModel.getAppResourceManager(charpterId).observe(this, Observer {
            it.handler(object :
                BaseActivity<NormalViewModel, ActivityJoinCourseBinding>.OnCallback<ResponModel<*>>() {
                override fun onSuccess(data: ResponModel<*>) {
                }
                override fun onFailure(code: Int, msg: String) {
                    ToastUtils.showToast(msg)
                }
            })
        })
    }

    private fun initData() {
        // A null element returns early and leaves the labels unchanged; an element of another type
        // makes the cast throw, as does an index out of range.
        val data = chapterArray[parentPosition].array[position] as CourseBean.RecordsBean? ?: return
        findViewById<TextView>(R.id.tv_like_count_label).text = data.likeSum.toString()
        findViewById<TextView>(R.id.tv_collection_count).text = data.collectSum.toString()
        findViewById<TextView>(R.id.tv_course_name).text = data.chapterSubName.toString()
    }

    /**
     * Must run before initData and getChapterDetail, which use the indices, chapterArray and
     * charpterId set here.
     */
    private fun initIntentData(){
        val intent = intent
        if (intent != null) {
            position = intent.getIntExtra("position", 0)
            parentPosition = intent.getIntExtra("parentPosition", 0)
            // The intent's list replaces the empty default; if the extra is missing, casting null
            // to the non-null ArrayList type throws.
            chapterArray = intent.getSerializableExtra("courseArray") as ArrayList<ChapterBean>
            // description and charpterId come from the same element that initData later shows.
            description = (chapterArray[parentPosition].array[position] as CourseBean.RecordsBean).description
            charpterId = (chapterArray[parentPosition].array[position] as CourseBean.RecordsBean).chapterId.toString()
        }
    }

    override fun setListener() {
        findViewById<TextView>(R.id.tv_course_list).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_play).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_like_count_label).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_collection_count).setOnClickListener(this)
        // The touch listener sends a single tap to bottomVisible and a double tap to playOrPause.
        findViewById<SurfaceView>(R.id.surfaceView).setOnTouchListener(object :
            DoubleOrSingleClickListener(object :
                DoubleOrSingleClickListener.MyClickCallBack {
                override fun oneClick() {
                    bottomVisible()
                }
                override fun doubleClick() {
                    playOrPause()
                }

            }) {})

    }

    /**
     * 点击屏幕底部视频控制条显示与隐藏
     */
    private fun bottomVisible(){
        val rlVideoController = findViewById<RelativeLayout>(R.id.rlVideoController)
        // Any state other than VISIBLE, including INVISIBLE, is treated as hidden and switched to
        // VISIBLE.
        if (rlVideoController.visibility == View.VISIBLE){
            rlVideoController.visibility = View.GONE
        }else{
            rlVideoController.visibility = View.VISIBLE
        }
    }

    /**
     * 双击屏幕是视频播放和暂停
     */
    private fun playOrPause(){
        // Pausing shows iv_play with the pause image; resuming hides it and puts back the play
        // image, following the same prepare-if-complete rule as the iv_play branch of onClick.
        if (isPlay){
            aliyunVodPlayer?.pause()
            isPlay = false
            findViewById<ImageView>(R.id.iv_play).setImageResource(R.mipmap.ic_audio_pause)
            findViewById<ImageView>(R.id.iv_play).visibility = View.VISIBLE
        }else{
            if (isComplete){
                aliyunVodPlayer?.prepare()
            }
            aliyunVodPlayer?.start()
            isComplete = false
            isPlay = true
            findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_play).setImageResource(R.mipmap.ic_video_play)
        }
    }

    override fun getContentViewId(): Int =R.layout.activity_join_course

    /**
     * The order matters: the indices must be read before initData, and the player must exist
     * before any click reaches the !! calls.
     */
    override fun processLogic() {
        initIntentData()
        initData()
        initPlayer()
        getChapterDetail()
        val tabTitleList = listOf("课程讲义", "资料")
        val fragmentList = ArrayList<Fragment>()
        // description is read after initIntentData, so the first tab gets the chosen section's
        // text; a null description becomes the string "null" through toString().
        fragmentList.add(JoinCourseChildFragment1.newInstance("1",description.toString()))
        fragmentList.add(JoinCourseChildFragment2.newInstance("2","2"))
        binding.apply {
            for (i in 0 until tlHeader.tabCount){
                tlHeader.getTabAt(i)?.setCustomView(R.layout.tab_item)
            }
            // MyPagerAdapter pairs fragmentList with tabTitleList by index, so the two lists must
            // stay the same length and order.
            vpContent.adapter = MyPagerAdapter(supportFragmentManager,fragmentList,tabTitleList)
            tlHeader.setupWithViewPager(vpContent)
            vpContent.addOnPageChangeListener(PageChangeListener())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop() runs before release(), and the field is not cleared afterwards.
        aliyunVodPlayer?.stop()
        aliyunVodPlayer?.release()
    }

    /**
     * 关闭目录弹窗
     */
    class DialogCloseListener(private val dialog: DialogBase) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * 目录弹窗的点击：点章展开或收起，点小节切到该小节并关闭弹窗
     */
    class ChapterItemListener(
        private val rvMulu: RecyclerView,
        private val activity: JoinCourseActivity,
        private val dialog: DialogBase
    ) : OnGroupItemClickListener {
        /**
         * A group tap flips that chapter's isExpand and redraws the whole list, showing or hiding
         * its sections.
         */
        override fun onGroupItemClick(position: Int) {
            val bean = activity.chapterArray[position]
            bean.isExpand = !bean.isExpand
            rvMulu.adapter?.notifyDataSetChanged()
        }

        override fun onGroupChildItemClick(parentPosition: Int, position: Int) {
            // Updating the activity's indices first lets initData below read the newly chosen
            // section.
            activity.parentPosition = parentPosition
            activity.position = position
            // 与首次打开一样取该小节的简介和 chapterId，刷新讲义页并按新 id 请求详情
            val data = activity.chapterArray[parentPosition].array[position]
            activity.description = data.description
            activity.charpterId = data.chapterId.toString()
            activity.initData()
            activity.getChapterDetail()
            (activity.binding.vpContent.adapter as MyPagerAdapter).fts[0].view?.findViewById<TextView>(R.id.rvContent)?.text = activity.description.toString()
            dialog.dismiss()
        }

        override fun onItemLongClick(parentPosition: Int, position: Int) {
        }
    }

    /**
     * 字幕显示与隐藏
     */
    inner class SubtitleDisplayListener : IPlayer.OnSubtitleDisplayListener {
        override fun onSubtitleShow(id: Long, data: String?) {
            Log.e(TAG, "onSubtitleShow$data")
        }

        override fun onSubtitleHide(id: Long) {
            Log.e(TAG, "onSubtitleHide")
        }
    }

    /**
     * 拖动进度条松手后跳到该位置
     */
    inner class SeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // The bar's progress is in the player's position unit, since max was set from
            // duration, so it is passed to seekTo directly.
            aliyunVodPlayer?.seekTo(seekBar!!.progress.toLong())
        }
    }

    /**
     * 翻页时重新测量，让高度随页面内容变化
     */
    inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // requestLayout() runs on every scroll callback, so the pager is measured again while
            // the pages move.
            binding.vpContent.requestLayout()
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }
}
