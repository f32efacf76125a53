/*
 * Reads device capability data from every IDeviceManagerSpi provider found through ServiceLoader
 * and tests each device's hex feature mask against bit flags. getSupportDevices builds a name
 * string for a flag the caller gives. initSupportDevices fills four shared lists by bits 0x10 and
 * 0x20, using both the brand device list and the PID-to-device map. The lists stay empty until
 * initSupportDevices has run.
 */
package com.transsion.module.health.utils

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.AbsHealthDevice
import java.util.ServiceLoader

object DataUtil {

    /**
     * Returns an empty string when no device matches or no provider exists. Example: supportFlag
     * 0x20 and healthFeature "0x30" give 0x30 and 0x20 = 32, so the device name is added.
     */
    suspend fun getSupportDevices(supportFlag: Int): String {
        var isFirst = true
        val builder = StringBuilder()
        ServiceLoader.load(
            IDeviceManagerSpi::class.java,
            DataUtil::class.java.classLoader
        ).forEach { spi ->
            spi.getOnlineSupportBrandDeviceList()?.filterNotNull()?.forEach {
                // A missing mask becomes "0", which never matches. A mask that fails to parse as
                // hex is dropped silently by runCatching.
                val featuresStr = it.healthFeature ?: "0"
                kotlin.runCatching {
                    val healthFeature = featuresStr.replace("0x", "").toInt(16)
                    if ((healthFeature and supportFlag) > 0) {
                        // isFirst keeps the " , " separator off the front of the string.
                        if (!isFirst) {
                            builder.append(" , ")
                        } else {
                            isFirst = false
                        }
                        builder.append(it.deviceName)
                    }
                }
            }
        }
        return builder.toString()
    }


    /**
     * PIDs from the support device map whose health functions have bit 0x10 or 0x20 set.
     */
    val pressureSupportPidList = ArrayList<String>()
    val hrvSupportPidList = ArrayList<String>()

    val pressureBrandSupportNameList = ArrayList<String?>()
    val hrvBrandSupportNameList = ArrayList<String?>()

    suspend fun initSupportDevices() {
        ServiceLoader.load(
            IDeviceManagerSpi::class.java,
            DataUtil::class.java.classLoader
        )
            .iterator().forEach { spi ->
                //品牌对应的健康功能支持
                pressureBrandSupportNameList.clear()
                hrvBrandSupportNameList.clear()
                spi.getOnlineSupportBrandDeviceList()?.filterNotNull()?.forEach {
                    // Parses the same way as getSupportDevices, but a parse error is printed
                    // instead of swallowed.
                    val featuresStr = it.healthFeature?.replace("0x", "") ?: "0"
                    try {
                        val healthFeature = featuresStr.toInt(16)
                        if (healthFeature and 0x10 > 0) {
                            pressureBrandSupportNameList.add(it.deviceName)
                        }
                        if (healthFeature and 0x20 > 0) {
                            hrvBrandSupportNameList.add(it.deviceName)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                //PID对应的手环健康功能支持
                pressureSupportPidList.clear()
                hrvSupportPidList.clear()
                spi.getSupportDeviceMap().forEach { pid: String, absHealthDevice: AbsHealthDevice ->
                    val healthFunc = absHealthDevice.getDeviceHealthFunctions()
                    LogUtil.logInfo("DataUtil, pid = $pid, getDeviceHealthFunctions = ${absHealthDevice.getDeviceHealthFunctions()}")
                    if (healthFunc and 0x10 > 0) {
                        pressureSupportPidList.add(pid)
                    }
                    if (healthFunc and 0x20 > 0) {
                        hrvSupportPidList.add(pid)
                    }
                }
            }

        LogUtil.logInfo("DataUtil, mPressureBrandSupportNameList = $pressureBrandSupportNameList")
        LogUtil.logInfo("DataUtil, mHrvBrandSupportNameList = $hrvBrandSupportNameList")
        LogUtil.logInfo("DataUtil, mPressureSupportPidList = $pressureSupportPidList")
        LogUtil.logInfo("DataUtil, mHrvSupportPidList = $hrvSupportPidList")
    }
}
