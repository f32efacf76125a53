package com.transsion.obrevo.iotdevice

import com.transsion.common.utils.LogUtil
import com.transsion.hubsdk.core.appm.ControlCallback
import com.transsion.iotcardsdk.DeviceProviderService

import iotcard.ControlAction
import iotcard.Device

import java.util.concurrent.CopyOnWriteArrayList

class SybenexDeviceProviderService: DeviceProviderService(){
    override fun onCreate() {
        super.onCreate()
        LogUtil.eTag("SybenexDeviceProviderService onCreate")

        SybenexDeviceManager.onCreate(this)
        SybenexDeviceManager.service = this
    }

    override fun onDestroy() {
        LogUtil.eTag("SybenexDeviceProviderService onDestroy")
        SybenexDeviceManager.job?.cancel()
        SybenexDeviceManager.service = null
        super.onDestroy()
    }

    override fun performControlAction(controlId: String, action: ControlAction, callback: ControlCallback?) {
        LogUtil.eTag("performControlAction")
    }

    override fun getRegisterDevices(): CopyOnWriteArrayList<Device> {
      return  SybenexDeviceManager.getRegisterDevices()
    }

}
