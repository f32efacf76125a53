/*
 * Sends the BT switch and BT-info read commands, parses the device's 20-byte BT-info replies, and
 * drives a retrying BT connection from them. handler(data) decodes a reply into the flag fields
 * and currentBTInfo, then hands a BtInfoTask to a(...); that task calls the listeners and may
 * start scheduleConnect. scheduleConnect and ConnectHandler form a loop on the main looper.
 * Message 17 polls until the password check is back, message 18 checks an attempt after 15
 * seconds, and the parity of connectRetryCount decides between one more attempt and a timeout. A
 * CONNECTED or DISCONNECTED report clears all pending messages, which ends the loop.
 */
package app.bluetooth.device

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.watch4.CommandCodes
import app.crypto.BtAdapterUtils
import app.crypto.BtConnector
import ble.ResponseCallback
import com.inuker.bluetooth.library.a_2
import com.evmero.protocol.VPOperateManager
import com.evmero.protocol.listener.data.IDeviceBTConnectionListener
import com.evmero.protocol.listener.data.IDeviceBTInfoListener
import com.evmero.protocol.model.datas.BTInfo
import com.evmero.protocol.model.datas.BTInfo.BTStatus
import state.DeviceStateHolder
import java.util.Objects

/**
 * BT 开关 / 连接指令的发送，以及设备 BT 信息回执的解析与分发。
 */
class BtInfoManager : com.evmero.protocol.a_2() {

    /**
     * The fields from btStatus to isPhoneControlled are overwritten by every accepted reply and
     * read later by BtInfoTask and the connect loop, so a newer reply can change what a
     * still-queued task sees.
     */
    var btStatus: BTStatus? = null
    var isConnectedState: Boolean = false
    var isAutoReconnect: Boolean = false
    var hasPassword: Boolean = false
    var isPhoneControlled: Boolean = false

    /**
     * Its parity is the loop state: even means no retry is pending, odd means one attempt was made
     * and message 18 should try once more.
     */
    var connectRetryCount: Int = 0

    var infoListener: IDeviceBTInfoListener? = null
    var connectionListener: IDeviceBTConnectionListener? = null

    /**
     * Must be assigned before connectBt runs, because reading an unset lateinit property throws.
     */
    lateinit var bleClient: a_2
    var macAddress: String? = null

    lateinit var currentBTInfo: BTInfo
    val callback: ResponseCallback = NoOpResponse
    /**
     * Bound to the main looper, so messages 17 and 18 and the delayed posts run on the main
     * thread.
     */
    val handler = ConnectHandler(Looper.getMainLooper())

    object NoOpResponse : ResponseCallback {
        override fun onResponse(code: Int) {
            // No-op
        }
    }

    /**
     * Always sends an open command with phone control off; only the reconnect and system-BLE flags
     * vary.
     */
    override fun a(
        isReconnectEnable: Boolean,
        isControlBySystemBLE: Boolean,
        client: a_2?,
        mac: String?,
        callback: ResponseCallback?,
    ) {
        super.a(isReconnectEnable, isControlBySystemBLE, client, mac, callback)
        send(buildBtSwitchCommand(true, isReconnectEnable, isControlBySystemBLE, false), client, mac, callback)
    }

    override fun a(
        isReconnectEnable: Boolean,
        isOpen: Boolean,
        isControlBySystemBLE: Boolean,
        isPhoneControl: Boolean,
        client: a_2?,
        mac: String?,
        callback: ResponseCallback?,
    ) {
        super.a(isReconnectEnable, isOpen, isControlBySystemBLE, isPhoneControl, client, mac, callback)
        send(buildBtSwitchCommand(isOpen, isReconnectEnable, isControlBySystemBLE, isPhoneControl), client, mac, callback)
    }

    override fun h(client: a_2?, mac: String?, callback: ResponseCallback?) {
        super.h(client, mac, callback)
        send(CommandCodes.READ_BT_INFO, client, mac, callback)
    }

