/*
 * Presents one fixed watch model to the device framework by overriding BaseWearableDevice hooks
 * with constant answers, and converts dial records between the app's WatchDialEntity and the SDK's
 * WatchDialBean. Health functions come straight from the inherited mHealthFunctions, and sport
 * functions get two extra bits. createTransHealthDevice supplies the link object. The two dial
 * converters shift built-in dial indexes by one in opposite directions.
 */
package com.transsion.devices.watchmoyang

import app.transhealth.CrpTransHealthDevice
import com.transsion.common.device.BaseWearableDevice
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.WatchDialBean

class Watch3A : BaseWearableDevice() {
    override fun getOperateList(): ArrayList<Int> = OperateFeature.INSTANCE.itelO23TotalOperate

    // The name is fixed for this model; setting it has no effect.
    override fun getDeviceName(): String = "TECNO Watch 3A"

    override fun setDeviceName(name: String) {}

    override fun getPid(): String = "0x000000031f03101027"

    override fun getDeviceHealthFunctions(): Int = mHealthFunctions
    /**
     * The inherited sport flags are kept, and bits 0x200 and 0x400 are always added; for example,
     * an mSportFunctions of 0x1 yields 0x601.
     */
    override fun getDeviceSportFunctions(): Int = mSportFunctions or
                0x200 or
                0x400

    override fun isSupportAllSportMode(): Boolean = true

    override fun isCircleDial(): Boolean = false
    override fun isShowPreviewDials(): Boolean = true

    override fun getDeviceType(): Int = 0

    override fun getSupportVersion(): String = ""

    override fun getImageRes(): Int = 0
    override fun isDraveLioWatch(): Boolean = true

    override fun isItelWatch(): Boolean {
        return true
    }

    override fun isSupportQuerySaleStatisticInfo(): Boolean = true
    override fun isCanSetBrightScreenPeriod(): Boolean = true
    override fun isNewNotifyAppList(): Boolean = true
    override fun isSupportSwitchDial(): Boolean = true

    override fun getCapabilityCode(): Int {
        return 0x1e
    }

    override fun createTransHealthDevice(): ITransHealthDevice {
        // Each call builds a new CrpTransHealthDevice on the application from
        // requireApplication().
        return CrpTransHealthDevice(requireApplication())
    }

    override fun isSupportConnectConfirm(): Boolean {
        return true
    }
    /**
     * For a built-in dial the entity index rises by one, so entity index 0 goes out as 1. A custom
     * dial always goes out as index 0, and every other type becomes a bin dial at index 6. The
     * circle flag comes from isCircleDial(), so it is always false here.
     */
    override fun toWatchDialBean(entity: WatchDialEntity): WatchDialBean {
        return when (entity.dialType) {
            "dial_type_custom" -> {
                WatchDialBean("dial_type_custom", 0, isCircleDial())
            }
            "dial_type_in_watch" -> {
                WatchDialBean("dial_type_in_watch", entity.dialIndex + 1, isCircleDial())
            }
            else -> {
                WatchDialBean("dial_type_bin", 6, isCircleDial())
            }
        }
    }
    /**
     * For a built-in dial the index drops by one, so bean index 3 becomes entity index 2. A custom
     * dial comes back at 5 and a bin dial at 6. An unknown type keeps its name with index 0, and
     * the circle flag is copied from the bean.
     */
    override fun toWatchDialEntity(dialEntity: WatchDialBean): WatchDialEntity {
        return when (dialEntity.dialType) {
            "dial_type_in_watch" -> WatchDialEntity(
                dialEntity.dialType,
                dialEntity.dialIndex - 1,
                dialEntity.isCirCle
            )
            "dial_type_custom" -> WatchDialEntity(
                "dial_type_custom",
                5,
                dialEntity.isCirCle
            )
            "dial_type_bin" -> WatchDialEntity(
                "dial_type_bin",
                6,
                dialEntity.isCirCle
            )
            else -> WatchDialEntity(dialEntity.dialType, 0, dialEntity.isCirCle)
        }
    }
}
