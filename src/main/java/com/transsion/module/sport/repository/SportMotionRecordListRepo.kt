/*
 * Loads, downloads and regroups sport records from three sources: phone motion records, watch
 * sport records and extra sport entries, all mapped to ISportTodayDistSpi.SportCommonEntity. The
 * download methods fetch one month from UserRepository, store the rows through the local DAOs and
 * mark that month in a DataEntity via updateMonthDataFlag. The query methods start one coroutine
 * per source in the caller's context and merge their results into a single list guarded by a
 * Mutex, so the order of sources in the result depends on which job finishes first.
 * getAdapterConvertData turns month-keyed groups into month header nodes sorted newest first.
 */
package com.transsion.module.sport.repository

import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.DataEntity
import com.transsion.common.db.entity.ExtraSportEntity
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.common.utils.DateUtil
import com.transsion.module.sport.utils.spi.extraToCommonEntity
import com.transsion.module.sport.utils.spi.mobileToCommonEntity
import com.transsion.module.sport.utils.spi.watchToCommonEntity
import com.transsion.module.sport.view.adapter.MonthHeaderItem
import com.transsion.module.sport.view.adapter.SportRecordItem
import com.transsion.spi.sport.ISportTodayDistSpi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.health.dao.StepRecord
import com.chad.library.adapter.base.entity.node.BaseNode
import database.HealthDatabaseProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

object SportMotionRecordListRepo {
    /**
     * The DataEntity is keyed by the "yyyy-MM" text of time and is created with defaults when
     * missing. Only MOBILE stores flag; WATCH and EXTRA ignore it and set a boolean. Any other
     * source leaves the entity unchanged, but it is still written back.
     */
    fun updateMonthDataFlag(time: Long, soucre: ISportTodayDistSpi.SportSource, flag: Int) {
        val monthStr = SimpleDateFormat("yyyy-MM", Locale.US).format(time)
        val dataEntity = HealthDatabaseProvider.dataEntityDao().getData(monthStr) ?: DataEntity.getDefault(monthStr)
        when (soucre) {
            ISportTodayDistSpi.SportSource.MOBILE -> {
                dataEntity.hasPhoneSportFlag = flag
            }
            ISportTodayDistSpi.SportSource.WATCH -> dataEntity.hasWatchSport = true
            ISportTodayDistSpi.SportSource.EXTRA -> dataEntity.hasExtraSport = true
            else -> {}
        }
        HealthDatabaseProvider.dataEntityDao().insertAndReturnId(dataEntity)
    }
    /**
     * The three launches may run in parallel on a multithreaded dispatcher, so every addAll
     * happens under the mutex. A source whose DAO returns null or an empty list adds nothing.
     */
    suspend fun queryAll(): List<ISportTodayDistSpi.SportCommonEntity> {
        // Jobs share the caller's context, so they are children of the calling job
        val scope = CoroutineScope(coroutineContext)
        val mutex = Mutex()
        val resultEntities = arrayListOf<ISportTodayDistSpi.SportCommonEntity>()
        joinAll(
            scope.launch{
                val mobile = HealthDatabaseProvider.motionRecordDao().getAll()?.map { it.mobileToCommonEntity() }
                mutex.withLock {
                    if (!mobile.isNullOrEmpty()) resultEntities.addAll(mobile)
                }
            },
            scope.launch{
                // Each watch row is cast to StepRecord, and its fields are passed positionally as
                // source, start, end, type, count, steps, distance, calories and label.
                val watch = HealthDatabaseProvider.watchSportDao().getAll()?.map { it as StepRecord
                    ISportTodayDistSpi.SportCommonEntity(
                        ISportTodayDistSpi.SportSource.WATCH,
                        it.startTime,
                        it.endTime,
                        it.type,
                        it.count,
                        it.steps,
                        it.distance,
                        it.calories,
                        it.label,
                    )
                }
                mutex.withLock {
                    if (!watch.isNullOrEmpty()) resultEntities.addAll(watch)
                }
            },
            scope.launch {
                val extra = HealthDataBase.getInstance().extraSportDao().getAll()?.map { it.extraToCommonEntity() }
                mutex.withLock {
                    if (!extra.isNullOrEmpty()) resultEntities.addAll(extra)
                }
            },
        )
        // joinAll has already waited for all three jobs, so the list is complete here.
        return resultEntities
    }

    /**
     * result.first is the mobile flag and result.second is the month's records. The flag is
     * written only when the list is non-null. A record is inserted only if no stored row has the
     * same mStartTime. The returned list still includes the records that were skipped.
     */
    suspend fun downloadOneMonthMobileData(timestamp: Long): MutableList<MotionRecordEntity>? {
        val result = UserRepository.getTotalMonthData(timestamp)
        result.second?.let {
            updateMonthDataFlag(timestamp, ISportTodayDistSpi.SportSource.MOBILE, result.first)
        }
        return result.second?.apply dataList@ {
            for (entity in this) {
                HealthDatabaseProvider.motionRecordDao().apply {
                    if (getByTime(entity.mStartTime) == null) {
                        insert(entity)
                    }
                }
            }
        }
    }

