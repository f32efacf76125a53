/*
 * Requests the brand device configuration list through the shared repository client, suspending
 * until it returns.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity

suspend fun fetchBrandDeviceConfig(): BaseResult<List<HealthDeviceOnlineEntity>> =
    UserRepository.mClient.getBrandDeviceConfig()
