/*
 * Runs an audio lesson screen. processLogic draws the avatar and builds an AliPlayer that prepares
 * a fixed network audio source. It then loads the course records and groups them into chapters by
 * class id. The catalog dialog shows those chapters, and a child tap stores parentPosition and
 * position, then calls setChapterData to refresh the title and like/collect counts. onClick picks
 * an action by the tapped view: it opens the catalog, author, speed or timer dialog, starts the
 * manuscript screen, or toggles playback. The player is released in onDestroy.
 */
package com.cr.nxjyz_android.ui.course

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.UrlSource
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.adpater.CourseDetailMuLuGroupAdapter
import com.cr.nxjyz_android.customview.DialogBase
import com.cr.nxjyz_android.databinding.ActivityCourseAudioBinding
import com.cr.nxjyz_android.listeners.OnGroupItemClickListener
import com.cr.wlibrary.base.BaseActivity
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.Resource
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.bean.ChapterBean
import com.cr.wlibrary.bean.CourseBean
import com.cr.wlibrary.utils.ActivityUtils
import com.cr.wlibrary.utils.GlideUtils
import com.cr.wlibrary.utils.ToastUtils
import com.cr.wlibrary.view.LoweImageView

class CourseAudioActivity : BaseActivity<NormalViewModel, ActivityCourseAudioBinding>(),
    View.OnClickListener {
    //目录
    var arrayData = ArrayList<ChapterBean>()
    /**
     * Keyed by classId converted to a string. If several records share an id, they collapse to one
     * key and the last non-null className wins. Entries stay across loads because nothing here
     * clears the map.
     */
    var hashMap = HashMap<String, Any>()//声明一个HashMap用于存放分类id与分类名称


    /**
     * A fresh adapter is built every time the catalog dialog opens, so expansion state lives in
     * each ChapterBean.isExpand rather than in the adapter.
     */
    private var chaperAdapter: CourseDetailMuLuGroupAdapter? = null//目录adapter


    //播放器
    private var aliyunVodPlayer: AliPlayer? = null
    private var description: String? = null

    //是否正在播放
    var isPlay = false


    /**
     * parentPosition and position index arrayData and then that chapter's array. Both start at 0,
     * so the first record of the first chapter is shown once loading ends.
     */
    internal var parentPosition = 0//组的位置
    internal var position = 0//子集位置

    /**
     * Each branch compares v with a view looked up again by id, and every dialog branch builds a
     * new DialogBase.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<TextView>(R.id.tv_course_list)) {
            //课程目录
            val dialog = DialogBase(this, R.layout.dialog_mulu)
            dialog.show()
            dialog.window!!.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                dialog.dismiss()
            }
            val rvMulu = dialog.window?.findViewById<RecyclerView>(R.id.rvMulu)
            if (rvMulu != null) {
                // This check runs after the dialog is already shown, so an empty catalog leaves an
                // open dialog with only its close button wired.
                if (arrayData.size <= 0) {
                    ToastUtils.showToast("目录为空");
                    return

                }
                rvMulu.layoutManager = LinearLayoutManager(this)
                chaperAdapter = CourseDetailMuLuGroupAdapter()
                chaperAdapter?.data = arrayData
                chaperAdapter?.childListener = (object : OnGroupItemClickListener {
                    override fun onGroupItemClick(groupPosition: Int) {
                        val bean = arrayData[groupPosition];
                        // The expanded flag is flipped on the shared bean and the whole list is
                        // redrawn, so a group tap expands or collapses that group.
                        bean.isExpand = !bean.isExpand
                        rvMulu.adapter?.notifyDataSetChanged()
                    }

                    override fun onItemLongClick(groupPosition: Int, childPosition: Int) {
                    }

                    override fun onGroupChildItemClick(groupPosition: Int, position: Int) {
                        // The indices are stored before setChapterData, because that method reads
                        // them rather than taking arguments.
                        this@CourseAudioActivity.parentPosition = groupPosition
                        this@CourseAudioActivity.position = position

                        setChapterData()
                        dialog.dismiss()
                    }
                })
                rvMulu.adapter = chaperAdapter
            }
        } else if (v == findViewById<TextView>(R.id.tv_author)) {
            //作者
            val dialog = DialogBase(this, R.layout.dialog_author)
            dialog.show()
            dialog.window!!.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                dialog.dismiss()
            }
        } else if (v == findViewById<TextView>(R.id.tv_beisu)) {
            //倍速
            val dialog = DialogBase(this, R.layout.dialog_beisu)
            dialog.show()
            // This is null when the player has been released.
            val speed = aliyunVodPlayer?.speed
            val rlSpeed = dialog.window!!.findViewById<LinearLayout>(R.id.rlSpeed)
            var childCount = rlSpeed.childCount

            // Highlights the current rate. For example, speed 1.25f becomes "1.25", so any label
            // whose text contains "1.25" turns orange and every other label turns dark grey.
            for (i in 0 until childCount) {
                // This cast requires every child of rlSpeed to be a TextView.
                var sp = (rlSpeed.getChildAt(i)as TextView)
                var text = sp.text
                if(text.contains(speed.toString())){
                    sp.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.main_orange
                        )
                    )
                }else{
                    sp.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black_333
                        )
                    )
                }
            }



            dialog.window!!.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                dialog.dismiss()
            }
            // Each option sets the rate and closes the dialog. The highlight is recomputed from
            // the player's speed the next time the dialog opens.
            dialog.window!!.findViewById<TextView>(R.id.tv_speed_75).setOnClickListener {
                aliyunVodPlayer?.setSpeed(0.75f)
                dialog.dismiss()
            }
            dialog.window!!.findViewById<TextView>(R.id.tv_speed_1).setOnClickListener {
                aliyunVodPlayer?.setSpeed(1.0f)
                dialog.dismiss()
            }
            dialog.window!!.findViewById<TextView>(R.id.tv_speed_125).setOnClickListener {
                aliyunVodPlayer?.setSpeed(1.25f)
                dialog.dismiss()
            }
            dialog.window!!.findViewById<TextView>(R.id.tv_speed_15).setOnClickListener {
                aliyunVodPlayer?.setSpeed(1.5f)
                dialog.dismiss()
            }
            dialog.window!!.findViewById<TextView>(R.id.tv_speed_175).setOnClickListener {
                aliyunVodPlayer?.setSpeed(1.75f)
                dialog.dismiss()
            }
        } else if (v == findViewById<TextView>(R.id.tv_timer)) {
            //定时
            val dialog = DialogBase(this, R.layout.dialog_dingshi)
            dialog.show()
            dialog.window!!.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                dialog.dismiss()
            }
        } else if (v == findViewById<TextView>(R.id.tv_word)) {
            //文稿
            ActivityUtils.startAc(this, WenGaoDetailActivity::class.java)
        } else if (v == findViewById<ImageView>(R.id.iv_audio_play)) {
            //播放/暂停
            if (!isPlay) {
                //点击播放
                aliyunVodPlayer!!.start()
                findViewById<ImageView>(R.id.iv_audio_play).setImageResource(R.mipmap.ic_audio_pause)
            } else {
                findViewById<ImageView>(R.id.iv_audio_play).setImageResource(R.mipmap.ic_audio_play)
                aliyunVodPlayer!!.pause()
            }
            isPlay = !isPlay
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_course_audio
    }

    /**
     * The player is created and starts preparing before the chapter request is made. Neither step
     * waits for the other.
     */
    override fun processLogic() {
        GlideUtils.displayCircleImage(this, R.mipmap.head_test, findViewById<LoweImageView>(R.id.ivHead))
        initPlayer()
        getCourseChapterList()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, and the field is nulled so that later ?.
        // calls on it do nothing.
        aliyunVodPlayer?.release()
        aliyunVodPlayer = null
        super.onDestroy()
    }


    /**
     * 获取课时章节列表
     */
    private fun getCourseChapterList() {
        // The LiveData is observed with this activity as its lifecycle owner, so the callbacks
        // stop once the activity is destroyed.
        mViewModel.getCourseChapterSubList("", "")
            .observe(this, Observer<Resource<CourseBean>> { courseListBeanResources ->
                courseListBeanResources.handler(object : OnCallback<ResponModel<*>>() {
                    override fun onSuccess(data: ResponModel<*>) {
                        val outBean = data.getResult() as CourseBean

                        //遍历所有记录，按分类id保存分类名称到hashMap中
                        for (i in outBean.records) {
                            // Records with a null className are skipped, so they never appear in
                            // any chapter.
                            if (i.className != null) {
                                hashMap.put((i.classId).toString(), i.className!!)
                            }
                        }


                        //遍历HashMap，根据分类id创建ChapterBean
                        for (i in hashMap.keys) {
                            var recordListChild = ArrayList<CourseBean.RecordsBean>()//声明子items的数据
                            var chapterBean: ChapterBean? = null//声明一个chapter实体
                            // Example: records with classIds [3, 5, 3] give key "3" a child list
                            // holding the first and third records. chapterBean is rebuilt on each
                            // match around that same list, so the last build carries both records.
                            outBean.records.forEach {
                                if (it.classId == i.toInt()) {//记录的分类id与当前分类id对应
                                    recordListChild.add(it)//把当前对象添加到子集合中
                                    chapterBean = ChapterBean(
                                        i.toInt(),
                                        hashMap[i] as String,
                                        false,
                                        recordListChild
                                    )
                                }
                            }
                            // The !! depends on each key having come from some record's classId,
                            // so at least one record matched it.
                            arrayData.add(chapterBean!!)
                        }
                        // Refreshes the header with the stored selection, which is the first
                        // record unless the user picked another one earlier.
                        setChapterData()

                    }

                    override fun onFailure(code: Int, msg: String) {
                        ToastUtils.showToast(msg)
                    }
                })
            })
    }


    fun setChapterData() {

            // This bound check keeps the method harmless when it runs before the chapters have
            // loaded.
            if(parentPosition<arrayData.size){

                // The chapter title is still updated when position is beyond this chapter's
                // records; only the counts are left unchanged.
                if(position<arrayData[parentPosition].array.size){
                    findViewById<TextView>(R.id.tvFav).text =
                        (arrayData[parentPosition].array.get(position) as CourseBean.RecordsBean).likeSum.toString()
                    findViewById<TextView>(R.id.tvCollection).text =
                        (arrayData[parentPosition].array.get(position) as CourseBean.RecordsBean).collectSum.toString()
                }
                findViewById<TextView>(R.id.tvTitle).text = arrayData[parentPosition].title.toString()

            }


    }

    override fun setListener() {
        // All six views share onClick, which tells them apart by comparing view identity.
        findViewById<TextView>(R.id.tv_course_list).setOnClickListener(this);
        findViewById<TextView>(R.id.tv_author).setOnClickListener(this);
        findViewById<TextView>(R.id.tv_beisu).setOnClickListener(this);
        findViewById<TextView>(R.id.tv_timer).setOnClickListener(this);
        findViewById<TextView>(R.id.tv_word).setOnClickListener(this);
        findViewById<ImageView>(R.id.iv_audio_play).setOnClickListener(this)
    }

    private fun initPlayer() {
        //创建播放器
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(applicationContext)
        // Every listener registered here has an empty body, so player events change no state in
        // this activity.
        aliyunVodPlayer?.apply {
            //完成
            setOnCompletionListener {
            }
            //错误
            setOnErrorListener {
            }
            //准备好
            setOnPreparedListener {
            }
            //视频大小
            setOnVideoSizeChangedListener { _, _ ->
            }
            //开始渲染
            setOnRenderingStartListener {
            }
            //信息
            setOnInfoListener {
            }
            //加载状态
            setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
                override fun onLoadingBegin() {
                }

                override fun onLoadingProgress(percent: Int, netSpeed: Float) {
                }

                override fun onLoadingEnd() {
                }
            })
            //拖动完成
            setOnSeekCompleteListener {
            }
            //字幕
            setOnSubtitleDisplayListener(object : IPlayer.OnSubtitleDisplayListener {
                override fun onSubtitleShow(id: Long, data: String) {
                }

                override fun onSubtitleHide(id: Long) {
                }
            })
            //轨道改变
            setOnTrackChangedListener(object : IPlayer.OnTrackChangedListener {
                override fun onChangedSuccess(trackInfo: TrackInfo?) {
                }

                override fun onChangedFail(trackInfo: TrackInfo?, errorInfo: ErrorInfo?) {
                }
            })
            //播放状态改变
            setOnStateChangedListener {
            }
            setOnSnapShotListener { _, _, _ ->
            }
        }
        // play is called at the end of setup, so the source is prepared before any chapter is
        // chosen.
        play()
    }

    /**
     * Uses one fixed source URL. Choosing a chapter does not change what plays. prepare only sets
     * up the stream, and sound begins when the play button calls start.
     */
    private fun play() {
        //获取实例
        val source = UrlSource()
        //网络音频
        val mp3Url = "http://music.163.com/song/media/outer/url?id=436514312.mp3"
        source.setUri(mp3Url)
        aliyunVodPlayer?.setDataSource(source)
        //开始解析
        aliyunVodPlayer?.prepare()
    }
}
