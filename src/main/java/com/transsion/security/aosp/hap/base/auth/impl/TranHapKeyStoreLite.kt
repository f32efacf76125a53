/*
 * Keeps key entries in TranStorePrefs as byte blobs. saveKey puts one entry into a fresh in-memory
 * BKS keystore, serializes it behind a length prefix, then appends an int and an auth-token
 * length. getKey parses that layout back into an InterStoreBlob, and getEntry reloads the keystore
 * from its payload. Each call blocks the calling thread on the store through runBlocking.
 */
package com.transsion.security.aosp.hap.base.auth.impl

import android.security.keystore.KeyProtection
import com.transsion.security.aosp.hap.base.interstore.InterStoreBlob
import com.transsion.security.aosp.hap.base.interstore.KeyEntryStore
import hyperion.interstore.impl.TranStorePrefs
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.security.KeyStore
import kotlinx.coroutines.runBlocking

internal class TranHapKeyStoreLite(private val store: TranStorePrefs) : KeyEntryStore {

    private val password = "KEYSTORE_PASSWORD_PLACEHOLDER"

    override fun getKey(alias: String): InterStoreBlob? {
        val value = runBlocking { store.loadValue(alias) } ?: return null
        val buffer = ByteBuffer.wrap(value)
        // The first int is the payload length, and exactly that many bytes are read; a stored
        // value shorter than its declared layout makes the ByteBuffer reads throw.
        val payload = ByteArray(buffer.int).apply { buffer.get(this) }
        // This slot holds the employedUserAuth value written by saveKey.
        val entryVersion = buffer.int
        val authTokenLength = buffer.int
        val authToken = if (authTokenLength > 0)
            ByteArray(authTokenLength).apply { buffer.get(this) }
        else
            null

        return InterStoreBlob(payload, authToken, entryVersion)
    }

    override fun getEntry(alias: String): KeyStore.Entry? {
        return runBlocking {
            val keyInfo = getKey(alias)
            // Returns null when the alias has no stored value.
            val storeAsByteArray = keyInfo?.payload ?: return@runBlocking null

            val keyStore = java.security.KeyStore.getInstance("BKS", "BC")
            keyStore.load(ByteArrayInputStream(storeAsByteArray), null)

            val entry = keyStore.getEntry(alias, KeyStore.PasswordProtection(password.toCharArray()))

            entry
        }
    }

    override fun saveKey(alias: String, employedUserAuth: Int, entry: KeyStore.Entry, protection: KeyProtection) {
        val keyStore = java.security.KeyStore.getInstance("BKS", "BC")
        keyStore.load(null, null)

        keyStore.setEntry(
            alias, entry,
            KeyStore.PasswordProtection(password.toCharArray())
        )

        val os = ByteArrayOutputStream()
        keyStore.store(os, null)
        val storeAsByteArray = os.toByteArray()

        //Generate store buffer: <length><data><entry version><user auth length>[<auth token>]
        val authToken: ByteArray? = null

        // Size example: a 100-byte keystore gives 4 + 4 + 4 + 0 + 100 = 112 bytes, since authToken
        // is null and adds nothing.
        val buffer = ByteBuffer.allocate(
            (Int.SIZE_BYTES shl 1) /* length and version val */ +
                    Int.SIZE_BYTES /* user auth length */ +
                    (authToken?.size ?: 0) +
                    storeAsByteArray.size
        ).apply {
            putInt(storeAsByteArray.size)
            put(storeAsByteArray)
            putInt(employedUserAuth)
            if (authToken != null) {
                putInt(authToken.size)
                put(authToken)
            } else {
                // With no token a zero length is written, which getKey turns into a null auth
                // token.
                putInt(0)
            }
        }.array()

        runBlocking {
            store.saveByteArray(alias, buffer)
        }
    }
}
