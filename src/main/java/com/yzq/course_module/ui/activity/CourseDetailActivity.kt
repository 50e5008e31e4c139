/*
 * Shows one course's video and audio in two GSY players, plus an HTML text body, and loads them in
 * one of two modes. In course mode the view model loads the course by courseId and
 * CourseInfoObserver receives courseLiveData. In content mode an injected JSON string becomes
 * memoryDetail and the players are bound as soon as initPlayers runs. The public flags
 * (videoReady, paused, backPressed, the positions) are shared with the listener objects, each of
 * which is built with this activity. bindPlayers needs initPlayers to have built both option
 * builders first.
 */
package com.yzq.course_module.ui.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.constant.ParamKeys
import app.util.json.JsonUtils
import app.course.activity.listener.AudioCallbackAdapter
import app.course.activity.listener.AudioPauseRunnable
import app.course.activity.listener.AudioProgressListener
import app.course.activity.listener.CollectStateObserver
import app.course.activity.listener.CourseDetailFocusListener
import app.course.activity.listener.CourseDetailVideoCallback
import app.course.activity.listener.CourseDialogClickListener
import app.course.activity.listener.CourseInfoObserver
import app.course.activity.listener.CollectClickListener
import app.course.activity.listener.CourseQuestionClickListener
import app.course.activity.listener.CourseSkillsClickListener
import app.course.activity.listener.CourseTabSelectedListener
import app.course.activity.listener.CourseVideoFullscreenListener
import app.course.activity.listener.CourseVideoProgressListener
import app.course.activity.listener.SubmitCourseQuestionClickListener
import app.course.activity.listener.updateVideoProgress
import app.grid.GridItem
import app.image.ImageLoader
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.utils.PlayerFactory
import com.yzq.common.data.memorial_hall.response.MemoryCategoryDetail
import com.yzq.course_module.R
import com.yzq.course_module.vm.view_model.CourseDetailViewModel
import com.yzq.course_module.widget.AudioSampleVideo
import com.yzq.course_module.widget.CustomVideoPlayer
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.lib_materialdialog.adapter.DialogGridItemAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * Also acts as the item-click listener for the share grid inside the bottom-sheet dialog.
 */
class CourseDetailActivity : BaseMvvmActivity<CourseDetailViewModel>(), BaseQuickAdapter.OnItemClickListener {

    lateinit var bottomShareDialog: MaterialDialog
    lateinit var gsyVideoOption: GSYVideoOptionBuilder
    lateinit var gsyAudioOption: GSYVideoOptionBuilder
    lateinit var orientationUtils: OrientationUtils
    lateinit var shareAdapter: DialogGridItemAdapter
    val columnCount = 5

    var videoReady = false //视频是否准备完成并打开
    var paused = false //视频播放是否暂停
    var videoPosition = 0L
    var audioPosition = 0L
    var collectToastMuted = true //收藏状态变化时不提示
    var vipLocked = false //是否显示vip窗口
    /**
     * Non-null only in content mode, and only when the JSON parsed.
     */
    var memoryDetail: MemoryCategoryDetail? = null
    var backPressed = false //是否按下返回键
    /**
     * Delay before the audio player is paused when the activity pauses while the video player is
     * hidden.
     */
    val pauseDelayMillis = 1000L

    /**
     * true：从课程加载
     * false：使用传入的content
     */
    var courseMode = true
    override fun getLayoutId(): Int {
        return R.layout.activity_course_detail;
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so with no courseId extra the id becomes "0"
     * unless the deep link supplies one.
     */
    override fun handleIntentArgs(bundle: Bundle?) {
        super.handleIntentArgs(bundle)
        bundle?.let {
            getViewModel().courseId = bundle.getInt(ParamKeys.courseId).toString()
        }
        LogUtils.d("scheme" + intent.data)
        intent.data?.let {
            LogUtils.d("query" + it.query)
            // A deep-link courseId overrides the bundle value; a link without one keeps it.
            it.getQueryParameter("courseId")?.let { id -> getViewModel().courseId = id }
        }

    }

    /**
     * 解析传递过来的参数
     */
    var content: String? = ""

    /**
     * Injection sets this to null when the extra is absent; parseArguments then restores the
     * default.
     */
    var courseTitle: String? = "课程"
    override fun parseArguments() {
        super.parseArguments()

        // content is null only when the extra was absent, which keeps course mode; any non-null
        // string switches to content mode.
        val json = content
        if (json != null) {
            courseMode = false
            memoryDetail = JsonUtils.fromJson(json, MemoryCategoryDetail::class.java)
            // Locked when parsing fails or isVip is anything but 0: isVip=0 gives false, isVip=1
            // gives true.
            vipLocked = memoryDetail == null || memoryDetail?.isVip != 0
        }
        if (courseTitle == null) {
            courseTitle = "课程"
        }

    }

    override fun loadData() {
        super.loadData()
        if (courseMode) {
            viewModel.loadCourse()
        } else {
            getViewModel().courseId = memoryDetail?.memId.toString()
            getViewModel().statusLiveData.value = memoryDetail?.collect
            // Content mode sets courseId and collect status directly from the passed detail; the
            // base class has already attached the observers.
        }
    }

    override fun initViews() {
        // The !! relies on parseArguments having replaced a null title.
        initToolbar(findViewById<AppCompatImageView>(R.id.iv_back), findViewById<AppCompatTextView>(R.id.tv_title), courseTitle!!)

        // Tab order matters: onConfigurationChanged treats position 0 as the video tab.
        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText("视频"))
        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText("音频"))

        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(CourseTabSelectedListener(this))

