package app.net.api

import app.net.client.DownloadApiClient
import b.e.a.a.e
import b.e.a.a.n
import b.e.a.a.s
import okhttp3.ResponseBody
import java.io.File

/**
 * 下载文件
 */
class DownloadApkRequest constructor(private val apkUrl: String) {

    /**
     * Suspends until the whole body has been passed to e.a, then returns the local path.
     */
    suspend operator fun invoke(): String {
        val apiService = DownloadApiClient.instanceLazy.createApiService()
        //下载APK文件
        val response: ResponseBody = apiService.downloadFile(apkUrl)
        n.c("总长度：${response.byteStream().available()}")
        // The file name is fixed, so every download targets the same path.
        val path: String = s.e() + File.separator + "kotlinCommon/app.apk"
        n.c("存储路径：$path")
        val isDownload = e.a(path, response.byteStream())
        n.c("文件写入完成:$isDownload")
        return path
    }

}
