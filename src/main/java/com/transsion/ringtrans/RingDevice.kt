/*
 * Supplies fixed answers for a ring-type wearable on top of BaseWearableDevice: logging with a
 * prefix, a fixed type and version, no dial switching or previews, and dial conversions that
 * return fixed values. createTransHealthDevice builds the link client from the Flutter
 * device-manager plugin, an id derived from the pid and deviceName. The client receives deviceName
 * as it is at that call.
 */
package com.transsion.ringtrans

import com.transsion.common.device.BaseWearableDevice
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.IdUtil
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.trans_flutter_service_native_call_devicemanager.SenderProvider
import com.transsion.trans_flutter_service_native_call_devicemanager.TransFlutterServiceNativeCallDevicemanagerPlugin
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.WatchDialBean
import app.watch3.WatchDeviceClient

abstract class RingDevice : BaseWearableDevice() {

    override var deviceName: String = ""

    override fun log(str: String) {
        val s = "RingDevice $str"
        LogUtil.logInfo(s)
    }

    override fun getDeviceType(): Int {
        return 20
    }

    override fun toWatchDialEntity(dialEntity: WatchDialBean): WatchDialEntity {
        // Ignores the input and returns a fixed entity; toWatchDialBean below does the same in the
        // other direction.
        return WatchDialEntity("", 0, false)
    }

    override fun toWatchDialBean(entity: WatchDialEntity): WatchDialBean {
        return WatchDialBean("", 0, false)
    }

    override fun getCapabilityCode(): Int {
        return 0
    }

    override fun getSupportVersion(): String {
        return "1.0.0"
    }

    override fun isDeviceV2(): Boolean {
        return true
    }

    override fun isSupportSwitchDial(): Boolean {
        return false
    }

    override fun getImageRes(): Int {
        return R.drawable.bg_item_view_drawable
    }

    override fun isShowPreviewDials(): Boolean {
        return false
    }

    override fun createTransHealthDevice(): ITransHealthDevice {
        val plugin = MainEngineManager.findPluginByClass(TransFlutterServiceNativeCallDevicemanagerPlugin::class)
        // Throws if the plugin is not registered with the main engine or is not a SenderProvider.
        val senderProvider = plugin!! as SenderProvider
        return WatchDeviceClient(
            senderProvider,
            IdUtil.buildDidFromPid(getPid()),
            deviceName,
        )
    }

    override fun getDeviceHealthFunctions(): Int {
        // Always sets bits 0x10 and 0x20 and adds mHealthFunctions; for example, mHealthFunctions
        // 0x01 gives 0x31.
        var result = 0
        result = result or 0x10
        result = result or 0x20
        result = result or mHealthFunctions
        return result
    }

}
