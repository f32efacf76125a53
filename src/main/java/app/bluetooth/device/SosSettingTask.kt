/*
 * Reports the reply to an SOS contact setting: status byte 1 gives success with the count,
 * anything else gives failure.
 */
package app.bluetooth.device

import com.evmero.protocol.model.enums.EContactOpt

internal class SosSettingTask(
    var data: ByteArray,
    var contactListener: ContactManager
) : Runnable {
    override fun run() {
        if (0x01.toByte() == data[2]) {
            // Little-endian count from bytes 3–4, e.g. 0x00, 0x01 gives 256.
            val max = data[3].toInt() and 255 or (data[4].toInt() shl 8 and 65280)
            contactListener.contactOptListener.onContactOptSuccess(
                EContactOpt.SETTING_SOS,
                max
            )
        } else {
            contactListener.contactOptListener.onContactOptFailed(
                EContactOpt.SETTING_SOS
            )
        }
    }


}
