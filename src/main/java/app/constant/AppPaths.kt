package app.constant

import b.e.a.a.s
import java.io.File

/**
 * 常用目录路径，均以分隔符结尾
 */
object AppPaths {

    /**
     * Each path ends with File.separator, so callers can append a file name directly.
     */
    val rootDir: String = s.a() + File.separator

    val filesDir: String = s.b() + File.separator

    val downloadDir: String = s.c() + File.separator
}
