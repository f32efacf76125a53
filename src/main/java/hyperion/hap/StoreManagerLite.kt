package hyperion.hap

import android.content.Context
import common.Counter
import crypto.Algorithms
import crypto.CryptoManager
import singleton.SingletonHolder
import store.BufferedStore
import store.FileStore
import store.LayeredStore
import util.Limiter

/**
 * Same CryptoManager setup as CryptoManagerLite, but backed by a layered store instead of a
 * KeyStore; every call delegates.
 */
class StoreManagerLite(context: Context, isDebug: Boolean) : IStoreManager {
    private val storeManager: CryptoManager

    init {
        // Wraps two buffered files whose names differ from CryptoManagerLite's, so the two
        // managers keep separate data.
        val securePersistStore = LayeredStore(
            context,
            Counter(5),
            Limiter(8),
            BufferedStore(FileStore(context, fileName = "SecureStoreLite.hap")),
            BufferedStore(FileStore(context, fileName = "PersistStoreLite.hap")),
        )
        // The field is a CryptoManager; all the store-style calls below go through it.
        storeManager = CryptoManager(
            context,
            Algorithms.DEFAULT,
            securePersistStore,
            isSupportStrongBox = false,
            isDebug,
            minPasswordLength = 8
        )
    }

    /**
     * Companion extends SingletonHolder, built by this constructor from the Context and debug
     * flag.
     */
    companion object : SingletonHolder<StoreManagerLite, Context, Boolean>(::StoreManagerLite)

    /**
     * Returns the keys stored for the type provided.
     */
    override fun getKeys(type: Int): List<String> = storeManager.getKeys(type)

    /**
     * Loads the object associated to the key into the file path provided.
     */
    override fun loadFile(key: String, filePath: String) = storeManager.loadFile(key, filePath)

    /**
     * Saves the file at the path provided under the key.
     */
    override fun saveFile(key: String, filePath: String) = storeManager.saveFile(key, filePath)

    /**
     * Saves the byte array under the key.
     */
    override fun saveByteArray(key: String, value: ByteArray) =
        storeManager.saveByteArray(key, value)

    /**
     * Loads an array of bytes stored under the key.
     */
    override fun loadByteArray(key: String): ByteArray = storeManager.loadByteArray(key)

    /**
     * Stores a string under the key.
     */
    override fun saveString(key: String, plain: String) = storeManager.saveString(key, plain)

    /**
     * Stores a persistent string under the key.
     */
    override fun saveStringPersist(key: String, persist: String) =
        storeManager.saveStringPersist(key, persist)

    /**
     * Returns the string stored under the key.
     */
    override fun loadString(key: String): String = storeManager.loadString(key)

    /**
     * Returns the persistent string stored under the key.
     */
    override fun loadStringPersist(key: String): String? = storeManager.loadStringPersist(key)

    /**
     * Removes the object for the key and type provided.
     */
    override fun remove(key: String, cacheType: Int): Unit = storeManager.remove(key, cacheType)
}
