/*
 * Builds the state for customizing a watch dial on construction. It takes the device reported as
 * connected by deviceManagerSpi, stores it, and launches a coroutine that reads the device's dial
 * layout and sets that layout's text color and time position. It also assembles a background list
 * and a font color list.
 */
package com.transsion.module.device.viewmodel

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.transsion.module.device.bean.DeviceDialFontColorBean
import com.transsion.module.device.bean.SelectedDialBackgroundBean
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.AbsHealthDevice
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.transsion.spi.devicemanager.device.watch.WatchDialLayoutBean
import kotlinx.coroutines.launch

class CustomDialViewModel(
    application: Application,
    private val deviceManagerSpi: IDeviceManagerSpi,
) : AndroidViewModel(application) {

    /**
     * Set in initCache, and set again to the same object in initData. Stays null when no device is
     * connected.
     */
    var device: AbsHealthDevice? = null
    /**
     * Null until the launched coroutine has finished. Also stays null when there is no device or
     * the query returns null.
     */
    var watchDialLayout: WatchDialLayoutBean? = null

    private fun initCache() {
        val dialBackgroundList: MutableList<SelectedDialBackgroundBean> = ArrayList()
        val filesDir = getApplication<Application>().cacheDir
        val path = filesDir.path

        val loadBg = SelectedDialBackgroundBean(null, false)
        dialBackgroundList.add(loadBg)

        // With no connected device nothing is launched, so device and watchDialLayout both keep
        // null.
        deviceManagerSpi.getConnectedDevice()?.let {
            device = it

            val shape = it.isCircleDial()
            val radius = it.getDialRadius()

            // initData suspends, so it has to run inside a coroutine. viewModelScope cancels that
            // coroutine when the view model is cleared.
            viewModelScope.launch {
                initData(device as HealthDeviceClient)
            }
        }

        val cacheDialFontColorList: MutableList<DeviceDialFontColorBean> = ArrayList()
        cacheDialFontColorList.clear()
        // Twelve colors are listed, and only the first entry passes true for both flags.
        val fontColor1 = DeviceDialFontColorBean(arrayOf("#FFFFFF"), true, true)
        val fontColor2 = DeviceDialFontColorBean(arrayOf("#333333"), false, false)
        val fontColor3 = DeviceDialFontColorBean(arrayOf("#FFCD17"), false, false)
        val fontColor4 = DeviceDialFontColorBean(arrayOf("#7DF144"), false, false)
        val fontColor5 = DeviceDialFontColorBean(arrayOf("#00EAC9"), false, false)
        val fontColor6 = DeviceDialFontColorBean(arrayOf("#00C3FA"), false, false)
        val fontColor7 = DeviceDialFontColorBean(arrayOf("#4986FF"), false, false)
        val fontColor8 = DeviceDialFontColorBean(arrayOf("#8F6CFF"), false, false)
        val fontColor9 = DeviceDialFontColorBean(arrayOf("#F656F9"), false, false)
        val fontColor10 = DeviceDialFontColorBean(arrayOf("#FC5C9D"), false, false)
        val fontColor11 = DeviceDialFontColorBean(arrayOf("#FA5A5A"), false, false)
        val fontColor12 = DeviceDialFontColorBean(arrayOf("#FF6F44"), false, false)

        cacheDialFontColorList.add(fontColor1)
        cacheDialFontColorList.add(fontColor2)
        cacheDialFontColorList.add(fontColor3)
        cacheDialFontColorList.add(fontColor4)
        cacheDialFontColorList.add(fontColor5)
        cacheDialFontColorList.add(fontColor6)
        cacheDialFontColorList.add(fontColor7)
        cacheDialFontColorList.add(fontColor8)
        cacheDialFontColorList.add(fontColor9)
        cacheDialFontColorList.add(fontColor10)
        cacheDialFontColorList.add(fontColor11)
        cacheDialFontColorList.add(fontColor12)
    }

    private suspend fun initData(device: HealthDeviceClient?) {

        this.device = device
        watchDialLayout = device?.queryWatchDialLayout()
        // The safe calls skip both assignments when the query returned null.
        watchDialLayout?.textColor = Color.WHITE
        watchDialLayout?.timePosition =
            WatchDialLayoutBean.WatchDialTimePosition.WATCH_FACE_TIME_TOP
    }

    /**
     * The init block runs after the property initializers above it. Because of that order, the
     * device value written by initCache is not reset to null afterwards.
     */
    init {
        initCache()
    }
}
