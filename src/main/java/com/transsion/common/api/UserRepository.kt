/*
 * UserRepository is a singleton that turns HealthApiService calls into plain results for the rest
 * of the app. Nearly every fetch goes through request(). request() first runs retrofitInit under a
 * mutex, builds mClient once, checks login when asked, runs the call block and hands the
 * BaseResult to exactly one of the onSuccess, onRetry or onFail callbacks. Fetch methods copy the
 * result into a local variable from those callbacks, and paged fetches keep asking for higher page
 * numbers until a page comes back empty or the call does not succeed. Uploads go through
 * CloudUploadRequest instead. In this file mClient is assigned only inside request(), so the
 * methods that call mClient directly depend on an earlier request() having created it.
 */
package com.transsion.common.api

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.transsion.baselib.net.BaseResult
import com.transsion.baselib.net.Md5Util
import com.transsion.baselib.net.RetrofitClient
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.bean.BloodOxygenData
import com.transsion.common.bean.DailyItem
import com.transsion.common.bean.MotionRecordCyclingRemoteEntity
import com.transsion.common.bean.MotionRecordRemoteEntity
import com.transsion.common.bean.MotionRecordWalkRemoteEntity
import com.transsion.common.bean.PageBean
import com.transsion.common.bean.PrivacyLinkBean
import com.transsion.common.bean.PrivacyVersionBean
import com.transsion.common.bean.RemoteCity
import com.transsion.common.bean.RemoteWatchBloodOxygenBean
import com.transsion.common.bean.RemoteWatchBloodUploadBean
import com.transsion.common.bean.SportDistanceBean
import com.transsion.common.bean.SportMonthList
import com.transsion.common.bean.StepItem
import com.transsion.common.bean.UserInfoBean
import com.transsion.common.bean.WatchHeartRateItem
import com.transsion.common.bean.WatchHrvItem
import com.transsion.common.bean.WatchPressureItem
import com.transsion.common.bean.WatchSleepItem
import com.transsion.common.bean.WatchSleepUploadBean
import com.transsion.common.bean.WatchSportBean
import com.transsion.common.bean.WatchSportCalBean
import com.transsion.common.bean.WatchStepItem
import com.transsion.common.bean.WeatherInfoBean
import com.transsion.common.bean.WeightItem
import com.transsion.common.db.entity.City
import com.transsion.common.db.entity.ExtraSportEntity
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.db.entity.PhoneBloodOxygenEntity
import com.transsion.common.db.entity.PhoneHeartRateEntity
import com.transsion.common.db.entity.WatchBloodOxygenEntity
import com.transsion.common.db.entity.WatchHeartRateListEntity
import com.transsion.common.db.entity.WatchSleepListEntity
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.common.db.entity.WatchStepListEntity
import com.transsion.common.db.entity.WholePlanEntity
import com.transsion.common.global.Contants
import com.transsion.common.utils.AthenaActiveUtil
import com.transsion.common.utils.CloudUploadRequest
import com.transsion.common.utils.DateUtil
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.hubsdk.api.os.TranSystemProperties
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.spi.sport.ISportTodayDistSpi
import et.AppContextHolder
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.ServiceLoader
import java.util.TreeMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

object UserRepository {
    /**
     * Created from RetrofitClient.retrofit the first time request() finds RetrofitClient
     * initialized; request() does not rebuild it after that.
     */
    lateinit var mClient: HealthApiService
    /**
     * Holds the return value of RetrofitClient.init and is read and written only under mMutex.
     * After it becomes true, init is never repeated; while it is false, every request() tries init
     * again.
     */
    private var mHasInit = false
    /**
     * Serializes retrofitInit, so callers that start requests at the same time cannot run
     * RetrofitClient.init twice.
     */
    private val mMutex = Mutex()
    /**
     * Stays false until a request() sees RetrofitClient.initialized. From then on the
     * client-creation step is skipped.
     */
    private var mClientReady = false
    /**
     * One Gson instance shared by createJsonBody, requestWithLogin, sendRequest and the weather
     * and city parsers.
     */
    private val gson = Gson()
    /**
     * Set by retrofitInit to the server choice it made, and passed on to RetrofitClient.init.
     */
    var isTestServer = false
    /** The weather service's base, a setting that a test points at this machine's weather stand-in. */
    var weatherBaseUrl = "https://weather.example/wisdom/transit/"

    /**
     * Resolved from AppContextHolder on every access rather than cached here.
     */
    private val mApplication: Application get() = AppContextHolder.sApplication

    // 登录相关
    suspend fun logout(openId: String) {
        // withLogin is false, so the call goes out even when nobody is logged in. All three
        // outcomes are ignored.
        request({ mClient.getLogoutInfo(openId) }, { }, { }, { }, false)
    }

    suspend fun setPalmOpenId(id: String?) {
        LogUtil.logInfo("data#setPamlOpenId:$id")
        // A null id is stored as an empty string, so getPamlOpenId then returns "" rather than
        // null.
        DataStoreUtil.input(mApplication, "open_id_palm", id ?: "")
    }

    suspend fun getPamlOpenId(): String? {
        val id = DataStoreUtil.output(mApplication, "open_id_palm", "")
        LogUtil.logInfo("data#getPamlOpenId:$id")
        return id
    }

