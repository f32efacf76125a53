/*
 * Adapts a TransSmartConnect into a MsgInfo handler that passes every message to handleMsgInfo
 * without a listener.
 */
package com.obrevo.protocol.nfbd

import smartconnect.TransSmartConnect

internal class TransSmartConnectTranNfbdBluetoothStartConnect1(private val smartConnect: TransSmartConnect) : (TranFileTransferController.MsgInfo) -> Unit {
    override fun invoke(msgInfo: TranFileTransferController.MsgInfo) {
        TransSmartConnect.handleMsgInfo(smartConnect, msgInfo, null)
    }
}
