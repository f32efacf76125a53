/*
 * Abstract base that keeps an Application and an IDeviceReceiver together and leaves every
 * IDeviceSender member for subclasses to implement.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin

import android.app.Application
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceReceiver
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceSender

/**
 * Both constructor values are public read-only properties, so subclasses and callers can reach
 * them.
 */
abstract class ApplicationDeviceInterface(val mApplication: Application, val mDeviceReceiver: IDeviceReceiver) :
    IDeviceSender {
}
