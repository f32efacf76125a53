/*
 * Starts Bluetooth bonding with the device at BlueManager's deviceAddress when message 103
 * arrives. It needs BlueManager's appContext and resolves the device through the system Bluetooth
 * adapter. It first tries the createBond overload that takes an int, and falls back to the
 * no-argument createBond when that overload is absent. Every message, 103 or not, is reported as
 * handled.
 */
package transfer

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Message
import androidx.core.content.ContextCompat
import com.lormeza.syncservice.utils.LogUtils
import transfer.BlueManager.appContext
import transfer.BlueManager.deviceAddress as mTargetMac
import transfer.BlueManager.targetDevice

class BtPairHandler : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 103) {
            LogUtils.printLog("MSG_INVOKE_BT_PAIR, mTargetMac = $mTargetMac")
            if (appContext == null) {
                LogUtils.printLog("BlueManager", "invokeBTPair, mContext is null")
                return true
            }
            // The permission and target-device checks only log, and pairing goes ahead whether or
            // not they pass.
            if (ContextCompat.checkSelfPermission(appContext!!, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                LogUtils.printLog("BlueManager", "invokeBTPair, no BLUETOOTH_CONNECT permission")
            }
            if (targetDevice == null) {
                LogUtils.printLog("BlueManager", "invokeBTPair, mTargerDevice is null")
            }
            val bluetoothManager = appContext!!.getSystemService(Context.BLUETOOTH_SERVICE)
            val bluetoothAdapter = (bluetoothManager as BluetoothManager).getAdapter()
            val device = try {
                // getRemoteDevice throws IllegalArgumentException for a malformed address, which
                // ends handling here.
                bluetoothAdapter.getRemoteDevice(mTargetMac)
            } catch (e: IllegalArgumentException) {
                LogUtils.printLog("BlueManager", "invokeBTPair, invalid target address: $e")
                return true
            }
            try {
                // The createBond(int) overload is hidden, so it is reached through reflection
                val m = device.javaClass.getMethod("createBond", Int::class.javaPrimitiveType)
                val returnValue = m.invoke(device, 1)
                // as? Boolean logs null when the reflective call returns anything other than a
                // Boolean.
                LogUtils.printLog("BlueManager", "invokeBTPair, result = ${returnValue as? Boolean}")
            } catch (e: NoSuchMethodException) {
                LogUtils.printLog("BlueManager", "invokeBTPair Method createBond(int) not found, use non param method")
                device.createBond()
            } catch (e: Exception) {
                LogUtils.printLog("BlueManager", "Error calling createBond method, exception: $e")
            }
        }
        return true
    }
}
