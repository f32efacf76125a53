/*
 * Turns a flow of connect states paired with a MAC into a flow of bare connect states, dropping
 * the MAC and keeping upstream order.
 */
package com.transsion.healthlife.devicemanager

import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.ConnectStateWithMac
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectStateMapFlow(private val upstream: Flow<ConnectStateWithMac>) :
    Flow<ConnectState> {
    /**
     * Each call starts its own collection of upstream.
     */
    override suspend fun collect(collector: FlowCollector<ConnectState>) {
        upstream.collect { stateWithMac ->
            collector.emit(stateWithMac.connectState)
        }
    }
}
