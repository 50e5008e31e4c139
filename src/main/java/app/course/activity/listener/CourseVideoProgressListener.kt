/*
 * Stores each video progress tick in the activity's videoPosition, which the tab listener uses to
 * resume and updateCourseProgress uploads. Once a viewer whose vipLocked is false passes
 * columnCount minutes, it pauses the video and shows a dialog whose positive action is a
 * VipNavigationAction built from this listener.
 */
package app.course.activity.listener

import app.dialog.DialogFactory
import com.blankj.utilcode.util.LogUtils
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.yzq.course_module.R
import com.yzq.course_module.ui.activity.CourseDetailActivity
import com.yzq.course_module.widget.CustomVideoPlayer

class CourseVideoProgressListener(
    val activity: CourseDetailActivity
) : GSYVideoProgressListener {
    override fun onProgress(
        progress: Int,
        secProgress: Int,
        currentPosition: Int,
        duration: Int
    ) {
        // Positions are in milliseconds. With columnCount 2 the limit is 120000, so a tick at
        // 125000 triggers the pause and dialog below.
        activity.videoPosition = currentPosition.toLong()
        LogUtils.d("progress:$progress  secProgress:$secProgress  currentPosition:$currentPosition  duration:$duration")
        LogUtils.d("当前视频播放进度：${activity.videoPosition}")
        //非vip用户试看时间到后暂停播放并提示开通VIP
        if (!activity.vipLocked && activity.videoPosition >= activity.columnCount * 60 * 1000) {
            val videoPlayer: CustomVideoPlayer = activity.findViewById(R.id.video_player)
            videoPlayer.currentPlayer.onVideoPause()
            DialogFactory.show(
                context = activity,
                title = "试看完毕",
                msg = "非VIP用户只能试看${activity.columnCount}分钟,开通VIP观看完成视频",
                positiveText = "去开通",
                positiveAction = VipNavigationAction(this)
            )
        }
    }
}
