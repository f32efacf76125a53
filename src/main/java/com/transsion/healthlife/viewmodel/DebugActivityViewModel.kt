/*
 * Backs a debug screen by reading persisted switches, manifest metadata and Kolun support once at
 * construction and posting them as labels into LiveData fields that the screen observes. Each
 * public action launches its work in viewModelScope and reports back through one of those fields
 * or a toast. mDeviceManagerSpi is filled during init from a ServiceLoader and is read later by
 * showSupportDevices. Two actions toggle a stored flag, update their label and then end the
 * process after a one-second delay.
 */
package com.transsion.healthlife.viewmodel

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.api.BoolLogHelper
import com.transsion.common.api.LogoutCallback
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.db.HealthDataBase
import com.transsion.common.device.DeviceDataUtils
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.global.Contants
import com.transsion.common.step.HealthNotifyManager
import com.transsion.common.utils.GoalUtil
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.NetworkUtil
import com.transsion.module.health.flutter.ClearMenstrualThreeElementsResult
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import config.SdkConfig
import app.map.provider.MapProviderRegistry
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Calendar
import java.util.ServiceLoader
import kotlin.system.exitProcess

class DebugActivityViewModel(app: Application) : AndroidViewModel(app) {
    val stepGoal = MutableLiveData(SdkConfig.defaultStepGoal)
    @JvmField val debugDeviceLogSwitch = MutableLiveData<Boolean>(false)
    @JvmField val kolunNotSupported = MutableLiveData<Boolean>(false)
    val showOkhttpLogSwitch = MutableLiveData<Boolean>(false)
    @JvmField val debugFlag = MutableLiveData(Contants.debug)

    @JvmField val branch = MutableLiveData<String>()
    @JvmField val supportDevices: MutableLiveData<String> = MutableLiveData()
    @JvmField val goalInfo = MutableLiveData<String>()
    @JvmField val phoneSteps = MutableLiveData<String>()
    @JvmField val watchSteps = MutableLiveData<String>()
    @JvmField val extraInfo = MutableLiveData<String>()
    @JvmField val selectedOption = MutableLiveData<Int>(SdkConfig.selectedOption)

    /**
     * The initial label assumes the production environment, and the init coroutine replaces it
     * once the stored flag or Kolun support has been read.
     */
    @JvmField val networkEnvironment = MutableLiveData<String>("非Acme手机切换网络环境（当前环境：正式环境）")
    @JvmField val okhttpLogStatus = MutableLiveData<String>("显示Okhttp日志（当前状态：关闭）")

    @JvmField val loadingState = MutableLiveData<Int>()
    /**
     * Assigned only inside the init loop, so if ServiceLoader finds no implementation, reading it
     * in showSupportDevices throws UninitializedPropertyAccessException.
     */
    lateinit var mDeviceManagerSpi: IDeviceManagerSpi
    init {
        // The values are posted rather than set, so observers first see the field defaults and
        // then the stored values once this coroutine has run.
        viewModelScope.launch {
            debugDeviceLogSwitch.postValue(DataStoreUtil.output(getApplication(), "debug_device_log_switch", false))

            val applicationInfo: ApplicationInfo = getApplication<Application>().packageManager.getApplicationInfo(
                getApplication<Application>().packageName,
                PackageManager.GET_META_DATA
            )
            // GET_META_DATA is requested so that applicationInfo.metaData carries the manifest
            // entry named "branch".
            branch.postValue("当前代码分支:" + applicationInfo.metaData.getString("branch"))
            val isKolunSupported = KolunDataChanelUtil.isSupportKolun()
            kolunNotSupported.postValue(!isKolunSupported)
            // On Kolun-capable phones the label does not show the test or production state; that
            // stored flag is read only in the else branch.
            if (isKolunSupported) {
                networkEnvironment.postValue("Acme手机，支持kolun服务")
            } else {
                val isTestEnv = DataStoreUtil.output(getApplication(), "SWITCH_TEST_ENVIRONMENT", false)
                networkEnvironment.postValue(if (isTestEnv) "非Acme手机切换网络环境（当前环境：测试环境）" else "非Acme手机切换网络环境（当前环境：正式环境）")
            }
            val isShowOkhttpLog = DataStoreUtil.output(getApplication(),"FORCE_SHOW_OKHTTP_LOG",false)
            showOkhttpLogSwitch.postValue(isShowOkhttpLog)
            okhttpLogStatus.postValue(if(!isShowOkhttpLog) "显示Okhttp日志（当前状态：关闭）" else "显示Okhttp日志（当前状态：开启）")
        }
        // The loop keeps overwriting the field, so when several providers are registered, the last
        // one iterated is the one used.
        val serviceLoader: ServiceLoader<IDeviceManagerSpi> = ServiceLoader.load(
            IDeviceManagerSpi::class.java,
            DebugActivityViewModel::class.java.classLoader
        )
        for (serviceImpl in serviceLoader) {
            mDeviceManagerSpi = serviceImpl
        }
        // This is posted outside the coroutine, so it is queued during construction, ahead of the
        // values read in the launched block.
        loadingState.postValue(MapProviderRegistry.defaultType)
    }

