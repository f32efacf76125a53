/*
 * Pushes profile fields, activity goals, hourly step records and weight records to a cloud
 * service, and resets locally stored profile state. Gender, height and birthday use a change flag:
 * a "key_change_*" entry in DataStoreUtil is set before the remote call and cleared only after the
 * remote side confirms. uploadLocalData can therefore resend any field whose flag is still set.
 * Upload methods build a TreeMap or bean body, hand it to CloudUploadRequest, and attach callbacks
 * that only log the outcome, so callers never learn whether an upload succeeded.
 */
package com.transsion.common.api

import android.app.Application
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.bean.Record
import com.transsion.common.bean.StepRemoteBean
import com.transsion.common.bean.WeightRemoteBean
import com.transsion.common.db.HealthDataBase
import com.transsion.common.global.Contants
import com.transsion.common.utils.CloudUploadRequest
import com.transsion.common.utils.GoalUtil
import com.transsion.common.utils.HealthCalculator
import com.transsion.common.utils.LogUtil
import com.transsion.spi.common.CleanDataSpi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import plan.WholePlanStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.ServiceLoader
import java.util.TreeMap

object LoadDataUtil {
    suspend fun saveThreeCircleGoalToRemote(stepGoal: Int, calorieGoal: Int, durationGoal: Int) {
        LogUtil.logDebug("data#weight upload start")
        // TreeMap keeps the body keys in sorted order; the sign is stored as one more key in the
        // same map.
        val body = TreeMap<String, Any?>()
        val now = System.currentTimeMillis();
        // Locale.US keeps the digits ASCII whatever the device locale, giving a value in the form
        // yyyy-MM-dd for the current day.
        val ymd = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now)
        body["nowDay"] = ymd
        body["stepNumberOfCompliance"] = stepGoal
        body["targetCalories"] = calorieGoal
        body["targetSportDuration"] = durationGoal
        val sign = UserRepository.buildSign()
        body["sign"] = sign
        val uploadRequest = CloudUploadRequest("sports/upload/user/base/data")
        uploadRequest.prepareBody(body)
        uploadRequest.onSuccess = { resp: Any? -> LogUtil.logDebug("success:$resp") }
        uploadRequest.onError = { msg: Exception -> LogUtil.logDebug("failure:$msg") }
        uploadRequest.upload()
    }

    /**
     * Writes default profile values (gender 0, height 170, empty birthday, weight goal 0f) and
     * sets all three change flags to false, so a later uploadLocalData sends nothing.
     */
    suspend fun clearData(application: Application) {
        DataStoreUtil.input(application, "key_gender", 0)
        DataStoreUtil.input(application, "key_change_gender", false)
        DataStoreUtil.input(application, "key_height", 170)
        DataStoreUtil.input(application, "key_change_height", false)
        DataStoreUtil.input(application, "key_birthday", "")
        DataStoreUtil.input(application, "key_change_birthday", false)
        DataStoreUtil.input(application, "key_weight_goal", 0f)
        // ServiceLoader finds implementations registered on the classpath; if none are registered,
        // the loop body never runs.
        val loader = ServiceLoader.load(CleanDataSpi::class.java, javaClass.classLoader)
        for (i in loader) {
            i.clean()
        }
        val serviceLoader = ServiceLoader.load(WholePlanStore::class.java, this.javaClass.classLoader)
        for (i in serviceLoader) {
            i.clear()
        }
    }

    suspend fun saveBirthdayToRemote(
        scope: CoroutineScope, application: Application, birthday: String, saveChange: Boolean
    ) {
        LogUtil.logDebug("saveBirthdayToRemote:birthday:$birthday saveChange:$saveChange")
        // The flag is written before the remote call, so a failed or interrupted call leaves it
        // true for uploadLocalData to retry. uploadLocalData passes false because the flag is
        // already set.
        if (saveChange) {
            DataStoreUtil.input(application, "key_change_birthday", true)
        }
        val result: Int = PalmIDUtil.setBirthday(birthday, scope)
        // Any status other than statusRefreshed returns early and leaves the change flag as it
        // was.
        if (result != PalmIDUtil.statusRefreshed) {
            return
        }
        val syncInfo = UserRepository.syncInfo()
        LogUtil.logDebug("sysc result:$syncInfo")
        // The flag is cleared only when syncInfo reports true. A failed sync keeps the field
        // queued for the next uploadLocalData.
        if (syncInfo) {
            DataStoreUtil.input(application, "key_change_birthday", false)
        }
    }

    suspend fun saveGenderToRemote(
        scope: CoroutineScope, application: Application, gender: Int, saveChange: Boolean
    ) {
        if (saveChange) {
            DataStoreUtil.input(application, "key_change_gender", true)
        }
        // Follows the same flag, set, sync and clear sequence as saveBirthdayToRemote.
        val result: Int = PalmIDUtil.setGender(scope, gender)
        if (result != PalmIDUtil.statusRefreshed) {
            return
        }
        val syncInfo = UserRepository.syncInfo()
        LogUtil.logDebug("sysc result:$syncInfo")
        if (syncInfo) {
            DataStoreUtil.input(application, "key_change_gender", false)
        }
    }

    suspend fun saveHeightToRemote(application: Application, height: Int, saveChange: Boolean) {
        if (saveChange) {
            DataStoreUtil.input(application, "key_change_height", true)
        }
        // Height goes as a decimal string in the fourth argument, with every other argument null;
        // for example, 175 becomes "175".
        val setUser: Boolean =
            UserRepository.setUser(null, null, null, "$height", null, null)
        LogUtil.logDebug("set user result:$setUser")
        // A false result leaves key_change_height set so that the height is retried later.
        if (!setUser) return
        DataStoreUtil.input(application, "key_change_height", false)
    }

    suspend fun savePhoneStepToRemote(date: String) {
        LogUtil.logDebug("savePhoneStepToRemote date:$date")
        var dateMillis: Long = HealthCalculator.getMillisAtHour(0, date)
        // Range from the start of the day up to 23:00
        var hour: Long = 3600 * 23 * 1000
        // The window is dateMillis to dateMillis + 82,800,000 ms. A null or empty query result
        // returns without sending anything.
        val stepList =
            HealthDataBase.getInstance().stepDao().queryStepsBetween(dateMillis, dateMillis + hour) ?: return
        if(stepList.isEmpty()){
            return
        }
        val recordList: List<Record> =
            stepList.map {
                // Each stored row becomes one Record keyed by its getHour() value, so the upload
                // holds at most one entry per stored row.
                Record(recordTime = it.getHour(), step = it.step)
            }
        LogUtil.logDebug("recordList:$recordList")
        val uploadRequest = CloudUploadRequest("sports/upload/user/step/count")
        // The compliance threshold comes from the current three-circle goal, not from a goal
        // stored for the given date.
        val dbGoal = GoalUtil.getThreeCircleGoal()
        val stepNumberOfCompliance = dbGoal.stepNumberOfCompliance
        val sign = UserRepository.buildSign()
        val remoteObject =
            StepRemoteBean(
                recordDay = date, records = recordList, stepNumberOfCompliance = stepNumberOfCompliance,
                sign = sign
            )
        uploadRequest.prepareBody(remoteObject)
        uploadRequest.onSuccess = { resp: Any? -> LogUtil.logDebug("success:$resp") }
        uploadRequest.onError = { msg: Exception -> LogUtil.logDebug("failure:$msg") }
        // This upload goes through requestRandomDelay, while the other methods here call upload
        // directly.
        uploadRequest.requestRandomDelay()
    }

    /**
     * Sends a single record that carries only targetWeight, stamped with the current time, to the
     * same endpoint and openid key as saveWeightToRemote.
     */
    suspend fun saveWeightGoalToRemote(weight: Float) {
        val openId = UserRepository.getOpenIdSync()
        LogUtil.logDebug("data#weight upload start")
        val body = TreeMap<String, Any?>()
        body["openid"] = openId
        val weightRecordList =
            listOf(
                WeightRemoteBean(
                    date = Contants.getDateTimeFormat().format(Date()),
                    targetWeight = weight
                )
            )
        body["weightRecords"] = weightRecordList
        val uploadRequest = CloudUploadRequest("user/ins/info")
        uploadRequest.prepareBody(body)
        uploadRequest.onSuccess = { resp: Any? -> LogUtil.logDebug("success:$resp") }
        uploadRequest.onError = { msg: Exception -> LogUtil.logDebug("failure:$msg") }
        uploadRequest.upload()
    }

    /**
     * Sends a single weight record stamped with the current time via Contants.getDateTimeFormat().
     */
    suspend fun saveWeightToRemote(weight: Float) {
        val body = TreeMap<String, Any?>()
        // The openid is fetched synchronously and placed in the body as it is, with no null check.
        val openId = UserRepository.getOpenIdSync()
        body["openid"] = openId
        val weightRecordList =
            listOf(
                WeightRemoteBean(
                    date = Contants.getDateTimeFormat()
                        .format(Date()), weight = weight
                )
            )
        body["weightRecords"] = weightRecordList
        LogUtil.logDebug("data#weight upload start")
        val uploadRequest = CloudUploadRequest("user/ins/info")
        uploadRequest.prepareBody(body)
        uploadRequest.onSuccess = { resp: Any? -> LogUtil.logDebug("success:$resp") }
        uploadRequest.onError = { msg: Exception -> LogUtil.logDebug("failure:$msg") }
        uploadRequest.upload()
    }

    suspend fun uploadLocalData(application: Application) {
        // A new IO-dispatched scope is passed to the PalmIDUtil calls in saveGenderToRemote and
        // saveBirthdayToRemote.
        val scope = CoroutineScope(Dispatchers.IO)
        // Each flagged field is resent one after another: gender, then height, then birthday. Each
        // save suspends until it completes, and the stored value is read only when its flag is
        // true.
        val sexP: Boolean =
            DataStoreUtil.output(application, "key_change_gender", false)
        if (sexP) {
            val gender: Int =
                DataStoreUtil.output(application, "key_gender", 0)
            // saveChange is false because the flag is already set. A successful resend clears it
            // through the save method's own logic.
            saveGenderToRemote(scope, application, gender, false)
        }
        val heightP: Boolean =
            DataStoreUtil.output(application, "key_change_height", false)
        if (heightP) {
            val height: Int =
                DataStoreUtil.output(application, "key_height", 170)
            saveHeightToRemote(application, height, false)
        }
        val birthdayP: Boolean =
            DataStoreUtil.output(application, "key_change_birthday", false)
        if (birthdayP) {
            // The empty-string default is read only when the flag is set; the stored birthday is
            // passed through unchanged.
            val birthday: String =
                DataStoreUtil.output(application, "key_birthday", "")
            saveBirthdayToRemote(scope, application, birthday, false)
        }
    }
}
