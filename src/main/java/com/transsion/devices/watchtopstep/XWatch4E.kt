/*
 * Describes a second watch model to the device layer through BaseWearableDevice with fixed
 * answers. These include extra support flags such as connect confirmation, bright-screen period
 * and AI dials. Its dial converters pin custom dials to slot 5 and bin dials to slot 6 in both
 * directions. createTransHealthDevice stores one FcWatchAdapter in the static
 * AdapterHolder.sAdapter and returns that same instance on later calls.
 */
package com.transsion.devices.watchtopstep

import et.AppContextHolder
import com.transsion.common.device.BaseWearableDevice
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.WatchDialBean
import deviceadapter.AdapterHolder
import app.sdk.FcWatchAdapter
import java.util.ArrayList

open class XWatch4E : BaseWearableDevice() {
    override fun getDeviceName() = "Sample Smart Watch B"

    // 设备名固定，不支持修改
    override fun setDeviceName(name: String) {
    }

    override suspend fun getInvalidPhoneNumberCharRegular() = "[ ]"//电话号码非法字符

    override fun getOperateList(): ArrayList<Int> {
        return OperateFeature.INSTANCE.xw4eTotalOperate
    }

    override fun isShowPreviewDials() = false

    /**
     * Custom dials go to 5 and bin dials to 6 whatever index they report, in-watch dials keep
     * theirs, and other types keep their string with index 0. For example, ("dial_type_bin", 2,
     * false) becomes ("dial_type_bin", 6, false).
     */
    final override fun toWatchDialEntity(dialEntity: WatchDialBean): WatchDialEntity {
        return when (dialEntity.dialType) {
            "dial_type_in_watch" -> {
                WatchDialEntity(
                    dialEntity.dialType,
                    dialEntity.dialIndex,
                    dialEntity.isCirCle
                )
            }

            "dial_type_custom" -> {
                WatchDialEntity(
                    "dial_type_custom",
                    5,
                    dialEntity.isCirCle
                )
            }

            "dial_type_bin" -> {
                WatchDialEntity(
                    "dial_type_bin",
                    6,
                    dialEntity.isCirCle
                )
            }

            else -> {
                WatchDialEntity(
                    dialEntity.dialType,
                    0,
                    dialEntity.isCirCle
                )
            }
        }
    }

    /**
     * If AdapterHolder.sAdapter is already set, that object is returned unchanged, so the first
     * caller to fill the holder decides which adapter is used.
     */
    final override fun createTransHealthDevice(): ITransHealthDevice {
        var adapter = AdapterHolder.sAdapter
        if (adapter == null) {
            adapter = FcWatchAdapter(AppContextHolder.sApplication)
            AdapterHolder.sAdapter = adapter
        }
        return adapter
    }

    override fun isCircleDial(): Boolean {
        return true
    }

    /**
     * This method is declared here, not inherited, so it can be reached only through an XWatch4E
     * or subclass reference, and it always returns true.
     */
    fun isSpecialDevice(): Boolean {
        return true
    }

    /**
     * The circle flag comes from isCircleDial, which is always true, and every type but in-watch
     * and custom becomes bin at 6. An unknown entity type therefore comes back as
     * ("dial_type_bin", 6, true), and converting that back gives a bin entity at 6.
     */
    final override fun toWatchDialBean(entity: WatchDialEntity): WatchDialBean {
        return when (entity.dialType) {
            "dial_type_in_watch" -> {
                WatchDialBean(
                    "dial_type_in_watch",
                    entity.dialIndex,
                    isCircleDial()
                )
            }

            "dial_type_custom" -> {
                WatchDialBean(
                    "dial_type_custom",
                    5,
                    isCircleDial()
                )
            }

            else -> {
                WatchDialBean(
                    "dial_type_bin",
                    6,
                    isCircleDial()
                )
            }
        }
    }

    /**
     * Adds bits 0x200 and 0x400 to mSportFunctions, so 0x010 gives 0x610.
     */
    override fun getDeviceSportFunctions(): Int {
        return mSportFunctions or 0x200 or 0x400
    }

    override fun getDeviceType() = 0

    override fun getImageRes(): Int {
        return R.drawable.bg_item_view_drawable
    }

    override fun getPid(): String {
        return "0x000000041c03101028"
    }

    override fun getSupportVersion(): String {
        return ""
    }

    override fun isSupportSwitchDial(): Boolean {
        return true
    }

    override fun getDeviceHealthFunctions(): Int {
        return mHealthFunctions
    }

    override fun isCanSetBrightScreenPeriod(): Boolean {
        return true
    }

    final override fun getCapabilityCode(): Int {
        return 30
    }

    override fun isSupportConnectConfirm(): Boolean {
        return true
    }

    override fun isSupportQuerySaleStatisticInfo(): Boolean {
        return true
    }

    override fun isSupportAiDial(): Boolean {
        return true
    }

    override fun isSupportAllSportMode(): Boolean {
        return true
    }
}
