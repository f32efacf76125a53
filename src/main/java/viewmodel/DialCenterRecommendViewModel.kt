package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.transsion.module.device.flutter.DeviceFlutterUtil
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity

/**
 * The dials offered for the connected watch: the "dial_type_in_watch" entries of its dial map.
 * With no watch connected the list is empty.
 */
class DialCenterRecommendViewModel(application: Application, private val deviceManager: IDeviceManagerSpi) :
    AndroidViewModel(application) {
    val deviceDialList = MutableLiveData<List<WatchDialEntity>>()

    suspend fun getDeviceDial() {
        val device = deviceManager.getConnectedDevice()
        val map = device?.let { DeviceFlutterUtil.getDialMap(getApplication(), it.getPid()) } ?: emptyMap()
        val inWatch = map[WatchDialEntity.DIAL_TYPE_IN_WATCH] as? List<*> ?: emptyList<Any>()
        deviceDialList.value = inWatch.indices.map {
            WatchDialEntity(WatchDialEntity.DIAL_TYPE_IN_WATCH, it, device?.isCircleDial())
        }
    }
}
