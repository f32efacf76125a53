/*
 * Stores string and byte-array values under alias keys in a Preferences DataStore named by the
 * namespace. It also keeps an in-memory list of aliases, which it saves in the same store under
 * storeKey. Byte arrays are turned into strings with the TranConstantsTmp.ISO88591 charset and
 * turned back into bytes on load. The constructor blocks while it reads the saved alias list, then
 * registers a callback so that every insertion into or removal from keys rewrites the whole
 * serialized list. saveString and remove write the value first and then update keys under
 * keysMutex, and that update triggers the rewrite.
 */
package hyperion.interstore.impl

import android.content.Context
import android.util.Log

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import com.transsion.security.aosp.hap.base.TranConstantsTmp
import com.transsion.security.aosp.hap.base.interstore.SecureStore

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TranStorePrefs(context_: Context, namespace: String): SecureStore {

    private val tag = "StorePrefs"

    private companion object {

        val creator: (Context, String) -> TranStorePrefs = ::TranStorePrefs
    }

    // Preference key under which the serialized list of known aliases is kept
    private val storeKey = "1c1de458-c44b-11eb-8529-0242ac130003"
    /**
     * If the file is corrupted it is replaced with empty preferences, so the stored values and the
     * alias list are lost together and loading starts with no aliases.
     */
    private val Context.stringDataStore: DataStore<Preferences> by preferencesDataStore(
        name = namespace,
        corruptionHandler = ReplaceFileCorruptionHandler {
            Log.e(tag, "something went wrong!! preferences corrupted!")
            emptyPreferences()
        }
    )
    private val dataStore = context_.stringDataStore
    private val keys = ObservableArrayList<String>()
    private val keysMutex = Mutex()

    /**
     * Reads the alias list through loadValue, Java-deserializes it and appends it to keys. If the
     * key is missing, reading fails or the object is not an ArrayList, keys is left unchanged.
     */
    private suspend fun loadKeys() {
        val list = loadValue(storeKey)?.let {
            var obj:Any? = null
            try {
                val bais = ByteArrayInputStream(it)
                val ois = ObjectInputStream(bais)
                obj = ois.readObject()
                ois.close()
                bais.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                println("Class not found")
                e.printStackTrace()
            }
            obj
        }
        if (list is ArrayList<*>) {
            keys.addAll(list as ArrayList<String>)
        }
    }

    init {
        // runBlocking makes construction wait for the DataStore read, and loading runs before the
        // callback is attached, so the loaded aliases are not written straight back.
        runBlocking {
            loadKeys()
        }
        // Persist the alias list whenever entries are added or removed
        keys.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<String>>() {
            override fun onChanged(sender: ObservableList<String>?) {}
            override fun onItemRangeChanged(sender: ObservableList<String>?, positionStart: Int, itemCount: Int) {}
            override fun onItemRangeMoved(sender: ObservableList<String>?, fromPosition: Int, toPosition: Int, itemCount: Int) {}
            // Copies the full current list, serializes it with ObjectOutputStream and stores the
            // bytes as a string under storeKey. For example, adding "a" to ["b"] stores ["b","a"].
            // If serialization throws, nothing is written.
            override fun onItemRangeInserted(sender: ObservableList<String>?, positionStart: Int, itemCount: Int) {
                runBlocking {
                    sender?.let {
                        val list = ArrayList<String>(it)
                        var bytes:ByteArray? = null
                        try {
                            val bos = ByteArrayOutputStream()
                            val os = ObjectOutputStream(bos)
                            os.writeObject(list)
                            bytes = bos.toByteArray()
                            os.close()
                            bos.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        bytes?.let {
                            dataStore.edit { prefs ->
                                prefs[stringPreferencesKey(storeKey)] = String(it, charset = TranConstantsTmp.ISO88591)
                            }
                        }
                    }
                }
            }

            // Performs the same full rewrite as insertion, so the stored list also follows
            // removals.
            override fun onItemRangeRemoved(sender: ObservableList<String>?, positionStart: Int, itemCount: Int) {
                runBlocking {
                    sender?.let {
                        val list = ArrayList<String>(it)
                        var bytes:ByteArray? = null
                        try {
                            val bos = ByteArrayOutputStream()
                            val os = ObjectOutputStream(bos)
                            os.writeObject(list)
                            bytes = bos.toByteArray()
                            os.close()
                            bos.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        bytes?.let {
                            dataStore.edit { prefs ->
                                prefs[stringPreferencesKey(storeKey)] = String(it, charset = TranConstantsTmp.ISO88591)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns a copy, so changes the caller makes do not reach keys or the stored list.
     */
    override suspend fun aliases(): MutableList<String> =
        keys.toMutableList()

    /**
     * Reverses saveByteArray by encoding the string back to bytes with the same charset.
     */
    override suspend fun loadValue(alias: String): ByteArray? {
        val value = loadString(alias)
        value?.let {
            return it.toByteArray(TranConstantsTmp.ISO88591)
        }
        return null
    }

    override suspend fun saveByteArray(alias: String, data: ByteArray) {
        val value = String(data, charset = TranConstantsTmp.ISO88591)
        saveString(alias, value)
    }

    /**
     * Takes one snapshot of the store with first() and returns null when the alias has no entry.
     */
    override suspend fun loadString(alias: String): String? =
        dataStore.data
            .map {
                it[stringPreferencesKey(alias)]
            }.first()

    @Synchronized
    override suspend fun remove(alias: String) = keysMutex.withLock {
        dataStore.edit {
            it.remove(stringPreferencesKey(alias))
        }
        keys.remove(alias)
        Unit
    }

    @Synchronized
    override suspend fun saveString(alias: String, data: String) = keysMutex.withLock {
        dataStore.edit {
            it[stringPreferencesKey(alias)] = data
        }
        // Only a new alias is appended, so saving the same alias twice overwrites the value, keeps
        // one list entry and causes no list rewrite.
        val pos = keys.indexOf(alias)
        if (pos == -1) keys.add(alias)
        Unit
    }
}
