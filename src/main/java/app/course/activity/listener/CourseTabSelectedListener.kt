/*
 * Switches the course detail screen between its video and audio players when a tab is selected:
 * tab 0 shows the video player and tab 1 the audio player. Each switch rebuilds the incoming
 * player from its option builder, seeking to the position last saved by its progress listener,
 * then hides and pauses the other player. Other positions, unselection and reselection do nothing.
 */
package app.course.activity.listener

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.yzq.course_module.R
import com.yzq.course_module.ui.activity.CourseDetailActivity
import com.yzq.course_module.widget.AudioSampleVideo
import com.yzq.course_module.widget.CustomVideoPlayer
import com.blankj.utilcode.util.LogUtils

class CourseTabSelectedListener(
    private val activity: CourseDetailActivity
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                LogUtils.d("当前视频进度：${activity.videoPosition}")
                activity.findViewById<CustomVideoPlayer>(R.id.video_player).visibility =
                    View.VISIBLE
                // setSeekOnStart takes the saved videoPosition in milliseconds, so a video last at
                // 95000 restarts at 95 s rather than from the start.
                activity.gsyVideoOption
                    .setSeekOnStart(activity.videoPosition)
                    .build(activity.findViewById<CustomVideoPlayer>(R.id.video_player))
                activity.findViewById<AudioSampleVideo>(R.id.audio_player).visibility = View.GONE
                // Pausing the hidden audio player as well as hiding it stops it from playing
                // behind the visible video player.
                activity.findViewById<AudioSampleVideo>(R.id.audio_player)
                    .currentPlayer.onVideoPause()
            }
            1 -> {
                LogUtils.d("当前音频进度：${activity.audioPosition}")
                // Same pattern for audio: audioPosition, updated by AudioProgressListener, is the
                // seek point for the rebuilt audio player.
                activity.gsyAudioOption
                    .setSeekOnStart(activity.audioPosition)
                    .build(activity.findViewById<AudioSampleVideo>(R.id.audio_player))
                activity.findViewById<AudioSampleVideo>(R.id.audio_player).visibility =
                    View.VISIBLE
                activity.findViewById<CustomVideoPlayer>(R.id.video_player).visibility = View.GONE
                activity.findViewById<CustomVideoPlayer>(R.id.video_player)
                    .currentPlayer.onVideoPause()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
