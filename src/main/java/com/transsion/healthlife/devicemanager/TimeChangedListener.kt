/*
 * Handles time and time zone change actions by re-clocking and then syncing the time on the
 * current client, then pushing device steps. Other actions are ignored. The steps are pushed even
 * when no client is current.
 */
package com.transsion.healthlife.devicemanager

import android.content.Intent
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import timechange.TimeChangeListener

class TimeChangedListener : TimeChangeListener {
    override fun onStateChanged(action: String) {
        if (action == Intent.ACTION_TIME_CHANGED || action == Intent.ACTION_TIMEZONE_CHANGED) {
            LogUtil.logVerbose(
                "DeviceManager, addTimeChangedReceiver() " + "syncTime, action: " + action
            )
            DeviceManager.currentClientRef.get()?.timeChangedReClocking()
            DeviceManager.currentClientRef.get()?.syncTime()
            KolunDataChanelUtil.pushDeviceSteps("DeviceManager#mTimeChangedListener")
        }
    }
}
