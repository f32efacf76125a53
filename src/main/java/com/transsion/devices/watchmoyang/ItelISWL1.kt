/*
 * Describes one watch model as a BaseWearableDevice that gives fixed answers: a display name, a
 * pid string, capability code 30, device type 0, the shared operate list and a set of feature
 * flags. It builds a CrpTransHealthDevice for the link layer. It also converts dial records both
 * ways between WatchDialEntity and WatchDialBean, using index 5 for bin dials and shifting
 * built-in dial indexes by one.
 */
package com.transsion.devices.watchmoyang

import com.transsion.common.device.BaseWearableDevice
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.WatchDialBean
import app.transhealth.CrpTransHealthDevice

public class ItelISWL1() : BaseWearableDevice() {
    @Override
    public override fun createTransHealthDevice(): ITransHealthDevice {
        // A new device object is created on every call, built from the application that
        // BaseWearableDevice requires.
        return CrpTransHealthDevice(BaseWearableDevice.requireApplication())
    }

    @Override
    public override fun getCapabilityCode(): Int {
        return 30
    }

    @Override
    public override fun getDeviceHealthFunctions(): Int {
        return mHealthFunctions
    }

    @Override
    public override fun getDeviceName(): String {
        return "itel ISW-L1"
    }

    @Override
    public override fun getDeviceSportFunctions(): Int {
        // Sets the 512 and 1024 bits on top of the base value. With mSportFunctions 3 the result
        // is 3 or 512 or 1024 = 1539, and bits already set stay set.
        return mSportFunctions or 512 or 1024
    }

    @Override
    public override fun getDeviceType(): Int {
        return 0
    }

    @Override
    public override fun getImageRes(): Int {
        return 0
    }

    @Override
    public override fun getOperateList(): ArrayList<Int> {
        return OperateFeature.INSTANCE.itelO23TotalOperate
    }

    @Override
    public override fun getPid(): String {
        return "0x000000021f03101022"
    }

    @Override
    public override fun getSupportVersion(): String {
        return ""
    }

    @Override
    public override fun isCanSetBrightScreenPeriod(): Boolean {
        return true
    }

    @Override
    public override fun isCircleDial(): Boolean {
        // Every bean built in toWatchDialBean takes its circle flag from here, so that flag is
        // always false for this model.
        return false
    }

    @Override
    public override fun isDraveLioWatch(): Boolean {
        return true
    }

    @Override
    public override fun isNewNotifyAppList(): Boolean {
        return true
    }

    @Override
    public override fun isShowPreviewDials(): Boolean {
        return true
    }

    @Override
    public override fun isSupportAiDial(): Boolean {
        return true
    }

    @Override
    public override fun isSupportConnectConfirm(): Boolean {
        return true
    }

    @Override
    public override fun isSupportQuerySaleStatisticInfo(): Boolean {
        return true
    }

    @Override
    public override fun isSupportSwitchDial(): Boolean {
        return true
    }

    @Override
    public override fun setDeviceName(name: String) {
    }

    @Override
    public override fun toWatchDialBean(entity: WatchDialEntity): WatchDialBean {
        val dialType = entity.dialType
        // A built-in dial moves from the entity's index to that index plus one, so 2 becomes 3.
        // Bin dials and unknown types both become a bin bean at index 5, and custom dials get
        // index 0.
        return when (dialType) {
            "dial_type_bin" -> {
                WatchDialBean("dial_type_bin", 5, this.isCircleDial())
            }
            "dial_type_in_watch" -> {
                WatchDialBean("dial_type_in_watch", entity.dialIndex + 1, this.isCircleDial())
            }
            "dial_type_custom" -> {
                WatchDialBean("dial_type_custom", 0, this.isCircleDial())
            }
            else -> {
                WatchDialBean("dial_type_bin", 5, this.isCircleDial())
            }
        }
    }

    @Override
    public override fun toWatchDialEntity(dialEntity: WatchDialBean): WatchDialEntity {
        val dialType = dialEntity.dialType
        // Reverses the built-in shift, so bean index 3 gives entity index 2. Bin gives 5, custom
        // gives entity index 4, and unknown types keep their type with index 0. The circle flag is
        // copied from the bean, not taken from isCircleDial.
        when (dialType) {
            "dial_type_bin" -> return WatchDialEntity("dial_type_bin", 5, dialEntity.isCirCle)
            "dial_type_in_watch" -> return WatchDialEntity(dialEntity.dialType, dialEntity.dialIndex - 1, dialEntity.isCirCle)
            "dial_type_custom" -> return WatchDialEntity("dial_type_custom", 4, dialEntity.isCirCle)
            else -> return WatchDialEntity(dialEntity.dialType, 0, dialEntity.isCirCle)
        }
    }
}
