/*
 * Handles the result of sending one contact to the watch. Each opt callback first resumes the
 * caller's continuation with true. It then pushes an upload-state entity for
 * WatchVpConnection.deviceAddress to deviceManagerSpi. Failure reports -1, and success reports the
 * progress fraction given at construction as a percentage. The read callbacks do nothing.
 */
package com.transsion.devices.watchvp

import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.resumeSafely
import com.transsion.spi.devicemanager.bean.DeviceUploadContactProcessEntity
import com.evmero.protocol.listener.data.IContactOptListener
import com.evmero.protocol.model.datas.Contact
import com.evmero.protocol.model.enums.EContactOpt
import kotlinx.coroutines.CancellableContinuation

class WatchVpContactSendListener(
    private val continuation: CancellableContinuation<Boolean>, private val progress: Float
) : IContactOptListener {

    override fun onContactOptFailed(opt: EContactOpt) {
        LogUtil.logDebug("WatchVpConnection,sendContact---onContactOptFailed")
        resumeSafely(true, continuation)
        // -1 is sent in place of a percentage to mark the failed operation.
        WatchVpConnection.deviceManagerSpi.sendContactUploadState(DeviceUploadContactProcessEntity(WatchVpConnection.deviceAddress,-1))
    }

    override fun onContactOptSuccess(opt: EContactOpt, value: Int) {
        LogUtil.logDebug("WatchVpConnection,sendContact---onContactOptSuccess")
        resumeSafely(true, continuation)
        // progress is a fraction of the whole upload, and toInt truncates: 0.335 becomes 33.5 and
        // is sent as 33.
        WatchVpConnection.deviceManagerSpi.sendContactUploadState(
            DeviceUploadContactProcessEntity(
                WatchVpConnection.deviceAddress,
                (progress * 100).toInt()
            ))
    }

    override fun onContactReadFailed() {

    }

    override fun onContactReadSuccess(contactList: List<Contact>) {

    }

    override fun onContactReadASSameCRC() {

    }
}
