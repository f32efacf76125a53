/*
 * Turns a contact read on the watch into the result of a suspended coroutine. A read that reports
 * the same CRC or a failed read resumes the continuation with an empty list. A successful read
 * resumes it with a copy of the delivered contacts.
 */
package com.transsion.devices.watchvp

import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.resumeSafely
import com.evmero.protocol.listener.data.IContactOptListener
import com.evmero.protocol.model.datas.Contact
import com.evmero.protocol.model.enums.EContactOpt
import kotlinx.coroutines.CancellableContinuation

class ContactReadListener(
    private val continuation: CancellableContinuation<List<Contact>>
) : IContactOptListener {

    /**
     * Operation results are ignored, so this listener completes only reads.
     */
    override fun onContactOptFailed(opt: EContactOpt) {
    }

    override fun onContactOptSuccess(opt: EContactOpt, contactOptNumber: Int) {
    }

    /**
     * Same-CRC is reported as an empty list, so the caller cannot tell it apart from a failed read
     * by the result alone.
     */
    override fun onContactReadASSameCRC() {
        LogUtil.logDebug("WatchVpConnection,readContact---onContactReadASSameCRC")
        resumeSafely(listOf(), continuation)
    }

    override fun onContactReadFailed() {
        LogUtil.logDebug("WatchVpConnection,readContact---onContactReadFailed")
        resumeSafely(listOf(), continuation)
    }

    override fun onContactReadSuccess(contactList: List<Contact>) {
        LogUtil.logDebug("WatchVpConnection,readContact---onContactReadSuccess=$contactList")
        // Copied into a new ArrayList so the caller does not hold the list object that the
        // callback delivered.
        resumeSafely(arrayListOf<Contact>().apply { addAll(contactList) }, continuation)
    }
}
