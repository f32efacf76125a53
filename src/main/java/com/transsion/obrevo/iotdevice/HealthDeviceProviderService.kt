/*
 * Serves the card list kept by SybenexDeviceManager to the iotcardsdk service framework.
 * getRegisterDevices returns that shared list itself, not a copy, so changes made through
 * SybenexDeviceManager reach callers. Control actions are only logged and the callback is never
 * invoked, so no status is reported back. The lifecycle overrides only log, calling super first on
 * create and last on destroy.
 */
package com.transsion.obrevo.iotdevice

import android.util.Log
import action.ActionMessage
import com.transsion.common.utils.LogUtil
import com.transsion.iotcardsdk.ControlStatusConsumer
import com.transsion.iotcardsdk.DeviceProviderService
import com.transsion.iotcardsdk.bean.IotCardTemplateBean
import java.util.concurrent.CopyOnWriteArrayList

internal class HealthDeviceProviderService : DeviceProviderService() {

    /**
     * Gives SybenexDeviceManager.registeredDevices as the cards this service offers. Being a
     * CopyOnWriteArrayList, it can be iterated while it is being changed.
     */
    override fun getRegisterDevices(): CopyOnWriteArrayList<IotCardTemplateBean> {
        LogUtil.logInfo("HealthDeviceProviderService getRegisterDevices=${SybenexDeviceManager.registeredDevices}")
        return SybenexDeviceManager.registeredDevices
    }

    override fun performControlAction(
        controlId: String,
        action: ActionMessage,
        callback: ControlStatusConsumer
    ) {
        LogUtil.logInfo("performControlAction")
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.logInfo("HealthDeviceProviderService onCreate")
        Log.d(SybenexDeviceManager.TAG, "onCreate")
    }

    override fun onDestroy() {
        LogUtil.logInfo("HealthDeviceProviderService onDestroy")
        super.onDestroy()
    }
}
