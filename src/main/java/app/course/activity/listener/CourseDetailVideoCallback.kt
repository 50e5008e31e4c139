/*
 * Once a video is prepared, turns orientation handling on and sets the activity's videoReady flag.
 * When fullscreen is left, calls orientationUtils.backToProtVideo after the base handler runs.
 */
package app.course.activity.listener

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.yzq.course_module.ui.activity.CourseDetailActivity

class CourseDetailVideoCallback(
    private val activity: CourseDetailActivity
) : GSYSampleCallBack() {

    override fun onPrepared(url: String, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        activity.orientationUtils.setEnable(true)
        activity.videoReady = true
    }

    override fun onQuitFullscreen(url: String, vararg objects: Any?) {
        super.onQuitFullscreen(url, *objects)
        activity.orientationUtils.backToProtVideo()
    }
}
