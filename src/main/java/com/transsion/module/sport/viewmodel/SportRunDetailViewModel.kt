/*
 * Backs a run detail screen. loadRecord starts getRecord1 on Dispatchers.Default, which posts the
 * stored record, its location segments, its per-km records and a paused flag into the LiveData
 * fields. canSave is a MediatorLiveData fed by locationSegments and isPaused through one
 * MapVisibilityObserver, which reads both current values on any change. combinedState mirrors
 * canSave as a StateFlow, and the motion type is read from the SavedStateHandle.
 */
package com.transsion.module.sport.viewmodel

import android.app.Application
import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.OneKmRecord
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import track.TrackRecorder

/**
 * 运动数据页
 */
class SportRunDetailViewModel(application: Application, val savedState: SavedStateHandle) :
    BaseSportMobileViewModel(application) {

    val locationSegments = MutableLiveData<List<List<Location>>>()
    val oneKmRecords = MutableLiveData<MutableList<OneKmRecord>>()
    val isPaused = MutableLiveData<Boolean>()
    @JvmField
    val canSave = MediatorLiveData<Boolean>().apply {
        // 当本地数据有了或者有在运动途中才显示地图
        val observer = MapVisibilityObserver(this@SportRunDetailViewModel, this)
        addSource(locationSegments, observer)
        addSource(isPaused, observer)
    }
    /**
     * Collected eagerly in viewModelScope, so it starts at false and tracks canSave from creation,
     * not from its first collector.
     */
    val combinedState = canSave.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isReady = MutableStateFlow(true)
    val googlePlayAvailable = MutableLiveData<Boolean>()

    fun getMotionType(): Int {
        // Falls back to 0 when the key is absent.
        return savedState.get<Int>("save_state_motion_type") ?: 0
    }

    /**
     * Does nothing unless both arguments are non-null; the load runs off the main thread, which is
     * why getRecord1 posts values instead of setting them.
     */
    fun loadRecord(needLoadMap: Boolean?, recordId: Long?) {
        if (recordId == null) return
        if (needLoadMap == null) return
        viewModelScope.launch(Dispatchers.Default) {
            getRecord1(recordId, needLoadMap, this@SportRunDetailViewModel)
        }
    }
}

/**
 * Loads the record whose start time is recordId: posts it, its GPS segments and its per-km
 * records; a stored record is no longer running, so it counts as paused. isReady turns false
 * once loading is done.
 */
private suspend fun getRecord1(recordId: Long, needLoadMap: Boolean, viewModel: SportRunDetailViewModel) {
    val record = HealthDataBase.getInstance().motionRecordDao().getByTime(recordId)
    LogUtil.logInfo("load record $recordId ${record != null} $needLoadMap")
    if (record != null) {
        viewModel.motionRecordLiveData.postValue(record)
        // the parts' locations are not stored with the record: a saved run's track is its track file
        val segments = record.mGpsTrackers.map { it.mLocations }
        // Example: if every part has an empty location list, the segments are read from the track
        // file; if that also yields none, the empty per-part lists are posted.
        viewModel.locationSegments.postValue(
            if (segments.any { it.isNotEmpty() }) segments
            else TrackRecorder.readSegments(record.mTrackerFilePath).ifEmpty { segments }
        )
        record.oneKmRecords?.let { viewModel.oneKmRecords.postValue(it.toMutableList()) }
    }
    // Posted even when no record is found, so MapVisibilityObserver then yields true only if
    // segments already exist.
    viewModel.isPaused.postValue(true)
    viewModel.isReady.value = false
}

private class MapVisibilityObserver(private val viewModel : SportRunDetailViewModel ,
                                    private val mediatorLiveData: MediatorLiveData<Boolean>
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val isPaused = viewModel.isPaused.value
        // Until isPaused has a value, the result is false whatever the segments are.
        if (isPaused == null) {
            mediatorLiveData.postValue(false)
            return
        }
        val segments = viewModel.locationSegments.value
        // True when segments exist or the run is not paused; for example, paused with no segments
        // gives false.
        mediatorLiveData.postValue(!segments.isNullOrEmpty() || !isPaused)
    }

}
