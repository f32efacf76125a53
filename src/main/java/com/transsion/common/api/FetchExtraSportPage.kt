/*
 * Turns the paging query map into a JSON request body and suspends until the client returns one
 * page of extra sport entities.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.PageBean
import com.transsion.common.db.entity.ExtraSportEntity
import java.util.TreeMap

suspend fun fetchExtraSportPage(map: TreeMap<String, Any>)
: BaseResult<PageBean<ExtraSportEntity>> = UserRepository.mClient.uploadProfessionalSports(
    UserRepository.createJsonBody(map)
)
