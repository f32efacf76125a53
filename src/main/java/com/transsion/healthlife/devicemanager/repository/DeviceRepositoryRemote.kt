/*
 * Keeps an in-memory catalogue of supported health devices, built from a device list fetched from
 * the server, plus a separate brand list, both backed by the local repository's cache and
 * DataStore. On construction a background coroutine builds the catalogue from local data when the
 * local pid cache starts empty. getOnlineSupportDevices fetches the list, lowercases pids,
 * persists the list with a timestamp, then rebuilds the device list and the pid and product-code
 * maps through initOnlineSupportDevices. getOnlineSupportBrandDevice serves brands from memory or
 * cache and refetches when they are empty or overdue, letting one fetch run at a time. Device
 * pictures are preloaded into Glide's cache during each rebuild.
 */
package com.transsion.healthlife.devicemanager.repository

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.utils.DeviceUtil
import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.device.UnSupportDevice
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.spi.devicemanager.device.AbsHealthDevice
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceRepositoryRemote(
    private val context: Context,
    private val localRepository: DeviceRepositoryLocal
) {

    private var initialized = false

    /**
     * Rebuilt by initOnlineSupportDevices. The same instance is returned by
     * getOnlineSupportDevices, so callers holding it see later rebuilds; copy-on-write lets them
     * iterate while a rebuild runs.
     */
    private val onlineSupportAbsDeviceList = CopyOnWriteArrayList<AbsHealthDevice>()
    private val onlineSupportBrands = CopyOnWriteArrayList<HealthDeviceOnlineEntity>()
    /**
     * Keyed by the entry's pid. Public and live, so readers see it cleared and refilled during
     * each rebuild.
     */
    val onlineSupportAbsDevicePidMap = ConcurrentHashMap<String, AbsHealthDevice>()
    /**
     * Keyed by the last four characters of the pid. Unlike the pid map and list, it is not cleared
     * on rebuild, so codes from earlier rebuilds stay until a device with the same code overwrites
     * them.
     */
    private val onlineSupportAbsDeviceProductCodeMap = ConcurrentHashMap<String, AbsHealthDevice>()
    private val gson = Gson()

    /**
     * Set by compareAndSet before a brand fetch, so a concurrent caller skips fetching and returns
     * the brands already held.
     */
    private val isRequestingBrands = AtomicBoolean(false)

    init {
        // A standalone scope on the Default dispatcher keeps construction from blocking. The
        // nested launch runs the local load as a child of this job.
        CoroutineScope(Dispatchers.Default).launch {
            LogUtil.logVerbose("DeviceRepositoryRemote, init()")
            launch { getOnlineSupportDeviceFromLocal() }
        }
    }

    /**
     * Builds the catalogue only when the local pid cache is empty at the start. When it already
     * holds pids, the method only logs them.
     */
    private suspend fun getOnlineSupportDeviceFromLocal() {
        var devicePidCacheList = localRepository.cacheSupportDevicePidList
        if (devicePidCacheList.isEmpty()) {
            localRepository.initSupportDevicesFromLocal()
            devicePidCacheList = localRepository.cacheSupportDevicePidList
            initOnlineSupportDevices(devicePidCacheList)
        }
        LogUtil.logVerbose("DeviceRepositoryRemote, init() devicePidList = $devicePidCacheList")
    }

    suspend fun getOnlineSupportDevices(): CopyOnWriteArrayList<AbsHealthDevice> {
        // The locale is only logged, not used to pick the data.
        val language = context.resources?.configuration?.locales?.get(0)
        LogUtil.logVerbose("DeviceRepositoryRemoteLanguage, language = $language")

        // A null result leaves the caches and catalogue untouched, and the previously built list
        // is returned.
        UserRepository.getAllDevices()?.let { supportDevicesList ->
            supportDevicesList.also { list ->
                val newSupportDevicesList = ArrayList<HealthDeviceOnlineEntity>()
                // Pids are lowercased, so "AB12CD34" becomes "ab12cd34". Map keys and product
                // codes derived later use the lowercase form.
                list.forEach { device ->
                    newSupportDevicesList.add(device.copy(pid = device.pid.lowercase()))
                }
                LogUtil.logVerbose("DeviceRepositoryRemote, getOnlineSupportDevices:-> size = ${newSupportDevicesList.size}, list = $newSupportDevicesList")
                // 缓存设备列表
                CopyOnWriteArrayList<HealthDeviceOnlineEntity>().let { cachedList ->
                    cachedList.addAll(newSupportDevicesList)
                    // An empty server list neither overwrites the saved list nor rebuilds the
                    // catalogue, and `initialized` stays unchanged.
                    if (cachedList.isNotEmpty()) {
                        DataStoreUtil.input(
                            localRepository.context, "key_support_devices_list",
                            gson.toJson(cachedList)
                        )
                        // Stores the save time under its own key next to the list.
                        DataStoreUtil.input(
                            localRepository.context, "key_cached_all_devices_time",
                            System.currentTimeMillis()
                        )
                        // The list is persisted before the in-memory catalogue is rebuilt from the
                        // same entries.
                        localRepository.setCacheDeviceList(cachedList)
                        // 初始化
                        initOnlineSupportDevices(cachedList)
                        initialized = true
                    }
                }
            }
        }
        LogUtil.logVerbose("DeviceRepositoryRemote, getOnlineSupportDevices:->mOnlineSupportAbsDeviceList ${onlineSupportAbsDeviceList.size}")
        return onlineSupportAbsDeviceList
    }

    /**
     * Returns nothing. It refreshes when the pid map is empty or the local repository reports the
     * list overdue, and callers then read onlineSupportAbsDevicePidMap.
     */
    suspend fun getOnlineSupportAbsDevicePidMap() {
        if (onlineSupportAbsDevicePidMap.isEmpty() || localRepository.isAllDevicesOverdue()) {
            getOnlineSupportDevices()
        }
    }

    /**
     * Returns the live map, so later rebuilds change what the caller holds.
     */
    fun getOnlineSupportAbsDeviceProductCodeMap(): ConcurrentHashMap<String, AbsHealthDevice> {
        LogUtil.logVerbose("getOnlineSupportAbsDeviceProductCodeMap: mOnlineSupportAbsDeviceProductCodeMap=$onlineSupportAbsDeviceProductCodeMap")
        return onlineSupportAbsDeviceProductCodeMap
    }

    suspend fun getOnlineSupportBrandDevice(): CopyOnWriteArrayList<HealthDeviceOnlineEntity> {
        // On the first call the in-memory brand list is seeded from the local brand cache.
        onlineSupportBrands.apply {
            if (this.isEmpty()) {
                this.addAll(localRepository.cacheSupportBrandList)
            }
        }

        LogUtil.logDebug("DeviceRepositoryRemote#getOnlineSupportBrandDevice, isRequestingBrands: ${isRequestingBrands.get()}")
        // The flag is claimed only after the need check passes. A caller that loses the race
        // returns the current brands, which may be stale or empty.
        if ((onlineSupportBrands.isEmpty() || localRepository.isSupportBrandOverdue()) &&
            isRequestingBrands.compareAndSet(false, true)) {
            LogUtil.logVerbose("DeviceRepositoryRemote#getOnlineSupportBrandDevice()#getBrandDevices()")
            // A null result keeps the existing brand lists.
            UserRepository.getBrandDevices()?.let { brandList ->
                localRepository.cacheSupportBrandList.also {
                    it.clear()
                    it.addAll(brandList)
                    // The local cache is replaced and saved before the in-memory list is swapped,
                    // and the save time is stored under a separate key.
                    DataStoreUtil.input(
                        localRepository.context, "key_support_devices_brand_list",
                        localRepository.gson.toJson(it)
                    )
                    DataStoreUtil.input(
                        localRepository.context, "key_support_devices_brand_time",
                        System.currentTimeMillis()
                    )
                    onlineSupportBrands.clear()
                    onlineSupportBrands.addAll(brandList)
                }
                LogUtil.logVerbose("DeviceRepositoryRemote#getOnlineSupportBrandDevice()#getBrandDevices()#foreach")
            }
            // Released after the fetch whether or not it returned data, so a later call can fetch
            // again.
            isRequestingBrands.set(false)
        }
        LogUtil.logVerbose("DeviceRepositoryRemote#getOnlineSupportBrandDevice()#return, isRequestingBrands: ${isRequestingBrands.get()}")
        return onlineSupportBrands
    }

    /**
     * A null list only clears the pid map and device list.
     */
    private fun initOnlineSupportDevices(entityList: CopyOnWriteArrayList<HealthDeviceOnlineEntity>?) {
        LogUtil.logVerbose("DeviceRepositoryRemote, init intOnlineSupportDevice() entityList = $entityList")
        onlineSupportAbsDevicePidMap.clear()
        onlineSupportAbsDeviceList.clear()

        val localSupportAbsDeviceMap = localRepository.supportDeviceMap
        entityList?.forEach {

            // Cover local file support device data.
            val pid = it.pid
            // Entries with an empty pid are skipped, which keeps them out of the maps and away
            // from the substring below.
            if (pid.isEmpty()) {
                return@forEach
            }

            LogUtil.logDebug("localSupportAbsDeviceMap:$localSupportAbsDeviceMap pid:$pid version:${it.appVersion}")

            // Preloads the thumbnail, the card picture, and the high-resolution picture, falling
            // back to the card picture. A present high-resolution URL is then requested a second
            // time.
            loadDeviceImage(pid, it.thumbnail)
            loadDeviceImage(pid, it.cardPicture)
            loadDeviceImage(pid, it.highResolutionPicture ?: it.cardPicture)
            it.highResolutionPicture?.apply {
                loadDeviceImage(pid, it.highResolutionPicture)
            }

            val absDevice: AbsHealthDevice
            var bigImageUrl: String?
            if (localSupportAbsDeviceMap.containsKey(pid) &&
                DeviceUtil.isVersionSupported(context, it.appVersion)
            ) {
                // Taken when the pid is known locally and its app version is supported. The cast
                // requires the local entry to be a SupportDevice, or a ClassCastException is
                // thrown. Health and sport flags are converted with their current values passed
                // in, while operate flags start from 0.
                absDevice = (localSupportAbsDeviceMap[pid] as SupportDevice).let { absDevice ->
                    absDevice.setDeviceName(it.deviceName)
                    with(absDevice.mDelegate) {
                        mHealthFunctions = convertFunctions(it.healthFeature, mHealthFunctions)
                        mSportFunctions = convertFunctions(it.sportFeature, mSportFunctions)
                        mOperateFunctions = convertFunctions(it.functions, 0)
                    }
                    // A new wrapper around the updated delegate
                    SupportDevice(absDevice.mDelegate).also { device ->
                        device.mImageUrl = it.cardPicture
                    }
                }
                bigImageUrl = it.highResolutionPicture ?: it.cardPicture
            } else {
                // Pids unknown locally or with an unsupported app version become UnSupportDevice
                // entries carrying the online name, version and feature flags.
                absDevice = UnSupportDevice(pid, it.deviceName, it.appVersion).also { absDevice ->
                    absDevice.mHealthFunctions = absDevice.convertFunctions(
                        it.healthFeature,
                        absDevice.mSportFunctions
                    )
                    absDevice.mSportFunctions = absDevice.convertFunctions(
                        it.sportFeature,
                        absDevice.mSportFunctions
                    )
                    absDevice.mOperateFunctions = absDevice.convertFunctions(
                        it.functions,
                        absDevice.mOperateFunctions
                    )
                    absDevice.mImageUrl = it.cardPicture
                }
                bigImageUrl = it.highResolutionPicture ?: it.cardPicture
            }
            absDevice.mBigImageUrl = bigImageUrl
            // A later entry with the same pid replaces the earlier one in the map, but both stay
            // in the list.
            onlineSupportAbsDevicePidMap[pid] = absDevice

            // Takes the last four characters of the pid: "ab12cd34" gives "cd34". A pid shorter
            // than four characters makes substring throw.
            val productCode = pid.substring(pid.length - 4, pid.length)
            onlineSupportAbsDeviceProductCodeMap[productCode] = absDevice
            onlineSupportAbsDeviceList.add(absDevice)
        }

        LogUtil.logWarn("intOnlineSupportDevice: mOnlineSupportAbsDevicePidMap=$onlineSupportAbsDevicePidMap")
        LogUtil.logWarn("intOnlineSupportDevice: mOnlineSupportAbsDeviceProductCodeMap=$onlineSupportAbsDeviceProductCodeMap")
        LogUtil.logWarn("intOnlineSupportDevice: mOnlineSupportAbsDeviceList=$onlineSupportAbsDeviceList")
    }

    /**
     * Images are only preloaded into Glide's cache, and the result is logged.
     */
    private fun loadDeviceImage(pid: String, url: String?) {
        // The listener only logs. preload() fetches into Glide's cache without a view target.
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                LogUtil.logWarn("DeviceRepositoryRemote,load image fail \n name:$pid, \nurl:$url")
                // Returning false lets Glide continue its normal failure handling.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                LogUtil.logDebug("DeviceRepositoryRemote,load image complete \n name:$pid, \nurl:$url")
                // Returning false leaves the loaded resource to Glide's normal handling.
                return false
            }

        }).preload()
    }
}
