package com.transsion.module.mine.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltenex.ble.lordanix.dfu.a_2
import com.transsion.baselib.update.UpdateUtil
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.mine.utils.GdprHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Backs the "mine" page: login state, user name, avatar and a flag from UpdateUtil.hasUpdate.
 */
class MineViewModel(application: Application) : AndroidViewModel(application) {

    var loading = MutableLiveData<Boolean>()
    var userName = MutableLiveData<String>()
    var avatarUrl = MutableLiveData<String>()
    var isDeviceConnected = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            LogUtil.logDebug("MineViewModel viewModelScope.launch")
            isDeviceConnected.postValue(UpdateUtil.hasUpdate(getApplication()))
            // When logged out, loading stops and name and avatar are cleared to empty strings
            // instead of being left unset.
            if (!PalmIDUtil.isLoggedIn()) {
                loading.postValue(false)
                userName.postValue("")
                avatarUrl.postValue("")
            } else {
                showUserInfo()
            }
        }
    }

    /**
     * 1、未登录时，点击可跳转到登录页
     * 2、登陆后，点击可跳转至palmid的个人中心页
     */
    fun onUserClick(view: View) {
        viewModelScope.launch {
            if (!PalmIDUtil.isLoggedIn()) {
                LogUtil.logDebug("palm#start to login")
                val athenaBundle = Bundle()
                athenaBundle.putString("type", "my")
                BaseLibLogger.INSTANCE.log("sendAthenaData:login_click")
                // The event is only reported once the device type is known
                val athenaDeviceType = AthenaSender.athenaDeviceType
                if (athenaDeviceType != null) {
                    a_2.c("login_click", athenaDeviceType.toInt(), athenaBundle)
                }

                withContext(Dispatchers.Main) {
                    // view.context must be a FragmentActivity, or this cast throws
                    // ClassCastException.
                    GdprHelper.showGdpr(view.context, (view.context as FragmentActivity).supportFragmentManager, {
                        // Login runs on Dispatchers.Default so the main thread stays free while it
                        // works.
                        viewModelScope.launch(Dispatchers.Default) {
                            val application = (view.context as Activity).application
                            // "my1" when there is no system login, "my2" when there is.
                            val loginFrom = if (!PalmIDUtil.isSystemLogin()) "my1" else "my2"
                            val status = PalmIDUtil.login(loginFrom, application)
                            LogUtil.logDebug("palm#onUserClick status:$status")
                            // Only status 0 refreshes the user info; any other status leaves the
                            // fields unchanged.
                            if (status == 0) {
                                showUserInfo()
                            }
                        }
                    }, {
                        // Declining the GDPR dialog only logs, so login is never started.
                        LogUtil.logDebug("palm#onUserClick disagreeMethod")
                    }, true)
                }
            } else {
                LogUtil.logDebug("palm#openPalmCenter")
                val activity = view.context as Activity
                //打开三方应用的个人中心页面
                PalmIDUtil.openPalmCenter(activity)
            }
        }
    }

}
