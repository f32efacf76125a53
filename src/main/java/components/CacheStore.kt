package components

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager

/** The SDK's cached system handles: the phone's Bluetooth adapter, null where the phone has none. */
class CacheStore(application: Application) {
    val bluetoothAdapter: BluetoothAdapter? =
        application.getSystemService(BluetoothManager::class.java)?.adapter
}
