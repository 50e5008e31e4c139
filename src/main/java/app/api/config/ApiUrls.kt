/*
 * Both getters reread the api.base.url system property on every access, falling back to fixed
 * defaults when it is unset.
 */
package app.api.config

/** 接口基地址。 */
object ApiUrls {
    val baseUrl: String
        get() = System.getProperty("api.base.url") ?: "https://api.service.example/"

    val healthApiUrl: String
        get() = System.getProperty("api.base.url")?.plus("health-api/") ?: "https://api.service.example/health-api/"
}
