package app.member.listener

import android.graphics.Bitmap
import b.e.a.a.D
import b.e.a.a.f_2
import b.e.a.a.h_2

class SaveToGalleryJob(private val source: SaveGalleryCoroutine) {

    fun run() {
        try {
            // If this write throws, the step below is skipped.
            h_2.a(source.bitmap, source.fileName, Bitmap.CompressFormat.JPEG)
            f_2.c(source.fileName)
            D.b("图片保存成功")
        } catch (e: Exception) {
            D.b("图片保存失败")
            e.printStackTrace()
        }
    }
}
