/*
 * Declares a wearable device profile that answers the base class's capability queries with fixed
 * values. It also converts dial descriptions in both directions between the app's WatchDialEntity
 * and the SDK's WatchDialBean. The health-device link is created on demand through WizWLAdapter.
 */
package com.transsion.watchxinguang

import com.transsion.common.device.BaseWearableDevice
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.WatchDialBean
import com.lormeza.wearablelink.adapter.WizWLAdapter

class WatchPro3 : BaseWearableDevice() {

    override fun getDeviceName(): String {
        return "Nimbus Watch Pro 3"
    }

    override fun setDeviceName(name: String) {

    }

    override fun getImageRes(): Int {
        return 0
    }

    override fun getPid(): String {
       return "0x000000032703101025"
    }

    override fun getDeviceType(): Int {
        return 0
    }

    override fun isCircleDial(): Boolean {
        // This value is copied into every WatchDialBean built by toWatchDialBean.
        return true;
    }

    override fun getSupportVersion(): String {
        return ""
    }

    override fun getOperateList(): ArrayList<Int> {
        return OperateFeature.INSTANCE.getWatchPro3totalOperate()
    }

    override fun isCanSetBrightScreenPeriod(): Boolean {
        return true
    }

    override fun isSupportConnectConfirm(): Boolean {
        return true
    }

    override fun getCapabilityCode(): Int {
        return 30
    }

    override fun isSupportSwitchDial(): Boolean {
        return true
    }

    override fun isSupportAiDial(): Boolean {
        return true
    }

    override fun isNewNotifyAppList(): Boolean {
        return true
    }

    /**
     * Custom dials always go out with index 5 and built-in dials keep their own index. Any other
     * type becomes "dial_type_bin" with index 6. For example, an entity of type "x" with index 2
     * becomes ("dial_type_bin", 6).
     */
    override fun toWatchDialBean(entity: WatchDialEntity): WatchDialBean {
        return when (entity.dialType) {
            "dial_type_custom" -> WatchDialBean(
                "dial_type_custom",
                5,
                isCircleDial()
            )
            "dial_type_in_watch" -> WatchDialBean(
                "dial_type_in_watch",
                entity.dialIndex,
                isCircleDial()
            )
            else ->{//(bin文件表盘是6)
                WatchDialBean("dial_type_bin",
                    6,
                    isCircleDial()
                )
            }
        }
    }

    /**
     * This is the reverse mapping. Custom and bin dials get their fixed indexes 5 and 6, and
     * built-in dials keep theirs. An unknown type keeps its name with index 0. A round trip
     * therefore resets the index: an entity ("dial_type_bin", 2) comes back as ("dial_type_bin",
     * 6).
     */
    override fun toWatchDialEntity(dialEntity: WatchDialBean): WatchDialEntity {
        return when (dialEntity.dialType) {
            "dial_type_custom" -> WatchDialEntity(
                "dial_type_custom",
                5,
                dialEntity.isCirCle
            )
            "dial_type_in_watch" -> WatchDialEntity(
                dialEntity.dialType,
                dialEntity.dialIndex,
                dialEntity.isCirCle
            )
            "dial_type_bin" -> WatchDialEntity(
                "dial_type_bin",
                6,
                dialEntity.isCirCle
            )
            else ->{
                WatchDialEntity(dialEntity.dialType,
                    0,
                    dialEntity.isCirCle
                )}
        }
    }

    override fun getDeviceSportFunctions(): Int {
        // Bits 9 and 10 are added on top of the base flags. If mSportFunctions is 0, the result is
        // 512 + 1024 = 1536. If a bit is already set, ORing leaves it unchanged.
        return mSportFunctions or (1 shl 9) or (1 shl 10)
    }

    override fun getDeviceHealthFunctions(): Int {
        return mHealthFunctions
    }

    override fun isSupportQuerySaleStatisticInfo(): Boolean {
        return true
    }

    override fun isShowPreviewDials(): Boolean {
        return true
    }

    override fun isSupportAllSportMode(): Boolean {
        return true
    }

    /**
     * A new WizWLAdapter is built on each call, using the application from requireApplication().
     */
    override fun createTransHealthDevice(): ITransHealthDevice=WizWLAdapter(requireApplication())
    override fun isItelWatch(): Boolean {
        return true
    }
}
