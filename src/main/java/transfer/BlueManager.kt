/*
 * Keeps a single BLE link to one device in a process-wide object. It opens the GATT connection,
 * finds the command, file, DFU, super-status and assist characteristics, splits outgoing command
 * frames to the MTU and routes incoming notifications. Control runs from ConnectTimeoutTask, which
 * calls connectGatt on a timer, through gattCallback: a connect event starts service discovery,
 * onServicesDiscovered stores the characteristics and enables notifications, and bleCallback hears
 * state 2 once the required set is present. Incoming command bytes become ProtocolFrame objects
 * posted to the receive handler thread, and each finished command write posts CMD_SEND_NEXT to the
 * send thread. All of this shares the mutable fields below, written from the timer, the GATT
 * callbacks and the callers of sendCommand, transferDfu and disconnectGatt; only disconnectDevice2
 * takes the lock, and disconnectGatt relies on the callbacks clearing isDiscoveringServices and
 * isDeviceConnected while it sleeps.
 */
package transfer

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import annotations.BluetoothAccess
import app.bluetooth.wiz.WizBluetoothManager
import callback.BleCallback
import com.lormeza.syncservice.ble.uuid.GlobalUUid
import com.lormeza.syncservice.ble.uuid.ProtocolError
import com.lormeza.syncservice.ble.uuid.ProtocolFrame
import com.lormeza.syncservice.utils.LogUtils
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Bluetooth Management Class
 */
object BlueManager {

    private const val TAG = "BlueManager"

    /**
     * Context handed to connectGatt by ConnectTimeoutTask, so it has to be set before the connect
     * timer fires.
     */
    var appContext: Context? = null
    var bluetoothManager: BluetoothManager? = null
    var bluetoothAdapter: BluetoothAdapter? = null
    var deviceAddress: String? = null
    /**
     * Receives the outcome of this object's work: onConnectionStateChanged(0) on failure or
     * disconnect, and onConnectionStateChanged(2) once the required characteristics are found. It
     * also gets write-success calls per characteristic and the data received on the file, DFU and
     * assist channels.
     */
    var bleCallback: BleCallback? = null

    /**
     * The one GATT client considered current. Callbacks compare their gatt argument with it to
     * tell the live link from an older one. clearDeviceInfo sets it to null, after which late
     * callbacks take the disconnect or close paths.
     */
    var gatt: BluetoothGatt? = null

    /**
     * Characteristic handles fill in during onServicesDiscovered and go back to null on disconnect
     * and before each new discovery. The read-side fields are also where onCharacteristicChanged
     * takes incoming bytes from.
     */
    var readCharact: BluetoothGattCharacteristic? = null
    var writeCharact: BluetoothGattCharacteristic? = null
    var fileReadCharact: BluetoothGattCharacteristic? = null
    var fileWriteCharact: BluetoothGattCharacteristic? = null
    var dfuReadCharact: BluetoothGattCharacteristic? = null
    var dfuWriteCharact: BluetoothGattCharacteristic? = null
    var superStatusCharact: BluetoothGattCharacteristic? = null
    var assistReceiveCharact: BluetoothGattCharacteristic? = null
    var assistWriteCharact: BluetoothGattCharacteristic? = null
    var assistNotifyCharact: BluetoothGattCharacteristic? = null

    /**
     * ATT MTU in bytes. 23 is the BLE default before negotiation; onMtuChanged replaces it and
     * disconnects reset it. sendCommand sizes its packets from this value, so a frame split before
     * onMtuChanged arrives is cut for 23.
     */
    var mtuSize: Int = 23

    /**
     * Passed to connectGatt. When false, an unrequested disconnect also refreshes the service
     * cache, closes the gatt and drops device info; when true, the gatt object is kept.
     */
    var autoConnect: Boolean = true
    /**
     * Makes onServicesDiscovered report state 2 at most once per link; disconnect paths and each
     * connect attempt set it back to false.
     */
    var connectedNotified = false
    /**
     * Turns true right after discoverServices is requested and false on disconnect. sendCommand
     * returns at once while it is false, the write-retry loops stop on it, and disconnectGatt
     * polls it to learn that the disconnect callback ran.
     */
    var isDeviceConnected: Boolean = false

    /**
     * Guard for disconnectDevice2, set before disconnectGatt runs and cleared again at its end.
     */
    var disconnectRequested: Boolean = false
    /**
     * True for the whole of disconnectGatt; a connection-state callback that sees it disconnects
     * or closes the gatt instead of setting the link up.
     */
    var isDisconnecting: Boolean = false
    /**
     * True while onServicesDiscovered runs, so disconnectGatt can wait, at most 500 ms, for it to
     * finish before disconnecting.
     */
    var isDiscoveringServices: Boolean = false
    /** The assist (AI) channel is usable once its write characteristic was found. */
    val isAssistEnabled: Boolean get() = assistWriteCharact != null

    /**
     * Device that ConnectTimeoutTask connects to. A null value makes the connectGatt result null,
     * which counts as a failed attempt.
     */
    var targetDevice: BluetoothDevice? = null

    /**
     * Timer that repeats ConnectTimeoutTask. It is cancelled once connectGatt returns a gatt,
     * after the third null result, or by disconnectGatt.
     */
    var connectTimer: Timer? = null
    /**
     * Count of connectGatt calls that returned null since the last resetConnectState.
     */
    var connectAttempts: Int = 0

    /**
     * State of the previous connection-state callback. A DISCONNECTED event is handled only when
     * this differs, so a repeated one is skipped.
     */
    var lastConnectionState: Int = BluetoothProfile.STATE_DISCONNECTED  //ble disconnected status

    /**
     * False from the moment transferDfu starts a write until onCharacteristicWrite sees the DFU
     * write characteristic; transferDfu itself only logs it.
     */
    var readyForSendDfuData: Boolean = true
    /**
     * Step counter shared by the two 50 ms wait loops in disconnectGatt, reset to 0 before each.
     */
    var waitCount: Int = 0


    /**
     * Monitor taken by disconnectDevice2 only.
     */
    val lock = Any()
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Posted to mainHandler 45 s after connectGatt succeeds. A status-0 onServicesDiscovered and
     * disconnectGatt both remove it by clearing all mainHandler callbacks.
     */
    val gattTimeoutRunnable = GattTimeoutRunnable()

    /**
     * Assigned once in init. Send, receive and DFU handlers each run on their own HandlerThread,
     * so command sends, received frames and DFU time-outs are each handled in order on one thread.
     * commonHandler gets a fourth thread and mainHandler uses the main looper.
     */
    val commandSendHandler: Handler?
    val commandReceiveHandler: Handler?
    val dfuHandler: Handler?
    val commonHandler: Handler?
    val mainHandler: Handler?
    const val CMD_SEND_NEXT = 100
    const val CMD_RECEIVE_NEXT = 101
    const val CMD_DFU_NEXT = 102
    const val CMD_BT_PAIR = 103
    /**
     * Time after which the CMD_DFU_NEXT message from transferDfu reaches dfuHandler, unless a DFU
     * write result removes it first.
     */
    const val DFU_TIME_OUT = 10 * 1000L
    /**
     * Delay before the CMD_BT_PAIR message from invokeBtPair is handled.
     */
    const val BT_PAIR_INVOKE_TIME = 1 * 1000L

