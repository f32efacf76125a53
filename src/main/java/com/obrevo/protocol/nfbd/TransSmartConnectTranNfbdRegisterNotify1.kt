/*
 * Passes each MsgInfo to handleMsgInfo along with the current notifyListener. When isOneShotNotify
 * is set, the flag and the listener are both cleared afterwards, so that listener handles just one
 * message.
 */
package com.obrevo.protocol.nfbd

import smartconnect.TransSmartConnect

internal class TransSmartConnectTranNfbdRegisterNotify1(private val smartConnect: TransSmartConnect) : (TranFileTransferController.MsgInfo) -> Unit {
    override fun invoke(msgInfo: TranFileTransferController.MsgInfo) {
        TransSmartConnect.handleMsgInfo(smartConnect, msgInfo, smartConnect.notifyListener)
        if (smartConnect.isOneShotNotify) {
            smartConnect.isOneShotNotify = false
            smartConnect.notifyListener = null
        }
    }
}
