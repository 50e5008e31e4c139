package app.course.activity.listener

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.yzq.course_module.ui.activity.CourseDetailActivity

/**
 * Each of the onPrepared, onClickStartIcon and onClickResume overrides runs its base handler first and then updatePlay.
 */
class AudioCallbackAdapter(
    private val activity: CourseDetailActivity
) : GSYSampleCallBack() {
    override fun onPrepared(url: String, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        activity.updatePlay()
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        super.onClickStartIcon(url, *objects)
        activity.updatePlay()
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        activity.updatePlay()
    }
}