    /**
     * 通知上层"连接中"，再按密码校验状态延时投递 17（等待校验）或 18（连接结果检查）。
     */
    fun scheduleConnect(reason: String) {
        // Trace: a first call with the count at 0 keeps it at 0, then raises it to 1 once the
        // password check is back, and message 18 sees an odd count and retries through connectBt.
        // If the device's answer leads back here, the count becomes 2, and the next message 18
        // resets it and reports a timeout.
        if (connectRetryCount % 2 == 0) {
            connectRetryCount = 0
        }
        a(Runnable { connectionListener?.onDeviceBTConnecting() })

        // Nothing connects until the password check is back. Message 17 after 300 ms calls this
        // method again, repeating the connecting notice each time.
        if (!VPOperateManager.isPasswordConfirmBack) {
            handler.postDelayed({ handler.sendEmptyMessage(17) }, 300L)
        } else {
            connectRetryCount++
            val device = BtAdapterUtils.getRemoteDevice(this.macAddress)
            BtConnector.Holder.INSTANCE.connect(device)
            // Only a CONNECTED or DISCONNECTED report, by clearing the handler, cancels this
            // 15-second check.
            handler.postDelayed({ handler.sendEmptyMessage(18) }, 15000L)
        }
    }

    /**
     * The two flags fill the isReconnectEnable and isControlBySystemBLE slots. So connectBt(false,
     * hasPassword) sends an open frame with index 2 = 2, and index 3 = 1 when hasPassword is true.
     */
    fun connectBt(deviceFind: Boolean, unbindDevice: Boolean) {
        Objects.toString(bleClient)
        a(deviceFind, unbindDevice, bleClient, macAddress, callback)
    }

    /**
     * 解析设备返回的 BT 信息（至少 20 字节），更新 [currentBTInfo] 后交给 [BtInfoTask] 分发。
     */
    override fun handler(data: ByteArray?) {
        super.handler(data)
        if (data == null || data.size < 20) return

        val type = data[1].toInt()
        val subType = data[2].toInt()
        val statusByte = data[3]
        val connectByte = data[4]
        val passwordByte = data[5]
        val phoneControlByte = data[6]
        DeviceStateHolder.btInfoFlag = data[7].toInt()

        // Index 4: 1 means connected with auto-reconnect, 2 means connected without it, and any
        // other value means neither.
        isConnectedState = connectByte == 1.toByte() || connectByte == 2.toByte()
        isAutoReconnect = connectByte == 1.toByte()
        hasPassword = passwordByte == 1.toByte()
        isPhoneControlled = phoneControlByte == 1.toByte()
        btStatus = BTInfo.BTStatus.getBTStatusByValue(statusByte.toInt())

        // If getBTStatusByValue yields null, !! throws here and no task is queued.
        currentBTInfo = BTInfo(btStatus!!, isConnectedState, isAutoReconnect, hasPassword, isPhoneControlled)

        a(BtInfoTask(type, subType, this))
    }

