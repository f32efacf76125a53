/*
 * Sends the parameter map as a JSON body to the client's uploadFastWalkingData call and returns
 * one page of walking records.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.MotionRecordWalkRemoteEntity
import com.transsion.common.bean.PageBean
import java.util.TreeMap

internal suspend fun fetchTotalMonthWalkingPage(map: TreeMap<String, Any>): BaseResult<PageBean<MotionRecordWalkRemoteEntity>> =
    UserRepository.mClient.uploadFastWalkingData(UserRepository.createJsonBody(map))
