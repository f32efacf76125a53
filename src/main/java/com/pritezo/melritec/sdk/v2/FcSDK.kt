package com.pritezo.melritec.sdk.v2

import android.app.Application
import com.polidea.rxandroidble3.RxBleClient
import com.pritezo.melritec.sdk.core.FcCore
import connector.BleConnector
import connector.ConnectorImpl
import options.SdkOptions

/** The MelriTec SDK: its core (foreground state, storage) and the link to the watch, built on first read. */
class FcSDK(config: Builder) {

    class Builder(val application: Application) {
        var enabled: Boolean = false
        var options: SdkOptions? = null
    }

    val component: FcCore = FcCore(config.application, RxBleClient.create(config.application))

    val deviceConnector: Lazy<ConnectorImpl> = lazy { ConnectorImpl(BleConnector.Builder(component)) }
}
