/*
 * Turns sport list actions into list state and one-off list effects, doing all data work on the IO
 * dispatcher. Selecting a type or loading first updates the popup position, then merges local
 * records with a remote list of months that have data, producing month headers ordered by date
 * with their records. The month list is read from a cached JSON string when one exists, or fetched
 * once while logged in and then cached. When a month header is selected, its missing mobile, watch
 * and extra sources are downloaded in parallel and the month's rows are replaced if their count
 * changed.
 */
package com.transsion.module.sport.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.bean.SportMonthList
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.DataEntity.Companion.hasPhoneSport
import app.health.dao.StepRecord
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.base.BaseViewModel
import com.transsion.module.sport.global.feature.FeatureFactory
import com.transsion.module.sport.repository.SportMotionRecordListRepo
import com.transsion.module.sport.utils.SportResUtil
import com.transsion.module.sport.utils.spi.extraToCommonEntity
import com.transsion.module.sport.utils.spi.mobileToCommonEntity
import com.transsion.module.sport.utils.spi.watchListToCommonEntity
import com.transsion.module.sport.utils.spi.watchToCommonEntity
import com.transsion.module.sport.view.adapter.MonthHeaderItem
import com.transsion.module.sport.view.adapter.SportRecordItem
import com.transsion.spi.sport.ISportTodayDistSpi
import com.transsion.spi.sport.ISportTodayDistSpi.SportCommonEntity
import database.HealthDatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class SportMotionRecordListViewModel(application: Application) :
    BaseViewModel<SportAction, State, ListChange>(
        application
    ) {
    /**
     * The list starts with type -1 and no items, and the popup starts on the first title, which
     * stands for all types.
     */
    override fun createInitialState(): State {
        val titles = FeatureFactory.DefaultSportTabConfig().tabTitleResIds()
        return State(ListState(-1, mutableListOf()), PopWindowState(0, titles))
    }

    override fun handleEvent(event: SportAction) {
        when (val event = event) {
            is SportAction.SelectItem -> {
                // Remote checking needs a signed-in account, so a selection made while logged out
                // does nothing.
                if (PalmIDUtil.isLoggedIn())
                    checkRemote(event.data)
            }
            is SportAction.Refresh -> {
                setEffect { ListChange.Empty2 }
            }

            is SportAction.TypeSelect -> {
                val titles = currentState.popWindowState.titles
                // The click position indexes the titles directly, so a position outside the titles
                // throws here.
                val title = titles[event.clickTitlePos]
                val res = SportResUtil.resList.value.firstOrNull { it.strRes == title }
                // A title with no matching resource gives type -1, but only position 0 sets the
                // query-all flag, so any other unmatched title still queries the DAOs by type -1.
                val type = res?.type ?: -1
                select(type, event.clickTitlePos == 0)//第一项是全部
            }

            is SportAction.LoadData -> {
                // Type -1 means all types, the same rule select uses for the popup position.
                select(event.motionType, event.motionType == -1)
            }

            is SportAction.Retry -> {
                setEffect { ListChange.FullChange(currentState.listState.list) }
            }
        }
    }

    /**
     * Syncs the popup position to the type before loading: type -1 selects position 0, and any
     * other type is located by its name resource in the titles, giving -1 when that resource is
     * absent.
     */
    private fun select(type: Int, isQueryAll: Boolean = false) {
        setState {
            val titles = currentState.popWindowState.titles
            val pos = if (type == -1) 0 else {
                val pair = SportResUtil.getSportNameRes(type)
                titles.indexOf(pair)
            }
            copy(popWindowState = PopWindowState(pos, popWindowState.titles))
        }
        // Each call launches its own coroutine and earlier ones are not cancelled, so overlapping
        // selections can each write the list state.
        viewModelScope.launch(Dispatchers.IO) {
            loadMonthData(type, isQueryAll)
        }
    }

    private suspend fun loadMonthData(
        type: Int, isQueryAll: Boolean = false
    ) {
        val monthList = getMonthList(type)
        // Both branches build an empty list. The flag only decides which sources fill it below.
        val entityList: MutableList<SportCommonEntity> = if (!isQueryAll) mutableListOf() else {
            mutableListOf()
        }
        if (!isQueryAll) {
            HealthDatabaseProvider.motionRecordDao().getByType(type)?.forEach {
                entityList.add(it.mobileToCommonEntity())
            }
            // A since-time of 0 asks for the watch records of this type from the start of epoch
            // time.
            HealthDatabaseProvider.watchSportDao().getByTypeSince(type, 0L)?.forEach {
                entityList.add((it as StepRecord).watchToCommonEntity())
            }
            HealthDataBase.getInstance().extraSportDao().getByType(type)?.forEach {
                entityList.add(it.extraToCommonEntity())
            }
        } else {
            entityList.addAll(SportMotionRecordListRepo.queryAll())
        }
        // Group the records by the last day of their month, keeping each group sorted
        val monthMap = mutableMapOf<Date, MutableList<SportCommonEntity>>()

        entityList.forEach { entity ->
            val date = Date(entity.startTime)
            // Day 0 of the following month is the last day of this month, so a record from any day
            // of month index 2 maps to Date(year, 3, 0), the last day of month index 2 at
            // midnight. Every record in a month therefore shares one map key.
            val monthDate = Date(date.year, date.month + 1, 0)
            val monthRecords = monthMap.getOrPut(monthDate) { mutableListOf() }
            val binarySearch = monthRecords.binarySearch(entity, StartTimeDescComparator())
            // A negative result -(p)-1 becomes the insertion point p, and an equal match inserts
            // at the found index. Either way the month's list stays in the comparator's order
            // without a separate sort.
            val index = if (binarySearch < 0) -(binarySearch) - 1 else binarySearch
            monthRecords.add(index, entity)
        }
        val list = SportMotionRecordListRepo.getAdapterConvertData(monthMap)
        monthList.forEach { monthItem ->
            if (!list.contains(monthItem)) {
                // The comparison is reversed (target against element), which matches a list
                // ordered newest first. For headers [March, January] and a February target, March
                // sends the search right and January sends it left, returning -2.
                val index = list.binarySearch { monthItem.date.compareTo(it.date) }
                if (index < 0) {
                    // For a negative index, abs(index) - 1 is the insertion point, so months known
                    // remotely but absent locally still get an empty header in order.
                    list.add(abs(index) - 1, monthItem)
                }
            }
        }
        // The state keeps the type so that checkRemote can later filter downloads against the list
        // currently shown.
        setState { copy(listState = ListState(type, list)) }
        setEffect { ListChange.FullChange(list) }
        if (list.size > 0) {
            // Loading is ended here only when the last month already has records; a trailing
            // header without records leaves the loading effect unchanged.
            if (!list.last().subItemData.isNullOrEmpty()) {
                setEffect { ListChange.Loading(false) }
            }
        } else {//没有数据
            setEffect { ListChange.Loading(false) }
        }
    }

    /**
     * Type -1 keeps every remote month. Other types keep only months whose type list contains
     * them, and an empty list is returned when there is no remote data.
     */
    private suspend fun getMonthList(type: Int): List<MonthHeaderItem> {
        val mutableList = mutableListOf<MonthHeaderItem>()
        val result = getHasDataMonthList()
        result?.map?.forEach { (monthStr, types) ->
            if (types.contains(type) || type == -1) {
                // An unparsable month falls back to time 0
                var time = 0L
                runCatching {
                    time = SimpleDateFormat(
                        "yyyy-MM", Locale.US
                    ).parse(monthStr).time
                }
                mutableList.add(MonthHeaderItem(Date(time), arrayListOf()))
            }
        }
        return mutableList
    }

    /**
     * Returns null when logged out, so only local months appear. An empty cached string means
     * nothing is stored yet, and a null fetch result is not cached, so the next call fetches
     * again.
     */
    private suspend fun getHasDataMonthList(): SportMonthList? {
        if (!PalmIDUtil.isLoggedIn()) {
            return null
        }

        val output =
            DataStoreUtil.output(getApplication(), "HAS_MONTH_KEY", "") as String
        if (output.isEmpty()) {
            //需要联网获取
            setEffect { ListChange.Loading(true) }
            val userSportList = UserRepository.getUserSportList()
            userSportList?.let {
                DataStoreUtil.input(
                    getApplication(),
                    "HAS_MONTH_KEY",
                    Gson().toJson(it)
                )
            }
            return userSportList
        } else {
            return Gson().fromJson(output, SportMonthList::class.java)
        }
    }

    private fun checkRemote(monthItem: MonthHeaderItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // The header date is cut to its year-month and then parsed back, so monthTime is
            // midnight on the first day of that month.
            val month: String = SimpleDateFormat("yyyy-MM", Locale.US).format(monthItem.date.time)
            // The same month row is read three times, once for each source flag. A missing row
            // leaves all three flags null, which counts as not downloaded.
            val hasPhoneSport =
                HealthDatabaseProvider.dataEntityDao().getData(month)?.hasPhoneSport()
            val hasWatchSport = HealthDatabaseProvider.dataEntityDao().getData(month)?.hasWatchSport
            val hasExtraSport = HealthDatabaseProvider.dataEntityDao().getData(month)?.hasExtraSport
            val monthTime = SimpleDateFormat("yyyy-MM", Locale.US).parse(month).time
            LogUtil.logInfo("checkRemote $hasPhoneSport,$hasWatchSport,$hasExtraSport")
            val list = mutableListOf<SportCommonEntity>()
            // Nothing to download only when every source is already flagged as present.
            if (hasPhoneSport == true && hasWatchSport == true && hasExtraSport == true) {
                //三种运动类型的数据都已经下载过了
                setEffect { ListChange.Loading(false) }
                return@launch
            }
            setEffect { ListChange.Loading(true) }
            // The three downloads run concurrently and may add to the shared list from different
            // threads, hence the synchronized blocks. A source already present returns at once.
            val mobileDeferred = async {
                if (hasPhoneSport == true) return@async
                val result = SportMotionRecordListRepo.downloadOneMonthMobileData(monthTime)?.map {
                    SportCommonEntity(
                        ISportTodayDistSpi.SportSource.MOBILE,
                        it.mStartTime,
                        it.mEndTime,
                        it.mDurationInSecond,
                        it.type,
                        it.mStepCount,
                        it.mTotalDistance,
                        it.mCalories
                    )
                }
                LogUtil.logInfo("checkRemote mobile size ${result?.size}")
                result?.let { synchronized(list) { list.addAll(it) } }
            }
            val watchDeferred = async {
                if (hasWatchSport == true) return@async
                val result = SportMotionRecordListRepo.downloadOneMonthWatchData(monthTime)?.map {
                    it.watchListToCommonEntity()
                }
                LogUtil.logInfo("checkRemote watch size ${result?.size}")
                result?.let { synchronized(list) { list.addAll(it) } }
            }
            val extraDeferred = async {
                if (hasExtraSport == true) return@async
                val result = SportMotionRecordListRepo.downloadOneMonthExtraSport(monthTime)?.map {
                    it.extraToCommonEntity()
                }
                LogUtil.logInfo("checkRemote extra size ${result?.size}")
                result?.let { synchronized(list) { list.addAll(it) } }
            }
            awaitAll(mobileDeferred, watchDeferred, extraDeferred)
            // The type is read after all downloads finish, so a type changed meanwhile decides the
            // filter; type -1 keeps everything.
            val targetType = currentState.listState.type
            val targetList = list.filter { it.type == targetType || targetType == -1 }
            LogUtil.logInfo("checkRemote month $month data size ${list.size},${targetList.size}")
            // If nothing downloaded matches the shown type, the month is left as it is.
            if (targetList.isEmpty()) {
                setEffect { ListChange.Loading(false) }
                return@launch
            }
            // The displayed rows come from a fresh one-month query rather than from the downloaded
            // list, sorted newest first and wrapped with no extra data.
            val queryOneMonthData = SportMotionRecordListRepo.queryOneMonthData(targetType, monthTime)
            val subList = mutableListOf<SportRecordItem>()
            queryOneMonthData.sortedWith(compareByDescending { it.startTime }).forEach {
                subList.add(SportRecordItem(it, null))
            }
            LogUtil.logInfo("checkRemote queryOneMonthData ,${monthItem.subItemData?.size},${subList.size}")
            //最后更新ui
            if (monthItem.subItemData?.size ?: 0 != subList.size) {
                // An update is sent only when the row count differs from the header's current
                // records, with a null record list counting as zero.
                setEffect { ListChange.ItemChange(monthItem, subList) }
            }
            setEffect { ListChange.Loading(false) }
        }
    }
}