    /**
     * Returns the default "" when nothing has been stored under open_id.
     */
    suspend fun getOpenId() = DataStoreUtil.output(mApplication, "open_id", "")
    /**
     * Returns the stored id when there is one. Otherwise it runs syncInfo, and only if that
     * succeeds reads the store a second time. When the sync fails, the empty value is returned
     * unchanged.
     */
    suspend fun getOpenIdSync(): String {
        var openId = getOpenId()
        if (openId.isNotEmpty()) {
            return openId
        }
        if (!syncInfo()) {
            return openId
        }
        openId = getOpenId()
        return openId
    }

    // 运动相关
    suspend fun getExtraSportList(day: String): MutableList<ExtraSportEntity> {
        // Collects every page of results for one day. pageNum starts at 1 and grows by one for
        // each page that has items.
        val entities = mutableListOf<ExtraSportEntity>()
        // A TreeMap keeps its keys sorted, so the JSON body always lists day, pageNum and type in
        // that order. The same map is reused, and only pageNum is overwritten on each pass.
        val params = TreeMap<String,Any>()
        params["day"] = day
        params["type"] = 2
        var flag = true
        var pageNum = 1
        // request() calls one callback on every path, so each pass either moves to the next page
        // or clears flag. Example: pages 1 and 2 return 5 and 3 items and page 3 is empty, giving
        // 8 entities after three calls.
        while (flag) {
            params["pageNum"] = pageNum
            request(
                { mClient.uploadProfessionalSports(createJsonBody(params)).pageItems() },
                { items ->
                    entities.addAll(items)
                    if (items.isEmpty()) {
                        flag = false
                    } else {
                        pageNum++
                    }
                },
                { flag = false },
                { flag = false }
            )
        }
        return entities
    }

    // 同步相关
    suspend fun downloadFile(urlStr: String, localPath: String, updateProgress: (Float) -> Unit): Boolean {
        LogUtil.logInfo("downloadFile $urlStr,$localPath")
        try {
            val BUFFER_SIZE = 4096
            val buffer = ByteArray(BUFFER_SIZE)
            // A reply of any other type throws ClassCastException here, which the catch below
            // turns into false.
            val inputStream = mClient.getFromUrl(urlStr) as ResponseBody
            inputStream.byteStream().use { input ->
                FileOutputStream(File(localPath)).use { outputStream ->
                    val contentLength = inputStream.contentLength()
                    var totalBytesRead = 0
                    var bytesRead: Int
                    // The loop checks for cancellation before each 4096-byte read, so a cancelled
                    // coroutine stops within one chunk.
                    while (coroutineContext.isActive) {
                        bytesRead = input.read(buffer, 0, buffer.size)
                        if (bytesRead > 0) {
                            totalBytesRead += bytesRead
                            outputStream.write(buffer, 0, bytesRead)
                            if (contentLength > 0) {
                                // Progress is bytes read so far divided by the total. Example:
                                // 8192 of 16384 bytes gives 0.5.
                                val progress = totalBytesRead.toFloat() / contentLength
                                updateProgress(progress)
                            }
                        } else {
                            // read returns -1 at end of stream. That value, and 0, both end the
                            // loop.
                            break
                        }
                    }
                    // On cancellation it returns before flush. The partly written file is closed
                    // by use but stays on disk.
                    if (!coroutineContext.isActive) return false
                    outputStream.flush()
                }
            }
            return true
        } catch (e: Throwable) {
            LogUtil.logError("write failed $e")
            return false
        }
    }

    /**
     * Fetches every cycling page for the day containing timeInMs and maps each item to a
     * MotionRecordEntity with type 2. The return type is nullable, but this code always returns a
     * list, possibly empty.
     */
    suspend fun getTotalMonthCyclingData(timeInMs: Long): MutableList<MotionRecordEntity>? {
        var pageNum= 1
        val entities = mutableListOf<MotionRecordCyclingRemoteEntity>()
        val entities1 = mutableListOf<MotionRecordEntity>()
        // Formats the date with Locale.US, which keeps the digits ASCII whatever the device locale
        // is.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeInMs))
        var flag = true
        val params = TreeMap<String,Any>()
        params["day"] = date
        params["type"] = 2
        while (flag) {
            LogUtil.logInfo("getTotalMonthCyclingData pageNum:$pageNum")
            params["pageNum"] = pageNum
            request(
                { mClient.uploadCyclingData(createJsonBody(params)).pageItems() },
                { items ->
                    entities.addAll(items)
                    if (items.isEmpty()) {
                        flag = false
                    } else {
                        pageNum++
                    }
                },
                { flag = false },
                { flag = false }
            )
        }
        entities.let {
            for (item in it) {
                val entity = MotionRecordEntity()
                // The distance string is parsed, multiplied by 1000 and truncated: "2.5" gives
                // 2500. A missing or unparsable value gives 0.
                entity.mTotalDistance = ((item.distance?.toFloatOrNull() ?: 0f) * 1000).toInt()
                var bt = 0L
                // Start time and duration are set only when a begin time exists, and duration also
                // needs an end time. Otherwise the entity keeps its defaults. Duration example: an
                // end 90,500 ms after the begin gives 90 seconds.
                item.cyclingBegin?.let { begin ->
                    bt = DateUtil.parseDefaultDateTime(begin)
                    entity.mStartTime = bt
                    item.cyclingEnd?.let { end ->
                        entity.mDurationInSecond = ((DateUtil.parseDefaultDateTime(end) - bt) / 1000f).toInt()
                    }
                }
                entity.type = 2
                entity.mRemoteTrackerUrl = item.cyclingFileAddress
                entity.mRemotePerRecordsUrl = item.recordsFileAddress
                entity.mCalories = item.calories ?: 0

                entities1.add(entity)
            }
        }
        return entities1
    }

