package app.api.config

/** 接口基地址。 */
object ApiUrls {
    /**
     * Each getter returns a fixed literal. Both URLs end in a slash, so relative paths append
     * under them.
     */
    val baseUrl: String
        get() = "https://api.service.example/"

    val healthApiUrl: String
        get() = "https://api.service.example/health-api/"
}
