/*
 * Describes one watch model to the device layer by overriding BaseWearableDevice with fixed
 * answers, such as name, product id, capability code, supported operations and feature flags. The
 * two dial converters translate between WatchDialBean and WatchDialEntity and pin custom and bin
 * dials to slot 5. createTransHealthDevice builds an FcWatchAdapter once and keeps it in the
 * static AdapterHolder.sAdapter, so later calls reuse that instance.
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

open class XWatch3E : BaseWearableDevice() {
    override fun getDeviceName() = "Sample Smart Watch A"

    // 设备名固定，不支持修改
    override fun setDeviceName(name: String) {
    }

    override suspend fun getInvalidPhoneNumberCharRegular() = "[ ]"//电话号码非法字符

    override fun getOperateList(): ArrayList<Int> {
        return OperateFeature.INSTANCE.xw3eTotalOperate
    }

    override fun isShowPreviewDials() = false

    /**
     * In-watch dials keep their index, custom and bin dials are forced to 5, and any other type
     * keeps its string with index 0. For example, ("dial_type_bin", 3, true) becomes
     * ("dial_type_bin", 5, true).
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
                    5,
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
     * Whatever object AdapterHolder.sAdapter already holds is returned as is. A new adapter is
     * built from the application context only when the holder is null.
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
     * The circle flag comes from isCircleDial, which is always true here, not from the entity.
     * Every type except in-watch and custom becomes a bin dial at 5, so an entity ("x", 0) maps to
     * ("dial_type_bin", 5, true).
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
                    5,
                    isCircleDial()
                )
            }
        }
    }

    /**
     * ORs bits 0x200 and 0x400 into the inherited mSportFunctions: 0x001 gives 0x601, and bits
     * already set stay unchanged.
     */
    override fun getDeviceSportFunctions(): Int {
        return mSportFunctions or 0x200 or 0x400
    }

    override fun getDeviceType() = 0

    override fun getImageRes(): Int {
        return R.drawable.bg_item_view_drawable
    }

    override fun isSupportVkApp() = true

    override fun getPid(): String {
        return "0x000000040603101016"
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

    final override fun getCapabilityCode(): Int {
        return 30
    }
}