    /**
     * Clears the characteristics and opens a new GATT connection to the target device,
     * giving up after three failed attempts.
     */
    class ConnectTimeoutTask : TimerTask() {
        /**
         * Runs on the Timer thread. It first nulls the characteristic fields other than
         * superStatusCharact and the connection flags, so a new gatt starts from an empty set. It
         * then asks for an LE-transport connection with the shared gattCallback.
         */
        @BluetoothAccess
        override fun run() {
            BlueManager.readCharact = null
            BlueManager.writeCharact = null
            BlueManager.fileReadCharact = null
            BlueManager.fileWriteCharact = null
            BlueManager.dfuReadCharact = null
            BlueManager.dfuWriteCharact = null
            BlueManager.connectedNotified = false
            BlueManager.isDeviceConnected = false
            BlueManager.assistReceiveCharact = null
            BlueManager.assistWriteCharact = null
            BlueManager.assistNotifyCharact = null
            BlueManager.gatt = BlueManager.targetDevice?.connectGatt(
                BlueManager.appContext,
                BlueManager.autoConnect,
                BlueManager.gattCallback,
                BluetoothDevice.TRANSPORT_LE,
                1
            )
            LogUtils.printLog(TAG, "connectDevice2() mGatt=" + BlueManager.gatt)
            // A non-null gatt only means the request was accepted. Cancelling the timer stops
            // further attempts, and the 45 s runnable covers a connection that never completes.
            if (BlueManager.gatt != null) {
                BlueManager.connectTimer?.cancel()
                LogUtils.printLog(
                    TAG,
                    "connectDevice2() mGatt!=null. mTargerDevice.connectGatt() is ok. return"
                )

                BlueManager.mainHandler?.postDelayed(
                    BlueManager.gattTimeoutRunnable,
                    45000L
                )
            } else {
                // The timer runs the task again after a null result. Attempts count 1, 2, 3; on
                // the third the timer is cancelled and state 0 is reported. resetConnectState sets
                // the count back to 0 for the next connect.
                BlueManager.connectAttempts++
                if (BlueManager.connectAttempts >= 3) {
                    LogUtils.printLog(
                        TAG,
                        "connectDevice2() mGatt=null .have try " + BlueManager.connectAttempts + " times. give up"
                    )
                    BlueManager.connectTimer?.cancel()
                    BlueManager.bleCallback?.onConnectionStateChanged(0)
                }
            }
        }
    }


    /**
     * One instance, gattCallback, serves every gatt this object opens. That is why the write,
     * change, connection-state and discovery handlers check which gatt an event belongs to before
     * touching shared state.
     */
    class GattCallback : BluetoothGattCallback() {

        /**
         * BLE data sending result
         */
        override fun onCharacteristicWrite(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            if (gatt != BlueManager.gatt) {
                LogUtils.printLog("onCharacteristicWrite: gatt!=mGatt .return")
                return
            }
            val nameWrite = characteristicName(characteristic)
            LogUtils.printLog("onCharacteristicWrite($nameWrite):status:$status")

            // The DFU steps run for any status: the pending timeout from transferDfu is cancelled
            // and the next DFU packet may go.
            if (GlobalUUid.DFU_WRITE_CHARACT == characteristic?.uuid) {
                LogUtils.printLog(
                    TAG,
                    "onCharacteristicWrite it is duf write result: $status"
                )

                BlueManager.dfuHandler?.removeMessages(CMD_DFU_NEXT)

                BlueManager.readyForSendDfuData = true
            }
            // Status 13 is handled the same as GATT_SUCCESS. Any other status is dropped without a
            // callback, so the send thread gets no CMD_SEND_NEXT for that packet.
            when (status) {
                // A finished command write posts CMD_SEND_NEXT to the send thread; the other write
                // characteristics report straight to bleCallback on this thread.
                BluetoothGatt.GATT_SUCCESS, 13 -> if (GlobalUUid.WRITE_CHARACT == characteristic?.uuid) {
                    BlueManager.commandSendHandler?.apply {
                        this.sendMessage(Message.obtain().apply {
                            this.what = CMD_SEND_NEXT
                        })
                    }

                } else if (GlobalUUid.FILE_WRITE_CHARACT == characteristic?.uuid) {

                    BlueManager.bleCallback?.onFileWriteSuccess()

                } else if (GlobalUUid.DFU_WRITE_CHARACT == characteristic?.uuid) {

                    BlueManager.bleCallback?.onDfuWriteSuccess()

                } else if (GlobalUUid.ASSIST_WRITE_CHARACT == characteristic?.uuid) {

                    BlueManager.bleCallback?.onAssistWriteSuccess()

                } else if (GlobalUUid.ASSIST_NOTIFY_CHARACT == characteristic?.uuid) {

                    BlueManager.bleCallback?.onAssistNotifyWriteSuccess()

                }
            }
        }

