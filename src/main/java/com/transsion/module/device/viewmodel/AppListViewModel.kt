/*
 * Builds the notification-app list for the connected watch and persists the user's per-app switch
 * choices. init runs on an IO coroutine and loads the cached WatchConfigEntity for the device's
 * MAC. It keeps only installed packages that appear in resource-defined package lists, reads each
 * one's enable flag from the config's appList, and adds a fixed catch-all row at the end.
 * onSwitchChange then edits that same mWatchConfig, saves it and sends the app list, so it changes
 * nothing until init has loaded a config. onItemClick checks the permission and either calls
 * mPermissionListener or emits to mClickData.
 */
package com.transsion.module.device.viewmodel

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Bundle
import android.provider.Telephony
import android.widget.CompoundButton
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltenex.ble.lordanix.dfu.a_2
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.db.entity.NotificationAppBean
import com.transsion.common.db.entity.WatchConfigEntity
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.module.device.bean.NotifyAppUIBean
import com.transsion.module.device.spi.ServiceSpi
import com.transsion.module.device.utils.PermissionHelper
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.watch2.WatchConfigCache

class AppListViewModel(
    application: Application,
    val iDeviceManagerSpi: IDeviceManagerSpi
) : AndroidViewModel(application) {
    /**
     * Null until init finds a connected device. init and onSwitchChange share this object, and
     * both change its appList entries in place.
     */
    var mWatchConfig: WatchConfigEntity? = null
    /**
     * Posted once, at the end of init. Each row carries its own LiveData for its switch state.
     */
    val mNotifyAppList = MutableLiveData<MutableList<NotifyAppUIBean>>()
    var mPermissionListener: PermissionDeniedListener? = null
    /**
     * With no replay or buffer, a click emitted while nothing is collecting is dropped.
     */
    val mClickData = MutableSharedFlow<NotifyAppUIBean>()

    fun init() {
        viewModelScope.launch(Dispatchers.IO) {
            // If no HealthDeviceClient is connected, nothing is posted and mNotifyAppList keeps
            // its previous value.
            val device = iDeviceManagerSpi.getConnectedDevice() as HealthDeviceClient? ?: return@launch
            LogUtil.logDebug("mac:${device.mac.run { if (length > 5) substring(length - 5) else this }}")
            mWatchConfig = WatchConfigCache.loadConfig(device.mac)
            LogUtil.logDebug("mWatchConfig:$mWatchConfig")

            val packageManager = getApplication<Application>().packageManager
            val installedPackages =
                packageManager.getInstalledPackages(0)
            LogUtil.logDebug("installedPackages:$installedPackages")
            val appShowsList = mutableListOf<String>()
            // The default SMS app comes first in the allowed list. It is left out when the system
            // reports none.
            val smsPackage = Telephony.Sms.getDefaultSmsPackage(getApplication<Application>())
            LogUtil.logDebug("smsPackage:$smsPackage")
            smsPackage?.let { appShowsList.add(it) }
            appShowsList.addAll(getApplication<Application>().resources.getStringArray(R.array.device_notify_app_list))

            var appArr = getApplication<Application>().resources
                .getStringArray(R.array.device_notify_app_list_new)
            val vkApps = getApplication<Application>().resources.getStringArray(R.array.device_notify_app_vk)
            // Example: a device with the new list and VK support allows new+vk; one with only VK
            // support allows vk alone; one with neither adds nothing beyond the SMS app and the
            // base array.
            appArr = when {
                // supported new notify and support vk
                device.isNewNotifyAppList() && device.isSupportVkApp() -> appArr + vkApps
                // not supported new notify
                !device.isNewNotifyAppList() -> if (device.isSupportVkApp()) vkApps else emptyArray<String>()
                // supported new notify but not support vk
                else -> appArr
            }
            appShowsList.addAll(appArr)
            // These names follow the same order as mWatchConfig.appList, so indexOf below finds
            // the matching saved entry.
            val appList =
                mWatchConfig?.appList?.map { it.packageName }
            LogUtil.logDebug("appList:${mWatchConfig?.appList.toString()}")

            LogUtil.logDebug("loop begin")
            val enableLists = mutableListOf<NotifyAppUIBean>()
            // Rows follow the installedPackages order, not the order of the allowed list. Each
            // installed package gives at most one row, even if its name appears twice in
            // appShowsList.
            installedPackages.forEach { packageInfo: PackageInfo ->
                LogUtil.logDebug("packageInfo:" + packageInfo.packageName)
                if (appShowsList.contains(packageInfo.packageName)) {
                    LogUtil.logDebug("appShowsList contained:" + packageInfo.packageName)
                    val notifyAppUIBean: NotifyAppUIBean
                    if (appList != null && appList.contains(packageInfo.packageName)) {
                        LogUtil.logDebug("get packageInfo.packageName:" + packageInfo.packageName)
                        notifyAppUIBean = NotifyAppUIBean(
                            packageInfo,
                            MutableLiveData(
                                mWatchConfig?.appList?.get(
                                    appList.indexOf(
                                        packageInfo.packageName
                                    )
                                )?.enable == true
                            )
                        )
                    } else {
                        LogUtil.logDebug("add packageInfo.packageName:" + packageInfo.packageName)
                        mWatchConfig?.appList?.add(
                            NotificationAppBean(
                                packageInfo.packageName,
                                false
                            )
                        )
                        notifyAppUIBean =
                            NotifyAppUIBean(packageInfo, MutableLiveData(false))
                    }
                    enableLists.add(notifyAppUIBean)
                }
            }

            // The catch-all row is added last, and only when the config has an appList.
            mWatchConfig?.appList?.let { nApps ->
                var other: NotificationAppBean? = null
                for (app in nApps) {
                    if (app.packageName == "xxx.others.application") {
                        other = app
                    }
                }
                val otherPkg = PackageInfo()
                otherPkg.packageName = "xxx.others.application"
                val otherApp = NotifyAppUIBean(
                    otherPkg,
                    MutableLiveData(false)
                )
                if (other == null) {
                    other = NotificationAppBean(otherPkg.packageName, false)
                    mWatchConfig?.appList?.add(other)
                    WatchConfigCache.saveConfig(mWatchConfig)
                }
                otherApp.enable.postValue(other.enable)
                enableLists.add(otherApp)
            }



            // Without the permission, every switch shows off. Only the UI LiveData changes; the
            // saved enable flags stay as they are.
            if (!PermissionHelper.hasPermission(getApplication<Application>())) {
                enableLists.forEach {
                    it.enable.postValue(false)
                }
                mNotifyAppList.value?.forEach {
                    it.enable.postValue(false)
                }
            }

            // postValue because this runs on the IO dispatcher. Observers get the list later, on
            // the main thread.
            mNotifyAppList.postValue(enableLists)
            LogUtil.logDebug("appList:${mNotifyAppList.value}")
        }
    }

    /**
     * Without the permission, the listener is told and nothing is emitted.
     */
    fun onItemClick(mNotifyAppUIBean: NotifyAppUIBean) {
        if (!PermissionHelper.hasPermission(getApplication<Application>())) {
            mPermissionListener?.onPermissionDenied()
        } else {
            viewModelScope.launch {
                mClickData.emit(mNotifyAppUIBean)
            }
        }
    }

    fun onSwitchChange(
        switchCompat: CompoundButton,
        checked: Boolean,
        notifyAppUIBean: NotifyAppUIBean
    ) {
        val packageInfo = notifyAppUIBean.packageInfo
        LogUtil.logDebug("onSwitchChange(), packageName:" + packageInfo + ", checked:" + checked)
        viewModelScope.launch(Dispatchers.IO) {
            //下list循环，修改相关配置
            mWatchConfig?.appList?.firstOrNull { app: NotificationAppBean ->
                app.packageName == notifyAppUIBean.packageInfo.packageName
            }?.let { app ->
                app.enable = checked
                // The event is logged only when the switch is pressed at the time of the callback,
                // so a checked state set from code does not produce one.
                if (switchCompat.isPressed) {
                    val mAction = if (checked) "open" else "close"
                    val params = Bundle().apply {
                        putString("status", mAction)
                        putString("pkg", app.packageName)
                    }
                    BaseLibLogger.INSTANCE.log("sendAthenaData:app_reminder_switch_cl")
                    AthenaSender.athenaDeviceType?.let { a_2.c("app_reminder_switch_cl", it.toInt(), params) }
                }
            }
            // This runs after the enable flag is updated, so the saved config already holds the
            // new value.
            WatchConfigCache.saveConfig(mWatchConfig)
            ServiceSpi.sendAppList()
        }
    }

    interface PermissionDeniedListener {
        fun onPermissionDenied()
    }
}
