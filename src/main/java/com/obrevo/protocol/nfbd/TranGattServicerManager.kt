/*
 * Runs a BLE GATT server with one primary service that holds an active and a passive
 * characteristic, each carrying a configuration descriptor, and reports client activity to a
 * GattServerListener as numeric state codes 500 to 505. The init block opens the server and adds
 * the service. After that, the callback object records one connected device and looks up both
 * characteristics when a client connects. It also keeps the set of devices that enabled
 * notifications through descriptor writes. Reads and writes are answered through sendResponse, and
 * sendNotification pushes bytes to the connected device only when it is subscribed and a stored
 * descriptor value holds the enable value.
 */
package com.obrevo.protocol.nfbd

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGatt.GATT_FAILURE
import android.bluetooth.BluetoothGatt.GATT_SUCCESS
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.util.Log

import androidx.sqlite.db.framework.CommonConstant

import java.util.Arrays

import listener.GattServerListener

import org.json.JSONException
import org.json.JSONObject

import singleton.AppSingletonHolder

import smartconnect.TransGattConstants

/**
 * Gatt Server 端连接管理
 *
 * @desc 在连接回调中获取服务的特征，并向订阅了通知的设备发送 notify
 */

@SuppressLint("MissingPermission")
class TranGattServicerManager(private val mContext: Context) {

    // 定义当前所连接的 GATT 服务端
    private var gattServer: BluetoothGattServer? = null

    // 定义 BlueTooth 适配器
    private val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    // 定义 BlueTooth 管理者
    private val bluetoothManager: BluetoothManager = mContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    // 被动特征
    private var passiveCharacteristic : BluetoothGattCharacteristic? = null

    // 主动特征
    private var activeCharacteristic: BluetoothGattCharacteristic? = null

    // 当前我们连接上的设备 (目前只支持一个)
    private var connectedDevice: BluetoothDevice? = null

    // 记录订阅了通知的设备
    private val subscribedDevices = mutableSetOf<BluetoothDevice>()

    var pendingSend: Boolean = false

    /**
     * Receives every state code and serves passive reads; while it is null, no codes are delivered
     * and passive reads take the GATT_FAILURE path.
     */
    var listener: GattServerListener ?= null

