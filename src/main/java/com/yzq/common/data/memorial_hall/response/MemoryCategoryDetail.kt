package com.yzq.common.data.memorial_hall.response

import com.google.gson.annotations.SerializedName

/**
 * videoUrl reads the JSON key "vedioUrl", or "videoUrl" from a collected course; memId accepts "courseId" or "memId", and is 1 when both
 * are absent.
 */
data class MemoryCategoryDetail(
    val content: String = "",
    val info: String = "",
    val audioUrl: String = "",//音频
    @SerializedName(value = "vedioUrl", alternate = ["videoUrl"])
    val videoUrl: String = "",//视频
    val title: String = "",
    val pic: String = "",//海报
    val playCount: String = "",//播放次数
    val isVip: Int = 0,//是否为VIP资源
    @SerializedName(value = "courseId", alternate = ["memId"])
    val memId: Int = 1,
    var collect: Boolean = false
)
