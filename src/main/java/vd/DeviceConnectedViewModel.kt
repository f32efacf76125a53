package vd

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient

/**
 * One watch of the connect history, chosen by mac, with its connect state and battery as the
 * device manager reports them.
 */
class DeviceConnectedViewModel(application: Application, private val deviceManager: IDeviceManagerSpi) :
    AndroidViewModel(application) {

    val deviceLiveData = MutableLiveData<HealthDeviceClient>()
    val connectStateLiveData = MutableLiveData<ConnectState>()
    val batteryLiveData = MutableLiveData<DeviceBatteryEntity>()

    private var device: HealthDeviceClient? = null

    /** Selects the history watch with this mac (on the main thread); an unknown mac selects none. */
    fun loadDevice(mac: String) {
        val client = deviceManager.getHistoryConnectDeviceAsync().firstOrNull { it?.mac == mac } ?: return
        device = client
        deviceLiveData.value = client
        connectStateLiveData.value = client.mConnectState
    }

    /** The watch loadDevice selected; it throws while none is selected. */
    fun currentDevice(): HealthDeviceClient = checkNotNull(device) { "no device loaded" }
}