    /**
     * Handles every client request for this server and shares connectedDevice, both characteristic
     * fields and subscribedDevices with sendNotification, so those fields stay null or empty until
     * a client has connected.
     */
    private val gattServerCallback: BluetoothGattServerCallback = object : BluetoothGattServerCallback() {

        /**
         * 处理来自 GATT Client (蓝牙这一侧的、接入的)
         * device：代表当前连接的蓝牙设备
         * newState：连接情况
         */
        override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    /**
                     * 当蓝牙端接入之后，那证明当前安桌这一端挂载在 GATT Service 上面的 characteristic 就可以处理了
                     */
                    connectedDevice = device
                    // The characteristics are fetched from the server on each connect; if the
                    // service is not yet registered both stay null, and sendNotification then
                    // returns without sending because the descriptor lookups yield null.
                    activeCharacteristic = gattServer?.getService(TransGattConstants.GATT_UUID_SERVICE)?.getCharacteristic(TransGattConstants.GATT_UUID_CHARACTERISTIC_ACTIVE)
                    passiveCharacteristic = gattServer?.getService(TransGattConstants.GATT_UUID_SERVICE)?.getCharacteristic(TransGattConstants.GATT_UUID_CHARACTERISTIC_PASSIVE)
                    val message = "BluetoothDevice CONNECTED: $device"
                    if (CommonConstant.logLevel >= 3) {
                        Log.i("obrevoBLE", message)
                    }
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    /**
                     * 当断开连接的时候
                     */
                    val message = "BluetoothDevice DISCONNECTED: $device"
                    if (CommonConstant.logLevel >= 3) {
                        Log.i("obrevoBLE", message)
                    }

                    /**
                     * 断开通知服务
                     */
                    val activeCharacteristicConfig = activeCharacteristic?.getDescriptor(TransGattConstants.GATT_UUID_CHARACTERISTIC_CONFIGURATION)
                    val passiveCharacteristicConfig = passiveCharacteristic?.getDescriptor(TransGattConstants.GATT_UUID_CHARACTERISTIC_CONFIGURATION)
                    // Both stored descriptor values are reset on any device's disconnect, so
                    // sendNotification picks neither characteristic until some client writes the
                    // enable value again.
                    activeCharacteristicConfig?.value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                    passiveCharacteristicConfig?.value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE

                    // Only the tracked device reports 504 and clears connectedDevice; a second
                    // device disconnecting leaves the current connection untouched.
                    if (device == connectedDevice) {
                        listener?.onStateChanged(504)           // 通知监听者连接已断开
                        //清理连接状态
                        connectedDevice = null
                    }
                    // The subscription is dropped for whichever device disconnected, so a
                    // reconnecting client must subscribe again.
                    subscribedDevices.remove(device)
                }
            }
        }

        /**
         * 特征读请求
         */
        override fun onCharacteristicReadRequest(
            device: BluetoothDevice,
            requestId: Int,
            offset: Int,
            characteristic: BluetoothGattCharacteristic
        ) {
            // 区分被动特征
            if (TransGattConstants.GATT_UUID_CHARACTERISTIC_PASSIVE == characteristic.uuid) {
                if (CommonConstant.logLevel >= 3) {
                    Log.i("obrevoBLE", "Passive Remote Read Request")
                }

                // 传输的数据内容; with no listener set the read is answered with GATT_FAILURE
                listener?.onPassiveReadRequest { values, offsets ->
                    gattServer?.sendResponse(
                        device,
                        requestId,
                        BluetoothGatt.GATT_SUCCESS,
                        offsets,
                        values)
                    // Sent only after the response, and only if the listener invokes the callback;
                    // the response offset comes from the listener, not from the request's offset.
                    listener?.onStateChanged(505)
                } ?: gattServer?.sendResponse(device, requestId, BluetoothGatt.GATT_FAILURE, 0, null)
            }
            // 区分主动特征
            else if (TransGattConstants.GATT_UUID_CHARACTERISTIC_ACTIVE == characteristic.uuid) {
                if (CommonConstant.logLevel >= 3) {
                    Log.i("obrevoBLE", "Active Remote Read Reuqest")
                }

                // Every active read gets this same single byte whatever the requested offset, and
                // is followed by state code 500.
                val responseValue: ByteArray = byteArrayOf(0x10)

                gattServer?.sendResponse(
                    device,
                    requestId,
                    BluetoothGatt.GATT_SUCCESS,
                    0,
                    responseValue
                )

                // 反馈前端状态
                listener?.onStateChanged(500)
            }

            // 否则认为特征无效
            else {
                // Any characteristic other than the two registered ones is refused with
                // GATT_FAILURE and a null value.
                val message = "Invalid Characteristic Read: ${characteristic.uuid}"
                if (CommonConstant.logLevel >= 2) {
                    Log.w("obrevoBLE", message)
                }
                gattServer?.sendResponse(
                    device,
                    requestId,
                    BluetoothGatt.GATT_FAILURE,
                    0,
                    null
                )
            }
        }


        /**
         * 特征写回调
         */
        override fun onCharacteristicWriteRequest(
            device: BluetoothDevice,
            requestId: Int,
            characteristic: BluetoothGattCharacteristic,
            preparedWite: Boolean,
            responseNeeded: Boolean,
            offset: Int,
            value: ByteArray?
        ) {
            // Writes from a device other than connectedDevice are not parsed and raise no state
            // code, but they still get the response below when one is requested.
            if (connectedDevice == device) {
                // 被动特征
                if (TransGattConstants.GATT_UUID_CHARACTERISTIC_PASSIVE == characteristic.uuid && value != null && value.isNotEmpty()) {
                    // A null or empty payload skips this branch but still reaches the response
                    // block below.
                    val v = value!![0]
                    // Only the first byte counts: 0x00 gives 501, 0xFF gives 502, any other value
                    // gives no code, and later bytes are ignored.
                    if (v.toInt() == 0x00) {
                        listener?.onStateChanged(501)
                    } else if (v == 0xFF.toByte()) {
                        listener?.onStateChanged(502)
                    }
                }
                // 主动特征
                else if (TransGattConstants.GATT_UUID_CHARACTERISTIC_ACTIVE == characteristic.uuid && value != null && value.isNotEmpty()) {

                    // Payloads longer than one byte are read as UTF-8 JSON; a single byte is
                    // treated as a command, where only 0xFF gives 503.
                    if (value!!.size > 1) {
                        val jsonString = String(value, Charsets.UTF_8)

                        try {
                            val json = JSONObject(jsonString)

                            val message = json.toString()
                            if (CommonConstant.logLevel >= 3) {
                                Log.i("obrevoBLE", message)
                            }

                            // All six keys are required; a missing key or a wrong type makes
                            // getString or getInt throw JSONException, which the catch below logs
                            // without sending any state code.
                            val filename = json.getString("FileName")
                            val filesize = json.getInt("FileSize")
                            val filecount = json.getInt("FileCount")
                            val port = json.getInt("Port")
                            val deviceName = json.getString("DeviceName")
                            val deviceMAC = json.getString("DeviceMac")

                            // The MAC match only controls this log line and does not affect the
                            // response.
                            if (deviceMAC == device.address && CommonConstant.logLevel >= 3) {
                                Log.i("obrevoBLE", "Get Remote Device write request successfully")
                            }
                        } catch (e: JSONException) {
                            if (CommonConstant.logLevel >= 2) {
                                Log.w("obrevoBLE", "Invalid Active Characteristic Write data", e)
                            }
                        }
                    } else {
                        val v = value!![0]
                        if (v == 0xFF.toByte()) {
                            listener?.onStateChanged(503)
                        }
                    }
                }
            }


            // 根据特征进行写响应
            if (responseNeeded) {
                // Both known characteristics get GATT_SUCCESS even when the write came from an
                // untracked device or its payload was ignored, for example an empty array or an
                // invalid JSON string.
                if (characteristic.uuid == TransGattConstants.GATT_UUID_CHARACTERISTIC_PASSIVE) {
                    gattServer?.sendResponse(
                        device, requestId,
                        GATT_SUCCESS, 0, null
                    )
                } else if (characteristic.uuid == TransGattConstants.GATT_UUID_CHARACTERISTIC_ACTIVE) {
                    gattServer?.sendResponse(
                        device, requestId,
                        GATT_SUCCESS, 0, null
                    )
                } else {                                // 类型不合法
                    val message = "Invalid Characteristic Write: ${characteristic.uuid}"
                    if (CommonConstant.logLevel >= 2) {
                        Log.w("obrevoBLE", message)
                    }
                    gattServer?.sendResponse(
                        device, requestId,
                        GATT_FAILURE, 0, null
                    )
                }
            }

        }

        /**
         * 描述读请求
         */
        override fun onDescriptorReadRequest(
            device: BluetoothDevice,
            requestId: Int,
            offset: Int,
            descriptor: BluetoothGattDescriptor
        ) {

            var res: ByteArray?= null

            // 制订 descriptor 作出相应的响应
            /**
             * 检测 descriptor 是否是我们预定的描述
             */
            if (TransGattConstants.GATT_UUID_CHARACTERISTIC_CONFIGURATION == descriptor.uuid) {
                if (CommonConstant.logLevel >= 3) {
                    Log.i("obrevoBLE", "Config descriptor read")
                }
                // The answer comes from the per-device subscription set rather than the shared
                // descriptor value. So if device A subscribed and device B did not, A reads the
                // enable value and B reads the disable value.
                res = if (subscribedDevices.contains(device)) {
                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                } else {
                    BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                }
                gattServer?.sendResponse(
                    device, requestId,
                    GATT_SUCCESS, 0, res
                )
            } else {
                if (CommonConstant.logLevel >= 2) {
                    Log.w("obrevoBLE", "Unknown descriptor read request")
                }
                gattServer?.sendResponse(
                    device, requestId,
                    GATT_FAILURE, 0, null
                )
            }
        }

        // An exact enable value adds the device to subscribedDevices, an exact disable value
        // removes it, and any other bytes leave the set as it is.
        override fun onDescriptorWriteRequest(
            device: BluetoothDevice,
            requestId: Int,
            descriptor: BluetoothGattDescriptor,
            preparedWrite: Boolean,
            responseNeeded: Boolean,
            offset: Int,
            value: ByteArray
        ) {
            // 对应我们的 descriptor 写的回调
            if (TransGattConstants.GATT_UUID_CHARACTERISTIC_CONFIGURATION == descriptor.uuid) {
                // 判定是否是 enable_notification
                if (Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, value)) {
                    val message = "Subscribe device to notifications: $device"
                    if (CommonConstant.logLevel >= 3) {
                        Log.i("obrevoBLE", message)
                    }
                    subscribedDevices.add(device)
                }

                // 判定是否是 disable_notification
                if (Arrays.equals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE, value)) {
                    val message = "Unsubscribe device from notifications: $device"
                    if (CommonConstant.logLevel >= 3) {
                        Log.i("obrevoBLE", message)
                    }
                    subscribedDevices.remove(device)
                }

                // 更新我们的 descriptor
                if (value.size == 2) {
                    // The descriptor value is shared by all clients and is what sendNotification
                    // checks; only 2-byte values are stored, so a 1-byte write is still
                    // acknowledged but not kept.
                    descriptor.value = value
                }
                // 向客户端进行响应
                if (!responseNeeded) { return }
                gattServer?.sendResponse(
                    device,
                    requestId,
                    BluetoothGatt.GATT_SUCCESS,
                    0,
                    null
                )
            }
            // 请求未匹配、向客户端返回 FAILURE 信号
            else {
                if (CommonConstant.logLevel >= 2) {
                    Log.w("obrevoBLE", "Unknown descriptor write request")
                }
                if (!responseNeeded) { return }
                gattServer?.sendResponse(
                    device,
                    requestId,
                    BluetoothGatt.GATT_FAILURE,
                    0,
                    null
                )
            }
        }

        // Logs the outcome of addService from init; the status is only printed and nothing else
        // depends on it.
        override fun onServiceAdded(status: Int, service: BluetoothGattService) {
            super.onServiceAdded(status, service)
            val message = "Device: onServiceAdded: status: $status, service: ${service.uuid}"

            if (CommonConstant.logLevel >= 3) {
                Log.i("obrevoBLE", message)
            }
        }
    }

    // 打开 GATT 服务端并挂载服务：主动、被动特征，各带一个配置描述
    init {
        // gattServer is nullable and every later use goes through a safe call, so a null result
        // turns all responses, service registration and notifications into no-ops.
        gattServer = bluetoothManager.openGattServer(mContext, gattServerCallback)
        val service = BluetoothGattService(TransGattConstants.GATT_UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        for (uuid in listOf(TransGattConstants.GATT_UUID_CHARACTERISTIC_ACTIVE, TransGattConstants.GATT_UUID_CHARACTERISTIC_PASSIVE)) {
            // Each characteristic is built with read, write and notify properties and read and
            // write permissions, and gets its own configuration descriptor instance.
            val characteristic = BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE)
            characteristic.addDescriptor(BluetoothGattDescriptor(TransGattConstants.GATT_UUID_CHARACTERISTIC_CONFIGURATION, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
            service.addCharacteristic(characteristic)
        }
        // addService completes asynchronously, and its status arrives in onServiceAdded.
        gattServer?.addService(service)
    }


    /**
     * Notifies only connectedDevice. The active characteristic is chosen first: if both
     * descriptors hold the enable value, the active one is used, and if neither does, nothing is
     * sent.
     */
    fun sendNotification(value: ByteArray) {
        /**
         * 特征
         */
        val activeDesc = activeCharacteristic?.getDescriptor(TransGattConstants.GATT_UUID_CHARACTERISTIC_CONFIGURATION)
        val passDesc = passiveCharacteristic?.getDescriptor(TransGattConstants.GATT_UUID_CHARACTERISTIC_CONFIGURATION)

        // When no device is connected, the lookup uses null, which is never in the set, so the
        // method returns without sending.
        if (subscribedDevices.contains(connectedDevice)) {
            var characteristic: BluetoothGattCharacteristic?
            characteristic = if (Arrays.equals(ENABLE_NOTIFICATION_VALUE, activeDesc?.value)) {
                activeCharacteristic
            } else if (Arrays.equals(ENABLE_NOTIFICATION_VALUE, passDesc?.value)) {
                passiveCharacteristic
            } else {
                return
            }

            if (characteristic == null) { return }

            characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            characteristic.value = value

            // Passing false sends a notification rather than an indication, so the client sends
            // back no confirmation.
            gattServer?.notifyCharacteristicChanged(connectedDevice, characteristic, false)

        }

    }

    /**
     * The companion extends AppSingletonHolder and supplies a factory that builds the manager from
     * a Context.
     */
    companion object : AppSingletonHolder<TranGattServicerManager, Context>({ context ->
        TranGattServicerManager(context)
    })

}
