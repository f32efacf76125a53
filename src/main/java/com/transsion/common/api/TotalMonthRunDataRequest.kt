/*
 * Turns map into a JSON body and sends it through UserRepository.mClient.uploadRunningData,
 * returning the BaseResult page unchanged.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.MotionRecordRemoteEntity
import com.transsion.common.bean.PageBean
import java.util.TreeMap

suspend fun requestTotalMonthRunPage(
    map: TreeMap<String, Any?>
): BaseResult<PageBean<MotionRecordRemoteEntity>> {
    return UserRepository.mClient.uploadRunningData(UserRepository.createJsonBody(map))
}
