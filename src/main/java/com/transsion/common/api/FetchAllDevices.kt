/*
 * Suspends and returns the result of the shared client's getDeviceConfigV4 call.
 */
package com.transsion.common.api

suspend fun fetchAllDevices() = UserRepository.mClient.getDeviceConfigV4()
