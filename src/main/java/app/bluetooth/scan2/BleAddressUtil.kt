/*
 * Singleton that builds a six-byte identifier from the local Bluetooth adapter's address,
 * optionally overriding one byte with a byte from a given device name. The adapter is fetched
 * lazily on first use.
 */
package app.bluetooth.scan2

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeAdvertiser
import app.wifi3.ActivityResultListener
import codec.hexStringToBytes

object BleAddressUtil {
    private var isConnected = false
    private var macString = ""
    private var advertiser: BluetoothLeAdvertiser? = null
    private var resultListener: ActivityResultListener? = null
    private var targetAddress: String? = null
    private var retryCount = 0
    private var advertiseMode = 0
    private var txPowerLevel = 0
    private var isAdvertising = false
    private var isScanning = false
    /**
     * Resolved once, on the first call that touches the adapter, and then reused.
     */
    private val bluetoothAdapter: BluetoothAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }

    /**
     * 设备取随机MAC地址的第4字节
     */
    @SuppressLint("MissingPermission")
    fun getDeviceRandomId(deviceName: ByteArray): ByteArray {
        val result = ByteArray(6)
        val macAddr = bluetoothAdapter.address
        val macAddrByteArray = macAddr.hexStringToBytes()
        val deviceRandomId = ByteArray(6)
        // Copies exactly six bytes, so the parsed address must hold at least six bytes or copyInto
        // throws.
        macAddrByteArray.copyInto(destination = deviceRandomId, startIndex = 0, endIndex = 6)
        // Null when deviceName has fewer than five bytes: the address is returned as it is.
        // Otherwise byte 4 of the address becomes the name's byte 4.
        val random4Byte = deviceName.getOrNull(4)
        if (random4Byte != null) {
            // Writes into a separate array, so deviceRandomId is left as the plain address. For
            // example, with a name of at least five bytes, result holds address bytes 0–3 and 5
            // unchanged, and byte 4 set to deviceName[4].
            deviceRandomId.copyInto(result, 0, 0, 6)
            result[4] = random4Byte
        } else {
            return deviceRandomId
        }
        return result
    }


}
