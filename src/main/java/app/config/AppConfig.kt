package app.config

/**
 * 描述：应用配置类
 */
object AppConfig {

    /**
     * Mutable globals; any code can reassign these at runtime.
     */
    var first = 1

    var second = 2

    var third = 3
}