    /**
     * 清除云端经期三要素
     */
    fun clearCloudMenstrualData() {
        val activity = getApplication<Application>()
        // The login and network checks run before anything is launched; a failure shows a toast
        // and sends no request.
        if(!PalmIDUtil.isLoggedIn()){
            ToastUtil.showToast(activity, "请先登录！")
            return
        }
        if(!NetworkUtil.isNetworkValidated(activity)){
            ToastUtil.showToast(activity, "当前网络不可用！")
            return
        }
        viewModelScope.launch {
            // The coroutine stays suspended until ClearMenstrualThreeElementsResult resumes the
            // continuation with the Boolean outcome of the channel call; an empty string is passed
            // as the argument.
            val isSuccess = suspendCancellableCoroutine<Boolean> { continuation ->
                MainEngineManager.getChannel(activity).invokeMethod(
                    "clear_menstrual_three_elements",
                    "",
                    ClearMenstrualThreeElementsResult(continuation)
                )
            }
            val message = if(isSuccess) "数据已清除！" else "数据清除失败！"
            ToastUtil.showToast(activity, message)
        }
    }

    fun getPhoneSteps() {
        viewModelScope.launch {
            val currTime = System.currentTimeMillis()
            val cal = Calendar.getInstance()
            cal.timeInMillis = currTime
            // Hour and minute are zeroed here, and calendarToMillis zeroes the seconds and
            // milliseconds, so startTime is today's local midnight.
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            val startTime = DeviceDataUtils.calendarToMillis(
                cal,
                Calendar.SECOND,
                0,
                Calendar.MILLISECOND,
                0
            )
            // 86,400,000 − 1,000 ms after midnight is 23:59:59 on a 24-hour day, so the query
            // covers today only.
            val endTime = startTime + 24 * 60 * 60 * 1000 - 1000
            val rList = HealthDataBase.getInstance().stepDao().queryStepsBetween(startTime, endTime)

            // There is one slot per hour, indexed by each record's hour of day. Records in the
            // same hour overwrite each other rather than add up: with 300 steps at 09:10 and 200
            // at 09:40, slot 9 holds whichever record is iterated last.
            val sb = IntArray(24)
            rList?.forEach { stepEntity ->
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = stepEntity.time
                sb[calendar[Calendar.HOUR_OF_DAY]] = stepEntity.step
            }
            // contentToString renders all 24 slots, e.g. "[0, 0, …, 512, …]", with zeros for hours
            // that have no record.
            phoneSteps.postValue(sb.contentToString())
        }
    }

    /**
     * Builds step-calories-duration from today's goal, e.g. 8000, 300 and 30 become "8000-300-30";
     * returns an empty string when no goal exists for today.
     */
    suspend fun getThreeCircleGoal():String {
        return GoalUtil.queryTodayGoal()?.let {
            "${it.stepNumberOfCompliance}-${it.caloriesGoal}-${it.sportDurationGoal}"
        } ?: ""
    }