    /**
     * Same paging and mapping as the cycling fetch, but for fast-walking records, tagged type 0.
     * Here calories and step count arrive as strings and fall back to 0 when they cannot be
     * parsed.
     */
    suspend fun getTotalMonthWalkingData(timeInMs: Long): MutableList<MotionRecordEntity>? {
        var pageNum= 1
        val entities = mutableListOf<MotionRecordWalkRemoteEntity>()
        val entities1 = mutableListOf<MotionRecordEntity>()
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeInMs))
        var flag = true
        val params = TreeMap<String,Any>()
        params["day"] = date
        params["type"] = 2
        while (flag) {
            LogUtil.logInfo("getTotalMonthCyclingData pageNum:$pageNum")
            params["pageNum"] = pageNum
            request(
                { mClient.uploadFastWalkingData(createJsonBody(params)).pageItems() },
                { items ->
                    entities.addAll(items)
                    if (items.isEmpty()) {
                        flag = false
                    } else {
                        pageNum++
                    }
                },
                { flag = false },
                { flag = false }
            )
        }
        entities.let {
            for (item in it) {
                val entity = MotionRecordEntity()
                entity.type = 0
                entity.mTotalDistance = ((item.distance?.toFloatOrNull() ?: 0f) * 1000).toInt()
                var bt = 0L
                item.beginTime?.let { begin ->
                    bt = DateUtil.parseDefaultDateTime(begin)
                    entity.mStartTime = bt
                    item.endTime?.let { end ->
                        entity.mDurationInSecond = ((DateUtil.parseDefaultDateTime(end) - bt) / 1000f).toInt()
                    }
                }
                entity.mRemoteTrackerUrl = item.fileAddress
                entity.mRemotePerRecordsUrl = item.recordsFileAddress
                entity.mCalories = item.calories?.toIntOrNull() ?: 0
                entity.mStepCount = item.stepCount?.toIntOrNull() ?: 0
                entities1.add(entity)
            }
        }
        return entities1
    }

    /**
     * Same paging and mapping for running records, tagged type 1, with calories taken directly as
     * a nullable number.
     */
    suspend fun getTotalMonthRunData(timeInMs: Long): MutableList<MotionRecordEntity>? {
        var pageNum= 1
        val entities = mutableListOf<MotionRecordRemoteEntity>()
        val entities1: MutableList<MotionRecordEntity> = mutableListOf<MotionRecordEntity>()
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeInMs))
        var flag = true
        val params = TreeMap<String,Any>()
        params["day"] = date
        params["type"] = 2
        while (flag) {
            LogUtil.logInfo("getStep pageNum:$pageNum")
            params["pageNum"] = pageNum
            request(
                { mClient.uploadRunningData(createJsonBody(params)).pageItems() },
                { items ->
                    entities.addAll(items)
                    if (items.isEmpty()) {
                        flag = false
                    } else {
                        pageNum++
                    }
                },
                { flag = false },
                { flag = false }
            )
        }
        entities.let {
            for (item in it) {
                val entity = MotionRecordEntity()
                entity.type = 1
                entity.mTotalDistance = ((item.distance?.toFloatOrNull() ?: 0f) * 1000).toInt()
                var bt = 0L
                item.runBegin?.let { begin ->
                    bt = DateUtil.parseDefaultDateTime(begin)
                    entity.mStartTime = bt
                    item.runEnd?.let { end ->
                        entity.mDurationInSecond = ((DateUtil.parseDefaultDateTime(end) - bt) / 1000f).toInt()
                    }
                }
                entity.mRemoteTrackerUrl = item.runningFileAddress
                entity.mRemotePerRecordsUrl = item.recordsFileAddress
                entity.mCalories = item.calories ?: 0
                entities1.add(entity)
            }
        }
        return entities1
    }

    /**
     * Runs the running, cycling and walking fetches at the same time and merges their lists. The
     * first value of the Pair counts how many fetches returned a non-null list; with the fetches
     * above that is 3 whenever none of them throws.
     */
    suspend fun getTotalMonthData(timeInMs: Long): Pair<Int, MutableList<MotionRecordEntity>?> {
        var flag = 0
        var entities: MutableList<MotionRecordEntity>? = null
        // Guards flag and entities, because the three child coroutines update both.
        val lock = Mutex()
        // Each scope is built from the caller's coroutineContext, so the children share the
        // caller's Job and dispatcher, and cancelling the caller cancels them. The merged list
        // follows completion order, not the order the fetches were started.
        val async = CoroutineScope(coroutineContext).async {
            val runEntities = getTotalMonthRunData(timeInMs)
            lock.withLock {
                if (runEntities != null) {
                    flag++
                    entities = (entities ?: mutableListOf<MotionRecordEntity>()).apply { addAll(runEntities) }
                }
            }
        }
        val async1 = CoroutineScope(coroutineContext).async {
            val cyclingEntities = getTotalMonthCyclingData(timeInMs)
            lock.withLock {
                if (cyclingEntities != null) {
                    flag++
                    entities = (entities ?: mutableListOf<MotionRecordEntity>()).apply { addAll(cyclingEntities) }
                }
            }
        }
        val async2 = CoroutineScope(coroutineContext).async {
            val walkEntities = getTotalMonthWalkingData(timeInMs)
            lock.withLock {
                if (walkEntities != null) {
                    flag++
                    entities = (entities ?: mutableListOf<MotionRecordEntity>()).apply { addAll(walkEntities) }
                }
            }
        }
        val start = System.currentTimeMillis()
        // If any child throws, awaitAll rethrows and no Pair is returned.
        awaitAll(async, async1, async2)
        LogUtil.logInfo("getTotalMonthData flag=${flag},${System.currentTimeMillis() - start}")
        return Pair(flag, entities)
    }

    /**
     * Returns the most recent size readings, or null on a retry signal or failure.
     */
    suspend fun getBloodOxygenList(size: Int) : List<RemoteWatchBloodOxygenBean>? {
        var bloodOxygenList: List<RemoteWatchBloodOxygenBean>? = null
        request(
            { mClient.getRecentBloodOxygen(size) },
            { bloodOxygenList = it },
            { bloodOxygenList = null },
            { bloodOxygenList = null }
        )
        return bloodOxygenList
    }

    suspend fun getUserSportList() : SportMonthList? {
        var sportMonthList: SportMonthList? = null
        // Wraps ret with the SportMonthList constructor while keeping msg and flag, so request()
        // still judges success by the server's own flag.
        request(
            { mClient.getMonthlySportData().let { BaseResult(it.msg, it.flag, it.ret?.let(::SportMonthList)) } },
            { sportMonthList = it },
            { sportMonthList = null },
            { sportMonthList = null }
        )
        println("gsa $sportMonthList")
        return sportMonthList
    }

    /**
     * Fetches one caller-chosen page of HRV records. On failure only a log line is written, so the
     * result stays null.
     */
    suspend fun getWatchHrvData(day: String, pageNum: Int, pageSize: Int) : List<WatchHrvItem>? {
        var watchHrvData: List<WatchHrvItem>? = null
        val params = TreeMap<String,Any>()
        params["day"] = day
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        LogUtil.logDebug("UserRepository#getWatchHrvData, params: $params")
        request(
            { mClient.uploadHrvData(createJsonBody(params)).pageItems() },
            { watchHrvData = it },
            { watchHrvData = null },
            { LogUtil.logError("UserRepository#getWatchHrvData, fail: $it, params: $params") }
        )
        LogUtil.logError("UserRepository#getWatchHrvData, getWatchHrvData: ${watchHrvData}")
        return watchHrvData
    }

    /**
     * One page of pressure records. It has the same null-on-retry and null-on-failure behaviour as
     * the HRV fetch.
     */
    suspend fun getWatchPressData(day: String, pageNum: Int, pageSize: Int) : List<WatchPressureItem>? {
        var watchPressureItem: List<WatchPressureItem>? = null
        val params = TreeMap<String,Any>()
        params["day"] = day
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        LogUtil.logDebug("UserRepository#getWatchPressData, params: $params")
        request(
            { mClient.queryPressureInfo(createJsonBody(params)).pageItems() },
            { watchPressureItem = it },
            { watchPressureItem = null },
            { LogUtil.logError("UserRepository#getWatchPressData, fail: $it, params: $params") }
        )
        LogUtil.logError("UserRepository#getWatchPressData, getWatchPressData: ${watchPressureItem}")
        return watchPressureItem
    }

    /**
     * Returns the calorie summary for the given sport type, or null on any non-success.
     */
    suspend fun getWatchSportTotalCal(type: Int) : WatchSportCalBean? {
        var watchSportCalBean: WatchSportCalBean? = null
        request(
            { mClient.getProfessionalSportCalories(type) },
            { watchSportCalBean = it },
            { watchSportCalBean = null },
            { watchSportCalBean = null }
        )
        return watchSportCalBean
    }

    suspend fun getWatchSportListPerMonth(day: String) : List<WatchSportBean>? {
        var watchSportBeanList: List<WatchSportBean>? = null
        // Starts as an empty list, so a retry signal returns an empty list while a failure returns
        // null. Callers can tell the two cases apart.
        watchSportBeanList = mutableListOf()
        val params = TreeMap<String,Any>()
        params["day"] = day
        params["type"] = 2
        request(
            { mClient.uploadAllProfessionalSports(createJsonBody(params)).pageItems() },
            { watchSportBeanList = it },
            { },
            { watchSportBeanList = null }
        )
        return watchSportBeanList
    }

    /**
     * A retry signal and a failure both leave null. Only a success gives a list.
     */
    suspend fun getRemoteStepGoal(day: String): List<DailyItem>? {
        val params = TreeMap<String,Any>()
        params["day"] = day
        params["type"] = 2
        var watchSportCalBean: List<DailyItem>? = null
        request(
            { mClient.queryBaseData(createJsonBody(params)).pageItems() },
            { watchSportCalBean = it },
            { },
            { watchSportCalBean = null }
        )
        return watchSportCalBean
    }

    /**
     * Only a success sets the result. Every other outcome returns null.
     */
    suspend fun getRemoteTotalDist(type: Int): SportDistanceBean? {
        var sportDistanceBean: SportDistanceBean? = null
        request(
            { getRemoteTotalDistRequest(type) },
            { sportDistanceBean = it },
            { },
            { }
        )
        return sportDistanceBean
    }

    /**
     * One day's step records in a single call, with no paging. A failure is only logged and leaves
     * null.
     */
    suspend fun getWatchStep(day: String): List<WatchStepItem>? {
        var watchSportCalBean: List<WatchStepItem>? = null
        val params = TreeMap<String,Any>()
        params["day"] = day
        LogUtil.logDebug("UserRepository#getWatchStep, params: $params")
        request(
            { mClient.uploadStepRecord(createJsonBody(params)).pageItems() },
            { watchSportCalBean = it },
            { watchSportCalBean = null },
            { LogUtil.logError("UserRepository#getWatchStep, fail: $it, params: $params") }
        )
        return watchSportCalBean
    }
    /**
     * One day's heart-rate records in a single call. A failure is only logged and leaves null.
     */
    suspend fun getHeartRate(day: String): List<WatchHeartRateItem>? {
        var watchHeartRateItemList: List<WatchHeartRateItem>? = null
        val params = TreeMap<String,Any>()
        params["day"] = day
        LogUtil.logDebug("UserRepository#getHeartRate, params: $params")
        request(
            { mClient.uploadHeartRate(createJsonBody(params)).pageItems() },
            { watchHeartRateItemList = it },
            { watchHeartRateItemList = null },
            { LogUtil.logError("UserRepository#getHeartRate, fail: $it, params: $params") }
        )
        return watchHeartRateItemList
    }

    /**
     * Starts as an empty list. Success appends the page, a retry signal turns the result into
     * null, and a failure keeps the empty list.
     */
    suspend fun getSleep(day: String, pageNum: Int, pageSize: Int): MutableList<WatchSleepItem>? {
        var watchSleepItemList: MutableList<WatchSleepItem>? = mutableListOf()
        val params = TreeMap<String,Any>()
        params["day"] = day
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        LogUtil.logDebug("UserRepository#getSleep, params: $params")
        request(
            { mClient.querySleepInfo(createJsonBody(params)).pageItems() },
            { items -> watchSleepItemList?.addAll(items) },
            { watchSleepItemList = null },
            { LogUtil.logError("UserRepository#getSleep, fail: $it, params: $params") }
        )
        return watchSleepItemList
    }

    /**
     * One caller-chosen page of phone heart-rate records. The result is null unless the call
     * succeeds.
     */
    suspend fun getPhoneHeartRateData(day: String, pageNum: Int, pageSize: Int): List<PhoneHeartRateEntity>? {
        var heartRateEntities: List<PhoneHeartRateEntity>? = null
        val params = TreeMap<String, Any>()
        params["day"] = day
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        LogUtil.logDebug("UserRepository#getPhoneHeartRateData, params: $params")
        request(
            { mClient.uploadPhoneHeartRate(createJsonBody(params)).pageItems() },
            { heartRateEntities = it },
            { heartRateEntities = null },
            { LogUtil.logError("UserRepository#getPhoneHeartRateData, fail: $it, params: $params") }
        )
        LogUtil.logError("UserRepository#getPhoneHeartRateData, heartRateEntities: $heartRateEntities")
        return heartRateEntities
    }
    /**
     * One caller-chosen page of phone blood-oxygen records. The result is null unless the call
     * succeeds.
     */
    suspend fun getPhoneBloodOxygenData(day: String, pageNum: Int, pageSize: Int): List<PhoneBloodOxygenEntity>? {
        var bloodOxygenEntities: List<PhoneBloodOxygenEntity>? = null
        val params = TreeMap<String, Any>()
        params["day"] = day
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        LogUtil.logDebug("UserRepository#getPhoneBloodOxygenData, params: $params")
        request(
            { mClient.uploadPhoneBloodOxygen(createJsonBody(params)).pageItems() },
            { bloodOxygenEntities = it },
            { bloodOxygenEntities = null },
            { LogUtil.logError("UserRepository#getPhoneBloodOxygenData, fail: $it, params: $params") }
        )
        LogUtil.logError("UserRepository#getPhoneBloodOxygenData, getPhoneBloodOxygenData: $bloodOxygenEntities")
        return bloodOxygenEntities
    }

    /**
     * Pages through step counts the same way getExtraSportList does. The params map is rebuilt on
     * each pass so that every page carries a fresh sign.
     */
    suspend fun getStep(day: String): MutableList<StepItem> {
        var pageNum = 1
        val stepItems = mutableListOf<StepItem>()
        var flag = true

        while(flag) {
            LogUtil.logDebug("getStep pageNum:$pageNum")
            val params = TreeMap<String,Any>()
            params["day"] = day
            params["type"] = 2
            params["pageNum"] = pageNum
            // buildSign depends on the current time, so pages requested at different moments carry
            // different signs.
            params["sign"] = buildSign()
            LogUtil.logDebug("UserRepository#getStep, params: $params")
            request(
                { mClient.uploadStepCount(createJsonBody(params)).pageItems() },
                { items ->
                    stepItems.addAll(items)
                    if (items.isEmpty()) {
                        flag = false
                    } else {
                        pageNum++
                    }
                },
                { flag = false },
                { flag = false }
            )
        }
        return stepItems
    }

    suspend fun getPlan(today: Long): WholePlanEntity? {
        var entity: WholePlanEntity? = null
        // The explicit true matches the default, so the plan is fetched only for a logged-in user.
        request({ mClient.getUserPlanByDate(today) }, { entity = it }, { }, { }, true)
        return entity
    }

    /**
     * Pages weight records the same way getStep does, including a new sign on each page.
     */
    suspend fun getWeight(day: String): MutableList<WeightItem> {
        var pageNum = 1
        val weightItems = mutableListOf<WeightItem>()
        var flag = true
        while (flag) {
            LogUtil.logDebug("data#getWeight:${pageNum}")
            val params = TreeMap<String,Any>()
            params["day"] = day
            params["type"] = 2
            params["pageNum"] = pageNum
            params["sign"] = buildSign()
            request(
                { mClient.queryWeightData(createJsonBody(params)).pageItems() },
                { items ->
                    weightItems.addAll(items)
                    if (items.isEmpty()) {
                        flag = false
                    } else {
                        pageNum++
                    }
                },
                { flag = false },
                { flag = false }
            )
        }

        return weightItems
    }

    /**
     * Sends the stored privacy-acceptance language and time, and returns early when either has not
     * been recorded. The time is stored as a string and converted with toLong, so a non-numeric
     * stored value throws here.
     */
    suspend fun uploadAgreement(context: Context) {
        val language = DataStoreUtil.output(context.applicationContext, "key_privacy_click_language", "")
        val timeInMs = DataStoreUtil.output(context.applicationContext, "key_privacy_click_time", "0").toLong()
        if (timeInMs == 0L || language.isEmpty()) {
            return
        }
        val data = mutableMapOf<String,Any?>()
        data["language"] = language
        // Formats the stored millisecond time with the shared date-time pattern before sending it.
        data["time"] = Contants.getDateTimeFormat().format(timeInMs)
        LogUtil.logInfo("uploadAgreement")
        val req = CloudUploadRequest("user/agree/privacy")
        req.prepareBody(data)
        req.upload()
    }

    suspend fun getUser(): UserInfoBean? {
        // getOpenIdSync returns a non-null String, so this check catches only an empty id.
        val openId = getOpenIdSync()
        if (openId.isNullOrEmpty()) {
            LogUtil.logDebug("getUser openid is null")
            return null
        }
        val params = TreeMap<String, Any>()
        params["openid"] = openId
        var user: UserInfoBean? = null
        // Success with a non-null ret sets user. Every other outcome returns null.
        request({ mClient.updateUserInfo(createJsonBody(params)) }, { user = it }, { }, { })
        return user
    }
    /**
     * Needs both a PalmIDUtil.openId and a stored open id before it sends anything. Only the
     * fields that are not null are added, so null means leave that field unchanged in the request.
     */
    suspend fun setUser(nick:String?, sex:String?, age: String?, stature: String?, weight: String?, birthday:String?) : Boolean {
        val token = PalmIDUtil.openId
        if (token.isNullOrEmpty()) {
            LogUtil.logDebug("token is null")
            return false
        }
        val openId = getOpenIdSync()
        if (openId.isNullOrEmpty()) {
            LogUtil.logDebug("openid is null")
            return false
        }
        var ret = false
        val params = TreeMap<String,Any>()
        params["openid"] = openId
        if (nick != null) params["nick"] = nick
        if (sex != null) params["sex"] = sex
        if (age != null) params["age"] = age
        if (stature != null) params["stature"] = stature
        if (weight != null) params["weight"] = weight
        if (birthday != null) params["birthday"] = birthday
        // ret becomes true only when request() reaches onSuccess, which requires a success flag
        // and a non-null ret.
        request(
            { mClient.postInsInfo(createJsonBody(params)) },
            { ret = true },
            { ret = false },
            { ret = false }
        )
        return ret
    }
    /**
     * Returns true only after syncInfoDone has run on a successful reply. Each call passes it a
     * new BooleanRef.
     */
    suspend fun syncInfo(): Boolean {
        val token = PalmIDUtil.openId
        if (token.isNullOrEmpty()) {
            LogUtil.logDebug("data#syncInfo token is null")
            return false
        }
        var ret = false
        LogUtil.logDebug("data#syncInfo")
        request({ mClient.getUserInfo() }, { syncInfoDone(it, kotlin.jvm.internal.Ref.BooleanRef()); ret = true }, { }, { })
        return ret
    }
    suspend fun getWeatherData(lon: Float, lat: Float, day: Int) : WeatherInfoBean? {
        // The query is built by string templates, so the floats use Kotlin's toString form, for
        // example 116.4.
        val params = "?longitude=${lon}&latitude=${lat}&day=$day"
        try {
            // Any error here, whether a network failure, a wrong reply type or a parse failure, is
            // logged, and the method returns null.
            val body = mClient.postToUrl("${weatherBaseUrl}weather$params") as ResponseBody
            val jsonString = body.string()
            LogUtil.logInfo("getWeatherData $jsonString")
            return gson.fromJson(jsonString, WeatherInfoBean::class.java)
        } catch (e: Throwable) {
            LogUtil.logInfo("getWeatherData $e")
        }
        return null
    }

    suspend fun searchCity(name: String): List<City>? {
        // The name is URL-encoded as UTF-8, so "New York" becomes "New+York".
        val params = "?cityName=${URLEncoder.encode(name, "UTF-8")}"
        try {
            val body = mClient.getFromUrl("${weatherBaseUrl}cities$params") as ResponseBody
            val jsonString = body.string()
            LogUtil.logInfo("searchCity $name $jsonString")
            // A reply that Gson parses to null makes the .data access throw. The catch below then
            // returns null.
            val cityList = gson.fromJson(jsonString, RemoteCity::class.java)
            return cityList.data
        } catch (e: Throwable) {
            LogUtil.logInfo("searchCity $name $e")
        }
        return null
    }

    /**
     * Posts to path with or without a body, depending on whether requestData is null, and returns
     * the reply object serialized back to JSON. There is no try block, so errors reach the caller.
     */
    suspend fun sendRequest(path: String, requestData: RequestBody?): String? {
        return if (requestData == null) {
            gson.toJson(mClient.postToPath(path))
        } else {
            gson.toJson(mClient.postToPathWithBody(path, requestData))
        }
    }

    suspend fun feedbackUrl(userId: String): String? {
        var url: String? = null
        // withLogin is false, so the URL is fetched even without a login.
        request({ fetchFeedbackUrl(userId) }, { url = it }, { }, { }, false)
        return url
    }

    suspend fun getAllDevices(): List<HealthDeviceOnlineEntity>? {
        // Starts as an empty list. A retry signal keeps it, while a failure turns it into null.
        var entities: List<HealthDeviceOnlineEntity>? = mutableListOf<HealthDeviceOnlineEntity>()
        request({ mClient.getDeviceConfigV4() }, { entities = it }, { }, { entities = null }, false)
        return entities
    }

    suspend fun getBrandDevices(): List<HealthDeviceOnlineEntity>? {
        // Same empty-versus-null outcomes as getAllDevices, but for brand device configuration.
        var entities: List<HealthDeviceOnlineEntity>? = mutableListOf<HealthDeviceOnlineEntity>()
        request({ mClient.getBrandDeviceConfig() }, { entities = it }, { }, { entities = null }, false)
        return entities
    }

    suspend fun getPrivacyLink(): PrivacyLinkBean? {
        // Sends the default locale's language code, for example "en".
        val language = Locale.getDefault().language
        LogUtil.logInfo("getPrivacyLink language is $language")
        var link: PrivacyLinkBean? = null
        request({ mClient.getPrivacyAgreement(language) }, { link = it }, { }, { }, false)
        return link
    }

    suspend fun getPrivacyVersion(): PrivacyVersionBean? {
        var version: PrivacyVersionBean? = null
        // Asks for the popup version in the default locale's language code. Any non-success
        // returns null.
        request({ mClient.getPrivacyPopup(Locale.getDefault().language) }, { version = it }, { }, { }, false)
        return version
    }

    /**
     * Sends one heart-rate batch. The day comes from entity.time, and the list is copied into a
     * mutable list for the upload bean.
     */
    suspend fun uploadHeartRate(entity: WatchHeartRateListEntity) {
        val dateStr = Contants.getDateFormat().format(entity.time)
        CloudUploadRequest("health/heart/record").run {
            entity.run {
                prepareBody(WatchHeartRateItem(dateStr, heartRateList.toMutableList(), interval, did))
            }
            upload()
        }
    }

    /** A page of a list reply, read as its items. */
    private fun <T> BaseResult<PageBean<T>>.pageItems() = BaseResult(msg, flag, ret?.list)

    /**
     * Serializes the sorted map to JSON with a UTF-8 JSON media type. Example: day, pageNum and
     * type give {"day":…,"pageNum":…,"type":…}.
     */
    fun createJsonBody(body: TreeMap<String, out Any?>): RequestBody {
        val JSON = "application/json;charset=UTF-8".toMediaTypeOrNull()
        return gson.toJson(body)
            .toRequestBody(JSON)
    }

    /**
     * Sends one sleep batch, dated from entity.time, with a copy of its sleep list.
     */
    suspend fun uploadSleep(entity: WatchSleepListEntity) {
        val dateStr = Contants.getDateFormat().format(entity.time)
        CloudUploadRequest("health/sleep/record").run {
            entity.run {
                prepareBody(WatchSleepUploadBean(dateStr, sleepList.toMutableList(), did))
            }
            upload()
        }
    }

    @SuppressLint("SimpleDateFormat")
    suspend fun uploadBloodOxygen(entityList: Array<WatchBloodOxygenEntity>) {
        // The batch date comes from the first entry, so an empty array throws
        // ArrayIndexOutOfBoundsException. Each entry keeps its own full timestamp in the list.
        val time = Contants.getDateFormat().format(entityList[0].time)
        CloudUploadRequest("health/upload/user/blood/oxygen/data").run {
            val list = mutableListOf<BloodOxygenData>()
            list.addAll(entityList.map {
                BloodOxygenData(Contants.getDateTimeFormat().format(it.time),it.bloodOxygen,it.did)
            })
            prepareBody(RemoteWatchBloodUploadBean(time, list))
            upload()
        }
    }

    @SuppressLint("SimpleDateFormat")
    suspend fun uploadWatchSport(sportEntity: WatchSportListEntity) {
        // The Athena event and the SPI notification both happen before the upload, whatever the
        // upload's outcome turns out to be.
        AthenaActiveUtil.sendSportNumberAthena(sportEntity.type, true, sportEntity.startTime)

        LogUtil.logInfo("uploadWatchSport $sportEntity")
        // 给今日步数传递运动中数值
        ServiceLoader.load(ISportTodayDistSpi::class.java).forEach { it.onUploadWatchSport(sportEntity.startTime,sportEntity.type) }
        CloudUploadRequest("sports/upload/user/professional/data").run {
            sportEntity.run {
                // The start and end times are sent as formatted date-time strings, and the other
                // fields are passed through unchanged.
                prepareBody(WatchSportBean(
                    calories, deviceName, distance, Contants.getDateTimeFormat().format(endTime), heartRateList,
                    gap, type, Contants.getDateTimeFormat().format(startTime), steps, validTime, did
                ))
                upload()
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    suspend fun uploadWatchStep(stepEntity: WatchStepListEntity) {
        // Sends one day's step list, dated from stepEntity.time, together with the device name and
        // did.
        CloudUploadRequest("sports/upload/step/record").run {
            stepEntity.run {
                prepareBody(WatchStepItem(
                    Contants.getDateFormat().format(time), stepList.toMutableList(), deviceName, did
                ))
                upload()
            }
        }
    }
    /**
     * The sign is the MD5 of "HEALTH" followed by the current time in Contants.getDateTimeFormat(). It is
     * an empty string when Md5Util returns null.
     */
    fun buildSign(): String {
        return Md5Util.md5("HEALTH" + Contants.getDateTimeFormat().format(System.currentTimeMillis())).orEmpty()
    }

    /**
     * Central call path. Init, client creation and the optional login check each end with onFail
     * when they fail; after that the block runs and its result is routed. Every path, including a
     * thrown exception, invokes exactly one callback, and paged loops rely on that.
     */
    suspend fun <T: Any> request(
        getRequestBlock: suspend () -> BaseResult<T>,
        onSuccess: suspend (T) -> Unit,
        onRetry: suspend () -> Unit,
        onFail: (String) -> Unit,
        withLogin: Boolean = true) {
        try {
            // Failure here is reported as "gslb fail" before any network call is made.
            if (!retrofitInit(mApplication)) {
                onFail.invoke("gslb fail")
                return
            }
            if (!mClientReady) {
                // The client is created only once RetrofitClient reports that it is initialized.
                // mClientReady then keeps later calls from recreating it.
                mClientReady = if (RetrofitClient.initialized) {
                    mClient = RetrofitClient.retrofit.create(HealthApiService::class.java)
                    true
                } else {
                    false
                }
                if (!mClientReady) {
                    onFail.invoke("create client fail")
                    return
                }
            }
            if (withLogin) {
                if (!PalmIDUtil.isLoggedIn()) {
                    onFail.invoke("not login")
                    return
                }
            }

            val requestResult = getRequestBlock()

            LogUtil.logDebug("request result:${requestResult}")

            // A success with a null ret is not passed to onSuccess. onFail receives the server's
            // msg instead.
            if (requestResult.isSuccess) {
                requestResult.ret?.let { onSuccess(it) } ?: onFail.invoke(requestResult.msg)
                return
            }

            // Token 失效否则重试
            if (requestResult.flag == -9) {
                onRetry.invoke()
            } else {
                val failStr = if (requestResult.flag == -10) {
                    // Flag -10 starts a token refresh on a new IO scope. Its result is only
                    // logged, and the caller still gets onFail with the original msg.
                    val refreshResult = PalmIDUtil.refreshToken(CoroutineScope(Dispatchers.IO))
                    LogUtil.logDebug("refreshToken result: ${refreshResult}")
                    requestResult.msg
                } else {
                    requestResult.msg
                }
                onFail.invoke(failStr)
            }
        } catch (e: Throwable) {
            // Catches anything thrown by the block or by onSuccess and passes its message to
            // onFail, or "" when the message is null.
            onFail.invoke(e.message ?: "")
        }
    }

    /**
     * Runs a block that returns raw JSON through request() for the init and login checks, and then
     * judges that JSON itself.
     */
    suspend fun requestWithLogin(
        block: suspend () -> String?,
        onSuccess: suspend (Any?) -> Unit,
        onNonJson: suspend () -> Unit,
        onError: suspend (Exception) -> Unit,
    ) {
        var reply: String? = null
        var failure: String? = null
        request({ reply = block(); BaseResult("", 1, Unit) }, { }, { failure = "retry" }, { failure = it })
        // The reply is parsed only when no failure was recorded. A null reply or a parse error
        // gives a null result.
        val result = if (failure == null) runCatching { gson.fromJson(reply, BaseResult::class.java) }.getOrNull() else null
        // Failure wins first, then non-JSON, then the parsed flag. Example: a reply that parses as
        // a successful BaseResult calls onSuccess with its ret, and one with another flag calls
        // onError with its msg.
        when {
            failure != null -> onError(Exception(failure))
            result == null -> onNonJson()
            result.isSuccess -> onSuccess(result.ret)
            else -> onError(Exception(result.msg))
        }
    }

    suspend fun retrofitInit(application: Application): Boolean {
        return mMutex.withLock {
        if (!mHasInit) {
            // Devices that support Kolun read the test switch from a system property. All others
            // read the stored SWITCH_TEST_ENVIRONMENT flag.
            val useTestServer = if (KolunDataChanelUtil.isSupportKolun()) {
                TranSystemProperties.getBoolean("debug.palmsdk.test_mode", false)
            } else {
                DataStoreUtil.output(application, "SWITCH_TEST_ENVIRONMENT", false)
            }
            LogUtil.logInfo("data#testServer:$useTestServer");
            val baseUrl = if (useTestServer) "test-api.health.example" else "api.health.example"
            isTestServer = useTestServer
            LogUtil.logDebug("data#baseUrl:$baseUrl")
            // HTTP logging is enabled when the test server is chosen or when FORCE_SHOW_OKHTTP_LOG
            // is stored as true.
            val showLogDefault: Boolean = useTestServer
            val showLog: Boolean = DataStoreUtil.output(application, "FORCE_SHOW_OKHTTP_LOG", false)
            // The token lambda reads PalmIDUtil.token each time it runs, so RetrofitClient gets
            // the current token rather than a copy taken at init. A false result leaves mHasInit
            // false, and the next call tries again.
            mHasInit = RetrofitClient.init(application,
                baseUrl, "/health/",
                "HEALTH",
                showLogDefault || showLog, isTestServer, null, { PalmIDUtil.token })
        }
        LogUtil.logDebug("data#retrofitInit, mHasInit: $mHasInit")
        mHasInit
        }
    }
}