        /**
         * BLE data receiving
         */
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?
        ) {
            super.onCharacteristicChanged(gatt, characteristic)

            LogUtils.printLog("onCharacteristicChanged(): gatt=$gatt")
            if (gatt != BlueManager.gatt) {
                LogUtils.printLog("onCharacteristicChanged(): gatt!=mGatt .return")
                return
            }
            LogUtils.printLog(
                TAG,
                characteristicName(characteristic) + ": onCharacteristicChanged:"
            )

            // Bytes are taken from the stored readCharact field rather than the callback argument;
            // if discovery has not stored it yet, the notification is dropped.
            val readCharAck = GlobalUUid.READ_CHARACT
            if (readCharAck == characteristic?.uuid) {
                LogUtils.printLog(TAG, "readCharacteristicSuccess")
                val result = BlueManager.readCharact?.value ?: return
                LogUtils.printLog(TAG, "mReadCharact bytes:" + result.contentToString())
                // At least two bytes are needed before byte 1 is read as the category.
                if (result.size < 2) {
                    LogUtils.printLog(TAG, "mReadCharact frame too short: size=${result.size}")
                    return
                }
                val frame = ProtocolFrame()
                frame.payload = result
                // First byte: prefix (bits 5-7), direction (bits 3-4), priority (bits 0-2)
                val type = (result[0].toInt() shr 5) and 0x07
                // Example: byte 0x52 gives prefix 0x52 shr 5 = 2, direction (0x52 shr 3) and 3 =
                // 2, and priority 0x52 and 7 = 2.
                frame.commandHeader.priority = result[0].toInt() and 0x07
                frame.commandHeader.direction = (result[0].toInt() shr 3) and 0x03
                frame.commandHeader.prefix = type
                frame.commandHeader.category = result[1].toInt() and 0xFF
                // Prefix 2 marks a header frame. Bytes 2 and 3 hold composeLength low byte first,
                // so 0x10, 0x01 give 0x0110 = 272.
                if (type == 0x02) {
                    if (result.size < 4) {
                        LogUtils.printLog(TAG, "mReadCharact header frame too short: size=${result.size}")
                        return
                    }
                    frame.commandHeader.composeLength =
                        ((result[3].toInt() shl 8) and 0xFF00) or (result[2].toInt() and 0xFF)
                    frame.commandHeader.isAssemble = false
                    // A 5-byte header frame carries only an error code in byte 4. It is read as a
                    // signed byte, so values from 0x80 up become negative. The one-byte payload is
                    // a copy of byte 0.
                    if (result.size == 5) {
                        frame.commandHeader.errorCode = result[4].toInt()
                        frame.commandHeader.payload = ByteArray(1).apply {
                            result.copyInto(
                                destination = this,
                                startIndex = 0,
                                endIndex = 1
                            )
                        }
                    }
                    // Longer header frames report AEM_PROTOCOL_OK and keep everything from byte 4
                    // on as payload, whose first two bytes are the version and the command; a
                    // 6-byte frame has a 2-byte payload. A frame of exactly 4 bytes leaves
                    // errorCode, payload, version and command unset.
                    if (result.size > 5) {
                        frame.commandHeader.errorCode = ProtocolError.AEM_PROTOCOL_OK.code
                        frame.commandHeader.payload = ByteArray(result.size - 4).apply {
                            result.copyInto(
                                destination = this,
                                startIndex = 4,
                                endIndex = result.size
                            )
                        }
                        frame.commandHeader.version = frame.commandHeader.payload!![0].toInt()
                        frame.commandHeader.command =
                            frame.commandHeader.payload!![1].toInt() and 0xFF
                    }
                    LogUtils.printLog("bytesToDatagram  header:${frame.commandHeader}")
                } else {
                    // Any other prefix is taken as a continuation packet: the 2-byte header is
                    // dropped, the rest becomes the payload, and isAssemble is set true.
                    frame.commandHeader.isAssemble = true
                    frame.commandHeader.payload = ByteArray(result.size - 2).apply {
                        result.copyInto(
                            destination = this,
                            startIndex = 2,
                            endIndex = result.size
                        )
                    }
                }
                // Parsed frames go as Message.obj to the receive thread, whose single looper keeps
                // them in arrival order.
                BlueManager.commandReceiveHandler?.apply {
                    this.sendMessage(Message.obtain().apply {
                        this.what = CMD_RECEIVE_NEXT
                        this.obj = frame
                    })
                }

            } else if (GlobalUUid.FILE_READ_CHARACT == characteristic?.uuid) {
                // File and DFU notifications are passed on whole in ProtocolFrame.payload without
                // header parsing; assist notifications go on as the raw byte array.
                val result = BlueManager.fileReadCharact?.value ?: return
                LogUtils.printLog(TAG, "mFileReadCharact bytes:" + result.contentToString())
                val frame = ProtocolFrame()
                frame.payload = result
                BlueManager.bleCallback?.onFileDataReceived(frame)

            } else if (GlobalUUid.DFU_READ_CHARACT == characteristic?.uuid) {
                val result = BlueManager.dfuReadCharact?.value ?: return
                LogUtils.printLog(TAG, "mDfuReadCharact bytes:" + result.contentToString())
                val frame = ProtocolFrame()
                frame.payload = result
                BlueManager.bleCallback?.onDfuDataReceived(frame)

            } else if (GlobalUUid.ASSIST_RECEIVE_CHARACT == characteristic?.uuid) {
                val result = BlueManager.assistReceiveCharact?.value ?: return
                LogUtils.printLog(
                    TAG,
                    "mAssistReceiveDataCharact: data.size=${result.size}}"
                )
                BlueManager.bleCallback?.onAssistDataReceived(result)
            }
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            super.onCharacteristicRead(gatt, characteristic, status)
        }

