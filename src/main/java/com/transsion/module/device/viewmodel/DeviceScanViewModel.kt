/*
 * Watches the default network and, once it becomes available, fetches the supported-device map and
 * starts a Bluetooth LE scan if no devices are listed yet. The network callback is registered in
 * init and unregistered in onCleared. Callbacks are spaced at least ten seconds from the last
 * fetch by a timestamp and an atomic flag. startBleScan checks runtime permissions before handing
 * the scan to the device manager.
 */
package com.transsion.module.device.viewmodel

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.bean.LifeHealthDeviceClient
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.ScanctState
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceScanViewModel (
    application: Application,
    private val mDeviceManagerSpi: IDeviceManagerSpi
) : AndroidViewModel(application) {
    val scanState: MutableLiveData<ScanctState> = MutableLiveData(ScanctState.STATE_INIT)
    val deviceList: MutableLiveData<MutableList<LifeHealthDeviceClient>> = MutableLiveData(mutableListOf())
    val deviceMap = HashMap<String, LifeHealthDeviceClient>()
    val linkedDeviceMap = LinkedHashMap<String, Int>()

    private val TAG = "DeviceScanViewModel"

    private val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * True while one callback coroutine waits out the delay; onAvailable calls arriving in that
     * window return without fetching.
     */
    private val requesting = AtomicBoolean(false)
    /**
     * Starts at 0, so the first delta is huge and the first fetch runs without waiting; volatile
     * because it is written and read from Default-dispatcher coroutines.
     */
    @Volatile
    private var lastRequestTime = 0L

    private val mNetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            LogUtil.logError("DeviceScanViewModel, onAvailable() network: $network")
            // Captured when the callback fires, so time spent before the coroutine starts counts
            // toward the ten seconds.
            val currentMs = System.currentTimeMillis()

            // This runs in viewModelScope, so a pending wait and fetch are cancelled by onCleared.
            viewModelScope.launch(Dispatchers.Default) {

                LogUtil.logError("DeviceScanViewModel, current = $currentMs, lastRequestTime = $lastRequestTime hasRequest: $requesting")
                if (!requesting.compareAndSet(false, true)) {
                    return@launch
                }
                // For example, with the last fetch at 100000 ms and this callback at 104000 ms,
                // delta is 4000 and the coroutine waits 6000 ms.
                val delta = currentMs - lastRequestTime
                // Wait until at least 10 seconds have passed since the last request
                if (delta < 10000L) {
                    delay(10000L - delta)
                }
                // The flag is cleared before the fetch, so a callback arriving while the map is
                // fetched can start its own wait.
                requesting.set(false)

                val list = mDeviceManagerSpi.getSupportDeviceMap()
                lastRequestTime = System.currentTimeMillis()
                LogUtil.logError("DeviceScanViewModel, list = ${list.size}")

                // Scans only when some device type is supported and nothing has been found yet; a
                // null list value counts as empty.
                if (list.isNotEmpty() && deviceList.value.isNullOrEmpty()) {
                    startBleScan()
                }
            }
        }

        override fun onLost(network: Network) {
            LogUtil.logError("DeviceScanViewModel, onLost() network: $network")
        }
    }

    init {
        connectivityManager.registerDefaultNetworkCallback(mNetworkCallback)
        LogUtil.logError("DeviceScanViewModel, init() register callback")
    }

    fun startBleScan() {
        viewModelScope.launch(Dispatchers.IO) {
            // From Android 12, both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted, or the
            // scan is skipped without any signal to the caller; older versions skip both checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val hasBleScanPermission = ContextCompat.checkSelfPermission(
                    getApplication<Application>().applicationContext,
                    android.Manifest.permission.BLUETOOTH_SCAN
                ) == PackageManager.PERMISSION_GRANTED
                Log.d(TAG, "hasBleScanPermission=$hasBleScanPermission")
                if (!hasBleScanPermission) {
                    return@launch
                }
                val hasBleConnectPermission = ContextCompat.checkSelfPermission(
                    getApplication<Application>().applicationContext,
                    android.Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
                Log.d(TAG, "hasBleConnectPermission=$hasBleConnectPermission")
                if (!hasBleConnectPermission) {
                    return@launch
                }
            }
            mDeviceManagerSpi.startBleScan()
        }
    }

    override fun onCleared() {
        super.onCleared()
        deviceMap.clear()
        deviceList.value?.clear()
        // Unregistering stops the system from calling into this cleared ViewModel.
        connectivityManager.unregisterNetworkCallback(mNetworkCallback)
    }
}
