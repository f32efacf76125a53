/*
 * Fetches monthly sport data from the shared client as a map of string keys to integer lists.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult

internal suspend fun fetchMonthlySportData(): BaseResult<Map<String, List<Int>>> =
    UserRepository.mClient.getMonthlySportData()
