/*
 * Declares a suspending key-value store: strings and byte arrays are saved under string keys, read
 * back, removed, and their keys listed.
 */
package com.transsion.security.aosp.hap.base.interstore

import java.io.Serializable

/**
 * Suspending key-value store for strings and byte arrays.
 */
interface SecureStore {
    suspend fun saveString(key: String, value: String)

    suspend fun loadString(key: String): String?

    suspend fun saveByteArray(key: String, value: ByteArray)

    /**
     * Typed as Serializable? rather than String? or ByteArray.
     */
    suspend fun loadValue(key: String): Serializable?

    suspend fun remove(key: String)
    suspend fun aliases(): MutableList<String>?

}
