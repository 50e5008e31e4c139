/*
 * Turns an image file into a smaller JPEG and posts the resulting path on resultLiveData.
 * compressImage reads the EXIF rotation and decodes the file, bounded by maxWidth and maxHeight
 * only when both are positive. It rotates the bitmap upright and scales the longer side down to
 * 1024. It then re-encodes at quality 85, decodes those bytes again and saves them under the
 * download directory. If saving fails, the original path is posted instead.
 */
package com.yzq.common.view_model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MutableLiveData

import app.constant.AppPaths

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils

import com.yzq.lib_base.view_model.BaseViewModel

import java.io.IOException

class CompressImgViewModel : BaseViewModel() {

    // 最大宽度，高度，默认不设置
    var maxWidth = 0
    var maxHeight = 0

    // 质量，默认85
    private val quality = 85

    // 文件名前缀
    private val fileNamePrefix: String = AppUtils.getAppPackageName() + "_"

    // 压缩结果LiveData
    val resultLiveData: MutableLiveData<String> = MutableLiveData()


    fun compressImage(path: String) {
        // Decoding does not apply EXIF orientation, so the angle is read from the file and applied
        // by hand.
        val degree = getExifRotation(path)
        val srcBitmap = if (maxWidth > 0 && maxHeight > 0) ImageUtils.getBitmap(
                path, maxWidth, maxHeight
        )
        else ImageUtils.getBitmap(path)

        val rotateBitmap: Bitmap = if (degree != 0) {
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            // A 90 or 270 degree turn swaps width and height, so the scale below is taken from the
            // rotated size.
            Bitmap.createBitmap(
                    srcBitmap,
                    0,
                    0,
                    srcBitmap.width,
                    srcBitmap.height,
                    matrix,
                    true
            )
        } else {
            srcBitmap
        }

        // Portrait example: 1500x3000 gives 3000/1024 = 2.9296875, so the output is 512x1024. An
        // image of 800x600 keeps scale 1.0 and its size.
        val scale = computeScale(rotateBitmap.width, rotateBitmap.height)
        // 图片尺寸压缩
        val scaleBitmap = ImageUtils.scale(
                rotateBitmap,
                (rotateBitmap.width / scale).toInt(),
                (rotateBitmap.height / scale).toInt()
        )
        val qualityBytes = ImageUtils.compressByQuality(scaleBitmap, quality)
        val compressBitmap = BitmapFactory.decodeByteArray(qualityBytes, 0, qualityBytes.size)
        // The millisecond timestamp gives each call its own file name.
        val filePath = AppPaths.downloadDir + fileNamePrefix + System.currentTimeMillis() + ".jpg"

        //存储压缩后的文件
        val isSuccess = ImageUtils.save(compressBitmap, filePath, Bitmap.CompressFormat.JPEG, true)

        //压缩失败，则返回原文件
        val compressPath = if (isSuccess) filePath else path

        // setValue is used directly, so compressImage must run on the main thread.
        resultLiveData.value = compressPath
    }

    private fun getExifRotation(path: String): Int {

        var degree = 0

        try {
            val exif = ExifInterface(path)
            val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three plain rotations map to an angle; mirrored and any other orientation
            // give 0.
            degree = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            // An unreadable file leaves degree at 0, so the image is kept as decoded.
            e.printStackTrace()
        }
        return degree
    }

    /**
     * E.g. 3000x2000 gives 3000/1024 ≈ 2.93, so the output is 1024x682 after Int truncation.
     */
    private fun computeScale(imgWidth: Int, imgHeight: Int): Double {
        val maxLength = 1024.0;    //最大长度为1024
        var scale = 1.0
        // A square image takes the first branch, and a side only counts when it exceeds 1024.
        scale = when {
            (imgWidth >= imgHeight && imgWidth > maxLength) -> {
                imgWidth / maxLength
            }
            (imgWidth < imgHeight && imgHeight > maxLength) -> {
                imgHeight / maxLength
            }
            else -> {
                1.0
            }
        }
        if (scale <= 0) {
            scale = 1.0;
        }

        return scale
    }
}
