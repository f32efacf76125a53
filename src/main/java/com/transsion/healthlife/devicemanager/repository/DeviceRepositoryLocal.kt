/*
 * Keeps an in-memory catalogue of supported health devices. On construction, two background
 * coroutines restore the device list and the brand list from DataStore. setCacheDeviceList
 * rebuilds the pid-keyed cache of cloud entries and then calls refreshDevicesMap, which matches
 * that cache against the IHealthDevice implementations found by ServiceLoader. Matching devices
 * are wrapped in SupportDevice and registered both by full pid and by the pid's last four
 * characters. Two checks compare stored timestamps with the current time to tell callers whether
 * each cached list is at least a day old.
 */
package com.transsion.healthlife.devicemanager.repository

import android.content.Context
import android.text.format.DateUtils
import app.valmebex.DebugLogger
import app.valmebex.ErrorLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.spi.devicemanager.device.AbsHealthDevice
import com.transsion.spi.devicemanager.device.IHealthDevice
import java.util.ArrayList
import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceRepositoryLocal(val context: Context) {

    val gson: Gson = Gson()

    // 设备池，所有支持的设备类

    private val supportDeviceProductCodeMap = ConcurrentHashMap<String, AbsHealthDevice>()

    /**
     * Keyed by full pid and filled only by refreshDevicesMap; nothing here removes entries, so a
     * device stays registered even if a later cache drops its pid.
     */
    val supportDeviceMap = ConcurrentHashMap<String, AbsHealthDevice>()

    // 设备云数据缓存
    private val cacheSupportDevicePidMap = ConcurrentHashMap<String, HealthDeviceOnlineEntity>()

    /**
     * Replaced wholesale by setCacheDeviceList; when restored from DataStore its pids are
     * lowercased.
     */
    val cacheSupportDevicePidList = CopyOnWriteArrayList<HealthDeviceOnlineEntity>()

    /**
     * Only appended to by initSupportBrandFromLocal and never cleared here.
     */
    val cacheSupportBrandList = CopyOnWriteArrayList<HealthDeviceOnlineEntity>()

    init {

        // The scope is not stored, so these coroutines cannot be cancelled from here; the
        // constructor returns before either child finishes, so the lists may still be empty right
        // after construction.
        CoroutineScope(Dispatchers.Default).launch {

            LogUtil.logVerbose("DeviceRepositoryLocal, init()")

            launch {
                initSupportDevicesFromLocal()
            }

            launch {
                initSupportBrandFromLocal()
            }
        }
    }

    private suspend fun initSupportBrandFromLocal() {

        try {
            val cacheSupportBrandList = DataStoreUtil.output(context, "key_support_devices_brand_list", "")

            if (cacheSupportBrandList.isNotEmpty()) {

                val type = object : TypeToken<List<HealthDeviceOnlineEntity>>() {}.type

                // The local val shadows the field, which is why the field is reached through
                // this@DeviceRepositoryLocal.
                this@DeviceRepositoryLocal.cacheSupportBrandList.addAll(gson.fromJson(cacheSupportBrandList, type))
            }
        } catch (e: Exception) {
            ErrorLogger.logError("DeviceRepositoryLocal#initSupportBrandFromLocal(), " +
                    "", e.message, LogUtil)
        }
    }

    fun setCacheDeviceList(deviceList: List<HealthDeviceOnlineEntity>) {

        // The list and the map are cleared before being refilled, so readers on other threads can
        // briefly see them empty.
        cacheSupportDevicePidList.clear()

        cacheSupportDevicePidList.addAll(deviceList)

        cacheSupportDevicePidMap.clear()

        // 缓存设备列表
        cacheSupportDevicePidList.forEach {

            // If two entries share a pid, the map keeps the later one while the list keeps both.
            cacheSupportDevicePidMap[it.pid] = it
        }

        refreshDevicesMap("DeviceRepositoryLocal init mCacheSupportDevicePidList.size = ${cacheSupportDevicePidList.size}, mCacheSupportDevicePidMap.size = ${cacheSupportDevicePidMap.size}")
    }

    suspend fun initSupportDevicesFromLocal() {

        val cacheSupportDeviceList = DataStoreUtil.output(context, "key_support_devices_list", "")

        LogUtil.logVerbose("DeviceRepositoryLocal, init() cacheSupportDeviceList = $cacheSupportDeviceList")

        try {
            if (cacheSupportDeviceList.isNotEmpty()) {

                val type = object : TypeToken<List<HealthDeviceOnlineEntity>>() {}.type

                // Lowercasing means lookups in refreshDevicesMap match only implementations whose
                // getPid returns lowercase letters.
                setCacheDeviceList(gson.fromJson<ArrayList<HealthDeviceOnlineEntity>>(cacheSupportDeviceList, type)
                    .map {

                        it.copy(pid = it.pid.lowercase())
                    })
            }
        } catch (e: Exception) {

            // Read or parse failures are only logged, leaving the cache as it was.
            DebugLogger.logDebug("DeviceRepositoryLocal, ", e.message, LogUtil)
        }
    }

    /**
     * 判断 cache 数据是否超过一天
     */
    suspend fun isAllDevicesOverdue(): Boolean {

        //当前时间减去上次缓存时间小于一天，则视为缓存数据有效
        val lastCacheTime = DataStoreUtil.output(context, "key_cached_all_devices_time", 0L)

        LogUtil.logDebug("DeviceRepositoryLocal#isAllDevicesOverdue, lastCacheTime: $lastCacheTime")

        // With no stored time the default 0 makes the difference the whole epoch time, so the
        // result is true; because of abs, a stored time more than 86,400,000 ms in the future also
        // counts as overdue.
        return abs(System.currentTimeMillis() - lastCacheTime) >= DateUtils.DAY_IN_MILLIS
    }

    /**
     * 判断 cache 数据是否超过一天
     */
    suspend fun isSupportBrandOverdue(): Boolean {

        //当前时间减去上次缓存时间小于一天，则视为缓存数据有效
        val lastCacheTime = DataStoreUtil.output(context, "key_support_devices_brand_time", 0L)

        LogUtil.logDebug("DeviceRepositoryLocal#isSupportBrandOverdue, lastCacheTime: $lastCacheTime")

        return abs(System.currentTimeMillis() - lastCacheTime) >= DateUtils.DAY_IN_MILLIS
    }

    fun refreshDevicesMap(from: String) {

        val loader = ServiceLoader.load(
            IHealthDevice::class.java,
            DeviceRepositoryLocal::class.java.classLoader
        )

        LogUtil.logVerbose("DeviceRepositoryLocal: from=($from), ${loader.filterIsInstance<AbsHealthDevice>().size}")

        val productCodeMap = supportDeviceProductCodeMap

        val deviceMap = supportDeviceMap

        loader.filterIsInstance<AbsHealthDevice>().forEach { baseDevice ->

            val pid = baseDevice.getPid()

            // 设备 PID 仅处理合法数据
            if (pid.startsWith("0x") && pid.length == 20) {

                if (!deviceMap.containsKey(pid)) {

                    // Implementations with no cloud entry are left out of both maps silently, so a
                    // later refresh after new cache data can still add them.
                    if (cacheSupportDevicePidMap.containsKey((baseDevice).getPid())) {

                        deviceMap[(baseDevice).getPid()]?.let {

                            baseDevice.setDeviceName(it.getDeviceName())
                        }

                        // A null cardPicture becomes an empty string, and the big image falls back
                        // to the card picture.
                        var imageUrl: String = cacheSupportDevicePidMap[(baseDevice).getPid()]?.cardPicture ?: ""

                        val absHealthDevice = SupportDevice(baseDevice).apply {

                            mImageUrl = imageUrl

                            mBigImageUrl = "${cacheSupportDevicePidMap[(baseDevice).getPid()]?.highResolutionPicture
                                ?: imageUrl}"
                        }

                        // For a pid ending in "a1b2" the key is "a1b2"; two pids sharing their
                        // last four characters overwrite each other here, and the one iterated
                        // later wins.
                        productCodeMap[pid.substring(
                            pid.length - 4,
                            pid.length
                        )] = absHealthDevice // pid 后 4 位设置到 productCodeMap

                        deviceMap[pid] = absHealthDevice // pid 设置到 deviceMap
                    }
                } else
                    LogUtil.logWarn("$pid is duplicate")
            } else
                LogUtil.logError("$pid is not valid")
        }

        LogUtil.logVerbose("refreshDevicesMap: mSupportDeviceProductCodeMap=$productCodeMap")
    }
}
