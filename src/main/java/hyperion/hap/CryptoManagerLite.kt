package hyperion.hap

import android.content.Context
import common.Counter
import crypto.Algorithms
import crypto.CryptoManager
import singleton.SingletonHolder
import store.FileStore
import store.KeyStore
import store.Serializer
import util.Limiter

/**
 * Thin wrapper over one CryptoManager; every call delegates without extra checks.
 */
class CryptoManagerLite(context: Context, isDebug: Boolean) : ICryptoManager {

    private val cryptoManager: CryptoManager

    init {
        // Key storage lives in CryptoStoreLite.hap, a file separate from the two files
        // StoreManagerLite opens.
        val keyStore = KeyStore(
            context,
            Counter(5),
            Limiter(8),
            FileStore(context, fileName = "CryptoStoreLite.hap"),
            Serializer()
        )
        // Same algorithms, StrongBox setting and minimum password length as StoreManagerLite.
        cryptoManager = CryptoManager(
            context,
            Algorithms.DEFAULT,
            keyStore,
            isSupportStrongBox = false,
            isDebug,
            minPasswordLength = 8
        )
    }

    /**
     * Returns all the key aliases (IDs).
     */
    override fun aliases() = cryptoManager.aliases()

    /**
     * Passes through unchanged; keyType is not checked here.
     */
    override fun updateKey(alias: String, keyType: Int) {
        cryptoManager.updateKey(alias, keyType)
    }

    /**
     * Removes the existing key referenced by the alias provided.
     */
    override fun removeKey(alias: String) = cryptoManager.removeKey(alias)

    /**
     * Generates a new key for the alias provided.
     */
    override fun generateKey(alias: String, keyType: Int) =
        cryptoManager.generateKey(alias, keyType)

    /**
     * Imports the provided key with the alias supplied.
     */
    override fun importKey(
        alias: String,
        keyType: Int,
        format: String,
        key: ByteArray,
        iv: ByteArray,
        aad: ByteArray,
        tag: ByteArray,
        extra: ByteArray
    ) {
        // All seven key parts are forwarded as given; none are validated here.
        cryptoManager.importKey(alias, keyType, format, key, iv, aad, tag, extra)
    }

    /**
     * Returns an import key AAD (Additional Authentication Data), which can be used
     * as a parameter for importing keys.
     */
    override fun getImportKeyAAD(keyType: Int) = cryptoManager.getImportKeyAAD(keyType)

    /**
     * Exports the key for the alias provided.
     */
    override fun exportKey(alias: String?) = cryptoManager.exportKey(alias)

    /**
     * Encrypts the plain text bytes provided.
     */
    override fun encrypt(alias: String?, data: ByteArray?): ByteArray =
        cryptoManager.encrypt(alias, data)

    /**
     * Decrypts the cipher text bytes provided.
     */
    override fun decrypt(alias: String?, data: ByteArray?): ByteArray =
        cryptoManager.decrypt(alias, data)

    /**
     * Signs the data bytes.
     */
    override fun sign(alias: String?, data: ByteArray?) = cryptoManager.sign(alias, data)

    /**
     * Verifies the signed data.
     */
    override fun verify(alias: String?, data: ByteArray?, signature: ByteArray?) =
        cryptoManager.verify(alias, data, signature)

    /**
     * Companion extends SingletonHolder, built by this constructor from the Context and debug
     * flag.
     */
    companion object : SingletonHolder<CryptoManagerLite, Context, Boolean>(::CryptoManagerLite)
}