    fun getWatchSteps() {
        viewModelScope.launch {
            val currTime = System.currentTimeMillis()
            val cal = Calendar.getInstance()
            cal.timeInMillis = currTime
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)

            val startTime = DeviceDataUtils.calendarToMillis(
                cal,
                Calendar.SECOND,
                0,
                Calendar.MILLISECOND,
                0
            )
            // Looks up the watch step list stored under today's midnight timestamp; when there is
            // no entry or no list, an empty string is posted.
            val stepsEntity = HealthDataBase.getInstance().watchStepListDao().queryByTime(startTime)
            val watchSteps = stepsEntity?.stepList?.toTypedArray()
            this@DebugActivityViewModel.watchSteps.postValue(watchSteps?.contentToString() ?: "")
        }
    }


    /**
     * Only the stored value changes here; debugDeviceLogSwitch itself is not posted, so it keeps
     * its previous value until the next init.
     */
    fun pushMsgSwitch(isCheck: Boolean) {
        viewModelScope.launch {
            DataStoreUtil.input(getApplication(),"debug_device_log_switch",isCheck)
        }
    }

    fun setThreeCircleGoal(step: Int?, calories: Int?, sportDuration: Int?) {
        // If any of the three inputs is null, a toast is shown and nothing is saved.
        if (step == null || calories == null || sportDuration == null) {
            ToastUtil.showToast(getApplication(), "bad text")
            return
        }
        viewModelScope.launch { GoalUtil.setThreeCircleGoal(step, calories, sportDuration) }
    }

    fun sendThreeCircleNotify() {
        viewModelScope.launch {
            //直接模拟三环目标达成通知触发条件
            val currTime = System.currentTimeMillis()
            // Sends the notification directly with type "all" and the current time, without
            // checking whether the goals were actually reached.
            HealthNotifyManager.sendThreeCircleNotify(getApplication(), "all", currTime)
        }
    }

    fun showSupportDevices() {
        viewModelScope.launch {
            // The list is copied with toList before it is iterated; an empty list leaves the
            // builder empty, so an empty string is posted.
            val mList = mDeviceManagerSpi.getCacheSupportDevicePidList()
            val sb = StringBuilder()
            if (mList.isNotEmpty()) {
                for (mListItem in mList.toList()) {
                    sb.append("pic: ")
                        .append(mListItem.pid)
                        .append(", deviceName: ")
                        .append(mListItem.deviceName)
                        .append(", appVersion: ")
                        .append(mListItem.appVersion)
                        .append("\n")
                }
            }
            supportDevices.postValue(sb.toString())
        }
    }

    fun switchNetworkEnvironment(){
        viewModelScope.launch {
            // shouldSwitch holds the old value, and the negated value is stored. For example, a
            // stored false becomes true and the label shows the test environment, while the log
            // still records false.
            val shouldSwitch = DataStoreUtil.output(getApplication(), "SWITCH_TEST_ENVIRONMENT", false)
            DataStoreUtil.input(getApplication(),"SWITCH_TEST_ENVIRONMENT",!shouldSwitch)
            networkEnvironment.postValue(if (!shouldSwitch) "非Acme手机切换网络环境（当前环境：测试环境）" else "非Acme手机切换网络环境（当前环境：正式环境）")
            BoolLogHelper.logDebug("switchNetworkEnvironment, isTest = ", shouldSwitch, LogUtil)
            // 重置支持的设备列表
            DataStoreUtil.input(getApplication(), "key_support_devices_list", "")
            DataStoreUtil.input(getApplication(), "key_support_devices_brand_list", "")
            // Logout is attempted only when palmId is non-null.
            PalmIDUtil.palmId?.logout(LogoutCallback(this))
            // The one-second delay gives the logout call and the DataStore writes time to run
            // before exitProcess(1) ends the process; nothing after that line runs.
            delay(1000)
            exitProcess(1)
        }
    }

    fun showOkhttpLog(){
        viewModelScope.launch {
            // Uses the same toggle pattern as switchNetworkEnvironment: the old value is read, its
            // negation is stored, and the label describes the new state before the process exits.
            val shouldShowOkhttpLog = DataStoreUtil.output(getApplication(), "FORCE_SHOW_OKHTTP_LOG", false)
            DataStoreUtil.input(getApplication(),"FORCE_SHOW_OKHTTP_LOG",!shouldShowOkhttpLog)
            okhttpLogStatus.postValue(if (shouldShowOkhttpLog) "显示Okhttp日志（当前状态：关闭）" else "显示Okhttp日志（当前状态：开启）")
            BoolLogHelper.logDebug("showOkhttpLog, isTest = ", shouldShowOkhttpLog, LogUtil)
            delay(1000)
            exitProcess(1)
        }
    }
}
