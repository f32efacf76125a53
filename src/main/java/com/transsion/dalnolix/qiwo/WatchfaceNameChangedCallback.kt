/*
 * Maps the watch face name reported by the device to a WatchDialBean and sends it to
 * HwLordanixDevice.aWatchDialSwitchListener. Each known tag is tested with contains, so the tag
 * may appear anywhere in the name. The ten tags JW_WF00001 to JW_WF00010 give type
 * dial_type_in_watch with index 0 to 9, JW_WF10000 gives dial_type_custom with 100, and JW_WF20000
 * gives dial_type_bin with 200.
 */
package com.transsion.dalnolix.qiwo

import android.util.Log
import com.transsion.wearablelinksdk.bean.WatchDialBean
import device.callback.StringUpdateListener

/**
 * 监听手表端表盘的切换
 *
 */
class WatchfaceNameChangedCallback internal constructor(private val device: HwLordanixDevice) : StringUpdateListener(){

    /**
     * A null name is skipped entirely, and a name matching no tag is only logged with Log.e and
     * sends nothing.
     */
    override fun onUpdate(watchfaceName: String?) {
        watchfaceName?.let {
            Log.e(device.TAG,watchfaceName)
            var dialBean : WatchDialBean
            // These checks are separate ifs, not else-ifs, so a name containing two tags sends two
            // beans in the order below. For example, a name with JW_WF00003 sends
            // (dial_type_in_watch, 2, true).
            if (watchfaceName.contains("JW_WF00001")) {
                dialBean = WatchDialBean("dial_type_in_watch", 0, true)
                device.aWatchDialSwitchListener?.onWatchDialSwitch(dialBean)
            }
            if (watchfaceName.contains("JW_WF00002")) {
                dialBean = WatchDialBean("dial_type_in_watch", 1, true)
                device.aWatchDialSwitchListener?.onWatchDialSwitch(dialBean)
            }
            if (watchfaceName.contains("JW_WF00003")) {
                dialBean = WatchDialBean("dial_type_in_watch", 2, true)
                device.aWatchDialSwitchListener?.onWatchDialSwitch(dialBean)
            }
            if (watchfaceName.contains("JW_WF00004")) {
                dialBean = WatchDialBean("dial_type_in_watch", 3, true)
                device.aWatchDialSwitchListener?.onWatchDialSwitch(dialBean)
            }
            if (watchfaceName.contains("JW_WF00005")) {
                dialBean = WatchDialBean("dial_type_in_watch", 4, true)
                device.aWatchDialSwitchListener?.onWatchDialSwitch(dialBean)
            }
            if (watchfaceName.contains("JW_WF00006")) {
                dialBean = WatchDialBean("dial_type_in_watch", 5, true)
                device.aWatchDialSwitchListener?.onWatchDialSwitch(dialBean)
            }
            if (watchfaceName.contains("JW_WF00007")) {
                dialBean = WatchDialBean("dial_type_in_watch", 6, true)
                device.aWatchDialSwitchListener?.onWatchDialSwitch(dialBean)
            }
            if (watchfaceName.contains("JW_WF00008")) {
                dialBean = WatchDialBean("dial_type_in_watch", 7, true)
                device.aWatchDialSwitchListener?.onWatchDialSwitch(dialBean)
            }
            if (watchfaceName.contains("JW_WF00009")) {
                dialBean = WatchDialBean("dial_type_in_watch", 8, true)
                device.aWatchDialSwitchListener?.onWatchDialSwitch(dialBean)
            }
            if (watchfaceName.contains("JW_WF00010")) {
                dialBean = WatchDialBean("dial_type_in_watch", 9, true)
                device.aWatchDialSwitchListener?.onWatchDialSwitch(dialBean)
            }
            // Custom and bin faces use the fixed indices 100 and 200 rather than continuing the 0
            // to 9 sequence.
            if (watchfaceName.contains("JW_WF10000")) {
                dialBean = WatchDialBean("dial_type_custom", 100, true)
                device.aWatchDialSwitchListener?.onWatchDialSwitch(dialBean)
            }
            if (watchfaceName.contains("JW_WF20000")) {
                dialBean = WatchDialBean("dial_type_bin", 200, true)
                device.aWatchDialSwitchListener?.onWatchDialSwitch(dialBean)
            }
        }
    }

}
