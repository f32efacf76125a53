/*
 * Checks readings from a watch, stores them in the local health database and sends newly stored
 * ones to the server through UserRepository. Blood-oxygen values outside 60..100 are dropped, and
 * timestamps are cut to whole seconds so that a reading lines up with the stored row for that
 * second. A blood-oxygen reading equal to the row already stored for its time is neither upserted
 * nor uploaded. Sport records must have a supported type and pass a device-dependent check before
 * they are upserted on the IO dispatcher. The caller learns the result through an optional
 * callback.
 */
package com.transsion.common.device

import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchBloodOxygenEntity
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.common.global.Contants
import com.transsion.common.utils.IdUtil
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.wearablelinksdk.bean.WatchBloodOxygenBean
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CommonDeviceDataRepo {
    suspend fun saveOxygenDataList(list: List<WatchBloodOxygenBean>, mac: String) {
        LogUtil.logInfo("saveOxygenDataList origin data $list")
        // Removing the millisecond part turns, for example, time 12345 into 12000. This is the
        // same key that getByDate looks up below.
        val needSaveData = list.filter { it.bloodOxygen in 60..100 }.map {
            WatchBloodOxygenEntity(it.time - it.time % 1000, it.bloodOxygen, mac,
                did = IdUtil.getDid())
        }
        val uploadData = mutableListOf<WatchBloodOxygenEntity>()
        needSaveData.forEach {
            HealthDataBase.getInstance().watchBloodOxygenDao().apply {
                val local = getByDate(it.time)
                // A stored row counts as a duplicate only if mac, time and value all match. A row
                // for the same time with another mac or value is overwritten by upsert and queued
                // for upload.
                if (local?.mac == it.mac && local.time == it.time && local.bloodOxygen == it.bloodOxygen) {
                    LogUtil.logInfo("saveOxygenDataList exits data = $it")
                    local.did = it.did
                    local.openId = it.openId
                } else {
                    upsert(it)
                    uploadData.add(it)
                }
            }
        }
        // Group the newly stored records by formatted date before uploading
        val result = mutableMapOf<String, MutableList<WatchBloodOxygenEntity>>()
        uploadData.forEach {
            val key = Contants.getDateFormat().format(it.time)
            // Adds the record to its key's list, or starts a new list when the key is new. Each
            // upload call then carries only records that share one formatted date.
            result[key]?.add(it) ?: run {
                result[key] = mutableListOf(it)
            }
        }
        result.forEach {
            LogUtil.logInfo("saveSportDataList key = ${it.key} value = ${it.value}")
            val array = it.value.toTypedArray()
            UserRepository.uploadBloodOxygen(array)
        }
    }


    @JvmStatic
    fun saveOxygenData(bloodOxygen: Int, mac: String, time: Long) {
        if (bloodOxygen !in 60..100) {
            LogUtil.logInfo("invalid data $bloodOxygen")
            return
        }
        val entity = WatchBloodOxygenEntity(
            time = time - time % 1000,
            bloodOxygen = bloodOxygen,
            mac = mac,
            did = IdUtil.getDid()
        )
        // The work is started and not awaited. The method returns before the lookup, upsert and
        // upload run, and the scope is not kept, so callers can neither wait for it nor cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            var exits = false
            HealthDataBase.getInstance().watchBloodOxygenDao().apply {
                val local = getByDate(entity.time)
                if (local?.mac == entity.mac && local.time == entity.time && local.bloodOxygen == entity.bloodOxygen) {
                    exits = true
                } else {
                    upsert(entity)
                    UserRepository.uploadBloodOxygen(arrayOf(entity))
                }
            }
            LogUtil.logInfo("saveOxygenData ${entity.time} exits= $exits")
        }
    }


    @JvmStatic
    fun saveSportData(
        entity: WatchSportListEntity,
        mac: String,
        callback: ((millis: Long, result: Boolean) -> Unit)?
    ) {
        // A negative type returns early without invoking the callback.
        if (entity.type < 0) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            entity.apply {
                did = IdUtil.getDid()
            }
            val ll =
                HealthDataBase.getInstance().watchSportDao().findByTime(entity.startTime)
            // An unsupported type also leaves the coroutine without invoking the callback.
            val checkDataPass = if (entity.type !in Contants.SportModes.getSupportedSportModes()) {
                LogUtil.logInfo("saveSportData unsupport type $entity")
                return@launch
            } else {
                val validData =
                    ServiceLoader.load(IDeviceManagerSpi::class.java, CommonDeviceDataRepo::class.java.classLoader).first().getConnectedDevice()?.let {
                        if (it.isDeviceV2()) {
                            when (entity.type) {
                                // On V2 devices, types 0 and 1 pass only with a distance of at
                                // least 200. Every other type needs a validTime of at least 180.
                                0,
                                1 -> {
                                    entity.distance >= 200
                                }

                                else -> {
                                    entity.validTime >= 180
                                }
                            }
                        } else {
                            entity.validTime != 0 && (entity.distance != 0 || entity.calories != 0)
                        }
                    } ?: run {
                        // With no connected device, the check is the same as for non-V2 devices.
                        entity.validTime != 0 && (entity.distance != 0 || entity.calories != 0)
                    }
                validData
            }

            if (checkDataPass) {
                // ll is the stored record with the same start time. The record is uploaded only if
                // that row is missing or has a different mac. A row with the same mac is upserted
                // again and not uploaded.
                if (ll?.mac != mac) {
                    LogUtil.logInfo("saveSportData $entity")
                    HealthDataBase.getInstance().watchSportDao().upsert(entity)
                    callback?.invoke(entity.startTime, true)
                    // The upload runs as a child coroutine, so the callback is invoked without
                    // waiting for the upload to finish.
                    launch { UserRepository.uploadWatchSport(entity) }
                } else {
                    callback?.invoke(entity.startTime, true)
                    HealthDataBase.getInstance().watchSportDao().upsert(entity)
                    LogUtil.logInfo("saveSportData data exits")
                }
            } else {
                LogUtil.logInfo("saveSportData invalid data $entity")
                callback?.invoke(entity.startTime, false)

            }

        }

    }
}
