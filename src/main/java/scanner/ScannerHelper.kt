package scanner

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.util.Log
import androidx.sqlite.db.framework.CommonConstant

/**
 * BLE advertising and scanning of the harness. A scan keeps the devices it sees by address in
 * [found]; each kind of advertisement carries its own manufacturer data (the harness's kinds, as
 * the real payloads are not known: 1 P2P info, 2 phone clone, 3 TV, 4 phone, 5 watch).
 */
@SuppressLint("MissingPermission")
class ScannerHelper(private val context: Context) {
    private var adapter: BluetoothAdapter? = null
    val found = LinkedHashMap<String, ScanResult>()

    private val advertiseCallback = object : AdvertiseCallback() {
        override fun onStartFailure(errorCode: Int) {
            if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", "advertising failed: $errorCode")
        }
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            found[result.device.address] = result
        }
    }

    /** True when the phone has Bluetooth and it is on. */
    fun initBluetooth(): Boolean {
        adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        return adapter?.isEnabled == true
    }

    fun startAdvertising() = advertise(KIND_P2P_INFO)
    fun startCloneAdvertising() = advertise(KIND_PHONE_CLONE)

    fun stopAdvertising() {
        adapter?.bluetoothLeAdvertiser?.stopAdvertising(advertiseCallback)
    }

    fun startScan() = scan(KIND_P2P_INFO)
    fun startCloneScan() = scan(KIND_PHONE_CLONE)
    fun startScanTv() = scan(KIND_TV)
    fun startScanPhone() = scan(KIND_PHONE)
    fun startScanWatch() = scan(KIND_WATCH)

    /** Joins the TV and phone group: advertises this phone and looks for the TV. */
    fun autoGroupNet() {
        advertise(KIND_PHONE)
        scan(KIND_TV)
    }

    fun stopScan() {
        adapter?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    private fun advertise(kind: Byte) {
        val advertiser = adapter?.bluetoothLeAdvertiser ?: return
        val settings = AdvertiseSettings.Builder().setConnectable(true).build()
        val data = AdvertiseData.Builder().addManufacturerData(MANUFACTURER_ID, byteArrayOf(kind)).build()
        advertiser.startAdvertising(settings, data, advertiseCallback)
    }

    private fun scan(kind: Byte) {
        val scanner = adapter?.bluetoothLeScanner ?: return
        found.clear()
        val filter = ScanFilter.Builder().setManufacturerData(MANUFACTURER_ID, byteArrayOf(kind)).build()
        scanner.startScan(listOf(filter), ScanSettings.Builder().build(), scanCallback)
    }

    companion object {
        private const val MANUFACTURER_ID = 0xFFFF
        private const val KIND_P2P_INFO: Byte = 1
        private const val KIND_PHONE_CLONE: Byte = 2
        private const val KIND_TV: Byte = 3
        private const val KIND_PHONE: Byte = 4
        private const val KIND_WATCH: Byte = 5
    }
}
