package app.course.activity.listener

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.yzq.course_module.ui.activity.CourseDetailActivity

/**
 * Each of the l, r and s overrides runs its base handler first and then invokeRequestCollect.
 */
class AudioCallbackAdapter(
    private val activity: CourseDetailActivity
) : GSYSampleCallBack() {
    override fun onPrepared(url: String, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        activity.requestCollectStatus()
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        super.onClickStartIcon(url, *objects)
        activity.requestCollectStatus()
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        activity.requestCollectStatus()
    }
}