        /**
         * Stores the negotiated MTU whatever the status and without a gatt check; sendCommand uses
         * it for the next frame it splits.
         */
        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            super.onMtuChanged(gatt, mtu, status)
            BlueManager.mtuSize = mtu
            LogUtils.printLog(TAG, " onMtuChanged mtu:$mtu status:$status")
        }

        @BluetoothAccess
        override fun onConnectionStateChange(
            gatt: BluetoothGatt,
            status: Int, newState: Int
        ) {
            LogUtils.printLog("onConnectionStateChange status:$status newState:$newState gatt:$gatt")
            // Connected: a foreign gatt is disconnected; otherwise the link is set up unless a
            // disconnect is under way.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (gatt != BlueManager.gatt) {
                    LogUtils.printLog("onConnectionStateChange: gatt!=mGatt. disconnect  and return")
                    gatt.disconnect()
                    return
                }

                LogUtils.printLog(
                    TAG,
                    " gattCallback.onConnectionStateChange(): newState == BluetoothProfile.STATE_CONNECTED"
                )

                try {
                    // Asks for the LE 1M PHY in both directions. A failure here is only logged and
                    // does not stop the setup.
                    gatt.setPreferredPhy(
                        BluetoothDevice.PHY_LE_1M_MASK,
                        BluetoothDevice.PHY_LE_1M_MASK,
                        BluetoothDevice.PHY_OPTION_NO_PREFERRED
                    )
                } catch (e: Exception) {
                    LogUtils.printLog(TAG, "setLowSecurity, exception: $e")
                }

                val deviceAddress = gatt.device.address
                LogUtils.printLogD(
                    TAG,
                    "Connected to device with MAC address: $deviceAddress  gatt.services.size:" + gatt.services.size
                )
                val appDisconnect: Boolean = WizBluetoothManager.getInstance().appDisconnected
                LogUtils.printLogD(
                    TAG,
                    "appDisconnect:" + appDisconnect + " mIsDisconnectingDevice=" + BlueManager.isDisconnecting + " mGatt=" + BlueManager.gatt
                )
                // A link that finishes connecting while disconnectGatt runs, after the app asked
                // to disconnect, or once gatt was cleared is dropped again at once.
                if (BlueManager.isDisconnecting || appDisconnect || BlueManager.gatt == null) {
                    LogUtils.printLogD(
                        TAG,
                        "onConnectionStateChange(BluetoothProfile.STATE_CONNECTED) .but we need to disconnect"
                    )
                    gatt.disconnect()
                    return
                }

                // Clear the characteristics before discovering the services again
                clearCharacteristics()
                // discoverServices is asynchronous, so isDeviceConnected turns true before
                // onServicesDiscovered has filled the characteristics. Until then sendCommand only
                // logs, because writeCharact is still null.
                gatt.discoverServices()
                BlueManager.isDeviceConnected = true
            } else if (BlueManager.lastConnectionState != newState && newState == BluetoothProfile.STATE_DISCONNECTED) {
                val appDisconnect: Boolean = WizBluetoothManager.getInstance().appDisconnected
                LogUtils.printLogD(
                    TAG,
                    "appDisconnect:" + appDisconnect + " mIsDisconnectingDevice=" + BlueManager.isDisconnecting + " mGatt=" + BlueManager.gatt
                )
                // An old gatt is closed here while a newer one is current; lastConnectionState is
                // left unchanged.
                if (BlueManager.gatt != null && gatt != BlueManager.gatt) {
                    LogUtils.printLogD(
                        TAG,
                        "onConnectionStateChange(BluetoothProfile.STATE_DISCONNECTED),gatt is old, need to close"
                    )
                    gatt.close()
                    return
                }

                // A requested disconnect ends here: the gatt is closed, MTU and connection flag
                // are reset, and state 0 is reported. The characteristic fields and gatt reference
                // stay for disconnectGatt to clear.
                if (BlueManager.isDisconnecting || appDisconnect || BlueManager.gatt == null) {
                    LogUtils.printLogD(
                        TAG,
                        "onConnectionStateChange(BluetoothProfile.STATE_DISCONNECTED),but we need to close"
                    )
                    gatt.close()
                    BlueManager.mtuSize = 23
                    BlueManager.isDeviceConnected = false
                    BlueManager.bleCallback?.onConnectionStateChanged(0)
                    BlueManager.lastConnectionState = newState
                    return
                }

                // Without autoConnect the cached services are refreshed, the gatt is disconnected
                // and closed, and clearDeviceInfo nulls BlueManager.gatt, so a later connect has
                // to open a new one. With autoConnect the gatt object is kept.
                if (!BlueManager.autoConnect) {
                    refreshDeviceCache2(BlueManager.gatt)
                }
                LogUtils.printLog(
                    TAG,
                    " gattCallback.onConnectionStateChange(): newState = BluetoothProfile.STATE_DISCONNECTED!!!"
                )

                if (!BlueManager.autoConnect) {
                    LogUtils.printLog(TAG, "onConnectionStateChange() mGatt.disconnect()")
                    gatt.disconnect()
                    gatt.close()
                    BlueManager.mtuSize = 23
                    BlueManager.clearDeviceInfo()
                }

                // Both variants then reset the MTU and characteristics, drop pending DFU timeout
                // messages, and report state 0.
                BlueManager.mtuSize = 23
                LogUtils.printLog("cleanCharacts()")

                BlueManager.readCharact = null
                BlueManager.writeCharact = null
                BlueManager.fileReadCharact = null
                BlueManager.fileWriteCharact = null

                BlueManager.connectedNotified = false

                BlueManager.assistReceiveCharact = null
                BlueManager.assistWriteCharact = null
                BlueManager.assistNotifyCharact = null

                BlueManager.dfuHandler?.removeCallbacksAndMessages(null)
                BlueManager.clearCharacteristics()
                BlueManager.isDeviceConnected = false
                BlueManager.bleCallback?.onConnectionStateChanged(0)
            }
            // Reached on every path that does not return early, including connect events.
            BlueManager.lastConnectionState = newState
        }

        /**
         * Collects the characteristics of the discovered services and enables their notifications.
         */
        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            // Set before anything else, so a disconnectGatt on another thread waits for this
            // handler.
            BlueManager.isDiscoveringServices = true
            super.onServicesDiscovered(gatt, status)
            LogUtils.printLog(
                "onServicesDiscovered status:$status gatt:$gatt   mGatt:" + BlueManager.gatt
            )
            // Results for an old gatt are ignored apart from the disconnect check.
            if (gatt != BlueManager.gatt) {
                LogUtils.printLog("onServicesDiscovered gatt!=mGatt .return")
                BlueManager.isDiscoveringServices = false
                disconnectGattIfNecessary2(gatt)
                return
            }

            // A repeated discovery result changes nothing once the required characteristics are
            // stored. A connect clears them first, so this only catches a second result for the
            // same connection.
            if (findAllGattCharacter()) {
                LogUtils.printLog("onServicesDiscovered findAllGattCharacter() has been true .return")
                BlueManager.isDiscoveringServices = false
                disconnectGattIfNecessary2(gatt)
                return
            }
            // Only status 0 is processed; any other status goes straight to the cleanup below
            // without reporting a state.
            when (status) {
                0 -> {

                    // Removes every pending mainHandler post, including the 45 s
                    // gattTimeoutRunnable. The MTU request below goes through a separate
                    // main-looper Handler and is not affected.
                    BlueManager.mainHandler?.removeCallbacksAndMessages(null)

                    if (gatt != null) {
                        val service: List<BluetoothGattService> = gatt.services
                        LogUtils.printLog(TAG, "onServicesDiscovered service_size:" + gatt.services.size)
                        for (serv in service) {
                            LogUtils.printLog(
                                TAG,
                                " onServicesDiscovered service uuid: " + serv.uuid + " gatt=" + gatt
                            )
                            // The sync service gives the command pair and the file pair. The write
                            // characteristics use no-response writes and only get the local
                            // notification flag. Each read characteristic gets its descriptor
                            // written by enableNotification after the loop, which blocks this
                            // thread for 1 s each.
                            if (serv.uuid == GlobalUUid.SYNC_SERVICE) {
                                LogUtils.printLog(
                                    TAG,
                                    "onServicesDiscovered service_uuid=GlobalUUid.SYNC_SERVICE"
                                )
                                val characteristics = serv.characteristics
                                for (characteristic in characteristics) {
                                    if (characteristic.uuid == GlobalUUid.READ_CHARACT) {
                                        BlueManager.readCharact = characteristic
                                    } else if (characteristic.uuid == GlobalUUid.WRITE_CHARACT) {
                                        BlueManager.writeCharact = characteristic
                                        characteristic.writeType =
                                            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                                        gatt.setCharacteristicNotification(
                                            BlueManager.writeCharact,
                                            true
                                        )
                                    }
                                }
                                val readCharact = BlueManager.readCharact
                                if (readCharact != null) {
                                    enableNotification(gatt, readCharact)
                                }

                                for (characteristic in characteristics) {
                                    if (characteristic.uuid == GlobalUUid.FILE_READ_CHARACT) {
                                        BlueManager.fileReadCharact = characteristic
                                    } else if (characteristic.uuid == GlobalUUid.FILE_WRITE_CHARACT) {
                                        BlueManager.fileWriteCharact = characteristic
                                        gatt.setCharacteristicNotification(
                                            BlueManager.fileWriteCharact,
                                            true
                                        )
                                    }
                                }
                                val fileReadCharact = BlueManager.fileReadCharact
                                if (fileReadCharact != null) {
                                    enableNotification(gatt, fileReadCharact)
                                }
                            } else if (serv.uuid == GlobalUUid.DFU_BASE_SERVICE) {
                                LogUtils.printLog(
                                    TAG,
                                    "onServicesDiscovered service_uuid=GlobalUUid.DFU_BASE_SERVICE"
                                )
                                val characteristics = serv.characteristics
                                for (characteristic in characteristics) {
                                    if (characteristic.uuid == GlobalUUid.DFU_READ_CHARACT) {
                                        BlueManager.dfuReadCharact = characteristic
                                    } else if (characteristic.uuid == GlobalUUid.DFU_WRITE_CHARACT) {
                                        BlueManager.dfuWriteCharact = characteristic
                                        characteristic.writeType =
                                            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                                        gatt.setCharacteristicNotification(
                                            BlueManager.dfuWriteCharact,
                                            true
                                        )
                                    }
                                }
                                val dfuReadCharact = BlueManager.dfuReadCharact
                                if (dfuReadCharact != null) {
                                    enableNotification(gatt, dfuReadCharact)
                                }
                            } else if (serv.uuid == GlobalUUid.BLE_SUPER_STATUS_SERVICE) {
                                LogUtils.printLog(
                                    TAG,
                                    " onServicesDiscovered service=GlobalUUid.BLE_SUPER_STATUS_SERVICE  characteristics begin"
                                )
                                val characteristics = serv.characteristics
                                for (characteristic in characteristics) {
                                    LogUtils.printLog(
                                        TAG,
                                        " onServicesDiscovered service  characteristics uuid: " + characteristic.uuid
                                    )
                                    if (characteristic.uuid == GlobalUUid.BLE_SUPER_STATUS_UUID) {
                                        BlueManager.superStatusCharact = characteristic
                                        LogUtils.printLog(
                                            TAG,
                                            " onServicesDiscovered,  BLE_SUPER_STATUS_UUID found"
                                        )

                                        if (BlueManager.superStatusCharact != null) {
                                            LogUtils.printLog(
                                                TAG,
                                                " onServicesDiscovered,  BLE_SUPER_STATUS_UUID enableCCC"
                                            )
                                            Handler(Looper.getMainLooper()).postDelayed(
                                                { gatt.requestMtu(400) },
                                                1500L
                                            )
                                        }
                                    }
                                }
                            } else if (serv.uuid == GlobalUUid.AI_SERVICE) { // AI platform
                                LogUtils.printLog(
                                    TAG,
                                    " onServicesDiscovered service=GlobalUUid.AI_SERVICE  characteristics begin"
                                )
                                val characteristics = serv.characteristics
                                for (characteristic in characteristics) {
                                    LogUtils.printLog(
                                        TAG,
                                        " onServicesDiscovered service  characteristics uuid: " + characteristic.uuid
                                    )
                                    if (characteristic.uuid == GlobalUUid.ASSIST_RECEIVE_CHARACT) {
                                        BlueManager.assistReceiveCharact = characteristic
                                    } else if (characteristic.uuid == GlobalUUid.ASSIST_WRITE_CHARACT) {
                                        BlueManager.assistWriteCharact = characteristic
                                        characteristic.writeType =
                                            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                                        gatt.setCharacteristicNotification(
                                            BlueManager.assistWriteCharact,
                                            true
                                        )
                                    } else if (characteristic.uuid == GlobalUUid.ASSIST_NOTIFY_CHARACT) {
                                        BlueManager.assistNotifyCharact = characteristic
                                        characteristic.writeType =
                                            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                                        gatt.setCharacteristicNotification(
                                            BlueManager.assistNotifyCharact,
                                            true
                                        )
                                    }
                                    val assistReceiveCharact = BlueManager.assistReceiveCharact
                                    if (assistReceiveCharact != null) {
                                        enableNotification(gatt, assistReceiveCharact)
                                    }
                                }
                            }
                        }
                    }
                    // Runs for every status-0 discovery on the current gatt, even when some
                    // characteristics were not found.
                    SendQueueManager.setQueuesEnabled(true)
                    // State 2 goes out only when every characteristic findAllGattCharacter checks
                    // is present, and only once per connection.
                    if (BlueManager.findAllGattCharacter() && !BlueManager.connectedNotified) {
                        BlueManager.connectedNotified = true
                        LogUtils.printLog("onServicesDiscovered(): notify ble device is connected")
                        BlueManager.bleCallback?.onConnectionStateChanged(2)
                    }
                }
            }
            // Every path through this handler ends by clearing the flag and disconnecting if the
            // app has asked for it meanwhile or gatt was cleared.
            BlueManager.isDiscoveringServices = false
            disconnectGattIfNecessary2(gatt)
        }

        @BluetoothAccess
        override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            // Every descriptor write result, successful or not and from any gatt, asks the current
            // gatt for high connection priority. With several notifications enabled, this is
            // requested several times.
            super.onDescriptorWrite(gatt, descriptor, status)
            LogUtils.printLog(
                TAG,
                " onDescriptorWrite descriptor:${descriptor?.value} status:$status"
            )
            BlueManager.gatt?.requestConnectionPriority(
                BluetoothGatt.CONNECTION_PRIORITY_HIGH
            )
        }
    }

    /**
     * The shared callback passed to every connectGatt call.
     */
    val gattCallback = GattCallback()

    /**
     * Runs on first use of BlueManager. Each HandlerThread is started before its looper is read,
     * so the handlers can be built at once.
     */
    init {
        val sendThread = HandlerThread("wiz-command-sending-thread")
        val receiveThread = HandlerThread("wiz-command-receive-thread")
        val commonThread = HandlerThread("wiz-common-handler-thread")
        val dfuThread = HandlerThread("wiz-dufHandlerThread")
        sendThread.start()
        receiveThread.start()
        commonThread.start()
        dfuThread.start()
        this@BlueManager.commandSendHandler =
            Handler(sendThread.looper, SendNextCmdHandler())
        this@BlueManager.commandReceiveHandler =
            Handler(receiveThread.looper, ReceiveCmdHandler())
        this@BlueManager.dfuHandler =
            Handler(dfuThread.looper, ResetDfuHandler())
        this@BlueManager.commonHandler =
            Handler(commonThread.looper, BtPairHandler())
        this@BlueManager.mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Disconnects and closes the current GATT and clears the connection state.
     */
    fun disconnectGatt() {
        // Blocks the calling thread for up to about 1 s: at most 10 × 50 ms waiting for discovery
        // and 10 × 50 ms waiting for the disconnect callback.
        LogUtils.printLog(" mDisconnectDeviceRunable:begin")
        this@BlueManager.isDisconnecting = true
        LogUtils.printLog(" disconnect mGatt:" + this@BlueManager.gatt)
        // Clearing mainHandler and the connect timer first keeps the 45 s timeout and further
        // connect attempts from acting on the link being torn down.
        this@BlueManager.mainHandler?.removeCallbacksAndMessages(null)
        this@BlueManager.connectTimer?.cancel()

        LogUtils.printLog(TAG, " disConnectCloseGatt()")
        this@BlueManager.waitCount = 0
        LogUtils.printLog(
            TAG,
            " disConnectCloseGatt() isDeviceConnected=" + this@BlueManager.isDeviceConnected + "  before mGatt.disconnect()"
        )

        // Wait a bounded time for a running service discovery to finish
        if (this@BlueManager.isDiscoveringServices) {
            // Example: if discovery finishes after 120 ms, the loop sleeps three times (waitCount
            // 3) and exits. If discovery keeps running, the loop breaks after the tenth sleep, at
            // 500 ms, and the disconnect goes ahead anyway.
            do {
                if (this@BlueManager.waitCount < 10) {
                    Thread.sleep(50)
                    this@BlueManager.waitCount++
                } else {
                    break
                }
            } while (this@BlueManager.isDiscoveringServices)
        }
        LogUtils.printLog(
            TAG,
            " disConnectCloseGatt() mServicesDiscoveredIsRunning=" + this@BlueManager.isDiscoveringServices
        )
        // Because isDisconnecting is true, the DISCONNECTED callback closes the gatt and reports
        // state 0 without clearing gatt.
        this@BlueManager.gatt?.disconnect()

        // Wait until the disconnect callback has cleared isDeviceConnected before closing
        this@BlueManager.waitCount = 0
        // Sleeps 50 ms before each check, so this waits between 50 and 500 ms; after 500 ms the
        // close goes ahead even if the callback never came.
        while (this@BlueManager.waitCount < 10) {
            Thread.sleep(50)
            if (this@BlueManager.isDeviceConnected) {
                this@BlueManager.waitCount++
            } else {
                LogUtils.printLog(
                    TAG,
                    " disConnectCloseGatt() isDeviceConnected=false  ... break"
                )
                break
            }
        }
        LogUtils.printLog(
            TAG,
            " disConnectCloseGatt() isDeviceConnected=" + this@BlueManager.isDeviceConnected
        )

        // close runs on the same gatt the callback may already have closed. clearDeviceInfo then
        // nulls gatt, and clearCharacteristics clears the DFU and super-status fields that
        // clearDeviceInfo leaves.
        this@BlueManager.gatt?.close()

        clearDeviceInfo()
        clearCharacteristics()

        // The flags are cleared last, so a new disconnect request is accepted only after the
        // teardown.
        this@BlueManager.isDisconnecting = false
        this@BlueManager.disconnectRequested = false

        LogUtils.printLog(" mDisconnectDeviceRunable:end")
    }

    /**
     * Enables notifications of the characteristic by writing its client configuration descriptor.
     */
    @BluetoothAccess
    fun enableNotification(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        // Both steps are needed: setCharacteristicNotification only turns on local delivery, and
        // writing ENABLE_NOTIFICATION_VALUE to the client configuration descriptor makes the
        // device send notifications. The characteristic must carry that descriptor, since
        // getDescriptor returns null otherwise.
        val nameEnable = characteristicName(characteristic)
        LogUtils.printLogD(TAG, "gatt=" + gatt + ":enableCCC(" + nameEnable + ")")
        characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        gatt.setCharacteristicNotification(characteristic, true)
        val descriptor = characteristic.getDescriptor(GlobalUUid.CLIENT_CONFIG_DESCRIPTOR)
        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        gatt.writeDescriptor(descriptor)
        // Gives this descriptor write time to finish before the caller issues its next GATT
        // request. The Android GATT client runs one request at a time and refuses another while
        // one is pending.
        Thread.sleep(1000)
    }

    /**
     * Splits the frame into MTU-sized packets and writes them to the write characteristic.
     *
     * @param dataPackage Data Packet
     */
    @BluetoothAccess
    fun sendCommand(dataPackage: ProtocolFrame) {
        LogUtils.printLog("transferData sendCommand datagram:" + dataPackage.commandHeader)
        // When not connected the frame is dropped without any callback.
        if (!this@BlueManager.isDeviceConnected) {
            return
        }
        val mWriteCharact = this@BlueManager.writeCharact
        if (mWriteCharact != null && this@BlueManager.gatt != null) {
            // The first packet holds the 4-byte prefix plus mtuSize - 7 payload bytes, and each
            // later one a 2-byte header plus mtuSize - 5. Every packet is therefore mtuSize - 3
            // bytes, the most one ATT write carries.
            val pagingSize = this@BlueManager.mtuSize
            val dataFrame = mutableListOf<ByteArray>()
            val prefixBytes = ByteArray(4)
            // Byte 0 packs priority, direction and prefix in the layout onCharacteristicChanged
            // unpacks. Bytes 2 and 3 hold composeLength low byte first, so 300 gives 0x2C, 0x01.
            prefixBytes[0] = ((dataPackage.commandHeader.priority and 0x07) or
                    ((dataPackage.commandHeader.direction and 0x03) shl 3) or
                    ((dataPackage.commandHeader.prefix and 0x07) shl 5)).toByte()
            prefixBytes[1] = dataPackage.commandHeader.category.toByte()
            // Set header length
            prefixBytes[2] =
                (dataPackage.commandHeader.composeLength and 0xFF).toByte()
            prefixBytes[3] =
                (dataPackage.commandHeader.composeLength shr 8 and 0xFF).toByte()
            val payload = dataPackage.commandHeader.payload
            val frame = payload?.size ?: 0
            // Payloads of mtuSize - 7 bytes or more take the split path. At exactly that size (16
            // with MTU 23) the first packet takes it all, limitSize is 18 / 18 = 1 and nothing
            // follows, so it still goes out as one packet.
            if (frame >= pagingSize - 7) {
                if (payload != null) {
                    var frameIndex = 0
                    //first packet
                    var byteArray = payload.copyOfRange(frameIndex, pagingSize - 7)
                    dataFrame.add(prefixBytes + byteArray)
                    frameIndex = pagingSize - 7

                    // Header of the following packets
                    byteArray = ByteArray(2)
                    // Continuation header: priority and direction as before, with 0x04 shl 3 =
                    // 0x20 setting the prefix field to 1, so the receiver takes it as a
                    // continuation. Priority 2 with direction 1 gives 0x02 or 0x08 or 0x20 = 0x2A.
                    byteArray[0] = ((dataPackage.commandHeader.priority and 0x07) or
                            ((dataPackage.commandHeader.direction and 0x03) shl 3) or
                            (0x04 shl 3)).toByte()
                    byteArray[1] = dataPackage.commandHeader.category.toByte()
                    // The loop cuts limitSize - 1 full continuation packets. With 100 payload
                    // bytes and mtuSize 23, limitSize is 102 / 18 = 5, so four 18-byte packets
                    // follow the 16-byte first one and the last 12 bytes go into the last packet.
                    val limitSize = (frame + 2) / (pagingSize - 5)
                    for (i in 1 until limitSize) {
                        val endIndex = if (frameIndex + pagingSize - 5 > frame) {
                            frame
                        } else {
                            frameIndex + pagingSize - 5
                        }
                        dataFrame.add(
                            byteArray + payload.copyOfRange(
                                frameIndex,
                                endIndex
                            )
                        )
                        frameIndex = endIndex
                    }

                    // Last packet
                    if (frameIndex < frame) {
                        dataFrame.add(
                            byteArray + payload.copyOfRange(
                                frameIndex,
                                frame
                            )
                        )
                    }
                }
            } else { // One packet
                // With no payload the packet is the 4-byte prefix followed by the version and
                // command bytes, 6 bytes in all. A non-empty payload below the limit follows the
                // prefix unchanged.
                var bytes = ByteArray(0)
                if (payload != null && payload.isNotEmpty()) {
                    bytes += prefixBytes
                    bytes += payload
                } else {
                    val headerBytes = ByteArray(2)
                    headerBytes[0] = dataPackage.commandHeader.version.toByte()
                    headerBytes[1] = dataPackage.commandHeader.command.toByte()
                    bytes += prefixBytes
                    bytes += headerBytes
                }
                dataFrame.add(bytes)
            }
            LogUtils.printLog("makeHeaderToBytes bytes:" + dataFrame.size + "  header:" + dataPackage.commandHeader)
            // Packets are written one after another through the same characteristic object, so
            // each value is set right before its write.
            for (frameIndex in dataFrame) { // Sending packet data
                mWriteCharact.value = frameIndex
                if (mWriteCharact.writeType != BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE) {
                    mWriteCharact.writeType =
                        BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                }
                val currentGatt = this@BlueManager.gatt
                if (currentGatt != null) {
                    this@BlueManager.writeCharact?.service
                    LogUtils.printLog("begin_write_to_BLE")
                    // writeCharacteristic returns false when the request cannot be queued, for
                    // example while another GATT operation is pending. It is then retried up to 10
                    // times at 500 ms, so one packet can hold this thread for about 5 s.
                    var writeState: Boolean = currentGatt.writeCharacteristic(
                        this@BlueManager.writeCharact
                    )
                    var newWriteState = false
                    var errorTime = 0
                    if (!writeState) {
                        // Retry the write while the device stays connected
                        while (!newWriteState && errorTime < 10) {
                            errorTime++
                            Thread.sleep(500)
                            if (this@BlueManager.isDeviceConnected) {
                                newWriteState = currentGatt.writeCharacteristic(
                                    this@BlueManager.writeCharact
                                )
                                LogUtils.printLog(
                                    "writeCharacteristic(mWriteCharact) writeState=false. try $errorTime times. new_writeState=$newWriteState"
                                )
                            } else {
                                LogUtils.printLog("writeState=false. isDeviceConnected==false")
                                break
                            }
                            if (newWriteState) {
                                writeState = newWriteState
                                break
                            }
                        }
                    }
                    // isWritable is computed only for the log line below.
                    if (!writeState) {
                        var isWritable = false
                        val currentWriteCharact = this@BlueManager.writeCharact
                        if (currentWriteCharact != null) {
                            try {
                                isWritable =
                                    currentWriteCharact.properties and BluetoothGattCharacteristic.PROPERTY_WRITE or (currentWriteCharact.properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
                            } catch (e: Exception) {
                                LogUtils.printLog("sendSyncTask, call isCharacteristicWritable error:$e")
                            }
                        } else {
                            LogUtils.printLog("sendSyncTask, mWriteCharact is null")
                        }

                        LogUtils.printLog(
                            " write state:" + writeState + " mWriteCharact uuid:" + mWriteCharact.uuid + "  write:" + mWriteCharact.writeType + ' ' + isWritable + " Properties:" + this@BlueManager.writeCharact?.properties
                        )

                        // When writes still fail without autoConnect, the service cache is
                        // refreshed. If the link has dropped meanwhile, the device is disconnected
                        // and state 0 reported; the loop still continues to the remaining packets.
                        if (!this@BlueManager.autoConnect) {
                            refreshDeviceCache2(this@BlueManager.gatt)
                            if (!this@BlueManager.isDeviceConnected) {
                                LogUtils.printLog(
                                    "isDeviceConnected=false. Device is disconnected!!!"
                                )
                                disconnectDevice2()
                                this@BlueManager.bleCallback?.onConnectionStateChanged(0)
                            }
                        }
                    }
                }

                // Pause between packets when the frame was split
                if (dataFrame.size > 1) {
                    // A 150 ms pause follows every packet of a split frame, including the last; a
                    // one-packet frame returns without pausing.
                    Thread.sleep(150)
                }
            }
        } else {
            LogUtils.printLog(
                "sync transferData mWriteCharact NULL! mGatt:" + this@BlueManager.gatt + " mWriteCharact:" + this@BlueManager.writeCharact
            )
        }
    }

    /**
     * Writes a DFU data packet to the DFU write characteristic.
     *
     * @param otaDataByte Data Packet
     */
    @BluetoothAccess
    fun transferDfu(otaDataByte: ByteArray?) {
        // Returns as soon as a write is accepted. The result arrives in onCharacteristicWrite,
        // which clears the timeout and sets readyForSendDfuData back to true.
        LogUtils.printLog(
            " transferDfu:" + otaDataByte?.contentToString() + ", readyForSendDfuData:" + this@BlueManager.readyForSendDfuData
        )
        this@BlueManager.readyForSendDfuData = false
        // Reset the DFU state if no write result arrives in time
        this@BlueManager.dfuHandler?.removeMessages(CMD_DFU_NEXT)
        // If no result arrives, CMD_DFU_NEXT reaches dfuHandler after DFU_TIME_OUT; removing an
        // older one first leaves at most one pending.
        this@BlueManager.dfuHandler?.sendEmptyMessageDelayed(CMD_DFU_NEXT, DFU_TIME_OUT)
        this@BlueManager.dfuWriteCharact?.value = otaDataByte
        LogUtils.printLog("begin_write transferDfu to BLE")
        val writeState = this@BlueManager.gatt?.writeCharacteristic(
            this@BlueManager.dfuWriteCharact
        )
        LogUtils.printLog("writeCharacteristic(mDfuWriteCharact). writeState=$writeState")
        var newWriteState: Boolean?
        var errorTime = 0
        // Retries only on an explicit false; a null gatt makes writeState null, so nothing is
        // retried. Up to five retries at 500 ms follow, stopping early when one succeeds or the
        // link is down.
        if (writeState == false) {
            do {
                newWriteState = false
                if (errorTime < 5) {
                    errorTime++
                    Thread.sleep(500)
                    if (this@BlueManager.isDeviceConnected) {
                        newWriteState = this@BlueManager.gatt?.writeCharacteristic(
                            this@BlueManager.dfuWriteCharact
                        )
                        LogUtils.printLog(
                            "writeCharacteristic(mDfuWriteCharact) writeState=false. try $errorTime times. new_writeState=$newWriteState"
                        )
                    } else {
                        LogUtils.printLog("writeState=false. isDeviceConnected==false")
                        return
                    }
                } else {
                    return
                }
            } while (newWriteState != true)
        }
    }

    /**
     * Returns the field name of the matching stored characteristic for log lines, or an empty
     * string for any other, such as the assist characteristics. A null argument matches the first
     * field, in the order checked, that is itself null.
     */
    fun characteristicName(characteristic: BluetoothGattCharacteristic?): String {
        if (characteristic == this@BlueManager.fileWriteCharact) {
            return "mFileWriteCharact"
        }
        if (characteristic == this@BlueManager.writeCharact) {
            return "mWriteCharact"
        }
        if (characteristic == this@BlueManager.dfuWriteCharact) {
            return "mDfuWriteCharact"
        }
        if (characteristic == this@BlueManager.fileReadCharact) {
            return "mFileReadCharact"
        }
        if (characteristic == this@BlueManager.dfuReadCharact) {
            return "mDfuReadCharact"
        }
        return if (characteristic == this@BlueManager.readCharact) {
            "mReadCharact"
        } else ""
    }

    /**
     * Checks whether all required characteristics have been found.
     */
    fun findAllGattCharacter(): Boolean {
        if (this@BlueManager.readCharact == null) {
            return false
        }
        if (this@BlueManager.writeCharact == null) {
            return false
        }
        if (this@BlueManager.fileReadCharact == null) {
            return false
        }
        if (this@BlueManager.fileWriteCharact == null) {
            return false
        }
        if (this@BlueManager.dfuReadCharact == null) {
            return false
        }
        if (this@BlueManager.dfuWriteCharact == null) {
            return false
        }
        // superStatusCharact is required as well, while the assist characteristics are not, so a
        // device without the super-status service never reaches state 2.
        return this@BlueManager.superStatusCharact != null
    }

    /** Forgets the previous link's attempts and state before a new connect. */
    fun resetConnectState() {
        connectAttempts = 0
        disconnectRequested = false
        lastConnectionState = BluetoothProfile.STATE_DISCONNECTED
        // Leaves gatt, isDeviceConnected and the handlers as they are.
        clearCharacteristics()
    }

    /**
     * Nulls all ten characteristic fields and nothing else; gatt and the connection flags stay.
     */
    fun clearCharacteristics() {
        this@BlueManager.readCharact = null
        this@BlueManager.writeCharact = null
        this@BlueManager.fileReadCharact = null
        this@BlueManager.fileWriteCharact = null
        this@BlueManager.dfuReadCharact = null
        this@BlueManager.dfuWriteCharact = null
        this@BlueManager.superStatusCharact = null
        this@BlueManager.assistReceiveCharact = null
        this@BlueManager.assistWriteCharact = null
        this@BlueManager.assistNotifyCharact = null
    }

    /**
     * Drops the manager, adapter, gatt and the command, file and assist characteristics, but not
     * the DFU or super-status ones. Both callers in this object follow it with
     * clearCharacteristics.
     */
    fun clearDeviceInfo() {
        LogUtils.printLog("cleanCharactInfo()")
        this@BlueManager.bluetoothManager = null
        this@BlueManager.bluetoothAdapter = null
        this@BlueManager.readCharact = null
        this@BlueManager.writeCharact = null
        this@BlueManager.fileReadCharact = null
        this@BlueManager.fileWriteCharact = null
        this@BlueManager.assistReceiveCharact = null
        this@BlueManager.assistWriteCharact = null
        this@BlueManager.assistNotifyCharact = null
        this@BlueManager.gatt = null
        this@BlueManager.isDeviceConnected = false
        this@BlueManager.connectedNotified = false
    }

    fun refreshDeviceCache2(gatt: BluetoothGatt?) {
        LogUtils.printLog(TAG, "refreshDeviceCache() cleanup gatt cache")
        if (gatt != null) {
            try {
                // BluetoothGatt.refresh() is hidden, so it is called through reflection
                val localBluetoothGatt = gatt
                // refresh makes the stack forget the cached services of this device, so the next
                // discovery reads them again. getMethod throws when the method is missing; that or
                // a failed invoke is logged, and the Boolean result is not used. A null gatt does
                // nothing.
                val localMethod = localBluetoothGatt.javaClass.getMethod("refresh")
                if (localMethod != null) {
                    localMethod.invoke(localBluetoothGatt) as Boolean
                    return
                }
            } catch (localException: Exception) {
                localException.printStackTrace()
                LogUtils.printLog(TAG, "refreshDeviceCache:$localException")
            }
        }
    }

    /**
     * Disconnects the given gatt when the app requested a disconnect or no gatt is current.
     */
    fun disconnectGattIfNecessary2(gatt: BluetoothGatt?) {
        val appDisconnect: Boolean =
            WizBluetoothManager.getInstance().appDisconnected
        // Only disconnects; the close happens when the DISCONNECTED callback for this gatt
        // arrives. Called at the end of every onServicesDiscovered.
        if (appDisconnect || this@BlueManager.gatt == null) {
            LogUtils.printLog(
                "disconnectGattIfNecessary() call gatt.disconnect()"
            )
            gatt?.disconnect()
        }
    }

    @BluetoothAccess
    fun disconnectDevice2() {
        LogUtils.printLog(TAG, " disconnectDevice()")
        // Callers block on lock while a disconnect runs. disconnectGatt clears disconnectRequested
        // before the lock is released, so a waiting caller then runs disconnectGatt again on the
        // cleared state. There gatt is null, so only the waits and resets repeat.
        synchronized(this@BlueManager.lock) {
            if (!this@BlueManager.disconnectRequested) {
                disconnectRequested = true
                disconnectGatt()
            }
        }
    }

    fun invokeBtPair() {
        LogUtils.printLog(TAG, "invokeBTPair, begin invoke")
        // Only queues CMD_BT_PAIR for commonHandler after BT_PAIR_INVOKE_TIME. Nothing removes an
        // earlier one, so repeated calls queue several messages.
        this@BlueManager.commonHandler?.apply {
            this.sendMessageDelayed(Message.obtain().apply {
                this.what = CMD_BT_PAIR
            }, BT_PAIR_INVOKE_TIME)
        }
    }

}
