/*
 * Backs a sport home screen: it picks the background, animation and label for a sport type, keeps
 * two tip flags in DataStore, and computes a total distance in km. The total combines distance
 * from local records with a baseline, which is either cached in DataStore or fetched once from the
 * server and then cached. Call setSportType before getTotalDist, because the DataStore keys and
 * the record query both depend on sportType. tipsState joins the persisted Ella flag with the AI
 * service connection state.
 */
package com.transsion.module.sport.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.format2
import com.transsion.common.utils.getStringById
import com.transsion.common.utils.isNightMode
import com.transsion.common.utils.isTablet
import com.transsion.module.sport.R
import com.transsion.module.sport.repository.SportRunningRecordRepo
import com.transsion.module.sport.service.AiServiceConnManager
import com.transsion.module.sport.utils.metersToKm
import com.transsion.module.sport.utils.outSafely
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SportRunHomeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     *  0 walk, 2 cycling, any other value running
     */
    var sportType = 0
        private set
    var bgResId = 0
    var animFileName: String? = null

    val totalDist = MutableLiveData<Float>()
    /**
     * Recomputed each time totalDist is posted, formatted with the two-decimal pattern.
     */
    val mTotalDistStr = totalDist.map { "%.2f".format2(it) }
    val goalTipsVisible = MutableLiveData<Boolean>()
    /**
     * Has no replay and one buffer slot, so tryEmit never suspends, but only an active collector
     * sees the event.
     */
    val ellaTipsEvent = MutableSharedFlow<Boolean>(0, 1)

    var totalDistText = ""

    /**
     * Collects eagerly from creation and holds false until the connection state emits.
     */
    val ellaTipsState = AiServiceConnManager.connectionState
        .map {
            it
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val ellaShown = MutableStateFlow(false)
    /**
     * Reads both current values instead of the emitted item, so an emission from either flow
     * recomputes the result. It is true only while the tip is not yet marked shown and
     * ellaTipsState is true.
     */
    val tipsState = merge(ellaShown, ellaTipsState).map {
        !ellaShown.value and ellaTipsState.value
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * key_set_ella_show defaults to true and is negated, so on a first launch ellaShown is false
     * and the Ella tip can appear.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            goalTipsVisible.postValue(
                DataStoreUtil.output(
                    getApplication(),
                    "key_set_goal_click",
                    true
                )
            )
            ellaShown.emit(DataStoreUtil.output(getApplication(), "key_set_ella_show", true).not())
        }
    }

    fun getTotalDist() {
        viewModelScope.launch(Dispatchers.IO) {
            getTotalDistance()
        }
    }

    fun showEllaTips() {
        ellaTipsEvent.tryEmit(true)
    }

    /**
     * Persists false before emitting, so the next init also starts with ellaShown true and
     * tipsState stays false.
     */
    fun setEllaTipsClicked() {
        viewModelScope.launch(Dispatchers.IO) {

            DataStoreUtil.input(getApplication(), "key_set_ella_show", false)
            ellaShown.emit(true)
        }
    }


    /**
     * Night mode or a tablet selects the mipmap image instead of the drawable. The Portuguese
     * format string is used only for cycling.
     */
    fun setSportType(type: Int) {
        sportType = type
        val shouldUsePng =
            getApplication<Application>().isNightMode() || getApplication<Application>().isTablet()
        val isPt = Locale.getDefault().language == "pt"
        when (type) {
            0 -> {
                bgResId = if (shouldUsePng) R.mipmap.sport_bg_walk else R.drawable.sport_bg_walk
                animFileName = "start_walk.json"
                totalDistText = getStringById(R.string.sport_total_dist_format).format2(
                    getStringById(R.string.sport_Walk)
                )
            }
            2 -> {
                bgResId =
                    if (shouldUsePng) R.mipmap.sport_bg_cycling else R.drawable.sport_bg_cycling
                animFileName = "start_cycling.json"
                totalDistText = getStringById(if (isPt) R.string.sport_total_dist_format_pt else R.string.sport_total_dist_format).format2(
                    getStringById(R.string.sport_outdoor_cycling)
                )
            }
            else -> {
                bgResId = if (shouldUsePng) R.mipmap.sport_bg_running else R.drawable.sport_bg_running
                animFileName = "start_run.json"
                totalDistText = getStringById(R.string.sport_total_dist_format).format2(
                    getStringById(R.string.sport_outdoor_running)
                )
            }
        }
    }

    /**
     * Persists the goal-tip flag as false and hides the tip for the rest of this session.
     */
    fun setTipsClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            DataStoreUtil.input(getApplication(), "key_set_goal_click", false)
            goalTipsVisible.postValue(false)
        }
    }

    private suspend fun getTotalDistance() {
        // A logged-out user has no baseline, so local records from time 0 are summed.
        if (!PalmIDUtil.isLoggedIn()) {
            val localDist =
                SportRunningRecordRepo.getLocalDistMerged(sportType, 0)
            totalDist.postValue(localDist.metersToKm())
            return
        }
        val key = when (sportType) {
            0 -> {
                "key_total_walk_distance"
            }

            2 -> {
                "key_total_cycling_distance"
            }

            else -> {
                "key_total_run_distance"
            }
        }
        val keyTime = when (sportType) {
            0 -> {
                "key_total_walk_distance_time"
            }

            2 -> {
                "key_total_cycling_distance_time"
            }

            else -> {
                "key_total_run_distance_time"
            }
        }

        val localTotalDistance = DataStoreUtil.outSafely(getApplication(), key, "") ?: ""
        val localTotalTime = DataStoreUtil.outSafely(getApplication(), keyTime, "") ?: ""
        LogUtil.logInfo("localstore $localTotalTime ,$localTotalDistance")

        // With no cached baseline, the full local sum is posted first, and execution falls through
        // to the remote fetch.
        if (localTotalDistance.isEmpty()) {
            val localDist =
                SportRunningRecordRepo.getLocalDistMerged(sportType, 0)
            totalDist.postValue(localDist.metersToKm())
        } else {
            // The cached time is used only when the cached distance is positive. A parse failure
            // yields 0, so all local records count. For example, a cached "12.5" adds local km
            // recorded after the stored time to 12.5.
            val localTime = runCatching {
                if (localTotalDistance.toFloat() > 0) localTotalTime.toLong() else 0L
            }.getOrNull() ?: 0L
            val localDist = SportRunningRecordRepo.getLocalDistMerged(sportType, localTime)
            val start = localDist.metersToKm()
            LogUtil.logInfo("getLocalDist $localTotalDistance,$start,$localTotalTime")
            totalDist.postValue(start + (localTotalDistance.toFloatOrNull() ?: 0f))
            // A cached total is present, so the remote total is not fetched
            return
        }
        // Reached only when the cache is empty. Login is checked again, and a null result leaves
        // the earlier local-only post in place.
        val remote = if (PalmIDUtil.isLoggedIn()) UserRepository.getRemoteTotalDist(sportType)
        else null
        LogUtil.logInfo("getRemoteTotalDist $remote")
        if (remote == null) return
        // Caching the distance makes later calls take the cached branch and skip this request.
        remote.distance?.let { DataStoreUtil.input(getApplication(), key, it) }
        var end = 0L
        val begin = remote.begin
        if (begin != null) {
            // Parses begin as a US-locale timestamp into epoch milliseconds. On failure end stays
            // 0, and that 0 is stored and counts all local records.
            runCatching {
                end = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(begin).time
            }
            LogUtil.logInfo("getRemoteTotalDist $end")
            DataStoreUtil.input(getApplication(), keyTime, end.toString())
        }
        val localDist =
            SportRunningRecordRepo.getLocalDistMerged(sportType, end)
        val start = localDist.metersToKm()
        LogUtil.logInfo("getRemoteTotalDist $start,${remote.distance}")
        // Posts local km recorded since begin plus the remote distance, with an unparsable remote
        // distance counted as 0.
        totalDist.postValue(start + (remote.distance?.toFloatOrNull() ?: 0f))
    }
}
