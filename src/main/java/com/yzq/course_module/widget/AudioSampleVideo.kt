/*
 * Only the code and XML constructors of GSY's standard player; all playback behaviour is
 * inherited.
 */
package com.yzq.course_module.widget

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 音频播放器: the player's controls over the cover picture, used for the audio tab.
 */
class AudioSampleVideo : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
