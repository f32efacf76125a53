package app.bluetooth2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import androidx.annotation.RestrictTo
import com.polidea.rxandroidble3.i_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide

/**
 * Interface for accessing the Bluetooth adapter and managing connections.
 */
@RestrictTo
interface BluetoothController {
    val isAdapterEnabled: Boolean

    /**
     * This may be null, so callers must check it before use.
     */
    val bluetoothAdapter: BluetoothAdapter?

    fun enqueueConnection(connection: i_2): Boolean

    fun cancelConnection(connection: i_2): Boolean

    /**
     * The bonded BluetoothDevice set, or null.
     */
    val bondedDevices: MutableSet<BluetoothDevice?>?

    /**
     * The connected Bluetooth devices, or null.
     */
    val connectedDevices: List<BluetoothDevice?>?

    fun observeBondState(): ObservableHide

    /**
     * Like the enqueue and cancel calls, this reports its outcome as a Boolean. forceDisconnect
     * below returns nothing.
     */
    fun removeFromQueue(connection: i_2): Boolean

    fun forceDisconnect(connection: i_2)

    val isScanning: Boolean
}
