/*
 * On a first connection, reads the ro.tranos.type system property and, unless it names one of
 * three system types, asks the user to exempt this app from battery optimisations; isFirstConnect
 * must already be loaded.
 */
package com.transsion.module.device.view.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.transsion.common.utils.LogUtil
import com.transsion.hubsdk.api.os.TranSystemProperties

internal fun DeviceConnectedFragment.checkTranOsType() {
    // The comparison with true means a null flag also skips the check.
    if (isFirstConnect == true) {
        //检测是否为transos系统
        val systemType = TranSystemProperties.get("ro.tranos.type").toString()
        LogUtil.logInfo("ToolsUtil, isTranOsType() systemType: $systemType")
        val typeList = arrayOf("hios", "xos", "itel")
        var isTransType = false
        for (type in typeList) {
            // This is a substring match, so a value such as "xos_lite" also counts.
            if (systemType.contains(type)) {
                isTransType = true
            }
        }
        if (!isTransType) {
            startActivity(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${requireContext().packageName}")))
        }
    }
}