        // Built once here and reused; onItemClick hides it rather than dismissing it.
        bottomShareDialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
            .customView(R.layout.layout_grid).cornerRadius(10f)

        val gridView = bottomShareDialog.getCustomView().findViewById<RecyclerView>(R.id.recy_grid)
        val flexLayoutManager = FlexboxLayoutManager(this)
        // 分享网格的排布方式
        flexLayoutManager.justifyContent = 4
        flexLayoutManager.alignItems = 2
        gridView.layoutManager = flexLayoutManager
        // These titles must match the strings in onItemClick's when, because clicks are dispatched
        // by title text.
        val list = arrayListOf(
            GridItem(R.drawable.ic_wechat_firend, "微信好友"),
            GridItem(R.drawable.ic_wechat_moments, "微信朋友圈")
        )

        shareAdapter = DialogGridItemAdapter(R.layout.item_grid_layout, list)
        gridView.adapter = shareAdapter
        shareAdapter.setOnItemClickListener(this)

        findViewById<AppCompatImageView>(R.id.iv_share).setOnClickListener(CourseDialogClickListener(this))
        findViewById<AppCompatImageView>(R.id.iv_collect).setOnClickListener(CollectClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.layout_question).setOnClickListener(SubmitCourseQuestionClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.layout_answer).setOnClickListener(CourseQuestionClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.layout_experience).setOnClickListener(CourseSkillsClickListener(this))

