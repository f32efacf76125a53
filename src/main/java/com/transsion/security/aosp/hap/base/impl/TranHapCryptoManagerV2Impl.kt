/*
 * Implements ICryptoManager on top of a key-entry store, where each key is saved under an alias
 * together with an integer sequence. That sequence is read back through getKeyInfo and resolved by
 * ALGOATTR.of, and it decides which transformation encrypt, decrypt, sign and verify use. Every
 * public method first calls guard.onConnected(). generateKey, importKey and updateKey also call
 * initializer.onComplete(), and the two that create keys leave an alias alone if aliasRepository
 * already lists it. AES inputs carry their IV, and for GCM also their AAD, inside the byte array;
 * the companion's split helpers cut these out before the cipher runs. RSA and EC key pairs are
 * wrapped in a one-year self-signed certificate so they can be stored as private-key entries.
 */
package com.transsion.security.aosp.hap.base.impl

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import com.transsion.security.aosp.hap.base.TranConstantsTmp
import com.transsion.security.aosp.hap.base.auth.impl.TranHapKeyStoreLite
import com.transsion.security.aosp.hap.base.interstore.KeyEntryStore
import com.transsion.security.aosp.hap.base.interstore.SecureStore
import device.keys.ImportTagProvider
import hapalgo.ALGOATTR
import app.dalnolix.callback.CompletionCallback
import app.dalnolix.callback.GuardImpl
import app.dalnolix.callback.OsWidgetUtil
import app.dalnolix.callback.PacketReader
import app.dalnolix.callback.StateListener
import hyperion.hap.ICryptoManager
import hyperion.interstore.impl.TranStorePrefs
import java.math.BigInteger
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Signature
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.security.spec.MGF1ParameterSpec
import java.util.Arrays
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.cert.X509v3CertificateBuilder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.operator.ContentSigner
import org.bouncycastle.operator.OperatorCreationException
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder

/**
 * Constructor arguments are concrete types, but init stores them in fields typed by their
 * interfaces, so the rest of the class sees only StateListener, CompletionCallback, SecureStore
 * and KeyEntryStore.
 */
