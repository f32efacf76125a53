/*
 * Describes a round-dial watch model whose link object is HwLordanixDevice, and owns a one-time
 * setup of the BLE hub, the HTTP client and SFSDK in its companion object. init(),
 * createTransHealthDevice() and QiwoFlutterDataHandler each call initializeSdk(). Whichever call
 * comes first does the work, and later calls return at once. The dial converters keep built-in
 * indexes unchanged and place custom and bin dials at index 5.
 */
package com.transsion.devices.watchqiwo

import android.app.Application
import et.AppContextHolder
import app.ble.connect.BleConnectionHub
import com.prisavan.qjs.utils.SFSDK
import com.transsion.common.device.BaseWearableDevice
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.WatchDialBean
import com.transsion.dalnolix.qiwo.ApplicationHolder
import com.transsion.dalnolix.qiwo.HwLordanixDevice
import http.HttpClient
import http.HttpConfig
import org.pelvolix.http.framework.HttpEnum

class ItelISWN8 : BaseWearableDevice() {
    /**
     * Runs the shared one-time setup, so calling init() again costs only a locked flag check.
     */
    override fun init() {
        initializer.initializeSdk()
    }

    override fun getOperateList(): ArrayList<Int> = OperateFeature.INSTANCE.itelN8TotalOperate

    // The name is fixed for this model; setting it has no effect.
    override fun getDeviceName(): String = "itel ISW-N8"
    override fun setDeviceName(name: String) {}

    override fun getPid(): String = "0x00000002160310101b"

    override fun getDeviceHealthFunctions(): Int = mHealthFunctions
    /**
     * The inherited sport flags always gain bits 0x200 and 0x400; for example, 0x3 becomes 0x603.
     */
    override fun getDeviceSportFunctions(): Int = mSportFunctions or
                0x200 or
                0x400

    override fun isCircleDial(): Boolean = true

    override fun isShowPreviewDials(): Boolean = false

    override fun getDeviceType(): Int = 0

    override fun getSupportVersion(): String = ""

    override fun getImageRes(): Int = 0
    override fun isNewNotifyAppList(): Boolean = true
    override fun isSupportSwitchDial(): Boolean = true

    override fun isItelWatch(): Boolean {
        return true
    }

    override fun getCapabilityCode(): Int {
        return 0x14
    }

    /**
     * Setup runs first so HwLordanixDevice is never built before the SDK is set up, even when init()
     * has not been called.
     */
    override fun createTransHealthDevice(): ITransHealthDevice {
        initializer.initializeSdk()
        return HwLordanixDevice(requireApplication())
    }

    override fun defaultDisplayTime(): Int {
        return 10
    }

    /**
     * A built-in dial index passes through unchanged. Custom dials and every other type both go
     * out at index 5, with the other types tagged as bin. The circle flag comes from
     * isCircleDial(), so it is always true.
     */
    override fun toWatchDialBean(entity: WatchDialEntity): WatchDialBean {
        return when (entity.dialType) {
            "dial_type_in_watch" -> WatchDialBean(
                "dial_type_in_watch",
                entity.dialIndex,
                isCircleDial()
            )
            "dial_type_custom" -> WatchDialBean(
                "dial_type_custom",
                5,
                isCircleDial()
            )
            else -> {
                WatchDialBean("dial_type_bin", 5, isCircleDial())
            }
        }
    }

    /**
     * A built-in index is copied as it is. Custom and bin dials both come back at index 5, and an
     * unknown type keeps its name at index 0. The circle flag is copied from the bean.
     */
    override fun toWatchDialEntity(dialEntity: WatchDialBean): WatchDialEntity {
        return when (dialEntity.dialType) {
            "dial_type_in_watch" -> WatchDialEntity(
                dialEntity.dialType,
                dialEntity.dialIndex,
                dialEntity.isCirCle
            )
            "dial_type_custom" -> WatchDialEntity(
                "dial_type_custom",
                5,
                dialEntity.isCirCle
            )
            "dial_type_bin" -> WatchDialEntity(
                "dial_type_bin",
                5,
                dialEntity.isCirCle
            )
            else -> WatchDialEntity(dialEntity.dialType, 0, dialEntity.isCirCle)
        }
    }

    /**
     * Other classes reach this companion by its name, ItelISWN8.initializer. Its flag is separate
     * from the one in ItelISWN8P's companion, so each class runs the setup on its own.
     */
    companion object initializer {
        /**
         * This flag is read and written only inside the lock. It is set only after every step has
         * returned, so if any step throws, the next call runs the whole setup again.
         */
        private var initialized = false

        // Sets up the HTTP client and the watch SDK once per process.
        fun initializeSdk() {
            // The lock is the companion object itself, so concurrent callers block until the first
            // one finishes and then see the flag set.
            synchronized(this) {
                if (initialized) {
                    return
                }
                // AppContextHolder.sApplication must already hold the application before the first
                // call, because the BLE hub, the HTTP config, ApplicationHolder and SFSDK all
                // receive it.
                val application: Application = AppContextHolder.sApplication
                BleConnectionHub.initialize(application)
                val httpConfig = HttpConfig()
                httpConfig.enableLog = true
                httpConfig.cookie = null
                httpConfig.context = application
                httpConfig.xxHttp = HttpEnum.XX_Http.OK_HTTP
                httpConfig.retryCount = 8
                httpConfig.listener = null
                httpConfig.proxy = null
                httpConfig.sslSocketFactory = null
                httpConfig.interceptor = null
                httpConfig.networkInterceptor = null
                // The cache size works out to 128 × 1024 × 1024 = 134,217,728 bytes.
                httpConfig.cacheSize = 128 * 1024 * 1024
                httpConfig.connectTimeout = 12000
                httpConfig.readTimeout = 12000
                httpConfig.writeTimeout = 12000
                httpConfig.poolSize = 100
                httpConfig.cachePath = null
                // The config is fully filled in before it is handed over, and ApplicationHolder is
                // assigned before SFSDK.init runs.
                HttpClient.setConfig(httpConfig)
                ApplicationHolder.sApplication = application
                SFSDK.getInstance().init(application)
                // The flag is set last, so a partly finished setup is never marked as done.
                initialized = true
            }
        }
    }
}
