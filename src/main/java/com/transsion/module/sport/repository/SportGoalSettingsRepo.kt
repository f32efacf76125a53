/*
 * Reads one goal setting per type from the DataStore, where it is kept as JSON under a key that
 * ends in the type number, and parses it with Gson into a GoalSettingEntity.
 */
package com.transsion.module.sport.repository

import android.app.Application

import app.valmebex.DebugLogger

import com.google.gson.Gson
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.data.GoalSettingEntity

object SportGoalSettingsRepo {

    suspend fun readFromDisk(app: Application, type: Int): GoalSettingEntity? {
        val jsonString = DataStoreUtil.output(app, "key_set_goal_entity$type", "")
        LogUtil.logInfo("unSerialize $jsonString")
        // Any parse error returns null instead of throwing, so callers must handle a missing goal.
        return try {
            Gson().fromJson(jsonString, GoalSettingEntity::class.java)
        } catch (e: Throwable) {
            DebugLogger.logDebug("unSerialize failed ", jsonString, LogUtil)
            null
        }
    }
}
