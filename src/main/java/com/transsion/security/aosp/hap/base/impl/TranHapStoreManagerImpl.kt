/*
 * Implements IStoreManager by sending each call to one of two SecureStore instances. A location or
 * type of 2 selects secondaryStore, a value of 1 selects primaryStore, and the byte-array and
 * plain string calls go to primaryStore. Every method first calls securityGuard.onConnected(), and
 * each call that reaches secondaryStore also calls onError(). The byte-array and string save
 * methods call integrityChecker.onComplete() before writing. Store access runs inside runBlocking,
 * so each method blocks its calling thread until the store returns.
 */
package com.transsion.security.aosp.hap.base.impl

import android.content.Context
import annotations.StoreMarker
import app.dalnolix.callback.CompletionCallback
import checks.DefaultCompletionCallback
import checks.DefaultStateListener
import app.dalnolix.callback.StateListener
import com.transsion.security.aosp.hap.base.interstore.SecureStore
import com.transsion.security.aosp.hap.base.interstore.TranCipherStore
import hyperion.hap.IStoreManager
import kotlinx.coroutines.runBlocking

/**
 * TranHapStoreManagerImpl
 * <p>
 * 存储管理服务实现，位置 1 使用主存储，位置 2 使用持久化存储
 *
 */
class TranHapStoreManagerImpl(
    context: Context,
    securityGuard: DefaultStateListener,
    integrityChecker: DefaultCompletionCallback,
    primaryStore: TranCipherStore,
    secondaryStore: TranCipherStore
) : IStoreManager {

    @JvmField
    val securityGuard: StateListener = securityGuard

    @JvmField
    val integrityChecker: CompletionCallback = integrityChecker

    @JvmField
    val primaryStore: SecureStore = primaryStore

    @JvmField
    val secondaryStore: SecureStore = secondaryStore

    @StoreMarker
    override fun getKeys(location: Int): List<String>? {
        securityGuard.onConnected()

        // onError() fires before the secondary store is read, and only for location 2.
        if (2 == location) {
            securityGuard.onError()
        }

        return runBlocking {
            // Any other location gives an empty list rather than null, so getKeys(0) fires
            // onConnected and returns an empty list.
            when (location) {
                1 -> primaryStore.aliases()
                2 -> secondaryStore.aliases()
                else -> listOf()
            }
        }
    }

    @StoreMarker
    override fun loadByteArray(name: String): ByteArray? {
        securityGuard.onConnected()
        return runBlocking {
            primaryStore.loadValue(name)
        }
    }

    override fun loadFile(name: String, toPath: String) {
        securityGuard.onConnected()
        TODO()
    }

    @StoreMarker
    override fun loadString(name: String): String? {
        securityGuard.onConnected()
        return runBlocking {
            primaryStore.loadString(name)
        }
    }

    @StoreMarker
    override fun loadStringPersist(name: String): String? {
        securityGuard.onConnected()

        securityGuard.onError()

        return runBlocking {
            secondaryStore.loadString(name)
        }
    }

    override fun remove(name: String, type: Int) {
        securityGuard.onConnected()

        if (2 == type) {
            securityGuard.onError()
        }

        // A type other than 1 or 2 removes nothing; only onConnected fires.
        if (1 == type) {
            runBlocking {
                primaryStore.remove(name)
            }
        } else if (2 == type) {
            runBlocking {
                secondaryStore.remove(name)
            }
        }
    }

    override fun saveByteArray(name: String, value: ByteArray) {
        securityGuard.onConnected()
        integrityChecker.onComplete()
        runBlocking {
            primaryStore.saveByteArray(name, value)
        }
    }

    override fun saveFile(name: String, fromPath: String) {
        securityGuard.onConnected()
        TODO()
    }

    override fun saveString(name: String, value: String) {
        securityGuard.onConnected()
        integrityChecker.onComplete()
        runBlocking {
            primaryStore.saveString(name, value)
        }
    }

    @StoreMarker
    override fun saveStringPersist(name: String, value: String) {
        securityGuard.onConnected()
        securityGuard.onError()
        integrityChecker.onComplete()
        // The returned keys are discarded, but the call fires onConnected and onError a second
        // time, before onDisconnected and the write.
        getKeys(2)
        securityGuard.onDisconnected()
        runBlocking {
            secondaryStore.saveString(name, value)
        }
    }

}
