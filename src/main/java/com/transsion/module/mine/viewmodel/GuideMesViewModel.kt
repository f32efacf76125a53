/*
 * Backs a first-use screen for personal information. When the stored gender is set, it flags
 * genderLiveData, and the listener can flag it too. Confirm fills in any missing weight, height or
 * birthday with defaults. It then derives a BMI and an age, and from them a step goal and a tip.
 * Skip hands over fixed values and then clears the stored personal data. Both click handlers run
 * in viewModelScope on Dispatchers.IO, and each passes its values to every ToMainSpi found by the
 * shared loader.
 */
package com.transsion.module.mine.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltenex.ble.lordanix.dfu.a_2
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WeightEntity
import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.common.global.Contants
import com.transsion.common.utils.HealthCalculator
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.mine.R
import com.transsion.spi.app.ToMainSpi
import app.health.dao.WeightDao
import java.util.Calendar
import java.util.ServiceLoader
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.GenderChangeListener

class GuideMesViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts false, and this class only ever posts true to it, so once set it stays set for the
     * life of the view model.
     */
    val genderLiveData = MutableLiveData(false)

    /**
     * Created with this class's class loader and iterated lazily in each click handler. Every
     * provider it finds triggers its own main-screen start and its own activity.finish().
     */
    private val mToMainLoader: ServiceLoader<ToMainSpi> = ServiceLoader.load(
        ToMainSpi::class.java,
        GuideMesViewModel::class.java.classLoader
    )
    val genderListener = object :GenderChangeListener{
        // Uses postValue, so the callback may come from any thread.
        override fun onGenderChanged() {
            LogUtil.logDebug("genderUpdate")
            genderLiveData.postValue(true)
        }
    }

    fun init() {
        viewModelScope.launch(Dispatchers.IO) {
            val context = getApplication<Application>()
            // The default 0 is returned when the key is missing, and 0 is treated as no gender
            // chosen.
            val gender = DataStoreUtil.output(context, "key_gender", 0)
            if(gender != 0){
                genderLiveData.postValue(true)
            }
        }
    }

    fun onConfirmClick(activity:Activity){
        LogUtil.logDebug("onConfirmClick")
        viewModelScope.launch(Dispatchers.IO) {
            var stepNum = 6000
            val context = getApplication<Application>()
            // Written before anything else in the coroutine, so it stays true even if a later step
            // throws.
            DataStoreUtil.input(context, "key_change_gender", true)
            val bundle = Bundle()
            BaseLibLogger.INSTANCE.log("sendAthenaData:improve_personal_information_confirm")
            // The event is sent only when athenaDeviceType is non-null, always with an empty
            // Bundle.
            AthenaSender.athenaDeviceType?.let {
                a_2.c(
                    "improve_personal_information_confirm",
                    it,
                    bundle
                )
            }
            var weightD = 0f
            var heightD = 0

            // The latest record counts as missing when it is null or its weight is zero.
            val weightEntity = WeightDao.latestNow(HealthDataBase.getInstance().weightDao())
            if (weightEntity == null || weightEntity.weight == 0f){
                // no stored weight yet: save a default one
                weightD = 60f
                LogUtil.logDebug("GuideMesViewModel#save weight:$weightD")
                val weightEntityList = mutableListOf<WeightEntity>()
                val weightEntity =
                    WeightEntity(System.currentTimeMillis(), weightD)
                weightEntityList.add(weightEntity)
                // Saved through FlutterDataUtil rather than the dao. The BMI uses 60 no matter how
                // that save turns out.
                FlutterDataUtil.saveWeightList(weightEntityList)
            } else {
                weightD = weightEntity.weight
            }
            // Height is whole centimetres, where 0 means unset. The 170 default is written back so
            // it persists.
            heightD = DataStoreUtil.output(context, "key_height", 0)
            if (heightD == 0){
                heightD = 170
                DataStoreUtil.input(context, "key_height", heightD)
            }
            // height in meters
            val height = heightD / 100.0
            // With the defaults, 60 kg and 170 cm, this gives 60 / 2.89 ≈ 20.76.
            val bmi = weightD / height.pow(2.0).toFloat()
            LogUtil.logDebug("bmi:$bmi")
            // This Calendar first supplies the default birthday, 18 years before now. It is then
            // overwritten with the stored birthday before the age is computed.
            val date = Calendar.getInstance()
            date.add(Calendar.YEAR, -18)
            val dateFormat = Contants.getDateFormat()
            val defValue = dateFormat.format(date.time)
            val birthday = DataStoreUtil.output(context, "key_birthday", "")
            var birthValue = ""
            if (TextUtils.isEmpty(birthday)){
                birthValue = defValue
                DataStoreUtil.input(context, "key_birthday", birthValue)
            } else {
                birthValue = birthday
            }
            // When parse yields null, date keeps the value from 18 years ago.
            Contants.getDateFormat().parse(birthValue)?.let {
                date.time = it
            }
            val age = HealthCalculator.getAge(date)
            LogUtil.logDebug("age:$age")
            // The initial 6000 is always replaced here. It is never used.
            stepNum = HealthCalculator.calcRecommendStep(bmi, age)
            LogUtil.logDebug("stepGoal:$stepNum")
            // recommendation tip by age and BMI
            val tipRes = if (age <= 50 && bmi <= 25.0f) {
                R.string.mine_tip_1
            } else if (age <= 50 && bmi > 25.0f) {
                R.string.mine_tip_2
            } else {
                R.string.mine_tip_3
            }
            for (element in mToMainLoader) {
                LogUtil.logDebug("GuideMesViewModel confirm and start MainActivity")
                DataStoreUtil.input(activity.application, "first_use", false)
                // The computed step goal and tip go together with a fixed title resource and the
                // numbers 300 and 30.
                element.toMain(activity, stepNum,  R.string.mine_recommend_personal, tipRes, 300, 30)
                activity.finish()
            }
        }
    }

    fun onSkipClick(activity:Activity){
        viewModelScope.launch(Dispatchers.IO) {
            val context = getApplication<Application>()
            val bundle = Bundle()
            BaseLibLogger.INSTANCE.log("sendAthenaData:improve_personal_information_skip")
            AthenaSender.athenaDeviceType?.let {
                a_2.c(
                    "improve_personal_information_skip",
                    it,
                    bundle
                )
            }
            // count() walks the loader once, and the loop below walks it again.
            val providerCount = mToMainLoader.count()
            LogUtil.logDebug("onSkipClick mToMainLoader size:$providerCount")
            for (element in mToMainLoader) {
                LogUtil.logDebug("GuideMesViewModel Skip and start MainActivity")
                DataStoreUtil.input(activity.application, "first_use", false)
                // Skip passes a fixed goal of 4000 and mine_tip_1 instead of computing them.
                element.toMain(activity, 4000, R.string.mine_recommend_who,  R.string.mine_tip_1, 300, 30)
                activity.finish()
            }
            // user skipped: reset the stored personal information
            HealthDataBase.getInstance().weightDao().deleteAll()
            val height = DataStoreUtil.output(context, "key_height",0)
            // The value is written only when it differs from its reset value. The three change
            // flags below are always written as false.
            if(height != 0){
                DataStoreUtil.input(context, "key_height", 0)
            }
            val birthday = DataStoreUtil.output(context, "key_birthday", "")
            if(!TextUtils.isEmpty(birthday)){
                DataStoreUtil.input(context, "key_birthday", "")
            }
            val gender = DataStoreUtil.output(context, "key_gender", 0)
            if(gender != 0){
                DataStoreUtil.input(context, "key_gender", 0)
            }
            DataStoreUtil.input(context, "key_change_height", false)
            DataStoreUtil.input(context, "key_change_birthday", false)
            DataStoreUtil.input(context, "key_change_gender", false)
            // Runs after every reset above has been written.
            KolunDataChanelUtil.setPersonInfo2Kolun()
        }
    }


}
