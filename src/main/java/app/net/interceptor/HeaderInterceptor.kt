package app.net.interceptor

import app.net.client.GsonSerializer
import b.e.a.a.b_2
import b.e.a.a.d_2
import b.e.a.a.n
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
        app.appVersion = b_2.d()
        app.appVersionCode = b_2.c()
        app.deviceNo = "111"
        app.osVersion = d_2.a().toString()
        // The app info goes out as JSON in the HM-Common header, with null fields written
        // explicitly.
        val hmCommonStr = GsonSerializer.toJson(app)
        // 日志中不输出 token 明文
        n.c("token:${if (UserPrefs.token.isNullOrEmpty()) "empty" else "***"}")
        header.header("Accept-Encoding","gzip")
        header.header("Cache-Control","no-cache")
        header.header("Content-Type","application/json")
        header.header("HM-Common", hmCommonStr)
        // The token is read on every request, so a changed token applies from the next call
        // without rebuilding the client.
        header.header("HM-Token", UserPrefs.token)

        header.build()
        return  chain.proceed(header.build())
    }
}
