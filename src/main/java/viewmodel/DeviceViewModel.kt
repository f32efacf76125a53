package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.transsion.module.device.bean.HistoryConnectDeviceEntity.HistoryConnectDeviceHeadEntity
import com.transsion.spi.devicemanager.IDeviceManagerSpi

/**
 * The connected-device list: one head row for each watch in the device manager's connect history,
 * in the history's order.
 */
class DeviceViewModel(application: Application, private val deviceManager: IDeviceManagerSpi) :
    AndroidViewModel(application) {

    private val _historyDevices = MutableLiveData<List<HistoryConnectDeviceHeadEntity>>(emptyList())
    val historyDevices: LiveData<List<HistoryConnectDeviceHeadEntity>> = _historyDevices

    init {
        loadHistoryDevices()
    }

    fun loadHistoryDevices() {
        _historyDevices.postValue(
            deviceManager.getHistoryConnectDeviceAsync().filterNotNull().map { HistoryConnectDeviceHeadEntity(it) }
        )
    }

    /** The row of the watch with this mac, or null when the list holds none. */
    fun findPositionByMac(mac: String): Int? =
        historyDevices.value?.indexOfFirst { it.mHealthDeviceClient.mac == mac }?.takeIf { it >= 0 }
}
