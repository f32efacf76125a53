/*
 * Holds a state LiveData for a camera screen, and when the view model is cleared it tells the
 * connected device to switch its camera view off.
 */
package com.transsion.module.device.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import java.util.ServiceLoader

class CameraActivityViewModel(application: Application) : AndroidViewModel(application) {

    val stateLiveData = MutableLiveData<Any>()

    override fun onCleared() {
        super.onCleared()
        LogUtil.logDebug("CameraActivityViewModel#onCleared")

        // Only the first implementation ServiceLoader finds is used; with none found, or no device
        // connected, nothing is sent.
        val deviceManager = ServiceLoader.load(IDeviceManagerSpi::class.java,
            CameraActivityViewModel::class.java.classLoader).firstOrNull()
        deviceManager?.getConnectedDevice()?.switchCameraView(false)
    }
}
