package com.transsion.obrevo.iotdevice

import android.content.Intent
import et.AppContextHolder as InjectApp
import app.service.BaseService
import com.transsion.common.utils.LogUtil
import com.transsion.iotcardsdk.WatchDialManager
import com.transsion.iotcardsdk.bean.IotCardTemplateBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 后台的服务
 */
class HealthDeviceStartService : BaseService() {

    private val tag = "HealthDeviceStartService"

    override fun initialize() {
        LogUtil.logInfo("$tag #connected")
    }

    override fun onCreate() {
        LogUtil.logInfo("$tag #onCreate")
        // This registration runs each time the service is created, not on bind. The callback maps
        // this app's package name to SybenexDeviceManager.registeredDevices, and it reads that list
        // on every call.
        CoroutineScope(Dispatchers.IO).launch {
            WatchDialManager.register(
                InjectApp.sApplication,
                registerDevicesCallback
            )
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        LogUtil.logInfo("$tag #onUnbind")
        // Returns super's result, so the base class still decides rebind behaviour.
        return super.onUnbind(intent)
    }


    override fun onDestroy() {
        LogUtil.logInfo("$tag #onDestroy")
        super.onDestroy()
    }


    private val registerDevicesCallback: () -> Map<String, List<IotCardTemplateBean>> = {
        val map = HashMap<String, List<IotCardTemplateBean>>()
        map[InjectApp.sApplication.packageName] = SybenexDeviceManager.registeredDevices
        map
    }
}
