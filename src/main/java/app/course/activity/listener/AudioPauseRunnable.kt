/*
 * Pauses the course detail screen's audio player when run while the app is not in the foreground.
 * Otherwise it leaves playback alone.
 */
package app.course.activity.listener

import com.yzq.course_module.R
import com.yzq.course_module.ui.activity.CourseDetailActivity
import com.yzq.course_module.widget.AudioSampleVideo
import com.yzq.lib_base.BaseApp

class AudioPauseRunnable(
    private val activity: CourseDetailActivity
): Runnable {
    override fun run() {
        if (!(activity.application as BaseApp).isForeground()) {
            activity.findViewById<AudioSampleVideo>(R.id.audio_player).currentPlayer.onVideoPause()
        }
    }
}
