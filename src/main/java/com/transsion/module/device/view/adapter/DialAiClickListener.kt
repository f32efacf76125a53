/*
 * On click, gets the connected device from the first IDeviceManagerSpi that ServiceLoader finds,
 * packs its pid and MAC address with PairMapFactory and opens page id_create_ai_dial through
 * MainEngineManager.
 */
package com.transsion.module.device.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import account.api.PairMapFactory
import com.transsion.common.flutter.MainEngineManager
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import java.util.ServiceLoader

class DialAiClickListener(
    val adapter: DeviceDetailDialLocalAdapter,
    val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // first() throws if no provider is found, and !! throws if no device is connected.
        val healthDevice = ServiceLoader
            .load(IDeviceManagerSpi::class.java, DeviceDetailDialLocalAdapter::class.java.classLoader)
            .first().getConnectedDevice()!!
        val pairs = PairMapFactory.pairsToMap(
            "", healthDevice.getPid(),
            "", healthDevice.getMacAddress()
        )
        MainEngineManager.launchPage("id_create_ai_dial", pairs as Map<String, Any>)
    }
}