    /**
     * The comparator is reversed (month against element), so the list stays sorted newest month
     * first. Example: with headers [M3, M1], inserting M2 gives binarySearch -2, and abs(-2) - 1 =
     * 1 places it between them. Map keys are distinct, so the search never finds an equal date.
     */
    fun getAdapterConvertData(map: Map<Date, List<ISportTodayDistSpi.SportCommonEntity>>): ArrayList<MonthHeaderItem> {
        val list = arrayListOf<MonthHeaderItem>()
        map.forEach { (month, data) ->
            val items = ArrayList<BaseNode>(data.map { SportRecordItem(it, null) })
            // Insertion point that keeps the month headers ordered
            val index = list.binarySearch { month.compareTo(it.date) }
            list.add(abs(index) - 1, MonthHeaderItem(month, items))
        }
        if (list.isNotEmpty()) {
            // Only the newest month starts expanded.
            list[0].isExpanded = true
        }
        return list
    }

    /**
     * current == -1 keeps every type; otherwise it must equal sportCount, count or type, depending
     * on the source. Every source also keeps only records starting at or after time, not merely
     * inside the month.
     */
    suspend fun queryOneMonthData(current: Int, time: Long): List<ISportTodayDistSpi.SportCommonEntity> {
        val calendar = Date(time)
        // Date(year, month, 1) uses the default time zone. month + 1 in December rolls over to
        // January of the next year, so endTime stays correct.
        val startTime = DateUtil.getDayStart(Date(calendar.year, calendar.month, 1).time)
        // One second before the first day of the next month is the end of this month.
        val endTime = DateUtil.getDayStart(Date(calendar.year, calendar.month + 1, 1).time) - 1000
        // Jobs share the caller's context, so they are children of the calling job
        val scope = CoroutineScope(coroutineContext)
        val mutex = Mutex()
        val resultEntities = arrayListOf<ISportTodayDistSpi.SportCommonEntity>()
        joinAll(
            scope.launch {
                // The mobile DAO is queried from the month start, but the filter on timestamp then
                // narrows the rows to time onward.
                val mobile = HealthDatabaseProvider.motionRecordDao().getByTimeRange(startTime, endTime)
                    ?.filter { (current == -1 || it.sportCount == current) && it.timestamp >= time }
                    ?.map { it.mobileToCommonEntity() }
                mutex.withLock {
                    if (!mobile.isNullOrEmpty()) resultEntities.addAll(mobile)
                }
            },
            scope.launch {
                // The watch and extra DAOs are queried from time directly, so the month start is
                // not used for them.
                val watch = HealthDatabaseProvider.watchSportDao().getBetween(time, endTime)
                    ?.map { it as StepRecord }?.filter { (current == -1 || it.count == current) && it.startTime >= time }
                    ?.map { it.watchToCommonEntity() }
                mutex.withLock {
                    if (!watch.isNullOrEmpty()) resultEntities.addAll(watch)
                }
            },
            scope.launch {
                val extra = HealthDataBase.getInstance().extraSportDao().getInRange(time, endTime)
                    ?.filter { (current == -1 || it.type == current) && it.startTime >= time }
                    ?.map { it.extraToCommonEntity() }
                mutex.withLock {
                    if (!extra.isNullOrEmpty()) resultEntities.addAll(extra)
                }
            }
        )
        return resultEntities
    }

    suspend fun downloadOneMonthWatchData(timestamp: Long): List<WatchSportListEntity>? {
        // The month request sends the full "yyyy-MM-dd" date of timestamp. A record without a
        // startTime maps to null and is dropped by filterNotNull; other missing numbers become 0.
        val data = UserRepository.getWatchSportListPerMonth(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(timestamp))?.map {
            WatchSportListEntity(
                startTime = it.startTime?.let(DateUtil::parseDefaultDateTime) ?:return@map null,
                endTime = DateUtil.parseDefaultDateTime(it.endTime),
                validTime = it.validTime ?: 0,
                type = it.professionalType ?: 0,
                steps = it.steps ?: 0,
                distance  = it.distance ?: 0,
                calories = it.calories ?: 0,
                heartRateList = it.heartRate,
                mac = "",
                deviceName = it.deviceBrand,
                gap = it.heartRateInterval ?: 0,
                did = it.did ?: "",
            )
        }?.filterNotNull()
        data?.let {
            // The WATCH flag is set whenever the server returned a list, even an empty one. upsert
            // lets a repeated download overwrite earlier rows.
            updateMonthDataFlag(timestamp, ISportTodayDistSpi.SportSource.WATCH, 0)
            it.forEach { e -> HealthDatabaseProvider.watchSportDao().upsert(e) }
        }
        return data
    }

    suspend fun downloadOneMonthExtraSport(timestamp: Long): List<ExtraSportEntity>? {
        // As with watch data, a non-null response, even an empty one, marks the month before each
        // entry is inserted. The server list is returned unchanged.
        return UserRepository.getExtraSportList(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(timestamp))?.apply {
            updateMonthDataFlag(timestamp, ISportTodayDistSpi.SportSource.EXTRA, 0)
            forEach { e -> HealthDataBase.getInstance().extraSportDao().insert(e) }
        }
    }
}
