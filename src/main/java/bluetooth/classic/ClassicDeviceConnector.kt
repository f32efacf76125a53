package bluetooth.classic

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context

/**
 * The watch's classic Bluetooth link (audio) beside its BLE link. [bluzDevice] connects the A2DP
 * profile through the platform's profile proxy; [deviceStates] holds what is known of each profile.
 */
class ClassicDeviceConnector(context: Context) {
    val deviceStates = HashMap<Int, DeviceState>()
    var retryCount = 0
    var connectionListener: ConnectionListener? = null
    val bluzDevice = BluzDevice(context)

    fun interface ConnectionListener {
        fun onConnected(device: BluetoothDevice)
    }

    /** c: the device being connected, d: the connected one, e: a connect is running, h: told on connect. */
    class BluzDevice(private val context: Context) {
        @JvmField var c: BluetoothDevice? = null
        @JvmField var d: BluetoothDevice? = null
        @JvmField var e = false
        @JvmField var h: ConnectionListener? = null
        private var a2dp: BluetoothA2dp? = null

        private fun adapter(): BluetoothAdapter? =
            (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter

        /** Disconnects the connected device. */
        fun a() {
            val device = d ?: return
            invoke("disconnect", device)
            d = null
        }

        /** Asks for the A2DP proxy; the connect goes on when it comes. */
        fun f() {
            if (a2dp != null) return
            adapter()?.getProfileProxy(context, object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                    a2dp = proxy as BluetoothA2dp
                    g()
                }

                override fun onServiceDisconnected(profile: Int) {
                    a2dp = null
                }
            }, BluetoothProfile.A2DP)
        }

        /** Connects [c] through the proxy once it is there. */
        fun g() {
            val device = c ?: return
            if (a2dp == null) return
            if (invoke("connect", device)) {
                d = device
                c = null
                e = false
                h?.onConnected(device)
            }
        }

        private fun invoke(name: String, device: BluetoothDevice): Boolean = try {
            a2dp?.javaClass?.getMethod(name, BluetoothDevice::class.java)?.invoke(a2dp, device) as? Boolean ?: false
        } catch (ex: Exception) {
            false
        }
    }
}
