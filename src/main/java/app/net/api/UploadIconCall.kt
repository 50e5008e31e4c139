/*
 * Uploads one local image file as the user's avatar and returns the unwrapped ResoUploadIcon. The
 * multipart part is built before the API service is created. Nothing is caught here, so any
 * exception from the call reaches the caller.
 */
package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.member.response.ResoUploadIcon
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 上传头像图片的接口协程挂起函数
 */
class UploadIconCall(private val file: File) {
    suspend fun execute(): ResoUploadIcon {
        // The part is labelled multipart/form-data rather than an image type, and the server
        // receives that label as the part's Content-Type.
        val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
        // Sent under form field "pic" with the local file's name as the filename. The file is read
        // when the request is written.
        val pic = MultipartBody.Part.createFormData("pic", file.name, requestBody)
        val apiService = LoggingApiClient.instanceLazy.createApiService()
        val data = apiService.uploadIcon(pic)
        return ResponseUnwrapper.unwrap(data)
    }
}
