package com.transsion.module.device

import com.transsion.common.device.BaseWearableDevice
import com.transsion.common.device.FirmwareUpgradeListener
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.WatchDialBean
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The watch at the far end: a brand device whose driver answers what a test puts in [answers]
 * (by method name) and keeps every call in [calls].
 */
class TestWatch @JvmOverloads constructor(private val noDisturbSwitch: Boolean = false) : BaseWearableDevice() {
    val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()
    val answers = mutableMapOf<String, (List<Any?>) -> Any?>()

    override fun createTransHealthDevice(): ITransHealthDevice =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ITransHealthDevice::class.java)) { _, method, args ->
            val list = args?.toList() ?: emptyList()
            calls += method.name to list
            answers[method.name]?.invoke(list) ?: when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Float.TYPE -> 0f
                else -> null
            }
        } as ITransHealthDevice

    fun argsOf(name: String) = calls.last { it.first == name }.second

    /** The arguments of each call of this name, in order. */
    fun values(name: String) = calls.filter { it.first == name }.map { it.second }

    /** Connected as the device manager holds a watch, with the firmware listener its connect callback sets. */
    @JvmOverloads
    fun connect(mac: String = MAC): HealthDeviceClient {
        classicMac = mac
        device.setOnFirmwareUpgradeListener(FirmwareUpgradeListener(this))
        val client = HealthDeviceClient(SupportDevice(this), mac)
        client.mConnectState = ConnectState.STATE_CONNECTED
        DeviceManager.currentClientRef.set(client)
        // an earlier watch's last state must not close the screens
        DeviceManager.heartRateFlow.resetReplayCache()
        return client
    }

    override fun init() {}
    override fun getOperateList(): ArrayList<Int> = arrayListOf(512)
    override fun getDeviceName(): String = "Test Watch"
    override fun setDeviceName(name: String) {}
    override fun getPid(): String = "0x0000000000000000a1b2"
    override fun getDeviceHealthFunctions(): Int = 0
    override fun getDeviceSportFunctions(): Int = 0
    override fun isCircleDial(): Boolean = true
    override fun isShowPreviewDials(): Boolean = false
    override fun getDeviceType(): Int = 0
    override fun getSupportVersion(): String = ""
    override fun getImageRes(): Int = 0
    override fun isNewNotifyAppList(): Boolean = true
    override fun isSupportSwitchDial(): Boolean = true
    override fun getCapabilityCode(): Int = 0
    override fun hasNoDisturbSwitch(): Boolean = noDisturbSwitch
    override fun isCanSetBrightScreenPeriod(): Boolean = true
    override fun toWatchDialBean(watchDialEntity: WatchDialEntity) =
        WatchDialBean(watchDialEntity.dialType, watchDialEntity.dialIndex, true)
    override fun toWatchDialEntity(watchDialBean: WatchDialBean) =
        WatchDialEntity(watchDialBean.dialType, watchDialBean.dialIndex, true)

    companion object {
        const val MAC = "AA:BB:CC:DD:EE:44"

        @JvmStatic
        fun disconnect() = DeviceManager.currentClientRef.set(null)
    }
}
