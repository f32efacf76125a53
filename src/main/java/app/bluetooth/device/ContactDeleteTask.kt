/*
 * Handles the device's reply to a contact delete: on success it drops the pending contact from the
 * cached list and reports the returned count, otherwise it reports failure.
 */
package app.bluetooth.device

import com.evmero.protocol.model.enums.EContactOpt

internal class ContactDeleteTask(var data: ByteArray, var contactListener: ContactManager) :
    Runnable {

    override fun run() {
        if (0x01.toByte() == data[2]) {
            // Little-endian 16-bit value from bytes 3–4, e.g. 0x05, 0x01 gives 5 | 256 = 261.
            val max = data[3].toInt() and 255 or (data[4].toInt() shl 8 and 65280)
            contactListener.pendingContact?.also {
                contactListener.contacts.removeIf(ContactIdMatcher(it))
            }
            contactListener.contactOptListener.onContactOptSuccess(
                EContactOpt.DELETE, max
            )
        } else {
            contactListener.contactOptListener.onContactOptFailed(
                EContactOpt.DELETE
            )
        }
    }


}