    /**
     * type：0=不支持 / 1=设置 / 2=读取 / 3=设备上报；subType：1=成功 / 0=失败。
     *
     * 设备上报时按 btStatus 分流：
     * - CONNECTED → 清除待处理消息，回调 [IDeviceBTConnectionListener.onDeviceBTConnected]
     * - DISCONNECTED → 清除待处理消息，回调 [IDeviceBTConnectionListener.onDeviceBTDisconnected]
     * - BROADCASTING → 由 SDK 自动连接时，按是否自动回连决定直接发指令或由 App 发起连接
     */
    private class BtInfoTask(
        private val type: Int,
        private val subType: Int,
        private val manager: BtInfoManager,
    ) : Runnable {
        /**
         * type and subType are fixed when the task is built, but btStatus, currentBTInfo and the
         * flags are read from the manager when it runs. A type outside 0 to 3, or a subType other
         * than 0 or 1, produces no callback.
         */
        override fun run() {
            when (type) {
                1 -> {
                    when (subType) {
                        1 ->{
                            val manager = manager
                            Objects.toString(manager.currentBTInfo)
                            manager.infoListener?.onDeviceBTInfoSettingSuccess(manager.currentBTInfo)
                            // 设备处于广播状态且不自动回连时，由 App 主动发起连接
                            if (manager.btStatus == BTStatus.BROADCASTING && !manager.isAutoReconnect) {
                                manager.scheduleConnect("设置打开BT开关，设备不自动回连 =》 开始连接")
                            }
                        }
                        0 ->{
                            manager.infoListener?.onDeviceBTInfoSettingFailed()
                        }
                    }
                }
                2 -> {
                    when (subType) {
                        1 ->{
                            val manager = manager
                            Objects.toString(manager.currentBTInfo)
                            manager.infoListener?.onDeviceBTInfoReadSuccess(manager.currentBTInfo)
                        }
                        0 -> manager.infoListener?.onDeviceBTInfoReadFailed()
                    }
                }
                3 -> {
                    if (subType != 1) return
                    val manager = manager
                    Objects.toString(manager.currentBTInfo)
                    manager.infoListener?.onDeviceBTInfoReport(manager.currentBTInfo)
                    when (manager.btStatus) {
                        BTStatus.CONNECTED -> {
                            manager.connectionListener?.onDeviceBTConnected()
                            // Removes both the delayed posts and messages 17 and 18, stopping the
                            // connect loop.
                            manager.handler.removeCallbacksAndMessages(null)
                        }
                        BTStatus.DISCONNECTED -> {
                            manager.handler.removeCallbacksAndMessages(null)
                            manager.connectionListener?.onDeviceBTDisconnected()
                        }
                        BTStatus.BROADCASTING -> {
                            // With SDK auto-connect off, a broadcasting report reaches only
                            // onDeviceBTInfoReport.
                            if (!VPOperateManager.getInstance().isAutoConnectBTBySdk()) return
                            if (manager.isAutoReconnect) {
                                // With device auto-reconnect on, the app resends the open command
                                // before the password check is back; once it is back, the state is
                                // reported as disconnected instead.
                                if (!VPOperateManager.isPasswordConfirmBack) {
                                    manager.connectBt(false, manager.hasPassword)
                                } else {
                                    manager.connectionListener?.onDeviceBTDisconnected()
                                }
                            } else {
                                manager.scheduleConnect("收到设备上报 设备不回连 App发起连接->connectBT")
                            }
                        }
                        else -> {}
                    }
                }
                0 -> {
                    manager.infoListener?.onDeviceBTFunctionNotSupport()
                }
            }
        }
    }

    /** 内部 Handler：17 = 等待密码校验后再次发起连接，18 = 连接结果检查（超时回调或重试） */
    inner class ConnectHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                17 -> {
                    scheduleConnect("等待A1校验通过，循环监测到密码后开始连接BT")
                }

                18 -> {
                    // An even count means the retry is spent, so the count resets and a timeout is
                    // reported; an odd count resends the open command once.
                    if (connectRetryCount % 2 == 0) {
                        connectRetryCount = 0
                        a(ConnectTimeoutTask())
                    } else {
                        connectBt(false, hasPassword)
                    }
                }
            }
        }

        private inner class ConnectTimeoutTask : Runnable {
            override fun run() {
                connectionListener?.onDeviceBTConnectTimeout()
            }
        }

    }

    companion object {
        /** 组装 BT 开关指令（0xBD 0x01 …） */
        @JvmStatic
        fun buildBtSwitchCommand(
            isOpen: Boolean,
            isReconnectEnable: Boolean,
            isControlBySystemBLE: Boolean,
            isPhoneControl: Boolean,
        ): ByteArray {
            val command = ByteArray(20)
            command[0] = -67
            command[1] = 1
            // Index 2 is 0 when closed, 1 when open with reconnect, and 2 when open without it;
            // isReconnectEnable is ignored when isOpen is false. Index 4 is 2 with phone control,
            // otherwise 1.
            command[2] = (if (isOpen) (if (isReconnectEnable) 1 else 2) else 0).toByte()
            command[3] = (if (isControlBySystemBLE) 1 else 0).toByte()
            command[4] = (if (isPhoneControl) 2 else 1).toByte()
            return command
        }
    }
}
