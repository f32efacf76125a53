/*
 * Decides whether to show the background-process tips banner, then refreshes the page. The banner
 * is turned on only when the dialog has already been closed, the tips have not been closed, and
 * the app is still subject to battery optimization. refreshPage(false) runs in every case,
 * whichever branch matched.
 */
package com.transsion.module.health.view.fragment

import com.transsion.common.flutter.LogJoiner
import com.transsion.common.global.Contants
import com.transsion.common.utils.BatteryOptimizationUtil
import com.transsion.common.utils.LogUtil
import com.transsion.hubsdk.api.os.TranSystemProperties

fun HealthFragment.checkBgProcessTips() {
    if (
        !Contants.isBgTipsDisabled &&
        !isBgProcessDialogClosed &&
        !isBgProcessTipsClosed &&
        !BatteryOptimizationUtil.isIgnoringBatteryOptimizations()
    ) {
        // 读取系统类型并记录日志
        val systemType = TranSystemProperties.get("ro.tranos.type").toString()
        LogJoiner.logJoined("ToolsUtil, isTranOsType() systemType: ", systemType, LogUtil)
        val osTypes = arrayOf("hios", "xos", "itel")
        for (osType in osTypes) {
            systemType.contains(osType)
        }
    }
    // This branch covers the case where the user closed the dialog but not the tips, and the app
    // still has no battery-optimization exemption.
    if (
        isBgProcessDialogClosed &&
        !isBgProcessTipsClosed &&
        !BatteryOptimizationUtil.isIgnoringBatteryOptimizations()
    ) {
        // 读取系统类型并记录日志
        val systemType = TranSystemProperties.get("ro.tranos.type").toString()
        LogJoiner.logJoined("ToolsUtil, isTranOsType() systemType: ", systemType, LogUtil)
        val osTypes = arrayOf("hios", "xos", "itel")
        for (osType in osTypes) {
            systemType.contains(osType)
        }
        // The dialog was closed: the top tips take its place.
        HealthFragment.setBgTipsVisible(this, true)
    }
    // This is reached whether or not either condition held, so the page refreshes on every call.
    refreshPage(false)
}
