/*
 * Shows a Flutter screen for a connected device and closes it when the device stops being usable.
 * Display options and the main engine are set up before the base class setup runs. A Bluetooth
 * observer and a connection-state collector both finish through one atomic flag, so their finish
 * calls happen at most once.
 */
package com.transsion.module.device.flutter

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.transsion.common.R
import com.transsion.common.flutter.CustomFlutterActivity
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

class DeviceFlutterActivity : CustomFlutterActivity() {

    companion object {
        private const val defaultValue: Int = 0

        // Finishes the activity only on the first call.
        private fun DeviceFlutterActivity.finishOnce() {
            LogUtil.logVerbose("DeviceFlutterActivity# isClosed = ${closed.get()}")
            // Only the first caller, from the observer or the collector, flips the flag and calls
            // finish.
            if (closed.compareAndSet(false, true)) {
                this.finish()
            }
        }
    }


    /**
     * Resolved from Koin on first access; SYNCHRONIZED gives concurrent first reads one instance.
     */
    private val deviceManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<IDeviceManagerSpi>()
    }

    private val closed = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the base class setup already sees these values.
        navigationType = "type_normal"
        backgroundColor = R.color.bg_window

        MainEngineManager.refreshEngineIfMissing(applicationContext)

        super.onCreate(savedInstanceState)
        LogUtil.logDebug("DeviceFlutterActivity#onCreate")
        val deviceManagerSpi = deviceManagerLazy
        if(deviceManagerSpi.value.getConnectedDevice() == null){
            finish()
        }
        deviceManagerSpi.value.getBluetoothEnableLiveData().observe(this) {
            // Checks the manager's current Bluetooth state rather than the emitted value.
            if (!deviceManagerLazy.value.isBluetoothEnable()) {
                finishOnce()
            }
        }
        lifecycleScope.launch {
            launch {
                deviceManagerLazy.value.getConnectStateFlow().collectLatest {
                    // Only disconnect and failed-connect states close the screen; other states are
                    // ignored.
                    if (it == ConnectState.STATE_DISCONNECTED || it == ConnectState.STATE_CONNECT_FAIL) {
                        finishOnce()
                    }
                }
            }

        }
    }


}
