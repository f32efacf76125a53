package com.pritezo.melritec.sdk.v2

import android.app.Application
import app.connector.DeviceConnectorImpl
import com.polidea.rxandroidble3.RxBleClient
import com.pritezo.melritec.sdk.core.FcCore
import options.SdkOptions

/** The MelriTec SDK: its core (foreground state, storage) and the connector to the watch (its link, command API and
 * features), built on first read. */
class FcSDK(config: Builder) {

    class Builder(val application: Application) {
        var enabled: Boolean = false
        var options: SdkOptions? = null
    }

    val component: FcCore = FcCore(config.application, RxBleClient.create(config.application))

    // No built-in features given: the connector's time sync only.
    val deviceConnector: Lazy<DeviceConnectorImpl> = lazy { DeviceConnectorImpl(component, null, config.enabled) }
}
