/*
 * Hashes the UTF-8 bytes of a string with MD5 and writes the 16-byte digest out as hex, one byte
 * at a time.
 */
package com.transsion.baselib.net

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Util {
    /**
     * 计算32位MD5值（小写十六进制），算法不可用时返回null
     */
    @JvmStatic
    fun md5(s: String): String? {
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(s.toByteArray(StandardCharsets.UTF_8))
            val bytes = digest.digest()
            val buffer = StringBuffer()
            for (i in bytes.indices) {
                // Masking with 0xFF turns a negative byte into 0..255. Values below 16 give a
                // single hex digit, so a "0" goes in front: 0x0A becomes "0a", and every byte
                // yields two characters.
                if (Integer.toHexString(0xFF and bytes[i].toInt()).length == 1) {
                    buffer.append("0").append(Integer.toHexString(0xFF and bytes[i].toInt()))
                } else {
                    buffer.append(Integer.toHexString(0xFF and bytes[i].toInt()))
                }
            }
            return buffer.toString()
        } catch (ignored: NoSuchAlgorithmException) {
        }
        return null
    }
}
