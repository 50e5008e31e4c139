/*
 * Stores each audio progress tick in the activity's audioPosition. Once a listener whose vipLocked
 * is false passes the trial length, it pauses the audio player and shows a dialog whose positive
 * action navigates to /member/vip.
 */
package app.course.activity.listener

import app.dialog.DialogFactory
import app.common.NavHelper
import com.blankj.utilcode.util.LogUtils
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.yzq.course_module.R
import com.yzq.course_module.ui.activity.CourseDetailActivity
import com.yzq.course_module.widget.AudioSampleVideo

class AudioProgressListener(
    private val activity: CourseDetailActivity
) : GSYVideoProgressListener {
    override fun onProgress(
        progress: Int,
        secProgress: Int,
        currentPosition: Int,
        duration: Int
    ) {
        activity.audioPosition = currentPosition.toLong()
        LogUtils.d("当前音频播放进度：${activity.audioPosition}")
        LogUtils.d("progress：$progress  secProgress$secProgress  currentPosition:$currentPosition  duration:$duration")

        // columnCount is read as minutes. With columnCount 3 the limit is 3 * 60 * 1000 = 180000
        // ms, so a tick at 180000 pauses playback. vipLocked comes from CourseInfoObserver, which
        // sets it true for any nonzero isVip.
        if (!activity.vipLocked && activity.audioPosition >= activity.columnCount * 60 * 1000) {
            val audioPlayer: AudioSampleVideo = activity.findViewById(R.id.audio_player)
            audioPlayer.currentPlayer.onVideoPause()
            DialogFactory.show(
                context = activity,
                title = "试看完毕",
                msg = "非VIP用户只能试看${activity.columnCount}分钟,开通VIP观看完整视频",
                positiveText = "去开通",
                positiveAction = { NavHelper.navigate(activity, "/member/vip") }
            )
        }
    }
}
