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
import android.text.TextUtils
import android.util.Log
import android.view.View.LAYOUT_DIRECTION_RTL
import android.widget.LinearLayout
import com.google.gson.GsonBuilder
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.global.Contants
import com.transsion.common.utils.BatteryOptimizationUtil
import com.transsion.common.utils.HealthCalculator
import com.transsion.common.utils.UserInfoUtil
import com.transsion.hubsdk.api.os.TranSystemProperties
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import java.util.Calendar
import java.util.Locale
import java.util.ServiceLoader
import org.json.JSONObject

/**
 * Holds the header state for the mine screen. The LiveData fields are filled from cached DataStore
 * values and the PalmID profile; the init block runs on creation, while init(activity) is called
 * separately.
 */
class MineViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Posted true at the start of each showUserInfo call, and false by the init block when no user
     * is logged in.
     */
    var loading = MutableLiveData<Boolean>()
    var userName = MutableLiveData<String>()
    var avatarUrl = MutableLiveData<String>()
    var isDeviceConnected = MutableLiveData<Boolean>()

    init {
        // When logged out, name and avatar are cleared to "" for the guest state; when logged in,
        // showUserInfo posts the cached values and then the fetched profile.
        viewModelScope.launch {
            LogUtil.logDebug("MineViewModel viewModelScope.launch")
            isDeviceConnected.postValue(UpdateUtil.hasUpdate(getApplication()))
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
        // A logged-out user goes through the GDPR dialog and then login; a logged-in user is sent
        // to the PalmID personal centre. view.context is cast directly, so it must be an Activity,
        // and a FragmentActivity on the logged-out path.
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

                // The dialog is shown on Dispatchers.Main; the agree callback then runs the login
                // on Dispatchers.Default.
                withContext(Dispatchers.Main) {
                    GdprHelper.showGdpr(view.context, (view.context as FragmentActivity).supportFragmentManager, {
                        viewModelScope.launch(Dispatchers.Default) {
                            val application = (view.context as Activity).application
                            // "my1" is passed to PalmIDUtil.login when isSystemLogin is false,
                            // "my2" otherwise.
                            val loginFrom = if (!PalmIDUtil.isSystemLogin()) "my1" else "my2"
                            val status = PalmIDUtil.login(loginFrom, application)
                            LogUtil.logDebug("palm#onUserClick status:$status")
                            // Only status 0 triggers a profile refresh; any other status is just
                            // logged.
                            if (status == 0) {
                                showUserInfo()
                            }
                        }
                    }, {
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

    val isRtl = MutableLiveData<Boolean>()

    val isTranOs = MutableLiveData<Boolean>()

    val isFeatureEnabled = MutableLiveData<Boolean>()

    val isSpecialBrand = MutableLiveData<Boolean>()

    /**
     * Assigned by init(activity) and read by showUserInfo, so init must run before any
     * showUserInfo call reaches the device step, or the lateinit access throws.
     */
    lateinit var mDeviceManagerSpi: IDeviceManagerSpi

    fun init(activity: FragmentActivity) {
        LogUtil.logDebug("MineViewModel init")
        val serviceLoader =
            ServiceLoader.load(IDeviceManagerSpi::class.java, MineViewModel::class.java.classLoader)
        // Each provider found overwrites the field, so the last one ServiceLoader yields wins;
        // with none, the field stays unassigned.
        serviceLoader.forEach {
            mDeviceManagerSpi = it
        }

        val specialBrands = BatteryOptimizationUtil.restrictedBrands
        // Both sides are lowercased so the match ignores case: a listed "ABC" matches a BRAND of
        // "abc".
        val specialBrandLowercaseExtended = specialBrands.map { it.lowercase() }
        val currentBrandLowercase = android.os.Build.BRAND.lowercase(Locale.ROOT)
        isSpecialBrand.postValue(specialBrandLowercaseExtended.contains(currentBrandLowercase))
        isFeatureEnabled.postValue(BatteryOptimizationUtil.isIgnoringBatteryOptimizations())
        val systemType =
            TranSystemProperties.get("ro.tranos.type").toString()
        LogUtil.logDebug("ToolsUtil, isTranOsType() systemType: $systemType")
        // The type checks do not decide the result; TranOS is always reported
        for (tranOsType in arrayOf("hios", "xos", "itel")) {
            systemType.contains(tranOsType)
        }
        // setValue, unlike the postValue calls around it, must run on the main thread, so init
        // must be called from the main thread.
        isTranOs.value = true
        isRtl.postValue(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL)

        // Runs on the IO dispatcher because showUserInfo reads DataStore and fetches the profile.
        viewModelScope.launch(Dispatchers.IO) {
            showUserInfo()
        }
    }

    /**
     * Posts the cached name and avatar first. If the fetched profile differs, it overwrites both
     * the LiveData and the cache. It then stores birthday and gender, and sends weight, height,
     * gender and age to the connected device. Returns the profile, which is null when none was
     * fetched.
     */
    private suspend fun showUserInfo(): JSONObject? {
        LogUtil.logDebug("MineViewModel#showUserInfo")
        loading.postValue(true)
        val context = getApplication<Application>()
        val userNameLocal = DataStoreUtil.output(context, "user_name", "")
        LogUtil.logDebug("userNameLocal:$userNameLocal")
        if (!TextUtils.isEmpty(userNameLocal)) {
            userName.postValue(userNameLocal)
        }
        val avatarUrlLocal = DataStoreUtil.output(context, "avatar_url", "")
        if (!TextUtils.isEmpty(avatarUrlLocal)) {
            avatarUrl.postValue(avatarUrlLocal)
        }

        val profile = PalmIDUtil.getProfile(viewModelScope)

        // optString gives "" when the key is absent. Only a null profile gives null here.
        val nickname = profile?.optString("nickname")
        Log.d("MineViewModel", "showUserInfo: nickname=$nickname")
        // A non-empty nickname wins; username is tried only when nickname is empty. Example:
        // cached "Ann", nickname "", username "Bob" posts "Bob" and caches it, while nickname
        // "Ann" changes nothing.
        if (!TextUtils.isEmpty(nickname) && nickname != userNameLocal) {
            userName.postValue(nickname)
            DataStoreUtil.input(context, "user_name", nickname!!)
        } else if (TextUtils.isEmpty(nickname)) {
            val username = profile?.optString("username")
            Log.d("MineViewModel", "showUserInfo: username=$username")
            if (!TextUtils.isEmpty(username) && username != userNameLocal) {
                userName.postValue(username)
                DataStoreUtil.input(context, "user_name", username!!)
            }
        }

        val avatar = profile?.optString("avatarUrl") ?: ""
        if (!TextUtils.isEmpty(avatar) && avatar != avatarUrlLocal) {
            avatarUrl.postValue(avatar)
            DataStoreUtil.input(context, "avatar_url", avatar)
        }

        //update local user info
        val birthday = profile?.getString("birthday")
        LogUtil.logDebug("MineViewModel birthday:$birthday")
        if (!birthday.isNullOrEmpty()) {
            DataStoreUtil.input(context, "key_birthday", birthday)
        }
        // With no birthday the age defaults to 18. If parse returns null, the calendar keeps the
        // current time and the age is computed from today.
        val age = if (birthday.isNullOrEmpty()) {
            18
        } else {
            val calendar = Calendar.getInstance()
            val date = Contants.getDateFormat().parse(birthday)
            if (date != null) {
                calendar.time = date
            }
            HealthCalculator.getAge(calendar)
        }
        LogUtil.logDebug("MineViewModel age:$age")
        val gender = profile?.getInt("gender")
        LogUtil.logDebug("MineViewModel gender:$gender")
        // Only gender codes 0, 1 and 2 are cached; a null gender is sent to the device as 0.
        if (gender == 1 || gender == 2 || gender == 0) {
            DataStoreUtil.input(context, "key_gender", gender)
        }

        val calendar1 = Calendar.getInstance()
        var weightEntityForDay = UserInfoUtil.getWeightEntityForDay(calendar1)
        var weight = weightEntityForDay.weight
        // A recorded weight of 0 is replaced by 60, and height falls back to 170 when none is
        // stored.
        if (weight == 0f) {
            weight = 60f
        }
        val height = DataStoreUtil.output(context, "key_height", 170)
        val deviceInfo = mDeviceManagerSpi.getConnectedDevice()
        // Nothing is sent when getConnectedDevice returns null.
        deviceInfo?.sendUserInfo(weight, height, gender ?: 0, age)

        return profile
    }

    override fun onCleared() {
        super.onCleared()
        LogUtil.logDebug("MineViewModel onCleared")
    }

    /**
     * This overload is chosen when a LinearLayout is passed: it reruns showUserInfo and logs the
     * profile. The profile is converted to a String first, so Gson prints it as one quoted JSON
     * string, not an indented object.
     */
    fun onUserClick(linear: LinearLayout) {
        viewModelScope.launch(Dispatchers.IO) {
            val profile = showUserInfo()
            val gson = GsonBuilder().setPrettyPrinting().create()
            LogUtil.logDebug(gson.toJson(profile?.toString()))
        }
    }
}
