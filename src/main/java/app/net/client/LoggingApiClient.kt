/*
 * A second lazily built singleton Retrofit client on the health API URL that parses with lenient
 * Gson and returns RxJava2 types. Its OkHttp client adds the common headers, then a body-level
 * logger whose output SilentLogger discards. Every instance accessor returns the same object, and
 * apiService builds a new service proxy from the shared Retrofit on each read.
 */
package app.net.client

import app.net.interceptor.HeaderInterceptor
import com.google.gson.Gson
import app.net.api.ApiService
import app.api.config.ApiUrls
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * @desc：作为http log客户端，使用私有的log获取器静默log日志
 */
class LoggingApiClient private constructor() {

    /**
     * This must stay above retrofit, because properties initialise in order and the converter
     * below reads this field.
     */
    private val gson = Gson().newBuilder().setLenient().serializeNulls().create()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(ApiUrls.healthApiUrl)
        .client(createHttpClient())
        .addConverterFactory(GsonConverterFactory.create(gson)) // Gson转换器,可以指定GSON
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // 调用适配器
        .build()

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LoggingApiClientFactory)

        val instance by lazyInstance

        /** [instance] in the call forms the request helpers use. */
        @get:JvmName("instanceLazy")
        val instanceLazy get() = instance

        fun getInstanceLazy() = instance

        fun instance() = instance
    }

    /**
     * This is a getter, not a cached value, so each read calls createApiService again.
     */
    val apiService get() = createApiService()

    /**
     * 懒加载单例的创建者，嵌套在类内以调用私有构造
     */
    private object LoggingApiClientFactory:() -> LoggingApiClient {

        override fun invoke(): LoggingApiClient{
            return LoggingApiClient()
        }

    }

    fun createApiService(): ApiService {

        return retrofit.create(ApiService::class.java)
    }

    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val logger = SilentLogger()
        return HttpLoggingInterceptor(logger).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    /**
     * 创建okHttp请求客户端
     */
    fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(30L, TimeUnit.SECONDS) // connect timeout
            readTimeout(30L, TimeUnit.SECONDS)
            // It is added before the logger, so logged requests already carry the common headers.
            addInterceptor(HeaderInterceptor())
            addInterceptor(createLoggingInterceptor())
        }.build()
    }
}
