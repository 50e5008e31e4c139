/*
 * A single Retrofit client on the health API base URL, whose OkHttp client has 30-second connect
 * and read timeouts and is handed to ProgressManager. The instance is built lazily under a lock on
 * first access, and createApiService turns the shared Retrofit into ApiService.
 */
package app.net.client

import app.net.api.ApiService
import app.api.config.ApiUrls
import me.jessyan.progressmanager.ProgressManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * @desc：作为http客户端，为业务提供支持
 */
class ApiClient private constructor() {

    /**
     * No converter or call adapter is added here, unlike LoggingApiClient.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(ApiUrls.healthApiUrl)
        .client(createHttpClient())
        .build()

    fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            // 交给 c_2 配置该 Builder
            ProgressManager.getInstance().with(this)
        }.build()
    }

    companion object {

        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ApiClientFactory)

        val instance by instanceLazy

    }

    /**
     * 懒加载单例的创建者，嵌套在类内以调用私有构造
     */
    private object ApiClientFactory:() -> ApiClient {
        override fun invoke(): ApiClient = ApiClient()

    }

    fun createApiService(): ApiService {

        return retrofit.create(ApiService::class.java)
    }
}
