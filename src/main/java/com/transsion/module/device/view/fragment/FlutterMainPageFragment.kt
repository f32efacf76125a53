/*
 * Reports the current device connection state to a cached Flutter engine over the
 * "android_main_page" method channel. On creation it loads the first IDeviceManagerSpi found by
 * ServiceLoader and sends whether a device is connected, along with its big image URL, which is
 * null when no device is connected. On destruction it sends false.
 */
package com.transsion.module.device.view.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import java.util.ServiceLoader

class FlutterMainPageFragment : Fragment() {

    /**
     * The engine must already be cached under "id_main", because the channel below dereferences it
     * with !! while the fragment is being constructed.
     */
    private val flutterEngine = FlutterEngineCache.getInstance().get("id_main")

    private val methodChannel =
        MethodChannel(flutterEngine!!.dartExecutor.binaryMessenger, "android_main_page")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceManager = ServiceLoader.load(
            IDeviceManagerSpi::class.java,
            FlutterMainPageFragment::class.java.classLoader
        ).first()
        val connectedDevice = deviceManager.getConnectedDevice()
        val deviceImageUrl = connectedDevice?.getBigImageUrl()
        val isConnected = connectedDevice != null
        methodChannel.invokeMethod("showDeviceConnectedView", isConnected)
        methodChannel.invokeMethod("deviceImageUrl", deviceImageUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
        val isConnected = false
        methodChannel.invokeMethod("showDeviceConnectedView", isConnected)
    }
}
