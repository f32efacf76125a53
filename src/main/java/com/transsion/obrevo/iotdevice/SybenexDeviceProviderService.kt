/*
 * Android service that delegates device-card requests to SybenexDeviceManager. onCreate
 * initializes the manager and registers this service as providerService. onDestroy cancels the
 * manager's coroutine job and clears that reference. getRegisterDevices returns the manager's
 * list.
 */
package com.transsion.obrevo.iotdevice

import com.transsion.common.utils.LogUtil
import com.transsion.iotcardsdk.ControlStatusConsumer as ControlCallback
import com.transsion.iotcardsdk.DeviceProviderService

import action.ActionMessage as ControlAction
import com.transsion.iotcardsdk.bean.IotCardTemplateBean as Device

import java.util.concurrent.CopyOnWriteArrayList

class SybenexDeviceProviderService: DeviceProviderService(){
    override fun onCreate() {
        super.onCreate()
        LogUtil.logError("SybenexDeviceProviderService onCreate")

        // providerService is assigned only after the manager's onCreate returns.
        SybenexDeviceManager.onCreate(this)
        SybenexDeviceManager.providerService = this
    }

    override fun onDestroy() {
        LogUtil.logError("SybenexDeviceProviderService onDestroy")
        SybenexDeviceManager.coroutineJob?.cancel()
        // Cleared before super.onDestroy so the manager keeps no reference to a destroyed service.
        SybenexDeviceManager.providerService = null
        super.onDestroy()
    }

    /**
     * Only logs; the callback is never invoked.
     */
    override fun performControlAction(controlId: String, action: ControlAction, callback: ControlCallback?) {
        LogUtil.logError("performControlAction")
    }

    override fun getRegisterDevices(): CopyOnWriteArrayList<Device> {
      return  SybenexDeviceManager.getRegisterDevices()
    }

}
