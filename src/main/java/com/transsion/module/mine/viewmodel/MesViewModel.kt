/*
 * Backs a profile screen for gender, height, weight and birthday. init reads stored values and
 * today's weight entry on the IO dispatcher and posts display strings to four LiveData fields. For
 * a logged-in user with an open id, it then uploads the locally changed fields and pulls the rest
 * from the remote profile. Each save method updates the shared fields and LiveData, persists
 * locally, pushes to remote when logged in, and forwards the values to a connected device through
 * setDeviceUserInfo. That device call reads mGenderCode, mHeightInteger, mWeightInteger and
 * mWeightDecimal, so the saves store their value before calling it.
 */
package com.transsion.module.mine.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.api.IntLogHelper
import com.transsion.common.api.LoadDataUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.api.ServiceLoaderUtil
import com.transsion.common.api.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import com.transsion.common.bean.UserInfoBean
import com.transsion.common.db.entity.WeightEntity
import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.common.global.Contants
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.UserInfoUtil
import com.transsion.common.utils.format2
import com.transsion.module.mine.R
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MesViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Display strings for the screen; they stay empty until init or a save posts a value from a
     * background thread.
     */
    val mGenderText = MutableLiveData<String>("")
    val mHeightText = MutableLiveData<String>("")
    val mWeightText = MutableLiveData<String>("")
    val mBirthdayText = MutableLiveData<String>("")

    /**
     * 0 shows "not set", 1 male and 2 female, matching the string chosen in init and
     * saveGenderToLocal.
     */
    var mGenderCode = 0

    /**
     * Holds the shown birthday, but init briefly uses it as "now" for the weight lookup before
     * shifting it back 18 years.
     */
    var mBirthdayCalendar: Calendar = Calendar.getInstance()

    var mBirthYear = 0

    var mWeightInteger = 60
    /**
     * Tenths digit of the weight; the expression evaluates to 0, so the default weight is 60.0.
     */
    var mWeightDecimal = 600 - mWeightInteger * 10
    var mHeightInteger = 170

    /**
     * Iterates every loaded implementation and keeps the last one; returns null when the loader
     * yields none.
     */
    private fun getDeviceManagerSpi(): IDeviceManagerSpi? {
        val tasks = ServiceLoaderUtil.loadServices<IDeviceManagerSpi>(
            MesViewModel::class.java,
            IDeviceManagerSpi::class.java,
            "iDeviceManagerLoader"
        )
        var spi: IDeviceManagerSpi? = null
        while (tasks.hasNext()) {
            spi = tasks.next() as IDeviceManagerSpi
        }
        return spi
    }

    fun init() {
        viewModelScope.launch(Dispatchers.IO) {
            // Gender values other than 0, 1 or 2 leave mGenderText at its previous value.
            mGenderCode = DataStoreUtil.output(getApplication(), "key_gender", 0)
            IntLogHelper.logDebug("mGenderCode:", mGenderCode, LogUtil)
            when (mGenderCode) {
                1 -> {
                    mGenderText.postValue(
                        getApplication<Application>().getString(
                            R.string.mine_male
                        )
                    )
                }

                2 -> {
                    mGenderText.postValue(
                        getApplication<Application>().getString(
                            R.string.mine_female
                        )
                    )
                }

                0 -> {
                    mGenderText.postValue(
                        getApplication<Application>().getString(
                            R.string.mine_not_setting
                        )
                    )
                }
            }

            mHeightInteger =
                DataStoreUtil.output(getApplication(), "key_height", 170)
            IntLogHelper.logDebug("mHeightInteger:", mHeightInteger, LogUtil)
            // A stored height of 0 is treated as unset and replaced by the 170 default.
            if (mHeightInteger == 0) {
                mHeightInteger = 170
            }
            mHeightText.postValue(
                format2(
                    "%d",
                    mHeightInteger
                ) + " " + getApplication<Application>().getString(R.string.common_cm)
            )

            // Reset to the current time so the weight lookup below uses today; it must run before
            // the 18-year shift.
            mBirthdayCalendar = Calendar.getInstance()

            var weight: Float = UserInfoUtil.getWeightEntityForDay(mBirthdayCalendar).weight
            LogUtil.logDebug("weight:$weight")
            // A weight of 0 means no entry for today, so the 60 kg default is shown.
            if (weight == 0f) {
                weight = 60f
            }

            mWeightText.postValue(
                format2(
                    "%.1f",
                    weight
                ) + " " + getApplication<Application>().getString(R.string.mine_kg)
            )
            // At exactly 60 the integer and decimal fields keep their current values. Example:
            // 72.5 gives integer 72 and decimal 725 - 720 = 5.
            if (weight != 60f) {
                // Weights of 301 kg and above are capped at 300.9
                mWeightInteger = if (weight >= 301) 300 else weight.toInt()
                mWeightDecimal = if (weight >= 301) 9 else (weight * 10).toInt() - mWeightInteger * 10
            }

            // The default birthday is today minus 18 years, formatted with the shared date format
            // so it can be compared with the stored string.
            mBirthdayCalendar.add(Calendar.YEAR, -18)
            mBirthYear = mBirthdayCalendar.get(Calendar.YEAR)
            val defaultBirthday = Contants.getDateFormat().format(mBirthdayCalendar.time)
            val birthday =
                DataStoreUtil.output(getApplication(), "key_birthday", defaultBirthday)
            LogUtil.logDebug("birthday:$birthday")
            if (!TextUtils.isEmpty(birthday)) {
                // Only a stored value that differs from the default is parsed; otherwise the
                // calendar stays at the 18-years-ago date.
                if (birthday != defaultBirthday) {
                    val dateBirth = Contants.getDateFormat().parse(birthday)
                    if (dateBirth != null) {
                        mBirthdayCalendar.time = dateBirth
                    }
                }
            }
            // Russian, Vietnamese and Portuguese locales show day-first dates; all others show
            // year-first. Locale.US keeps the digits ASCII.
            val birthdayStr = when {
                Locale.getDefault().toString() == "ru_RU" -> {
                    SimpleDateFormat(
                        "dd-MM-yyyy",
                        Locale.US
                    ).format(mBirthdayCalendar.time)
                }

                Locale.getDefault().toString() == "vi_VN" -> {
                    SimpleDateFormat(
                        "dd-MM-yyyy",
                        Locale.US
                    ).format(mBirthdayCalendar.time)
                }

                Locale.getDefault().toString() == "pt_BR"
                        || Locale.getDefault().toString() == "pt_PT" -> {
                    SimpleDateFormat(
                        "dd-MM-yyyy",
                        Locale.US
                    ).format(mBirthdayCalendar.time)
                }

                else -> {
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.US
                    ).format(mBirthdayCalendar.time)
                }
            }
            mBirthdayText.postValue(
                birthdayStr
            )

            // Remote sync needs both a PalmID login and a non-empty open id; otherwise only local
            // values are shown.
            if (!PalmIDUtil.isLoggedIn()) {
                return@launch
            }
            val openId = UserRepository.getOpenId()
            if (TextUtils.isEmpty(openId)) {
                return@launch
            }
            // Values changed locally are uploaded and not overwritten by the remote profile
            var paringPalmID = true
            var parinHeight = true
            var paringBirthday = true
            val isChangeGender =
                DataStoreUtil.output(getApplication(), "key_change_gender", false)
            if (isChangeGender) {
                paringPalmID = false
                // init passes false as the last argument, while the user-triggered saves below
                // pass true.
                LoadDataUtil.saveGenderToRemote(
                    viewModelScope,
                    getApplication(),
                    mGenderCode,
                    false
                )
            }
            val isChangeHeight =
                DataStoreUtil.output(getApplication(), "key_change_height", false)
            if (isChangeHeight) {
                parinHeight = false
                LoadDataUtil.saveHeightToRemote(
                    getApplication(),
                    mHeightInteger,
                    false
                )
            }
            val isChangeBirthday =
                DataStoreUtil.output(getApplication(), "key_change_birthday", false)
            if (isChangeBirthday) {
                paringBirthday = false
                LoadDataUtil.saveBirthdayToRemote(
                    viewModelScope,
                    getApplication(),
                    birthday,
                    false
                )
            }
            // The profile supplies gender and birthday; height comes separately from
            // UserRepository below.
            val profile = PalmIDUtil.getProfile(viewModelScope)
            if (null != profile) {
                if (paringPalmID) {
                    val gender = profile.getInt("gender")
                    // Remote gender is accepted only in the 0 to 2 range the screen can show.
                    if (gender == 0 || gender == 1 || gender == 2) {
                        saveGenderToLocal(gender)
                    }
                }
                if (paringBirthday) {
                    val birthdayPalmID = profile.getString("birthday")
                    LogUtil.logDebug("birthdayPalmID:$birthdayPalmID  birthday:$birthday")
                    if (!TextUtils.isEmpty(birthdayPalmID)) {
                        // A remote birthday is written locally only when it differs from the
                        // stored string; saveBirthdayToLocal still validates it.
                        if (birthday != birthdayPalmID) {
                            saveBirthdayToLocal(birthdayPalmID)
                        }
                    }
                }
            }

            val userBean: UserInfoBean? = UserRepository.getUser()
            if (parinHeight) {
                if (userBean != null) {
                    val height = userBean.stature
                    if (height != null) {
                        if (!TextUtils.isEmpty(height)) {
                            val heightInt: Int = height.toInt()
                            // The remote stature string is converted to an integer and saved only
                            // when it differs from the loaded height.
                            if (heightInt != mHeightInteger) {
                                saveHeightToLocal(heightInt)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Validates and stores first. An unparsable or future date shows an error toast and skips both
     * the remote upload and the device update.
     */
    fun saveBirthday(birthdayStr: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!saveBirthdayToLocal(birthdayStr)) {
                ToastUtil.showToastRes(
                    getApplication<Application>(),
                    R.string.xn_birthday_error
                )
                return@launch
            }
            if (!PalmIDUtil.isLoggedIn()) {
                return@launch
            }
            LoadDataUtil.saveBirthdayToRemote(
                viewModelScope,
                getApplication(),
                birthdayStr,
                true
            )
            // The device receives the age computed from the birthday just stored.
            setDeviceUserInfo()
        }
    }

    fun saveGender(gender: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            saveGenderToLocal(gender)
            if (!PalmIDUtil.isLoggedIn()) {
                return@launch
            }
            LoadDataUtil.saveGenderToRemote(
                viewModelScope,
                getApplication(),
                gender,
                true
            )
            setDeviceUserInfo()

            // After the device update, the person info is also pushed through KolunDataChanelUtil.
            KolunDataChanelUtil.setPersonInfo2Kolun()
            if (gender == 2) {
                // For female gender with a connected device, true is emitted on the menstrual-card
                // update flow, but only if that flow is a MutableSharedFlow.
                if (getDeviceManagerSpi()?.getConnectedDevice() != null) {
                    (getDeviceManagerSpi()?.getUpdateCardMenstrualDataFlow() as? MutableSharedFlow<Boolean>)?.emit(true)
                }
            }
        }
    }

    fun saveHeight(height: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            saveHeightToLocal(height)
            if (!PalmIDUtil.isLoggedIn()) {
                return@launch
            }
            LoadDataUtil.saveHeightToRemote(
                getApplication(),
                height,
                true
            )
            setDeviceUserInfo()

            KolunDataChanelUtil.setPersonInfo2Kolun()
        }
    }

    /**
     * weightDecimal is the tenths digit, so (72, 5) is saved and shown as 72.5 kg.
     */
    fun saveWeight(weightInteger: Int, weightDecimal: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val timestamp = System.currentTimeMillis()
            mWeightInteger = weightInteger
            mWeightDecimal = weightDecimal
            var weight: Float = weightInteger + mWeightDecimal / 10f
            mWeightText.postValue(
                format2(
                    "%.1f",
                    weight
                ) + " " +
                    getApplication<Application>().getString(R.string.mine_kg)
            )

            LogUtil.logDebug("MesViewModel#save weight:$weight")

            // The single weight entry is stamped with the time captured at the start of this
            // coroutine.
            val weightList = arrayListOf<WeightEntity>()
            weightList.add(
                WeightEntity(
                    timestamp,
                    weight,
                )
            )
            // The child launch lets the remote upload and device update proceed without waiting
            // for the Flutter save to finish.
            viewModelScope.launch(Dispatchers.IO) {
                FlutterDataUtil.saveWeightList(weightList)
            }

            weight = weightInteger + weightDecimal / 10f
            LoadDataUtil.saveWeightToRemote(weight)
            setDeviceUserInfo()

            KolunDataChanelUtil.setPersonInfo2Kolun()
        }
    }

    /**
     * Updates the field read by setDeviceUserInfo, the display text and the stored value; nothing
     * is uploaded here.
     */
    suspend fun saveHeightToLocal(height: Int) {
        mHeightInteger = height
        mHeightText.postValue(
            format2(
                "%d",
                height
            ) + getApplication<Application>().getString(R.string.common_cm)
        )
        DataStoreUtil.input(getApplication(), "key_height", height)
    }

    suspend fun saveGenderToLocal(gender: Int) {
        mGenderCode = gender
        // Unknown codes are still stored and kept in mGenderCode, but the display text is not
        // changed.
        when (gender) {
            1 -> {
                mGenderText.postValue(
                    getApplication<Application>().getString(
                        R.string.mine_male
                    )
                )
            }

            2 -> {
                mGenderText.postValue(
                    getApplication<Application>().getString(
                        R.string.mine_female
                    )
                )
            }

            0 -> {
                mGenderText.postValue(
                    getApplication<Application>().getString(
                        R.string.mine_not_setting
                    )
                )
            }
        }
        DataStoreUtil.input(getApplication(), "key_gender", gender)
    }

    /**
     * Returns true when the value is empty (nothing stored) or stored, and false when it cannot be
     * parsed or lies in the future.
     */
    suspend fun saveBirthdayToLocal(birthdayStr: String): Boolean {
        LogUtil.logDebug("saveBirthday:$birthdayStr")
        if (TextUtils.isEmpty(birthdayStr)) {
            return true
        }
        val dateBirth = runCatching { Contants.getDateFormat().parse(birthdayStr) }.getOrNull()
        if (dateBirth == null) {
            return false
        }
        LogUtil.logDebug("parse birthday:$dateBirth")
        // Clearing the time of day means today's date compares as not after the current moment, so
        // it is accepted.
        dateBirth.hours = 0
        dateBirth.minutes = 0
        dateBirth.seconds = 0
        if (dateBirth.after(Date())) {
            return false
        }
        // Only a valid date reaches the calendar, display text and store.
        mBirthdayCalendar.time = dateBirth
        val birthdayStr1 = when {
            Locale.getDefault().toString() == "ru_RU" -> {
                SimpleDateFormat(
                    "dd-MM-yyyy",
                    Locale.US
                ).format(dateBirth)
            }

            Locale.getDefault().toString() == "vi_VN" -> {
                SimpleDateFormat(
                    "dd-MM-yyyy",
                    Locale.US
                ).format(dateBirth)
            }

            Locale.getDefault().toString() == "pt_BR"
                    || Locale.getDefault().toString() == "pt_PT" -> {
                SimpleDateFormat(
                    "dd-MM-yyyy",
                    Locale.US
                ).format(dateBirth)
            }

            else -> {
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.US
                ).format(dateBirth)
            }
        }
        mBirthdayText.postValue(
            birthdayStr1
        )

        // The input string is stored as given, so the shared date format must be able to read it
        // back in init and getLocalAge.
        DataStoreUtil.input(getApplication(), "key_birthday", birthdayStr)
        KolunDataChanelUtil.setPersonInfo2Kolun()
        return true
    }

    /**
     * Falls back to 16 when no birthday is stored. An unparsable value turns into time 0, so the
     * age is counted from the epoch year.
     */
    suspend fun getLocalAge(): Int {
        val birthdayStr = DataStoreUtil.output(getApplication(), "key_birthday", "")
        if (TextUtils.isEmpty(birthdayStr)) {
            return 16
        }
        val time = runCatching {
            Contants.getDateFormat()
                .parse(birthdayStr)
        }.getOrNull()?.time ?: 0L
        val calendar1 = Calendar.getInstance().apply {
            timeInMillis = time
        }
        val calendar2 = Calendar.getInstance()
        // Counts calendar years only, ignoring month and day: a birthday on 31 December 2000 gives
        // 24 on 1 January 2024.
        return calendar2.get(Calendar.YEAR) - calendar1.get(Calendar.YEAR)
    }

    suspend fun setDeviceUserInfo() {
        try {
            val deviceManagerSpi = getDeviceManagerSpi() ?: return
            val device = deviceManagerSpi.getConnectedDevice() ?: return
            // The weight is rebuilt from the two fields as text, so integer 72 and decimal 5
            // become "72.5" and then 72.5f.
            val weight = "$mWeightInteger.$mWeightDecimal".toFloat()
            val height = mHeightInteger
            device.sendUserInfo(
                weight,
                height,
                mGenderCode,
                getLocalAge(),
            )
        } catch (e: Exception) {
            LogUtil.logError(
                "MesViewModel, " +
                        "error: ${e.message}, \n " +
                        "mWeightInteger: $mWeightInteger, " +
                        "mWeightDecimal: $mWeightDecimal, " +
                        "mHeightInteger: $mHeightInteger, " +
                        "age: ${getLocalAge()}"
            )
        }
    }

}
