/*
 * Sends a device-rename request and reports the device's reply. Both request overloads encode the
 * name, store it in renameName and send a 20-byte packet. The two packets differ only in byte 1,
 * which is 1 or 2. The reply overload reads the result byte and reports success or failure for the
 * stored name. On one success variant it also saves the name through VpSpSaveUtil.
 */
package app.bluetooth.device

import ble.ResponseCallback
import com.evmero.protocol.listener.base.IListener
import com.evmero.protocol.listener.data.IDeviceRenameListener
import com.evmero.protocol.model.enums.ERenameError
import com.evmero.protocol.shareprence.VpSpSaveUtil
import java.nio.charset.Charset

class DeviceRenameCommand : com.evmero.protocol.a_2() {

    /**
     * Replies are reported against this value. A second request made before the first reply
     * changes the name that both replies report.
     */
    var renameName: String = ""
    @JvmField
    var renameListener: IDeviceRenameListener? = null

    override fun a(name: String, queue: com.inuker.bluetooth.library.a_2, macAddress: String, callback: ResponseCallback?) {
        super.a(name, queue, macAddress, callback)
        val renameByteArray = encodeName(name)
        if (renameByteArray != null) {
            renameName = name
            send(buildPacket(1, renameByteArray), queue, macAddress, callback)
        }
    }

    override fun b(name: String, queue: com.inuker.bluetooth.library.a_2, macAddress: String, callback: ResponseCallback?) {
        super.b(name, queue, macAddress, callback)
        val renameByteArray = encodeName(name)
        if (renameByteArray != null) {
            renameName = name
            send(buildPacket(2, renameByteArray), queue, macAddress, callback)
        }
    }

    override fun a(b: ByteArray?, renameListener: IListener?) {
        super.a(b, renameListener)
        if (renameListener != null) {
            // A null listener keeps the previous one. A listener of any other type makes the cast
            // throw.
            this.renameListener = renameListener as IDeviceRenameListener
        }
        if (b != null) {
            val renameReplyErr = b[1]
            // Byte 2 equal to 1 reports success, and the name is saved only when byte 1 is also 1.
            // Byte 2 equal to 0 reports failure, and any other value reports nothing.
            var reply = b[2].toInt() == 1
            if (reply) {
                if (renameReplyErr == 1.toByte()) {
                    VpSpSaveUtil.getVpSpVariInstance(a_5).saveDeviceName(renameName)
                }
                a(Runnable {
                    this.renameListener?.onDeviceRenameSuccess(renameName)
                })
            }


            if (b[2].toInt() == 0) {
                a(Runnable {
                    this.renameListener?.onDeviceRenameFail(ERenameError.DEVICE_MODIFY_ERROR, renameName)
                })
            }
        }
    }

    /**
     * Throws on a null name. Length is counted in bytes of the platform default charset and must
     * be 1 to 18, the space after the two header bytes. For example, "Watch" gives 5 bytes at
     * packet positions 2 to 6. Other lengths schedule RenameFailTask and return null, so no packet
     * is sent.
     */
    fun encodeName(name: String?): ByteArray? {
        val renameString = name!!
        val renameByteArray = renameString.toByteArray(Charset.defaultCharset())
        val size = renameByteArray.size
        if (1 > size || 18 < size) {
            a(RenameFailTask(this, name))
            return null
        }
        return renameByteArray
    }


    fun buildPacket(err: Byte, payload: ByteArray): ByteArray {
        val packet = ByteArray(20)
        packet[0] = -124
        packet[1] = err
        var index = 0
        // name bytes follow the two header bytes
        payload.forEach {
            packet[2 + index++] = it
        }
        return packet
    }

    override fun handler(bs: ByteArray?) {
        super.handler(bs)
    }
}
