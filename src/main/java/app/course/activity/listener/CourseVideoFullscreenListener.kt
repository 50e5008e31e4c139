/*
 * On click, lets orientationUtils resolve the click first. It then opens the video player in a
 * fullscreen window through startWindowFullscreen with both flags true.
 */
package app.course.activity.listener

import android.view.View
import com.yzq.course_module.R
import com.yzq.course_module.ui.activity.CourseDetailActivity
import com.yzq.course_module.widget.CustomVideoPlayer

class CourseVideoFullscreenListener(
    private val activity: CourseDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.orientationUtils.resolveByClick()
        activity.findViewById<CustomVideoPlayer>(R.id.video_player)
            .startWindowFullscreen(activity, true, true)
    }
}
