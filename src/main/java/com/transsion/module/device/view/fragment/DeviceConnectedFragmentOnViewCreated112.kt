package com.transsion.module.device.view.fragment

import com.transsion.common.flutter.DeviceConnectConsumer
import com.transsion.common.utils.BatteryOptimizationUtil
import com.transsion.common.utils.LogUtil
import com.transsion.hubsdk.api.os.TranSystemProperties

internal fun DeviceConnectedFragment.checkTranOsType() {
    // Runs only when isFirstConnect is exactly true. Null or false skips the check.
    if (isFirstConnect == true) {
        //检测是否为transos系统
        val systemType = TranSystemProperties.get("ro.tranos.type").toString()
        DeviceConnectConsumer.logJoined("ToolsUtil, isTranOsType() systemType: ", systemType, LogUtil)
        val typeList = arrayOf("hios", "xos", "itel")
        var isTransType = false
        for (type in typeList) {
            // This is a substring match, so any property value containing one of the names counts.
            // An empty value matches none of them.
            if (systemType.contains(type)) {
                isTransType = true
            }
        }
        // Battery optimization exemption is requested only when no listed system type matched.
        if (!isTransType) {
            BatteryOptimizationUtil.requestIgnoreBatteryOptimizations()
        }
    }
}