        // Runs last because the players need the views and the listeners set up above.
        initPlayers()
    }


    /**
     * 分享按钮选中
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The position indexes the adapter's own data list. A title that matches neither branch
        // only closes the sheet.
        val item = shareAdapter.data[i] as GridItem
        LogUtils.d("clickItem:${item.title}")
        when (item.title) {
            "微信好友" -> {
                // 0 is passed for the first share target and 1 for the second; shareCourse decides
                // what they mean.
                getViewModel().shareCourse(0)
            }
            "微信朋友圈" -> {
                getViewModel().shareCourse(1)
            }
        }
        bottomShareDialog.hide()
    }

    override fun getViewModelClass(): Class<CourseDetailViewModel> {
        return CourseDetailViewModel::class.java
    }

    override fun observeViewModel() {
        val viewModel = getViewModel()
        viewModel.apply {
            // Only course mode needs course data. Collect status is observed in both modes, and
            // content mode feeds it from memoryDetail in loadData.
            if (courseMode) {
                courseLiveData.observe(this@CourseDetailActivity, CourseInfoObserver(this@CourseDetailActivity))
            }
            statusLiveData.observe(this@CourseDetailActivity, CollectStateObserver(this@CourseDetailActivity))

        }
    }

    override fun onBackPressed() {
        // Set before pausing, so that onPause pauses the audio at once instead of after the delay.
        backPressed = true
        orientationUtils.backToProtVideo()
        // True when a full-screen window was closed; the activity then stays open.
        if (GSYVideoManager.backFromWindowFull(this))
            return
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        if ((videoReady && !paused)) {
            // 判断当前是否为视频模式
            if (findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition == 0) {
                findViewById<CustomVideoPlayer>(R.id.video_player).onConfigurationChanged(this, newConfig, orientationUtils, true, true)
            }
        }
    }

    /**
     * 必须要在该方法前设置
     */
    override fun onCreate(bundle: Bundle?) {
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE) // 禁止截屏
        super.onCreate(bundle)
    }


    fun initPlayers() {
        // Sets the global player engine before any player is built.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        orientationUtils = OrientationUtils(this, findViewById<CustomVideoPlayer>(R.id.video_player))
        // Turned off, so rotation is driven only through the fullscreen and configuration
        // handlers.
        orientationUtils.setEnable(false)
        gsyVideoOption = GSYVideoOptionBuilder()

        gsyVideoOption.setGSYVideoProgressListener(CourseVideoProgressListener(this))

        gsyVideoOption.setIsTouchWiget(true)
            .setNeedShowWifiTip(false)
            .setRotateViewAuto(false)
            .setRotateWithSystem(false)
            .setLockLand(true)
            .setHideKey(true)
            .setShowFullAnimation(false)
            .setAutoFullWithSize(true)
            .setNeedLockFull(true)
            .setCacheWithPlay(false)
            .setVideoAllCallBack(CourseDetailVideoCallback(this))
            .setLockClickListener(CourseDetailFocusListener(this))

        // Replaces the player's default fullscreen button action with the activity's own listener.
        findViewById<CustomVideoPlayer>(R.id.video_player).fullscreenButton.setOnClickListener(CourseVideoFullscreenListener(this))

        //音频播放配置
        gsyAudioOption = GSYVideoOptionBuilder()
        gsyAudioOption.setGSYVideoProgressListener(AudioProgressListener(this))
        gsyAudioOption.setIsTouchWiget(true)
            .setNeedShowWifiTip(false)
            .setRotateViewAuto(false)
            .setLockLand(true)
            .setHideKey(true)
            .setRotateWithSystem(false)
            .setShowFullAnimation(false)
            .setAutoFullWithSize(true)
            .setNeedLockFull(true)
            .setCacheWithPlay(false)
            .setVideoAllCallBack(AudioCallbackAdapter(this))


        // Content mode already has its data. In course mode bindPlayers must run later, once
        // courseLiveData holds a value, because it reads that value with !!.
        if (!courseMode) {
            bindPlayers()
        }
    }

    fun bindPlayers() {
        // There are two covers because an Android view can have only one parent, and each player
        // needs its own thumbnail.
        val coverView = ImageView(this).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val coverView2 = ImageView(this).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val coverUrl = if (courseMode) {
            getViewModel().courseLiveData.value!!.coverPic
        } else {
            memoryDetail?.pic!!
        }
        ImageLoader.loadImage(coverView, coverUrl)
        ImageLoader.loadImage(coverView2, coverUrl)

        // 要获取跳转时间
        if (courseMode) {
            // Course mode starts playback at the stored timeInfo; content mode starts at the
            // beginning.
            gsyVideoOption.setSeekOnStart(getViewModel().courseLiveData.value!!.timeInfo)
        }

        // 视频地址
        val videoUrl = if (courseMode) {
            getViewModel().courseLiveData.value!!.videoUrl
        } else {
            memoryDetail?.videoUrl
        }
        // 音频地址
        val audioUrl = if (courseMode) {
            getViewModel().courseLiveData.value!!.audioUrl
        } else {
            memoryDetail?.audioUrl
        }

        // build applies the collected options and URL to the player view.
        gsyVideoOption.setUrl(videoUrl)
            .setThumbImageView(coverView)
            .build(findViewById<CustomVideoPlayer>(R.id.video_player))

        gsyAudioOption.setUrl(audioUrl)
            .setThumbImageView(coverView2)
            .build(findViewById<AudioSampleVideo>(R.id.audio_player))

        val contentText = if (courseMode) {
            getViewModel().courseLiveData.value!!.content
        } else {
            memoryDetail?.content!!
        }
        // Compact mode puts less spacing between block elements when the HTML becomes styled text.
        findViewById<AppCompatTextView>(R.id.tv_course_content).text = HtmlCompat.fromHtml(contentText, HtmlCompat.FROM_HTML_MODE_COMPACT)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Both players are released after super.onDestroy.
        findViewById<CustomVideoPlayer>(R.id.video_player).currentPlayer.release()

        findViewById<AudioSampleVideo>(R.id.audio_player).currentPlayer.release()

        // The progress update runs in a new MainScope of its own, not in a lifecycle scope of the
        // activity.
        this.startScopeTask();
        // 释放资源
        orientationUtils.releaseListener()
    }

    override fun onPause() {

        // A visible video player pauses both players. When it is GONE, only audio is paused, at
        // once after a back press and otherwise after pauseDelayMillis through AudioPauseRunnable.
        // INVISIBLE matches neither branch, so nothing is paused.
        when (findViewById<CustomVideoPlayer>(R.id.video_player).visibility) {
            View.VISIBLE -> {
                findViewById<CustomVideoPlayer>(R.id.video_player).currentPlayer.onVideoPause()
                findViewById<AudioSampleVideo>(R.id.audio_player).currentPlayer.onVideoPause()
            }
            View.GONE -> {
                if (backPressed) {
                    findViewById<AudioSampleVideo>(R.id.audio_player).currentPlayer.onVideoPause()
                } else {
                    findViewById<AudioSampleVideo>(R.id.audio_player).postDelayed(AudioPauseRunnable(this), pauseDelayMillis)
                }
            }
        }
        super.onPause()
        // Set after super, so onConfigurationChanged stops forwarding rotation once the activity
        // has paused.
        paused = true
    }

    fun updatePlay() {
        // Does nothing unless memoryDetail is set, which happens only in content mode.
        memoryDetail?.apply {
            getViewModel().updatePlay(memoryDetail!!.memId)
        }
    }

    fun startScopeTask() {
        MainScope().launch {
            updateVideoProgress(this@CourseDetailActivity)
        }
    }
}
