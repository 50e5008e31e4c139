/*
 * Adds common headers to each request: fixed encoding, cache and content-type values, the current
 * token, and an HM-Common JSON of app version, version code, device number and OS SDK level, built
 * anew per request.
 */
package app.net.interceptor

import app.net.client.GsonSerializer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.yzq.common.data.AppInfoBean
import app.settings.UserPrefs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 为请求添加公共请求头
 */
class HeaderInterceptor :Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request=chain.request()
        val header= request.newBuilder()
        val app = AppInfoBean()
        app.appVersion = AppUtils.getAppVersionName()
        app.appVersionCode = AppUtils.getAppVersionCode()
        app.deviceNo = "111"
        app.osVersion = DeviceUtils.getSDKVersionCode().toString()
        // GsonSerializer keeps null fields, so any unset field still appears as a null key.
        val hmCommonStr = GsonSerializer.toJson(app)
        // 日志中不输出 token 明文
        LogUtils.d("token:${if (UserPrefs.token.isNullOrEmpty()) "empty" else "***"}")
        // header() replaces any earlier value with the same name rather than adding a second one.
        header.header("Accept-Encoding","gzip")
        header.header("Cache-Control","no-cache")
        header.header("Content-Type","application/json")
        header.header("HM-Common", hmCommonStr)
        header.header("HM-Token", UserPrefs.token)

        header.build()
        return  chain.proceed(header.build())
    }
}
