/*
 * Builds a crypto manager whose every ICryptoManager call is delegated to an
 * ExceptionHandlingStore wrapping a TranHapCryptoManagerV2Impl. One TranStorePrefs on
 * CryptoStoreLiteV2.hap is created in the let block and handed to both the impl and its
 * TranHapKeyStoreLite, so both work on the same file; retry goes to ExceptionHandlingStore.
 */
package com.transsion.security.api.hap

import android.content.Context

import com.transsion.security.aosp.hap.base.auth.impl.TranHapKeyStoreLite
import com.transsion.security.aosp.hap.base.impl.ExceptionHandlingStore
import com.transsion.security.aosp.hap.base.impl.TranHapCryptoManagerV2Impl

import holder.InstanceHolder

import hyperion.hap.ICryptoManager
import hyperion.interstore.impl.TranStorePrefs

import app.dalnolix.callback.GuardImpl
import app.dalnolix.callback.OsWidgetUtil

/**
 * Lite crypto manager; the crypto impl and its key store share one prefs file.
 */
class TranCryptoManagerLite(context: Context, retry: Boolean) :
    ICryptoManager by ExceptionHandlingStore(
        context, TranStorePrefs(context, "CryptoStoreLiteV2.hap").let { prefs ->
            TranHapCryptoManagerV2Impl(
                context, GuardImpl(),
                OsWidgetUtil(), prefs,
                TranHapKeyStoreLite(
                    prefs
                )
            )
        }, retry
    ) {
    // The companion is an InstanceHolder given this constructor reference, typed on ICryptoManager
    // and Context.
    companion object : InstanceHolder<ICryptoManager, Context>(::TranCryptoManagerLite)
}
