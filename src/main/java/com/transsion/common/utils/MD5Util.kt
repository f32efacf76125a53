/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters, two per byte.
 */
package com.transsion.common.utils

import java.security.MessageDigest

object MD5Util {
    fun generateMd5(input: String): String {
        val digest = MessageDigest.getInstance("MD5")
        val bytes = digest.digest(input.toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
