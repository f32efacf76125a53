package com.transsion.module.sport.viewmodel

import android.app.Application
import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.transsion.common.db.entity.OneKmRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * 运动数据页
 */
class SportRunDetailViewModel(application: Application, val state: SavedStateHandle) :
    BaseSportMobileViewModel(application) {

    val locationSegments = MutableLiveData<List<List<Location>>>()
    val oneKmRecords = MutableLiveData<MutableList<OneKmRecord>>()
    val isPaused = MutableLiveData<Boolean>()
    val canSave = MediatorLiveData<Boolean>().apply {
        // 当本地数据有了或者有在运动途中才显示地图
        val observer = MapVisibilityObserver(this@SportRunDetailViewModel, this)
        addSource(locationSegments, observer)
        addSource(isPaused, observer)
    }
    /**
     * Eagerly starts collecting at once, so the value tracks canSave with no subscriber; it reads
     * false until canSave first emits.
     */
    val combinedState = canSave.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val firstLoadState = MutableStateFlow(true)

    fun getMotionType(): Int {
        // Falls back to 0 when the key is absent from the saved state.
        return state.get<Int>("save_state_motion_type") ?: 0
    }

    /**
     * Returns without loading when either argument is null.
     */
    fun getRecord(needLoadMap: Boolean?, recordId: Long?) {
        if (recordId == null) return
        if (needLoadMap == null) return
        viewModelScope.launch(Dispatchers.Default) {
            getRecord1(recordId, needLoadMap, this@SportRunDetailViewModel)
        }
    }
}

private class MapVisibilityObserver(private val viewModel : SportRunDetailViewModel ,
                                    private val mediatorLiveData: MediatorLiveData<Boolean>
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val isPaused = viewModel.isPaused.value
        // Until isPaused has a value, false is posted even if segments already exist.
        if (isPaused == null) {
            mediatorLiveData.postValue(false)
            return
        }
        val segments = viewModel.locationSegments.value
        // Paused with no segments posts false; running posts true even before any location
        // arrives.
        mediatorLiveData.postValue(!segments.isNullOrEmpty() || !isPaused)
    }

}
