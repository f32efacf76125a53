/*
 * Stores and reads single typed values in one Preferences DataStore file named "transsion", shared
 * by every call through the Context extension property. Writes go through input, which picks the
 * key type from the runtime type of the value. output and outputNullable read one snapshot of the
 * data, picking the key type from the runtime type of the element passed in.
 */
package com.transsion.baselib.utils

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

object DataStoreUtil {

    // A corrupted file is replaced with empty preferences
    private val Context.mDataStore by preferencesDataStore(
        name = "transsion",
        corruptionHandler = ReplaceFileCorruptionHandler {
            Log.e(BaseLibLogger.INSTANCE.tag, "datastore error recover")
            emptyPreferences()
        }
    )

    suspend fun <T> input(
        context: Context,
        key: String,
        value: T
    ) {
        // The key's type comes from the value's type, so the same name under different types means
        // different entries: input(ctx, "n", 5) writes an Int key, and output(ctx, "n", 5L) then
        // misses it and returns 5L.
        context.mDataStore.edit {
            // An unsupported type only logs, and the edit completes without changing anything.
            when (value) {
                is String -> {
                    it[stringPreferencesKey(key)] = value
                }

                is Boolean -> {
                    it[booleanPreferencesKey(key)] = value
                }

                is Int -> {
                    it[intPreferencesKey(key)] = value
                }

                is Long -> {
                    it[longPreferencesKey(key)] = value
                }

                is Float -> {
                    it[floatPreferencesKey(key)] = value
                }

                is Double -> {
                    it[doublePreferencesKey(key)] = value
                }

                else -> Log.w(BaseLibLogger.INSTANCE.tag, "DataStoreUtil#input Type not supported: $value")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> output(
        context: Context,
        key: String,
        element: T,
    ): T {
        // The map lambda overwrites this seed; first() reads the current snapshot once and then
        // stops collecting.
        var result = element
        context.mDataStore.data.map {
            // A null element matches no branch and throws.
            result = when (element) {
                is String -> {
                    it[stringPreferencesKey(key)] ?: element
                }

                is Boolean -> {
                    it[booleanPreferencesKey(key)] ?: element
                }

                is Int -> {
                    it[intPreferencesKey(key)] ?: element
                }

                is Long -> {
                    it[longPreferencesKey(key)] ?: element
                }

                is Float -> {
                    it[floatPreferencesKey(key)] ?: element
                }

                is Double -> {
                    it[doublePreferencesKey(key)] ?: element
                }

                else -> throw IllegalArgumentException("Type not supported: $key")
            } as T
        }.first()
        return result
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> outputNullable(
        application: Application,
        key: String,
        element: T,
    ): T? {
        // Unlike output, a missing key gives null here, but the element must still be non-null to
        // choose the key type.
        var result: T? = element
        application.mDataStore.data.map {
            result = when (element) {
                is String -> {
                    it[stringPreferencesKey(key)]
                }

                is Boolean -> {
                    it[booleanPreferencesKey(key)]
                }

                is Int -> {
                    it[intPreferencesKey(key)]
                }

                is Long -> {
                    it[longPreferencesKey(key)]
                }

                is Float -> {
                    it[floatPreferencesKey(key)]
                }

                is Double -> {
                    it[doublePreferencesKey(key)]
                }

                else -> throw IllegalArgumentException("Type not supported: $key")
            } as T?
        }.first()
        return result
    }
}
