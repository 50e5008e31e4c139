/*
 * External app directories, read once on first use; the trailing separator lets callers append a
 * file name directly.
 */
package app.constant

import com.blankj.utilcode.util.PathUtils
import java.io.File

/**
 * 常用目录路径，均以分隔符结尾
 */
object AppPaths {

    val rootDir: String = PathUtils.getExternalAppDataPath() + File.separator

    val filesDir: String = PathUtils.getExternalAppFilesPath() + File.separator

    val downloadDir: String = PathUtils.getExternalAppDownloadPath() + File.separator
}
