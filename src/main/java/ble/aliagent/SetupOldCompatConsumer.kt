/*
 * Handles the error path of discovery. Only a missing characteristic selects the old transport,
 * and only when the device info does not mark feature 299 unsupported. In that case it stops the
 * new session and reuses or creates and starts the owner's old session; any other error is just
 * logged.
 */
package ble.aliagent

import com.polidea.rxandroidble3.exceptions.BleCharacteristicNotFoundException
import com.pritezo.melritec.sdk.v2.model.config.isFeatureUnsupported
import connector.BleConnector2 as BleConnection
import timber.log.Timber

class SetupOldCompatConsumer(
    val owner: AliAgentManager,
    val connection: BleConnection
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (t is BleCharacteristicNotFoundException) {
            Timber.tag("Fc#AliAgent")
            Timber.d("setupOldCompat")
            // When the feature is unsupported, neither session is started or stopped, so a running
            // new session keeps running.
            if (owner.session.deviceInfo.isFeatureUnsupported(299)) {
                Timber.tag("Fc#AliAgent")
                Timber.d("UnSupport ALI_AGENT")
            } else {
                owner.newCompat?.stop()
                val impl = owner.oldCompat ?: OldCompatSession(owner.connector, owner.aliAgent).also {
                    owner.oldCompat = it
                }
                impl.start()
            }
        } else {
            Timber.tag("Fc#AliAgent")
            Timber.e(t, "unknown error")
        }
    }
}
