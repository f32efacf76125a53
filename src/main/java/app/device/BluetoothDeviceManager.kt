/*
 * Registers a broadcast receiver for bond-state, pairing-request and pairing-cancel actions, then
 * subscribes two listeners to the connector: ConnectStateListener gets connection states, and
 * BondRequestConsumer gets the observeStates stream after filtering by EcgAutoReportCallback. Both
 * listeners read and write this manager's fields, so connectedDevice and bondObserver are mutable
 * state shared across callbacks.
 */
package app.device

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import io.reactivex.rxjava3.disposables.Disposable
import connector.BleConnector
import connector.ConnectorImpl

class BluetoothDeviceManager(
    connector: ConnectorImpl,
    val configFeature: DeviceInfoProvider,
    context: Application,
    val bluetoothAdapter: BluetoothAdapter?,
    val sharedPreferences: SharedPreferences
) : DeviceLifecycle {
    val connector: BleConnector = connector
    val context: Context = context
    val audioHelper = BondProfileHelper(context, bluetoothAdapter)
    /**
     * Set to true in init only after registerReceiver returns; both listeners check it before they
     * start any bonding.
     */
    val receiverRegistered: Boolean

    var bondObserver: Disposable? = null
    var connectedDevice: BluetoothDevice? = null
    init {
        val receiver = BluetoothEnableCallback()
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_PAIRING_REQUEST)
            addAction("android.bluetooth.device.action.PAIRING_CANCEL")
        }
        context.registerReceiver(receiver, filter)
        receiverRegistered = true
        connector.stateSource.subscribe(ConnectStateListener(this))
        io.reactivex.rxjava3.internal.operators.observable.ObservableFilter(connector.observeStates(), EcgAutoReportCallback)
            .subscribe(BondRequestConsumer(this))
    }

    /**
     * Builds the same key that BondRequestConsumer writes, e.g. "AA:BB:CC:DD:EE:FF" gives
     * "ad2_AABBCCDDEEFF". A missing or malformed stored value fails checkBluetoothAddress and
     * returns null.
     */
    fun getSavedAddress(deviceAddress: String): String? {
        val key = "ad2_" + deviceAddress.replace(":", "")
        val addr = sharedPreferences.getString(key, null)
        return if (BluetoothAdapter.checkBluetoothAddress(addr)) addr else null
    }
}
