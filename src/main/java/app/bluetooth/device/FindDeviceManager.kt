/*
 * Sends find-device and find-phone frames and turns the device's find notifications into listener
 * calls. Outgoing frames are 20 bytes, starting with -75 followed by a sub-code at index 1.
 * Incoming data goes into a FindNotifyTask handed to a(...), which picks the callback from index 1
 * and, for find-device results, from index 2.
 */
package app.bluetooth.device

import ble.ResponseCallback
import com.inuker.bluetooth.library.a_2
import com.evmero.protocol.listener.base.IListener
import com.evmero.protocol.listener.data.IFindDevicelistener
import com.evmero.protocol.listener.data.IFindPhonelistener

class FindDeviceManager : com.evmero.protocol.a_2() {
    val FIND_DEVICE: Byte = 10
    val FIND_PHONE: Byte = 11

    /**
     * Sends sub-code 2 with every later byte zero.
     */
    override fun Z(client: a_2?, mac: String?, callback: ResponseCallback?) {
        super.Z(client, mac, callback)
        val command = ByteArray(20)
        command[0] = -75
        command[1] = 2
        super.send(command, client, mac, callback)
    }

    fun buildFindCommand(target: Byte): ByteArray {
        val command = ByteArray(20)
        command[0] = -75
        command[1] = target
        return command
    }

    /**
     * type 1 sends sub-code 10 and type 2 sends sub-code 11; any other type leaves the frame all
     * zeros, and it is still sent.
     */
    override fun c(client: a_2?, mac: String?, callback: ResponseCallback?, type: Int) {
        super.c(client, mac, callback, type)
        var command = ByteArray(20)
        if (type == 1) {
            command = buildFindCommand(FIND_DEVICE)
        } else if (type == 2) {
            command = buildFindCommand(FIND_PHONE)
        }
        super.send(command, client, mac, callback)
    }

    override fun a(data: ByteArray?, listener: IListener) {
        super.handler(data)
        if (data == null) return
        a(FindNotifyTask(data, this, listener))
    }

    private class FindNotifyTask internal constructor(
        private val data: ByteArray,
        private val manager: FindDeviceManager,
        private val listener: IListener,
    ) : Runnable {
        /**
         * data must hold at least 2 bytes. A listener of the wrong interface gets no call, since
         * each call is guarded by an is check.
         */
        override fun run() {
            // data[1]：2 = 设备正在查找手机，0 = 查找手机，10/11 = 查找设备的结果（状态在 data[2]）
            if (data[1] == 2.toByte()) {
                if (listener is IFindPhonelistener) {
                    listener.deviceFindingCYPhone()
                }
                return
            }
            // A 0 in a frame of 2 bytes or fewer falls through to the device branch, where it
            // matches neither 10 nor 11 and is ignored.
            if (data[1] == 0.toByte() && data.size > 2) {
                if (listener is IFindPhonelistener) {
                    listener.findPhone()
                }
                return
            }
            val packageType = data[1]
            if (listener is IFindDevicelistener) {
                val findDevicelistener = listener
                // Results need more than 3 bytes, and status codes other than 0 to 3 produce no
                // callback.
                if (data.size > 3) {
                    val isOnlineDevice = packageType == 10.toByte() || packageType == 11.toByte()
                    if (isOnlineDevice) {
                        val errorCode = data[2]
                        if (errorCode == 0.toByte()) {
                            findDevicelistener.unSupportFindDeviceByPhone()
                        } else if (errorCode == 1.toByte()) {
                            findDevicelistener.findingDevice()
                        } else if (errorCode == 2.toByte()) {
                            findDevicelistener.findedDevice()
                        } else if (errorCode == 3.toByte()) {
                            findDevicelistener.unFindDevice()
                        }
                    }
                }
            }
        }
    }
}
