/*
 * Bridges a contact-delete request on the watch to a suspended coroutine. The operation callbacks
 * resume the continuation given at construction: true on success, false on failure. The three
 * contact-read callbacks are empty.
 */
package com.transsion.devices.watchvp

import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.resumeSafely
import com.evmero.protocol.listener.data.IContactOptListener
import com.evmero.protocol.model.datas.Contact
import com.evmero.protocol.model.enums.EContactOpt
import kotlinx.coroutines.CancellableContinuation

class WatchVpContactDeleteListener(
    private val continuation: CancellableContinuation<Boolean>
) : IContactOptListener {

    override fun onContactOptFailed(opt: EContactOpt) {
        LogUtil.logDebug("WatchVpConnection,delContact---onContactOptFailed")
        resumeSafely(false, continuation)
    }

    override fun onContactOptSuccess(opt: EContactOpt, value: Int) {
        LogUtil.logDebug("WatchVpConnection,delContact---onContactOptSuccess")
        resumeSafely(true, continuation)
    }

    /**
     * Read results never resume the continuation; only the two opt callbacks end the wait.
     */
    override fun onContactReadFailed() {

    }

    override fun onContactReadSuccess(contactList: List<Contact>) {

    }

    override fun onContactReadASSameCRC() {

    }
}
