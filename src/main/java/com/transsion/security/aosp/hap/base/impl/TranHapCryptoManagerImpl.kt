/*
 * Wraps the Android keystore around one fixed alias, "signatureAlias", to create a key, sign data
 * with it and export its public key, while a separate alias store holds the alias names this
 * engine knows. Construction first reconciles that store with the platform keystore, removing
 * names the keystore no longer holds. Every overridden method starts with the preflight access
 * check. createSigningKey then runs the key checker, builds key parameters from the algorithm
 * entry for id 1061 and passes the alias store to the authentication provider. sign asks that
 * provider for an algorithm id and picks Mac or Signature from it.
 */
package com.transsion.security.aosp.hap.base.impl

import access.HapPreflight
import algorithm.TranHapAesGcmAlgorithm
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import com.transsion.security.aosp.hap.base.interstore.HapAliasStore
import engine.ITranHapProtectionEngine
import hyperion.auth.impl.HapAuthenticationProvider
import hyperion.interstore.impl.TranStorePrefs
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import keycheck.HapKeyChecker
import kotlinx.coroutines.runBlocking
import provider.IHapAuthenticationProvider
import provider.IHapKeyChecker
import provider.IHapPreflight
import util.toReadableString
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Signature

class TranHapCryptoManagerImpl(
    context: Context,
    preflight: HapPreflight,
    keyChecker: HapKeyChecker,
    aliasStore: TranStorePrefs,
    authProvider: HapAuthenticationProvider
) : ITranHapProtectionEngine {

    @JvmField
    val preflight: IHapPreflight = preflight
    @JvmField
    val keyChecker: IHapKeyChecker = keyChecker
    @JvmField
    val aliasStore: HapAliasStore = aliasStore
    @JvmField
    val authProvider: IHapAuthenticationProvider = authProvider
    @JvmField
    val logTag = "TranHapCryptoManagerImpl"

    /**
     * Runs once per instance. Any Exception from the keystore or the alias store is caught and
     * only logged, so a keystore failure does not abort construction.
     */
    init {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // load(null) must run before the AndroidKeyStore instance can be queried; this
            // keystore takes no stream or password.
            keyStore.load(null)
            // Drops stored aliases whose key no longer exists in the platform keystore
            runBlocking {
                this@TranHapCryptoManagerImpl.aliasStore.getAliases().forEach {
                    if (!keyStore.containsAlias(it)) {
                        // The access check runs only when a stale alias is found, just before it
                        // is removed. If it throws, the outer catch ends the whole sweep and the
                        // remaining aliases stay unchecked.
                        this@TranHapCryptoManagerImpl.preflight.checkAccess()
                        runBlocking {
                            this@TranHapCryptoManagerImpl.aliasStore.removeAlias(it)
                        }
                        // The message shows the store's aliases read after the removal, next to
                        // every alias the platform keystore holds.
                        Log.e(
                            logTag,
                            "something went wrong!!: Hap alias ${this@TranHapCryptoManagerImpl.aliasStore.getAliases()} exist, " +
                                    "but not platform ${keyStore.aliases().toReadableString()}!"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(logTag, "${e.message}Keystore not worked rarely: ")
        }
    }

    @SuppressLint("MissingPermission")
    override fun sign(input: ByteArray): ByteArray? {
        // Returns null when the keystore has no "signatureAlias" entry, when the provider gives no
        // algorithm id, when the entry type does not match the chosen branch, or when the
        // algorithm name matches no branch.
        preflight.checkAccess()

        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }

        val entry = keyStore.getEntry("signatureAlias", null) ?: return null
        val algorithmId = authProvider.getAlgorithmId(aliasStore) ?: return null
        // The provider's id is mapped to an algorithm entry, and only its name is used to choose
        // between the HMAC and ECDSA branches.
        val selectedAlg = TranHapAesGcmAlgorithm.fromId(algorithmId).name

        return when (selectedAlg) {
            "HmacSHA256", "AES" -> {
                // The names "HmacSHA256" and "AES" both compute HMAC-SHA256 with a secret key
                // entry. The result is always 32 bytes, whether the input is empty or megabytes
                // long.
                if (entry is KeyStore.SecretKeyEntry) {
                    val secretKey = entry.secretKey
                    val mac = Mac.getInstance("HmacSHA256").apply {
                        init(secretKey)
                    }

                    mac.doFinal(input)
                } else {
                    null
                }
            }
            "SHA256withECDSA" -> {
                if (entry is KeyStore.PrivateKeyEntry) {
                    val privateKey = entry.privateKey
                    // Produces an ECDSA signature over the SHA-256 digest of the input,
                    // DER-encoded as the standard Java provider returns it.
                    Signature.getInstance("SHA256withECDSA").run {
                        initSign(privateKey)
                        update(input)
                        sign()
                    }
                } else {
                    null
                }
            }
            else -> null
        }
    }

    @SuppressLint("MissingPermission")
    override fun getAliases(): List<String> {
        preflight.checkAccess()
        // runBlocking blocks the calling thread until the suspending store call returns.
        return runBlocking { aliasStore.getAliases() }
    }

    @SuppressLint("MissingPermission")
    override fun getPublicKeyEncoded(): ByteArray? {
        preflight.checkAccess()

        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }

        // A missing entry gives null before the type check below.
        val entry = keyStore.getEntry("signatureAlias", null) ?: return null
        // Both entry types yield the public key encoding of their certificate. Secret key
        // entries give null.
        return when (entry) {
            is KeyStore.TrustedCertificateEntry -> {
                entry.trustedCertificate.publicKey.encoded
            }
            is KeyStore.PrivateKeyEntry -> {
                entry.certificate.publicKey.encoded
            }
            else -> null
        }
    }

    override fun createSigningKey() {
        preflight.checkAccess()
        // The key checker runs after the access check and before anything is generated. If either
        // one throws, no key is created.
        keyChecker.check()

        val existingAliases = runBlocking { aliasStore.getAliases() }
        // The existence test reads the alias store, not the keystore. The sweep in init is what
        // drops store names whose key has vanished. On this early return, onKeyGenerated is not
        // called.
        if (existingAliases.contains("signatureAlias")) {
            return
        }

        // The signing key always uses the algorithm registered under id 1061
        val selectedAlg = TranHapAesGcmAlgorithm.fromId(1061).name

        // The when has no else branch. If the name matches none of these, no key is generated, but
        // onKeyGenerated at the end still runs.
        when (selectedAlg) {
            "AES/CBC/PKCS7Padding" -> {
                val keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                val cbcSpec = KeyGenParameterSpec.Builder(
                    "signatureAlias",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes("CBC")
                    .setEncryptionPaddings("PKCS7Padding")
                    .setRandomizedEncryptionRequired(false)
                    .setKeySize(TranHapAesGcmAlgorithm.fromId(1061).keySize)
                    .build()
                keyGen.init(cbcSpec)
                keyGen.generateKey()
            }

            "AES/GCM/NoPadding" -> {
                val keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                val gcmSpec = KeyGenParameterSpec.Builder(
                    "signatureAlias",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding")
                    .setKeySize(TranHapAesGcmAlgorithm.fromId(1061).keySize)
                    .setRandomizedEncryptionRequired(false)
                    .build()
                keyGen.init(gcmSpec)
                keyGen.generateKey()
            }

            "RSA/ECB/OAEPWithSHA-1AndMGF1Padding" -> {
                val keyPairGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                val rsaSpec = KeyGenParameterSpec.Builder(
                    "signatureAlias",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or
                            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) KeyProperties.PURPOSE_WRAP_KEY else 0)
                )
                    .setEncryptionPaddings("OAEPPadding")
                    .setDigests("SHA-1")
                    .setKeySize(TranHapAesGcmAlgorithm.fromId(1061).keySize)
                    .build()
                keyPairGen.initialize(rsaSpec)
                keyPairGen.genKeyPair()
            }

            "RSA/ECB/OAEPWithSHA-256AndMGF1Padding" -> {
                val keyPairGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                val rsaSpec = KeyGenParameterSpec.Builder(
                    "signatureAlias",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or
                            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) KeyProperties.PURPOSE_WRAP_KEY else 0)
                )
                    .setBlockModes("ECB")
                    .setEncryptionPaddings("OAEPPadding")
                    .setDigests("SHA-256")
                    .setKeySize(TranHapAesGcmAlgorithm.fromId(1061).keySize)
                    .build()
                keyPairGen.initialize(rsaSpec)
                keyPairGen.genKeyPair()
            }

            "HmacSHA256" -> {
                val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, "AndroidKeyStore")
                // The HMAC key is allowed only to sign. Its size comes from the same id 1061 entry
                // that chose this branch.
                val hmacSpec = KeyGenParameterSpec.Builder("signatureAlias", KeyProperties.PURPOSE_SIGN)
                    .setKeySize(TranHapAesGcmAlgorithm.fromId(1061).keySize)
                    .build()
                keyGen.init(hmacSpec)
                keyGen.generateKey()
            }

            "SHA256withECDSA" -> {
                val keyPairGen = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
                // The EC key may sign and verify with SHA-256, which matches what the
                // "SHA256withECDSA" branch of sign uses.
                val ecSpec = KeyGenParameterSpec.Builder(
                    "signatureAlias",
                    KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
                )
                    .setKeySize(TranHapAesGcmAlgorithm.fromId(1061).keySize)
                    .setDigests("SHA-256")
                    .build()
                keyPairGen.initialize(ecSpec)
                keyPairGen.genKeyPair()
            }
        }

        // This is reached only after generation returns without throwing, or after no branch
        // matched.
        authProvider.onKeyGenerated(aliasStore)
    }
}
