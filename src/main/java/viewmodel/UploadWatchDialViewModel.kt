package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import com.transsion.spi.devicemanager.device.HealthDeviceClient

/** A dial's upload to the connected watch: the watch's client and the upload's last reported stage. */
class UploadWatchDialViewModel(deviceManager: IDeviceManagerSpi) : ViewModel() {
    val deviceClient: HealthDeviceClient? = deviceManager.getConnectedDevice() as? HealthDeviceClient
    val deviceUploadDialState = MutableLiveData<DeviceUploadDialEntity>()
}
