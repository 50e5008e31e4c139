/*
 * Lower-cases EncryptUtils' hex string, so equal inputs always give the same 32-character
 * lower-case digest.
 */
package app.util.json

import com.blankj.utilcode.util.EncryptUtils

/**
 * One-way password hash: lower-case MD5 hex of the text.
 */
object Encryptor {
    fun encrypt(text: String): String = EncryptUtils.encryptMD5ToString(text).lowercase()
}
