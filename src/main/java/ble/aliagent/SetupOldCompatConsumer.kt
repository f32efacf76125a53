package ble.aliagent

import com.polidea.rxandroidble3.exceptions.BleCharacteristicNotFoundException
import com.pritezo.melritec.sdk.v2.model.config.isFeatureUnsupported
import connector.BleConnector2 as BleConnection

class SetupOldCompatConsumer(
    val owner: AliAgentManager,
    val connection: BleConnection
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Only a missing characteristic selects the old session; any other error is just logged.
        if (t is BleCharacteristicNotFoundException) {
            r90.a_2.a.o("Fc#AliAgent")
            r90.a_2.a.e("setupOldCompat")
            // When this check on the device info holds, the device gets no Ali agent session at
            // all.
            if (owner.session.deviceInfo.isFeatureUnsupported(299)) {
                r90.a_2.a.o("Fc#AliAgent")
                r90.a_2.a.e("UnSupport ALI_AGENT")
            } else {
                // The new session stops before the old one starts.
                owner.newCompat?.stop()
                val impl = owner.oldCompat ?: OldCompatSession(owner.connector, owner.aliAgent).also {
                    owner.oldCompat = it
                }
                impl.start()
            }
        } else {
            r90.a_2.a.o("Fc#AliAgent")
            r90.a_2.a.n(t, "unknown error")
        }
    }
}
