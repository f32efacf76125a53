/*
 * Persists a tab order as a Gson JSON array string under the shared tab-list key in the
 * application's data store; for example, [2, 0, 1] is stored as "[2,0,1]".
 */
package com.transsion.module.sport.viewmodel

import et.AppContextHolder
import com.google.gson.Gson
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.global.feature.FeatureFactory

suspend fun saveTabSortList(list: List<Int>) {
    LogUtil.logInfo("inputHomeSportTabList")
    val gson = Gson()
    val orderStr = gson.toJson(list)
    DataStoreUtil.input(AppContextHolder.sApplication, FeatureFactory.tabListKey, orderStr)
}
