/*
 * Exposes notification and reminder switches as LiveData for a settings screen, each stored under
 * its own DataStoreUtil key. At construction, kolunStatus is set from KolunDataChanelUtil, and the
 * init block loads all four switches in the background before setting initialized. Each update
 * method writes its key on Dispatchers.Default inside viewModelScope, so a pending write is
 * cancelled if the ViewModel is cleared. The step-notification update also calls
 * HealthNotifyManager.
 */
package com.transsion.module.mine.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.step.HealthNotifyManager
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MessageSettingsViewModel(application: Application) : AndroidViewModel(application) {
    val goalRemindSwitch = MutableLiveData<Boolean>()
    val todayRemindSwitch = MutableLiveData<Boolean>()
    val threeCircleRemindSwitch = MutableLiveData<Boolean>()
    /**
     * Becomes true only after all four switch values have been posted, so observers can wait for
     * it before reading them.
     */
    val initialized = MutableLiveData<Boolean>()
    val kolunStatus = MutableLiveData<Boolean>()
    val stepNotificationSwitch = MutableLiveData(false) // 状态栏运动计步开关
    val goalRemindUpdated = MutableLiveData<Boolean>()

    init {
        kolunStatus.postValue(KolunDataChanelUtil.isSupportKolun())
        // The loading runs off the main thread, so values reach the LiveData through postValue,
        // because setValue is only allowed on the main thread.
        viewModelScope.launch(Dispatchers.Default){
            val goalSwitch = DataStoreUtil.output(application, "key_step_goal_remind_switch", true)
            goalRemindSwitch.postValue(goalSwitch)
            val todaySwitch = DataStoreUtil.output(application, "key_step_today_remind_switch", true)
            todayRemindSwitch.postValue(todaySwitch)
            val threeCircleSwitch = DataStoreUtil.output(application, "key_three_circle_remind_switch", true)
            threeCircleRemindSwitch.postValue(threeCircleSwitch)
            val isShowStepNotification = DataStoreUtil.output(application, "key_show_step_notification", true)
            stepNotificationSwitch.postValue(isShowStepNotification)
            initialized.postValue(true)
        }
    }

    fun updateGoalRemind(isUse: Boolean) {
        viewModelScope.launch(Dispatchers.Default){
            DataStoreUtil.input(getApplication(), "key_step_goal_remind_switch", isUse)
            goalRemindUpdated.postValue(isUse)
        }
    }

    fun updateStepNotification(isUse: Boolean) {
        LogUtil.logDebug("updateStepNotification, isUse: $isUse")
        viewModelScope.launch(Dispatchers.Default){
            DataStoreUtil.input(getApplication(), "key_show_step_notification", isUse)
            // Turning the switch off skips the wait, so the notify manager is called right after
            // the write.
            if (isUse) {
                delay(300L) // 开启通知时，延迟300ms再更新通知状态
            }
            // The argument passed is the inverse of isUse.
            HealthNotifyManager.switchPermanentNotify(!isUse)
        }
    }

    fun updateThreeCircleRemind(isUse: Boolean) {
        viewModelScope.launch(Dispatchers.Default){
            DataStoreUtil.input(getApplication(), "key_three_circle_remind_switch", isUse)
        }
    }

    fun updateTodayRemind(isUse: Boolean) {
        viewModelScope.launch(Dispatchers.Default){
            DataStoreUtil.input(getApplication(), "key_step_today_remind_switch", isUse)
            // Posts to goalRemindUpdated, the same LiveData that updateGoalRemind uses, so one
            // observer sees both changes.
            goalRemindUpdated.postValue(isUse)
        }
    }
}
