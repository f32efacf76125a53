/*
 * Base class for health devices that supplies default behaviour for many device operations: most
 * of them only log and do nothing or return null, so subclasses override just what their device
 * supports. Subclasses fill in the image URLs and the health and sport function masks, and can
 * derive those masks from hex text with convertFunctions. Each MAC can have one operate proxy
 * registered through setProxy, and a later setProxy for the same MAC replaces the earlier one.
 * onConnectChange then forwards connection changes for that MAC to its proxy.
 */
package com.transsion.spi.devicemanager.device

import android.text.TextUtils
import android.util.Log

import com.transsion.spi.device.IDeviceCameraListener
import com.transsion.spi.devicemanager.bean.SalesStatisticsBean
import com.transsion.spi.devicemanager.bean.TransSalesMarket
import com.transsion.spi.devicemanager.device.watch.WatchDialLayoutBean
import com.transsion.spi.devicemanager.device.watch.WatchDynamicDialBackgroundBean

import java.util.HashMap

abstract class AbsHealthDevice : IHealthDevice,
    IHealthDeviceConnectedOperate,
    IHealthDeviceOperateProxy {
    companion object {
        private const val TAG = "AbsHealthDevice"
    }

    //按设备MAC保存的回调
    private val mProxyDeviceOperateCallback = HashMap<String, IHealthDeviceOperateProxy>()
    var mOperateFunctions: Int = 0

    //获取设备的图片，子类有需要使用主动赋值
    var mImageUrl:String = ""
    var mBigImageUrl:String = ""

    /**
     * Default masks with the low 4 bits (15) and low 9 bits (511) set; the getters below return
     * them unchanged until a subclass reassigns them.
     */
    var mHealthFunctions: Int = 15
    var mSportFunctions: Int = 511

    abstract fun init()

    override fun getImageUrl(): String? {
        return mImageUrl
    }

    override fun getBigImageUrl(): String? {
        return mBigImageUrl
    }

    /** The dial's shape: true for a round dial. */
    fun getDialShape(): Boolean = isCircleDial()

    override fun sendThreeCircleGoals(exerciseMinutes: Int, activeCalories: Int, standHours: Int) {
        Log.i(TAG, "sendThreeCircleGoals()")
    }


    /**
     * The default gives no device info, so callers must handle null.
     */
    override suspend fun getDeviceInfo(): SalesStatisticsBean? {
        Log.i(TAG, "getDeviceInfo()")
        return null
    }

    override fun getDeviceSportFunctions(): Int {
        return mSportFunctions
    }

    override fun getDeviceHealthFunctions(): Int {
        return mHealthFunctions
    }


    override fun unRegisterCameraOperationListener(iDeviceCameraListener: IDeviceCameraListener) {
        // Clears the listener by registering null, whatever listener is passed in.
        registerCameraOperationListener(null)
    }

    override fun abortTransCustomDial() {
        Log.i(TAG, "abortTransCustomDial()")
    }

    override fun queryDeviceSalesMarket(): TransSalesMarket? {
        Log.i(TAG, "queryDeviceSalesMarket()")
        return null
    }

    override fun sendWatchDynamicDialBackgroundInfo(watchDialLayoutBean: WatchDynamicDialBackgroundBean) {
        Log.i(TAG, "sendWatchDynamicDialBackgroundInfo: watchDialLayoutBean=${watchDialLayoutBean}")
    }

    override fun sendCustomWatchDialFile(watchDialLayoutBean: WatchDialLayoutBean, imagePath:String) {
        Log.i(TAG, "sendCustomWatchDialFile(): watchDialLayoutBean=${watchDialLayoutBean}, imagePath=${imagePath}")
    }

    // 只解析以"0x"开头的16进制字符串，其他情况返回默认值
    fun convertFunctions(
        value: String?,
        defaultValue: Int
    ): Int {
        if (TextUtils.isEmpty(value)) {
            return defaultValue
        }
        var number = defaultValue
        var numberStr = ""
        // Example: "0x1F" becomes "1F" and parses to 31, while "1F" or a bare "0x" keeps
        // defaultValue.
        if (value != null && value.startsWith("0x")) { // 16进制
            numberStr = value.replace("0x", "")
        }
        if (numberStr.isNotEmpty()) {
            number = numberStr.toInt(16)
        }
        return number
    }

    fun setProxy(
        mac: String,
        iHealthDeviceOperateProxy: IHealthDeviceOperateProxy
    ) {
        mProxyDeviceOperateCallback[mac] = iHealthDeviceOperateProxy
    }

    fun getProxy(mac: String): IHealthDeviceOperateProxy? {
        // An empty map returns early, and a MAC with no proxy also yields null.
        if (mProxyDeviceOperateCallback.isEmpty()) {
            return null
        }
        return mProxyDeviceOperateCallback[mac]
    }

    override fun onConnectChange(
        mac: String,
        newConectState: ConnectState
    ) {
        // Only the last five characters of the MAC are logged; shorter values are logged whole.
        Log.d(
            TAG,
            "onConnectChange: mac=${if (mac.length > 5) mac.substring(mac.length - 5, mac.length) else mac}, newConectState=${newConectState}"
        )
        val proxy: IHealthDeviceOperateProxy? = mProxyDeviceOperateCallback[mac]
        // With no proxy registered for this MAC, the change is only logged.
        if (proxy != null) {
            proxy.onConnectChange(mac, newConectState)
        }

    }
}
