/*
 * Adds encryption over a TranStorePrefs store: values go through GuardKeyCipher.encrypt before
 * saving and GuardKeyCipher.decrypt after loading, while aliases and remove pass straight through.
 * Before any write, ensureGuardKey makes sure an AES key under a fixed alias exists in
 * AndroidKeyStore, and the constructor tries this once up front.
 */
package com.transsion.security.aosp.hap.base.interstore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import hyperion.interstore.impl.TranStorePrefs
import java.io.Serializable
import java.security.KeyStore
import javax.crypto.KeyGenerator

internal class TranCipherStore(prefs: TranStorePrefs) : SecureStore {
    /**
     * Strings and byte arrays are both saved as encrypted byte arrays, so loadValue and loadString
     * can read either kind.
     */
    private val store: SecureStore = prefs

    @Volatile
    private var initialized: Boolean = false

    /**
     * Failure is only logged, so construction always succeeds. saveByteArray and saveString call
     * ensureGuardKey again, and there a failure propagates.
     */
    init {
        try {
            ensureGuardKey()
        } catch (e: Exception) {
            Log.e("TranCipherStore", "${e.message}Keystore not worked rarely: ")
        }
    }

    override suspend
    fun aliases(): MutableList<String>? {
        return store.aliases()
    }

    override suspend
    fun loadValue(key: String): Serializable? {
        return GuardKeyCipher.decrypt(
            store.loadValue(key) as ByteArray?
        )
    }

    override suspend
    fun saveByteArray(key: String, value: ByteArray) {
        ensureGuardKey()
        // If encryption returns null, nothing is saved and no error is raised.
        GuardKeyCipher.encrypt(value)?.let {
            store.saveByteArray(key, it)
        }
    }

    override suspend
    fun loadString(key: String): String? {
        // Decrypted bytes are decoded as UTF-8, matching the encoding saveString uses.
        return GuardKeyCipher.decrypt(
            store.loadValue(key) as ByteArray?
        )?.toString(Charsets.UTF_8)
    }

    override suspend
    fun remove(key: String) {
        store.remove(key)
    }

    override suspend
    fun saveString(key: String, value: String) {
        ensureGuardKey()
        GuardKeyCipher.encrypt(
            value.toByteArray(Charsets.UTF_8)
        )?.let {
            store.saveByteArray(key, it)
        }
    }

    /**
     * Double-checked: the volatile flag gives a lock-free fast path, and the second check inside
     * the lock stops two threads from both generating the key.
     */
    fun ensureGuardKey() {
        if (initialized) {
            return
        }
        /**
         * 秘钥只需要创建唯一一次,因此只需在启动的时候初始化1次
         */
        synchronized(this) {
            if (initialized) {
                return
            }
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (keyStore.containsAlias("!!DefaultGuardKeyMustNotDelete!!")) {
                initialized = true
                return
            }
            // After generating, initialized stays false, so the next call loads the keystore
            // again, finds the alias and sets the flag.
            KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            ).apply {
                // Randomized encryption is not required, which under the Android keystore API lets
                // the cipher be initialised with a caller-chosen IV.
                init(
                    KeyGenParameterSpec.Builder(
                        "!!DefaultGuardKeyMustNotDelete!!",
                        KeyProperties.PURPOSE_ENCRYPT or
                                KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setRandomizedEncryptionRequired(false)
                        .setKeySize(256)
                        .build()
                )
            }.generateKey()
        }
    }
}
