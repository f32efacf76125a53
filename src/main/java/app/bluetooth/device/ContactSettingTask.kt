/*
 * Reports the reply to a contact setting: status byte 1 means success with the count from bytes
 * 3–4, any other status means failure.
 */
package app.bluetooth.device

import com.evmero.protocol.model.enums.EContactOpt

internal class ContactSettingTask(var data: ByteArray, var contactListener: ContactManager) :
    Runnable {
    override fun run() {
        if (0x01.toByte() == data[2]) {
            // For example, bytes 0x02, 0x00 give a count of 2.
            val max = data[3].toInt() and 255 or (data[4].toInt() shl 8 and 65280)
            contactListener.contactOptListener.onContactOptSuccess(EContactOpt.SETTING, max)
        } else {
            contactListener.contactOptListener.onContactOptFailed(
                EContactOpt.SETTING
            )
        }
    }


}
