/*
 * Exposes a function object that builds a new TransSmartConnect from a given Context.
 */
package com.obrevo.protocol.nfbd

import android.content.Context

import smartconnect.TransSmartConnect

internal object TransSmartConnectCompanion1 : (Context) -> TransSmartConnect {
    override fun invoke(context: Context): TransSmartConnect {
        return TransSmartConnect(context)
    }
}
