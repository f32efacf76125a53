/*
 * Holds the welcome screen's first-use flag and the start-up reporting logic. At creation it reads
 * the stored first-use value into Contants.enabled and exposes it as LiveData. setAthenaEnable
 * waits for InitTaskManager to report ready. It then turns reporting off when the accepted
 * privacy-policy version is older than the remote one, and sends a "health_open" event if the
 * policy was accepted.
 */
package com.transsion.healthlife.viewmodel

import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.global.Contants
import com.transsion.common.global.InitTaskManager
import com.transsion.common.utils.LogUtil
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.ResultLogger
import tracking.AppLogger

class WelcomeViewModel(application: Application) : AndroidViewModel(application) {
    val isFirstUse = MutableLiveData<Boolean>()

    init {
        // Main.immediate lets the LiveData value be set directly on the main thread.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            Contants.enabled =
                DataStoreUtil.output<Boolean>(getApplication(), "first_use", true)
            LogUtil.logInfo("isFirstUse=${Contants.enabled}")
            isFirstUse.value = Contants.enabled
        }
    }

    fun setAthenaEnable(isLauncherBy: Rect?) {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels a still-running block when readiness emits again, and each
            // false emission is skipped.
            InitTaskManager.readyState.collectLatest { isReady ->
                if (!isReady) return@collectLatest
                val isProtocolReads = DataStoreUtil.output<Boolean>(
                    getApplication(),
                    "key_privacy_policy_click",
                    false
                )
                val preProtocolVersion = DataStoreUtil.output(
                    getApplication(),
                    "key_privacy_click_version",
                    "2.0"
                )
                val curProtocolVersion = DataStoreUtil.output(
                    getApplication(),
                    "key_privacy_policy_version_remote",
                    "2.0"
                )
                LogUtil.logInfo("setAthenaEnabled $preProtocolVersion $curProtocolVersion")
                // This compares strings, so with no stored values both sides default to "2.0" and
                // reporting is left alone.
                if (preProtocolVersion < curProtocolVersion) {
                    // Newer policy not yet accepted: turn reporting off
                    ResultLogger.log("setEnable isEnable = false")
                    AppConfig.enabled = false
                    // With no AppLogger instance only an error is logged, and disable is called
                    // only when the state is 0.
                    if (AppLogger.instance == null) {
                        ResultLogger.error("Init method not called.")
                    } else if (AppLogger.state == 0) {
                        AppLogger.instance?.controller()?.disable()
                    }
                }
                LogUtil.logDebug("agree :$isProtocolReads, ${isLauncherBy != null}")

                if (isProtocolReads) {
                    val bundle = Bundle()
                    // A non-null Rect counts as a launcher start; otherwise "-1" is sent.
                    bundle.putString("launch_by", if (isLauncherBy != null) "launcher" else "-1")
                    BaseLibLogger.INSTANCE.info("sendAthenaData:health_open")
                    // No event is sent when the device type is null.
                    AthenaSender.athenaDeviceType?.let {
                        com.caltenex.ble.lordanix.dfu.a_2.c("health_open", it.toInt(), bundle)
                    }
                }
            }
        }
    }
}
