/*
 * Handles SOS call-times replies; ContactManager passes the same packet as both data and
 * originData. Byte 2 selects a set reply (1) or a read reply (2), and byte 3 equal to 1 means
 * success.
 */
package app.bluetooth.device

internal class SosCallTimesTask(
    var data: ByteArray, var contactListener: ContactManager, var originData: ByteArray
) : Runnable {

    override fun run() {
        if (0x01.toByte() == data[2]) {
            if (0x01.toByte() == data[3]) {
                // On a successful set, byte 4 is forwarded as the value now in effect.
                contactListener.sosCallTimeListener.onSOSCallTimesSettingSuccess(data[4])
            } else {
                contactListener.sosCallTimeListener.onSOSCallTimesSettingFailed()
            }
        } else if (0x02.toByte() == originData[2] && originData.size > 6) {
            if (0x01.toByte() == originData[3]) {
                contactListener.sosCallTimeListener.onSOSCallTimesReadSuccess(
                    originData[4], originData[5], originData[6]
                )
            } else {
                contactListener.sosCallTimeListener.onSOSCallTimesReadFailed()
            }
        }
    }

}
