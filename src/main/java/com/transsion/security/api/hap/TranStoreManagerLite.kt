/*
 * Builds a store manager whose IStoreManager calls delegate to an ExceptionHandlingStore around
 * TranHapStoreManagerImpl, backed by two separate prefs files, each wrapped in its own
 * TranCipherStore.
 */
package com.transsion.security.api.hap

import android.content.Context

import com.transsion.security.aosp.hap.base.impl.ExceptionHandlingStore
import com.transsion.security.aosp.hap.base.impl.TranHapStoreManagerImpl
import com.transsion.security.aosp.hap.base.interstore.TranCipherStore

import holder.InstanceHolder

import hyperion.hap.IStoreManager
import hyperion.interstore.impl.TranStorePrefs

import app.dalnolix.callback.GuardImpl
import app.dalnolix.callback.OsWidgetUtil

/**
 * The SecureStoreLite.hap store is passed before the PersistStoreLite.hap one, so swapping them
 * swaps the files.
 */
class TranStoreManagerLite(ctx: Context, retry: Boolean) :
    IStoreManager by ExceptionHandlingStore(
        ctx,
        TranHapStoreManagerImpl(
            ctx, GuardImpl(),
            OsWidgetUtil(), TranCipherStore(TranStorePrefs(ctx, "SecureStoreLite.hap")), TranCipherStore(
                TranStorePrefs(ctx, "PersistStoreLite.hap"))
        ), retry
    ) {
    /**
     * Companion InstanceHolder given this constructor, typed on IStoreManager and Context.
     */
    companion object : InstanceHolder<IStoreManager, Context>(::TranStoreManagerLite)
}
