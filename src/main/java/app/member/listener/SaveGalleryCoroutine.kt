/*
 * Holds a bitmap and a file name and runs SaveToGalleryJob over them on Dispatchers.IO through a
 * suspending CoroutineScope extension.
 */
package app.member.listener

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存图片到相册
 */
internal class SaveGalleryCoroutine(
    val bitmap: Bitmap,
    val fileName: String
) {

    /**
     * 利用协程开启子线程
     */
    suspend fun CoroutineScope.invokeSuspend() {
        withContext(Dispatchers.IO) { SaveToGalleryJob(this@SaveGalleryCoroutine).run() }
    }
}
