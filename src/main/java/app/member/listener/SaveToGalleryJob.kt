/*
 * Writes the source's bitmap as a JPEG to the source's fileName, asks the system to scan that file
 * so galleries see it, and then toasts the outcome.
 */
package app.member.listener

import android.graphics.Bitmap
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils

internal class SaveToGalleryJob(private val source: SaveGalleryCoroutine) {

    fun run() {
        // Exceptions from saving or scanning are caught below and reported by toast and stack
        // trace, never rethrown.
        try {
            ImageUtils.save(source.bitmap, source.fileName, Bitmap.CompressFormat.JPEG)
            FileUtils.notifySystemToScan(source.fileName)
            ToastUtils.showShort("图片保存成功")
        } catch (e: Exception) {
            ToastUtils.showShort("图片保存失败")
            e.printStackTrace()
        }
    }
}
