package com.transsion.security.aosp.hap.base.interstore

import java.security.KeyStore

import javax.crypto.Cipher

/**
 * AES/CBC cipher using the default guard key held in the AndroidKeyStore.
 * If the guard key is missing, the input is returned unchanged.
 */
object GuardKeyCipher {
    /** Fixed IV used for every operation. */
    @JvmField
    val IV = IvParameterSpec(byteArrayOf('.'.toByte(), '8'.toByte(), '.'.toByte(),
                                                 '8'.toByte(), '.'.toByte(), '8'.toByte(), '.'.toByte(), '8'.toByte(), '.'.toByte(), '8'.toByte(),
                                                 '.'.toByte(), '8'.toByte(), '.'.toByte(), '8'.toByte(), '.'.toByte(), '8'.toByte()))

    private const val DEFAULT_KEY =  "!!DefaultGuardKeyMustNotDelete!!"

    @JvmStatic
    fun encrypt(input: ByteArray?): ByteArray ?{
        return input?.let {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            var out: ByteArray = it
            keyStore.getEntry(DEFAULT_KEY, null)?.let { entry ->
                if (entry is KeyStore.SecretKeyEntry) {
                    val key = entry.secretKey
                    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                    cipher.init(Cipher.ENCRYPT_MODE, key, IV)
                    out = cipher.doFinal(out)
                }
            }
            out
        }
    }

    /**
     * Decrypts [input] with the guard key.
     * Returns null when [input] is null.
     */
    @JvmStatic
    fun decrypt(input: ByteArray?): ByteArray ?{
        return input?.let {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            var out: ByteArray = it
            keyStore.getEntry(DEFAULT_KEY, null)?.let { entry ->
                if (entry is KeyStore.SecretKeyEntry) {
                    val key = entry.secretKey
                    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                    cipher.init(Cipher.DECRYPT_MODE, key, IV)
                    out = cipher.doFinal(out)
                }
            }
            out
        }
    }
}
