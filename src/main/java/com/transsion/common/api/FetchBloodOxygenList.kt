/*
 * Passes queryCount unchanged to the shared client's getRecentBloodOxygen call.
 */
package com.transsion.common.api

suspend fun fetchBloodOxygenList(queryCount: Int) =
    UserRepository.mClient.getRecentBloodOxygen(queryCount)
