package receiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.transsion.healthlife.devicemanager.DeviceManager

/**
 * The Bluetooth receiver that ScanProcessor registers: tells the device manager when the phone's
 * Bluetooth turns on or off.
 */
class ActivityResultListener : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            BluetoothAdapter.STATE_ON -> DeviceManager.refreshBluetoothEnable(true)
            BluetoothAdapter.STATE_OFF -> DeviceManager.refreshBluetoothEnable(false)
        }
    }
}
