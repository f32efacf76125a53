/*
 * Registers this app's card list with WatchDialManager when connected() runs. It hands over a
 * callback that builds a new map from the application package name to
 * SybenexDeviceManager.registeredDevices on every call, so each call reflects the list's current
 * contents.
 */
package com.transsion.obrevo.iotdevice

import et.AppContextHolder as InjectApp
import service.BaseProvider
import com.transsion.common.utils.LogUtil
import com.transsion.iotcardsdk.WatchDialManager
import com.transsion.iotcardsdk.bean.IotCardTemplateBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class HealthContentProvider : BaseProvider() {
    private val tag = "HealthContentProvider"

    override fun connected() {
        LogUtil.logInfo("$tag #connected")
        // A new scope is made on each call and is not kept, so no code here cancels the job, and
        // every connected() call registers again.
        CoroutineScope(Dispatchers.IO).launch {
            WatchDialManager.register(
                InjectApp.sApplication,
                registerDevicesCallback
            )
        }
    }

    override fun onCreate(): Boolean {
        LogUtil.logInfo(tag + " #onCreate")
        super.onCreate()
        return true
    }

    /**
     * 注册的设备信息（registerDevices）回调
     * key为Service所在包名
     * value：HealthDeviceManager 注册的设备列表
     */
    private val registerDevicesCallback: () -> Map<String, List<IotCardTemplateBean>> = {
        val map = HashMap<String, List<IotCardTemplateBean>>()
        map[InjectApp.sApplication.packageName] = SybenexDeviceManager.registeredDevices
        map
    }
}
