package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectState
import kotlinx.coroutines.launch

/**
 * The dial centre's view model: the watch's connection state, which the screen follows through
 * DialCenterObserver.
 */
class DialCenterViewModel(deviceManager: IDeviceManagerSpi) : ViewModel() {
    val liveData = MutableLiveData<ConnectState>()

    init {
        viewModelScope.launch {
            deviceManager.getConnectStateFlow().collect { liveData.value = it }
        }
    }
}
