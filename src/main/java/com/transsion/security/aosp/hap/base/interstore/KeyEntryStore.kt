/*
 * Declares how KeyStore entries are read and written by alias, where writes also carry a key size
 * and a KeyProtection. It also declares how to fetch an InterStoreBlob for a stored key.
 */
package com.transsion.security.aosp.hap.base.interstore

import android.security.keystore.KeyProtection
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateException

internal interface KeyEntryStore {
    fun getEntry(
        alias: String,
    ): KeyStore.Entry?

    @Throws(
        IOException::class,
        InterruptedException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        CertificateException::class
    )
    /**
     * Callers must handle the checked I/O, keystore, provider and certificate exceptions, as well
     * as InterruptedException.
     */
    fun setEntry(
        alias: String,
        keySize: Int,
        entry: KeyStore.Entry,
        kp: KeyProtection
    )

    @Throws(InterruptedException::class)
    fun getKeyInfo(
        keyAlias: String
    ): InterStoreBlob?
}
