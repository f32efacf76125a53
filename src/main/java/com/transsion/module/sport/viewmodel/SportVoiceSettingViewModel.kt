/*
 * Holds the voice-announcement and vibration prompt switches, backed by DataStore keys that
 * default to true. init loads both values into LiveData on a Default coroutine. Each update method
 * sends an analytics event with status open or close and then writes the new value asynchronously.
 */
package com.transsion.module.sport.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.module.sport.global.SportUtil2.sendAthenaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SportVoiceSettingViewModel(application: Application) : AndroidViewModel(application) {
    val voiceNotify = MutableLiveData<Boolean>()
    /**
     * Maps any voiceNotify value to true, so it emits only after init has posted.
     */
    val mVoiceVisibility = voiceNotify.map { true }
    val vibrationNotify = MutableLiveData<Boolean>()
    val mVibrationVisibility = voiceNotify.map { true }

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // Runs off the main thread, so the values arrive through postValue and observers first
            // see no value.
            voiceNotify.postValue(DataStoreUtil.output(getApplication(), "key_voice_notify", true))
            vibrationNotify.postValue(DataStoreUtil.output(getApplication(), "key_vibration_notify", true))
        }
    }


    /**
     * Leaves vibrationNotify unchanged; only the stored value and the event carry the new state.
     */
    fun updateVibrationConfig(isUse: Boolean) {
        sendAthenaData(
            "vibration_prompt_switch_cl",
            "status",
            if (isUse) "open" else "close",
            null,
            null
        )

        viewModelScope.launch(Dispatchers.Default) {
            DataStoreUtil.input(getApplication(), "key_vibration_notify", isUse)
        }
    }


    /**
     * Leaves voiceNotify unchanged; only the stored value and the event carry the new state.
     */
    fun updateVoiceConfig(isUse: Boolean) {
        sendAthenaData(
            "voice_announcements_switch_cl",
            "status",
            if (isUse) "open" else "close",
            null,
            null
        )


        viewModelScope.launch(Dispatchers.Default) {
            DataStoreUtil.input(getApplication(), "key_voice_notify", isUse)
        }
    }
}
