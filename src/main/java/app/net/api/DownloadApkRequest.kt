package app.net.api

import app.net.client.ApiClient
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException

/**
 * 下载文件
 */
class DownloadApkRequest constructor(private val apkUrl: String) {

    /**
     * Suspends until the whole body has been written to the file, then returns the local path;
     * throws when the file could not be written.
     */
    suspend operator fun invoke(): String {
        val apiService = ApiClient.instance.createApiService()
        //下载APK文件
        val response: ResponseBody = apiService.downloadFile(apkUrl)
        LogUtils.d("总长度：${response.byteStream().available()}")
        // The file name is fixed, so every download targets the same path.
        val path: String = PathUtils.getExternalStoragePath() + File.separator + "kotlinCommon/app.apk"
        LogUtils.d("存储路径：$path")
        val isDownload = FileIOUtils.writeFileFromIS(path, response.byteStream())
        LogUtils.d("文件写入完成:$isDownload")
        if (!isDownload) throw IOException("下载出错")
        return path
    }

}
