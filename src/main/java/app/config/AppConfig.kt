/*
 * Holds mutable integer codes for plain, course and order message types.
 */
package app.config

/**
 * 描述：应用配置类
 */
object AppConfig {

    var plainMessageType = 1

    var courseMessageType = 2

    var orderMessageType = 3
}