class TranHapCryptoManagerV2Impl(
    context: Context,
    guard: GuardImpl,
    initializer: OsWidgetUtil,
    aliasRepository: TranStorePrefs,
    keyEntryStore: TranHapKeyStoreLite
) : ICryptoManager {
    /**
     * onConnected() is the first call in every public method, before any store is read.
     */
    @JvmField
    val guard: StateListener
    /**
     * onComplete() runs before the alias-existence check in generateKey and importKey, and once
     * more from updateKey.
     */
    @JvmField
    val initializer: CompletionCallback
    /**
     * Supplies the alias list used for existence checks and is the target of removeKey; every call
     * to it is wrapped in runBlocking.
     */
    @JvmField
    val aliasRepository: SecureStore
    /**
     * Holds the key entries and, for each alias, the info whose sequence selects the algorithm;
     * setEntry records alias, sequence, entry and protection together.
     */
    @JvmField
    val keyEntryStore: KeyEntryStore
    /**
     * Source of the versioned AAD that importKey feeds into AES-GCM when it unwraps a key.
     */
    @JvmField
    val aadProvider: PacketReader

    init {
        this.guard = guard
        this.initializer = initializer
        this.aliasRepository = aliasRepository
        this.keyEntryStore = keyEntryStore
        // The AAD provider is not a constructor argument; it is always ImportTagProvider.
        this.aadProvider = ImportTagProvider
    }

    override fun aliases(): List<String>? {
        guard.onConnected()
        // Blocks the calling thread until the repository returns its alias list.
        return runBlocking { return@runBlocking aliasRepository.aliases() }
    }

    /**
     * Returns null when either the entry or its info is missing. Secret-key entries handle AES-CBC
     * and AES-GCM, and private-key entries handle the two RSA-OAEP variants. Any other entry type
     * or algorithm also returns null.
     */
    override fun decrypt(alias: String, input: ByteArray): ByteArray? {
        guard.onConnected()
        val keyEntry = keyEntryStore.getEntry(alias)
        if (keyEntry == null) {
            return null
        }
        val info = keyEntryStore.getKeyInfo(alias)
        if (info == null) {
            return null
        }
        val algo = ALGOATTR.of((info.sequence))

        if (keyEntry is KeyStore.SecretKeyEntry) {
            when (algo.algo) {
                "AES/CBC/PKCS7Padding" -> try {
                    val cipher = Cipher.getInstance(algo.algo)
                    var text: ByteArray? = null
                    // CBC input is the ciphertext followed by a 16-byte IV. For 48 input bytes,
                    // bytes 0-31 are decrypted using bytes 32-47 as the IV.
                    splitCbcIv(input) { inb: ByteArray, offset: Int, len: Int, iv: ByteArray ->
                        cipher.init(
                            Cipher.DECRYPT_MODE,
                            keyEntry.getSecretKey(),
                            IvParameterSpec(iv)
                        )
                        text = cipher.doFinal(inb, offset, len)
                    }
                    // The callback runs synchronously inside splitCbcIv, so text is already set
                    // when it is returned.
                    return text
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // An index failure while slicing a malformed payload is reported as a bad
                    // argument instead.
                    throw IllegalArgumentException("incorrect argument size!")
                }

                "AES/GCM/NoPadding" -> try {
                    val cipher = Cipher.getInstance(algo.algo)
                    var text: ByteArray? = null
                    // GCM input is ciphertext, then AAD, then a 12-byte IV, then one AAD-length
                    // byte. The ciphertext part must end with the 128-bit tag, because doFinal
                    // checks it.
                    splitGcmPayload(input) { inb: ByteArray, offset: Int, len: Int, aad: ByteArray, iv: ByteArray ->
                        cipher.init(
                            Cipher.DECRYPT_MODE,
                            keyEntry.getSecretKey(),
                            GCMParameterSpec(128, iv)
                        )
                        // The AAD must be supplied after init and before doFinal; if it differs
                        // from the AAD used when encrypting, doFinal fails tag verification.
                        cipher.updateAAD(aad)
                        text = cipher.doFinal(inb, offset, len)
                    }
                    return text
                } catch (e: ArrayIndexOutOfBoundsException) {
                    throw IllegalArgumentException("incorrect argument size!")
                }
            }
            return null
        } else if (keyEntry is KeyStore.PrivateKeyEntry) {
            val spec: AlgorithmParameterSpec
            // The OAEP parameters are given explicitly so that SHA-1 is used both as the main
            // digest and inside MGF1, with the default empty label.
            if (algo.algo == "RSA/ECB/OAEPWithSHA-1AndMGF1Padding") {
                val privateKey = keyEntry.privateKey
                val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
                spec =
                    OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
                cipher.init(Cipher.DECRYPT_MODE, privateKey, spec)
                return cipher.doFinal(input)
            } else if (algo.algo == "RSA/ECB/OAEPWithSHA-256AndMGF1Padding") {
                val privateKey = keyEntry.privateKey
                val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
                // This variant uses SHA-256 both as the OAEP digest and for MGF1, again with the
                // empty label.
                spec = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)
                cipher.init(Cipher.DECRYPT_MODE, privateKey, spec)
                return cipher.doFinal(input)
            }
            return null
        } else {
            return null
        }
    }

    /**
     * Uses the same lookup and dispatch as decrypt. RSA encryption needs only the public key,
     * which comes from the entry's certificate.
     */
    override fun encrypt(alias: String, input: ByteArray): ByteArray? {
        guard.onConnected()
        val keyEntry = keyEntryStore.getEntry(alias)
        if (keyEntry == null) {
            return null
        }

        val info = keyEntryStore.getKeyInfo(alias)
        if (info == null) {
            return null
        }
        val algo = ALGOATTR.of((info.sequence))

        if (keyEntry is KeyStore.SecretKeyEntry) {
            when (algo.algo) {
                "AES/CBC/PKCS7Padding" -> try {
                    val cipher = Cipher.getInstance(algo.algo)
                    var text: ByteArray? = null

                    // The result is the ciphertext alone. To decrypt it later, the caller must
                    // append the same 16-byte IV that was at the end of this input.
                    splitCbcIv(input) { inb: ByteArray, offset: Int, len: Int, iv: ByteArray ->
                        cipher.init(
                            Cipher.ENCRYPT_MODE,
                            keyEntry.getSecretKey(),
                            IvParameterSpec(iv)
                        )
                        text = cipher.doFinal(inb, offset, len)
                    }
                    return text
                } catch (e: ArrayIndexOutOfBoundsException) {
                    throw IllegalArgumentException("incorrect argument size!")
                }

                "AES/GCM/NoPadding" -> try {
                    val cipher = Cipher.getInstance(algo.algo)
                    var text: ByteArray? = null

                    // The result is the ciphertext with the 16-byte tag appended. The AAD, IV and
                    // length byte are not included, so decrypt needs them re-appended in the same
                    // layout.
                    splitGcmPayload(input) { inb: ByteArray, offset: Int, len: Int, aad: ByteArray, iv: ByteArray ->
                        cipher.init(
                            Cipher.ENCRYPT_MODE,
                            keyEntry.getSecretKey(),
                            GCMParameterSpec(128, iv)
                        )
                        cipher.updateAAD(aad)
                        text = cipher.doFinal(inb, offset, len)
                    }
                    return text
                } catch (e: ArrayIndexOutOfBoundsException) {
                    throw IllegalArgumentException("incorrect argument size!")
                }
            }

            return null
        } else if (keyEntry is KeyStore.PrivateKeyEntry) {
            val spec: AlgorithmParameterSpec
            if (algo.algo == "RSA/ECB/OAEPWithSHA-1AndMGF1Padding") {
                // The public half is taken from the self-signed certificate stored with the
                // private key.
                val publicKey = keyEntry.certificate.publicKey
                val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
                spec =
                    OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
                cipher.init(Cipher.ENCRYPT_MODE, publicKey, spec)
                return cipher.doFinal(input)
            } else if (algo.algo == "RSA/ECB/OAEPWithSHA-256AndMGF1Padding") {
                val publicKey = keyEntry.certificate.publicKey
                val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
                spec =
                    OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)
                cipher.init(Cipher.ENCRYPT_MODE, publicKey, spec)
                return cipher.doFinal(input)
            }
            return null
        } else {
            return null
        }
    }

    /**
     * For a private-key entry, returns the DER-encoded certificate, which carries the public key;
     * secret-key entries and unknown aliases yield null.
     */
    override fun exportKey(alias: String): ByteArray? {
        guard.onConnected()
        return runBlocking {
            val keyEntry = keyEntryStore.getEntry(alias)
            if (keyEntry is KeyStore.PrivateKeyEntry) {
                keyEntry.certificate.getEncoded()
            } else {
                null
            }
        }
    }

    /**
     * Generates a key for sequence and stores it under alias. If the alias exists, or the
     * algorithm matches no branch, it returns without storing anything. Keys are created with the
     * AndroidOpenSSL provider and then handed to the store, together with a KeyProtection that
     * limits purposes, modes and paddings.
     */
    override fun generateKey(alias: String, sequence: Int) {
        guard.onConnected()
        initializer.onComplete()
        // The existence check uses the repository's alias list, not keyEntryStore.
        val aliases = runBlocking { aliasRepository.aliases() }
        if (aliases.contains(alias)) {
            return
        }

        val algo = ALGOATTR.of(sequence)
        val keyEntry: KeyStore.Entry?
        val purpose: KeyProtection
        if (algo.algo == "AES/CBC/PKCS7Padding") {
            // generate aes key
            val sBuildYourAlgoInstance = TranConstantsTmp.CHARSET
            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidOpenSSL")
            KeyGenParameterSpec.Builder(
                alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setRandomizedEncryptionRequired(false).setKeySize((ALGOATTR.of(sequence).size))
                .build()
            // The key size comes from the sequence's ALGOATTR entry, as it does in every branch
            // except EC.
            keyGenerator.init(ALGOATTR.of(sequence).size)
            val key = keyGenerator.generateKey()
            keyEntry = KeyStore.SecretKeyEntry(key)
            // Randomized encryption is turned off so callers can pass their own IV, as encrypt
            // does inside the payload.
            purpose = KeyProtection.Builder(
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setRandomizedEncryptionRequired(false).build()
        } else if (algo.algo == "AES/GCM/NoPadding") {
            val sBuildYourAlgoInstance = TranConstantsTmp.CHARSET
            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidOpenSSL")
            keyGenerator.init(ALGOATTR.of(sequence).size)
            val key = keyGenerator.generateKey()
            keyEntry = KeyStore.SecretKeyEntry(key)

            // GCM keys also allow a caller-chosen IV; the IV comes from the last 12 bytes before
            // the length byte of the input.
            purpose = KeyProtection.Builder(
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(false).build()
        } else if (algo.algo == "RSA/ECB/OAEPWithSHA-1AndMGF1Padding") {
            // generate rsa key
            val sBuildYourAlgoInstance = TranConstantsTmp.CHARSET
            val kpGeneratorRsa = KeyPairGenerator.getInstance("RSA", "AndroidOpenSSL")
            kpGeneratorRsa.initialize(ALGOATTR.of(sequence).size)
            val keyPairRsa = kpGeneratorRsa.genKeyPair()

            // A PrivateKeyEntry needs a certificate chain, so the public key is carried in a
            // one-element chain holding a self-signed certificate.
            val selfSignedCertificate = TranHapCryptoManagerV2Impl.createSelfSignedCertificate(keyPairRsa)
            val certificates = arrayOf<X509Certificate?>(selfSignedCertificate)
            keyEntry = KeyStore.PrivateKeyEntry(keyPairRsa.private, certificates)
            var operatingFlags = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            // PURPOSE_WRAP_KEY exists only from API level 28 (P), so it is added only on those
            // devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                operatingFlags =
                    operatingFlags or KeyProperties.PURPOSE_WRAP_KEY
            }
            // This key may be used with OAEP padding and only SHA-1 as its digest.
            purpose = KeyProtection.Builder(operatingFlags).setEncryptionPaddings(
                KeyProperties.ENCRYPTION_PADDING_RSA_OAEP
            ).setDigests(KeyProperties.DIGEST_SHA1).build()
        } else if (algo.algo == "RSA/ECB/OAEPWithSHA-256AndMGF1Padding") {
            // generate rsa key padded with oaep sha 256
            val sBuildYourAlgoInstance = TranConstantsTmp.CHARSET
            val kpGeneratorRsa = KeyPairGenerator.getInstance("RSA", "AndroidOpenSSL")
            kpGeneratorRsa.initialize(ALGOATTR.of(sequence).size)
            val keyPairRsa = kpGeneratorRsa.genKeyPair()

            val selfSignedCertificate = TranHapCryptoManagerV2Impl.createSelfSignedCertificate(keyPairRsa)
            val certificates = arrayOf<X509Certificate?>(selfSignedCertificate)
            keyEntry = KeyStore.PrivateKeyEntry(keyPairRsa.private, certificates)
            var operatingFlags = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                operatingFlags =
                    operatingFlags or KeyProperties.PURPOSE_WRAP_KEY
            }
            // ECB mode, OAEP padding and the SHA-256 digest match the
            // RSA/ECB/OAEPWithSHA-256AndMGF1Padding transformation used by encrypt and decrypt.
            purpose = KeyProtection.Builder(operatingFlags).setBlockModes(
                KeyProperties.BLOCK_MODE_ECB
            )
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .setDigests(KeyProperties.DIGEST_SHA256).build()
        } else if (algo.algo == "HmacSHA256") {
            // generate hmac sha256 key
            val sBuildYourAlgoInstance = TranConstantsTmp.CHARSET
            val keyGenerator = KeyGenerator.getInstance("HmacSHA256", "AndroidOpenSSL")
            keyGenerator.init(ALGOATTR.of(sequence).size)
            keyEntry = KeyStore.SecretKeyEntry(keyGenerator.generateKey())
            // Only PURPOSE_SIGN is granted; verify recomputes the MAC with the same key and
            // compares the result.
            purpose = KeyProtection.Builder(KeyProperties.PURPOSE_SIGN).build()
        } else if (algo.algo == "SHA256withECDSA") {
            // generate ec p-256 key
            val sBuildYourAlgoInstance = TranConstantsTmp.CHARSET
            val kpGeneratorEc = KeyPairGenerator.getInstance("EC", "AndroidOpenSSL")
            // The curve is always secp256r1 (P-256), so the sequence's size is not consulted for
            // EC keys.
            val eCGenParameterSpec = ECGenParameterSpec("secp256r1")
            kpGeneratorEc.initialize(eCGenParameterSpec)
            val bMesFreezeOrInit = kpGeneratorEc.genKeyPair()
            val selfSignedCertificate = TranHapCryptoManagerV2Impl.createSelfSignedCertificate(bMesFreezeOrInit)
            val certificates = arrayOf<X509Certificate?>(selfSignedCertificate)
            keyEntry = KeyStore.PrivateKeyEntry(bMesFreezeOrInit.private, certificates)
            purpose = KeyProtection.Builder(KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY)
                .setDigests(KeyProperties.DIGEST_SHA256).build()
        } else {
            return
        }

        // Reached only after a branch has assigned both keyEntry and purpose. The sequence is
        // stored too, so later calls can recover the algorithm through getKeyInfo.
        keyEntryStore.setEntry(alias, sequence, keyEntry, purpose)
    }

    /**
     * Returns the provider's AAD for one import format version.
     */
    override fun getImportKeyAAD(version: Int): ByteArray {
        guard.onConnected()
        return aadProvider.importKeyAad(version)
    }

    /**
     * Unwraps an AES-GCM-encrypted key and stores it under alias with targetKeySequence. The
     * temporary AES key is first recovered by decrypting encryptedTmpKey with the RSA entry at
     * decryptKeyalias. It is then used, with iv, the tag and a versioned AAD, to open
     * encryptedKey. An existing alias is left unchanged.
     */
    override fun importKey(
        alias: String,
        targetKeySequence: Int,
        decryptKeyalias: String,
        encryptedTmpKey: ByteArray,
        encryptedKey: ByteArray,
        iv: ByteArray,
        aad: ByteArray,
        tag: ByteArray
    ) {
        guard.onConnected()
        initializer.onComplete()
        val aliases = runBlocking { aliasRepository.aliases() }
        if (aliases.contains(alias)) {
            return
        }

        // The unwrapping key must exist and must be a private-key entry; otherwise the call throws
        // IllegalArgumentException before anything is decrypted.
        val entry = keyEntryStore.getEntry(decryptKeyalias)
            ?: throw IllegalArgumentException("specified key not exist!!")
        if (entry !is KeyStore.PrivateKeyEntry) {
            throw IllegalArgumentException("specified key type not correct!!")
        }

        // The RSA-OAEP variant recorded for decryptKeyalias decides the padding. If decrypt
        // returns null, SecretKeySpec throws IllegalArgumentException.
        val tmpKey = decrypt(decryptKeyalias, encryptedTmpKey)
        val tmpSecretKey: Key = SecretKeySpec(tmpKey, "AES")

        // gcm ciphertext is the encrypted key followed by its tag
        val regeneratedCiphertext = ByteArray(encryptedKey.size + tag.size)
        // For a 32-byte encrypted key and a 16-byte tag, the buffer is 48 bytes long, with the tag
        // in bytes 32-47.
        System.arraycopy(encryptedKey, 0, regeneratedCiphertext, 0, encryptedKey.size)
        System.arraycopy(tag, 0, regeneratedCiphertext, encryptedKey.size, tag.size)

        // A target sequence of 1050 selects AAD version 2; any other sequence selects version 1.
        val data = getImportKeyAAD(if (targetKeySequence == 1050) 2 else 1)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, tmpSecretKey, GCMParameterSpec(128, iv))
        cipher.updateAAD(data)
        // If the key, IV, AAD or tag do not match, doFinal throws and nothing is stored.
        val plainBytes = cipher.doFinal(regeneratedCiphertext)

        val algoTyp = ALGOATTR.of(targetKeySequence).algo
        val keyUsages: KeyStore.SecretKeyEntry
        val secretKey: SecretKey
        val algoTargetUsage: String?
        if (algoTyp.contains("mac", true)) {
            // Any algorithm name that contains "mac", in any case, keeps its own name (for example
            // HmacSHA256); every other name is stored as a raw AES key.
            algoTargetUsage = algoTyp
        } else {
            algoTargetUsage = "AES"
        }
        secretKey = SecretKeySpec(plainBytes, algoTargetUsage)
        keyUsages = KeyStore.SecretKeyEntry(secretKey)
        // One broad protection covers every imported type: encrypt, decrypt and sign, CBC or GCM,
        // PKCS7 or no padding, with caller-chosen IVs allowed.
        val purposes = KeyProtection.Builder(
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_SIGN
        ).setBlockModes(KeyProperties.BLOCK_MODE_CBC, KeyProperties.BLOCK_MODE_GCM).setEncryptionPaddings(
            KeyProperties.ENCRYPTION_PADDING_PKCS7,
            KeyProperties.ENCRYPTION_PADDING_NONE
        ).setRandomizedEncryptionRequired(false).build()
        keyEntryStore.setEntry(alias, targetKeySequence, keyUsages, purposes)
    }

    /**
     * Removes the alias through aliasRepository and blocks until that call returns.
     */
    override fun removeKey(alias: String) {
        guard.onConnected()
        guard.onConnected()
        runBlocking { aliasRepository.remove(alias) }
    }

    /**
     * Returns an HMAC-SHA256 for secret-key entries whose sequence maps to HmacSHA256 or AES, or
     * an ECDSA signature for SHA256withECDSA private-key entries. A missing entry or info, or any
     * other combination, gives null.
     */
    override fun sign(alias: String, input: ByteArray): ByteArray? {
        guard.onConnected()
        val keyEntry = keyEntryStore.getEntry(alias) ?: return null
        val info = keyEntryStore.getKeyInfo(alias)
        if (info == null) {
            return null
        }
        val algo = ALGOATTR.of((info.sequence)).algo
        if (algo == "HmacSHA256" || algo == "AES") {
            if (keyEntry is KeyStore.SecretKeyEntry) {
                val secretKey = keyEntry.getSecretKey()
                val mac: Mac = Mac.getInstance("HmacSHA256")
                mac.init(secretKey)
                // The result is the 32-byte HMAC-SHA256 of the whole input.
                val doFinal: ByteArray = mac.doFinal(input)
                return doFinal
            }
        } else if (algo == "SHA256withECDSA") {
            if (keyEntry is KeyStore.PrivateKeyEntry) {
                val privateKey = keyEntry.privateKey
                val signature_ = Signature.getInstance("SHA256withECDSA")
                signature_.initSign(privateKey)
                signature_.update(input)
                // ECDSA signatures are randomized, so signing the same input twice gives different
                // bytes; verify checks them with the certificate's public key.
                return signature_.sign()
            }
        }
        return null
    }

    /**
     * Removal must come first; otherwise generateKey would find the alias and return without
     * creating anything. A new key is then generated for sequence under the same alias.
     */
    override fun updateKey(alias: String, sequence: Int) {
        guard.onConnected()
        initializer.onComplete()
        removeKey(alias)
        generateKey(alias, sequence)
    }

    /**
     * Returns false instead of throwing when the entry or info is missing, or when the algorithm
     * is neither HmacSHA256 nor SHA256withECDSA.
     */
    override fun verify(alias: String, input: ByteArray, signature: ByteArray): Boolean {
        guard.onConnected()
        val keyEntry = keyEntryStore.getEntry(alias) ?: return false
        val info = keyEntryStore.getKeyInfo(alias)
        if (info == null) {
            return false
        }
        val algo = ALGOATTR.of((info.sequence)).algo
        if (algo == "HmacSHA256") {
            if (keyEntry is KeyStore.SecretKeyEntry) {
                val secretKey = keyEntry.getSecretKey()
                val mac = Mac.getInstance("HmacSHA256")
                mac.init(secretKey)
                val neWdoFinal = mac.doFinal(input)
                // The MAC is recomputed and compared byte for byte; a signature of a different
                // length simply gives false.
                return Arrays.equals(neWdoFinal, signature)
            }
        } else if (algo == "SHA256withECDSA") {
            if (keyEntry is KeyStore.PrivateKeyEntry) {
                // Verification uses the public key from the self-signed certificate stored with
                // the entry.
                val publicKey = keyEntry.certificate.publicKey
                val signature_ = Signature.getInstance("SHA256withECDSA")
                signature_.initVerify(publicKey)
                signature_.update(input)
                return signature_.verify(signature)
            }
        }
        return false
    }

    companion object {
        /**
         * Passes the callback the whole array, offset 0, a length that leaves out the trailing
         * 16-byte IV, and a copy of that IV. Inputs shorter than 16 bytes are rejected; exactly 16
         * bytes gives an empty data range.
         */
        @JvmStatic
        fun splitCbcIv(payloads: ByteArray, callback: ((inb: ByteArray, offset: Int, len: Int, iv: ByteArray) -> Unit)) {
            if ((payloads.size < 16)) {
                throw IllegalArgumentException("incorrect argument size!")
            }

            // the last 16 bytes are the iv
            val tlv = payloads.copyOfRange(payloads.size - 16, payloads.size)

            // For a 40-byte payload, the data is bytes 0-23 (length 24) and the IV is bytes 24-39.
            callback(payloads, 0, payloads.size - 16, tlv)
        }

        /**
         * Reads the layout from the end backwards: length byte, then 12-byte IV, then AAD. The
         * callback receives the original array instead of a copy of the ciphertext. Payloads of
         * fewer than 13 bytes are rejected.
         */
        @JvmStatic
        fun splitGcmPayload(payloads: ByteArray, callback: ((inb: ByteArray, offset: Int, len: Int, aad: ByteArray, iv: ByteArray) -> Unit)) {
            val iLen = payloads.size - 1
            if ((iLen < 12)) {
                throw IllegalArgumentException("incorrect argument size!")
            }

            // layout: ciphertext | aad | iv (12 bytes) | aad length (1 byte)
            val ivLen = 12
            // iLen is the index of the final length byte, so the IV is the 12 bytes just before
            // it.
            val iv = payloads.copyOfRange(iLen - ivLen, iLen - 0)

            val aadLen = payloads[iLen]
            if ((aadLen > Byte.MAX_VALUE) || (aadLen < Byte.MIN_VALUE)) {
                throw IllegalArgumentException("incorrect size of aad[\${Byte.MIN_VALUE} - \${Byte.MAX_VALUE}")
            }

            // For 40 bytes ending in 4: iLen is 39, the IV is bytes 27-38, the AAD is bytes 23-26,
            // and the ciphertext length is 23.
            val aadTmp = payloads.copyOfRange(iLen - ivLen - aadLen, iLen - ivLen - 0)

            // Only the first len bytes of the array passed to the callback are ciphertext.
            callback(payloads, 0, iLen - ivLen - aadLen, aadTmp, iv)
        }

        /**
         * Create a self-signed certificate with the provided key.
         *
         * @param keyPair the keyPair to be used for the certificate.
         * @return a self-signed certificate.
         * @throws CertificateException if there are issues creating the certificate.
         * @throws OperatorCreationException if there are issues creating the signer.
         */
        @JvmStatic
        @Throws(CertificateException::class, OperatorCreationException::class)
        fun createSelfSignedCertificate(keyPair: KeyPair): X509Certificate {
            val startDate = System.currentTimeMillis()

            // the certificate is valid for one year
            val validityPeriodInMilliseconds = 1000L * 60 * 60 * 24 * 365

            // For a start time t, the certificate expires at t + 31,536,000,000 ms.
            val notBefore: Date = Date(startDate)
            val notAfter: Date = Date(startDate + validityPeriodInMilliseconds)

            val locale: Locale = Locale("en", "GB")
            // The serial number is read from the clock separately from startDate, in milliseconds.
            val certSerialNumber: BigInteger = BigInteger.valueOf(System.currentTimeMillis())

            // issuer and subject share the same name
            val owner = l30.c_2()
            // The en-GB locale is handed to the builder, which uses it when encoding the validity
            // dates.
            val certBuilder = X509v3CertificateBuilder(
                owner,
                certSerialNumber,
                notBefore,
                notAfter,
                locale,
                owner,
                SubjectPublicKeyInfo.getInstance(keyPair.public.encoded)
            )

            // The signing algorithm follows the key type: RSA pairs sign with SHA256withRSA, EC
            // pairs with SHA256withECDSA, and any other algorithm is rejected.
            val signatureAlgorithm =
                when (keyPair.private.algorithm) {
                    KeyProperties.KEY_ALGORITHM_RSA -> "SHA256withRSA"
                    KeyProperties.KEY_ALGORITHM_EC -> "SHA256withECDSA"
                    else -> throw IllegalArgumentException("Unsupported key algorithm: " + keyPair.private.algorithm)
                }

            // The certificate is signed with the pair's own private key, which is what makes it
            // self-signed.
            val signer: ContentSigner = JcaContentSignerBuilder(signatureAlgorithm).build(keyPair.private)

            // Converts the BouncyCastle certificate holder into a standard X509Certificate, the
            // type KeyStore.PrivateKeyEntry takes.
            return JcaX509CertificateConverter().getCertificate(certBuilder.build(signer))
        }
    }
}
