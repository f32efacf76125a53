/*
 * Backs an about screen. At construction it reads on the IO dispatcher whether an update is
 * pending and posts the answer to hasUpdate. checkUpdate runs an interactive check: it emits true
 * on checkingFlow, turns the callback's flag into a toast and sometimes a hasUpdate value, then
 * emits false. loadRemotePrivacy fetches the privacy link into privacyLink, and showDialog leaves
 * opening it to the activity.
 */
package com.transsion.module.mine.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.transsion.baselib.update.UpdateUtil
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.bean.PrivacyLinkBean
import com.transsion.common.utils.LogUtil
import com.transsion.module.mine.R
import com.transsion.module.mine.view.activity.AboutActivity
import com.transsion.module.mine.view.activity.openPrivacyLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AboutViewModel(application: Application) : AndroidViewModel(application) {

    val hasUpdate = MutableLiveData<Boolean>()
    /**
     * With replay 0, a collector that subscribes after an emit never sees it, and the one-slot
     * buffer lets tryEmit succeed without suspending.
     */
    val checkingFlow = MutableSharedFlow<Boolean>(0, 1)
    val privacyLink = MutableLiveData<PrivacyLinkBean>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            hasUpdate.postValue(UpdateUtil.hasUpdate(getApplication()))
        }
    }

    fun checkUpdate(activity: Activity) {
        checkingFlow.tryEmit(true)
        // A flag outside 0 to 3 only gets logged, but checkingFlow is still reset to false below.
        UpdateUtil.checkUpdate(activity, true) { flag, hasUpdate ->
            // 0: check done, 1: network not available, 2: check failed, 3: no update
            when (flag) {
                0 -> {
                    this.hasUpdate.postValue(hasUpdate)
                    if (!hasUpdate) {
                        ToastUtil.showToastRes(activity, R.string.common_latest_version)
                    }
                }
                1 -> ToastUtil.showToastRes(
                    activity,
                    R.string.common_network_not_available
                )
                2 -> ToastUtil.showToastRes(
                    activity,
                    R.string.common_check_network
                )
                // Flag 3 posts false whatever hasUpdate the callback passed.
                3 -> {
                    this.hasUpdate.postValue(false)
                    ToastUtil.showToastRes(activity, R.string.common_latest_version)
                }
            }
            LogUtil.logInfo("checkUpdate $flag,$hasUpdate")
            checkingFlow.tryEmit(false)
        }
    }

    /** The privacy row: opens the privacy page, the loading dialog showing while its link loads. */
    fun showDialog(activity: Activity) {
        // The activity must be an AboutActivity, or the cast throws.
        viewModelScope.launch { (activity as AboutActivity).openPrivacyLink() }
    }

    fun loadRemotePrivacy() {
        // A link that is already held skips the fetch, so repeat calls reuse it.
        if (privacyLink.value == null) {
            viewModelScope.launch(Dispatchers.IO) {
                privacyLink.postValue(UserRepository.getPrivacyLink())
            }
        }
    }

}
