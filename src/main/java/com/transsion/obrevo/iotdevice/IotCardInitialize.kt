/*
 * Registers the desktop card list with WatchDialManager as an Initialize step during application
 * init, on a new IO coroutine scope so init returns without waiting for the registration.
 */
package com.transsion.obrevo.iotdevice

import android.app.Application
import android.content.res.Configuration
import et.AppContextHolder as InjectApp
import com.transsion.iotcardsdk.WatchDialManager
import com.transsion.iotcardsdk.bean.IotCardTemplateBean
import com.transsion.spi.common.Initialize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

public class IotCardInitialize : Initialize {
    public override fun init(application: Application) {
        //注册桌面卡片
        val callBack: () -> Map<String, List<IotCardTemplateBean>> = {
            val map = HashMap<String, List<IotCardTemplateBean>>()
            map[InjectApp.sApplication.packageName] = SybenexDeviceManager.registeredDevices
            map
        }
        // The callback reads SybenexDeviceManager.registeredDevices each time it runs, and keys it
        // by InjectApp.sApplication's package name rather than the application parameter's.
        CoroutineScope(Dispatchers.IO).launch {
            WatchDialManager.register(application, callBack)
        }
    }

    override fun onConfigurationChanged(application: Application, newConfig: Configuration) {
        println("IotCardInitialize onConfigurationChanged")
    }

}
