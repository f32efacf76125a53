/*
 * Gets the GattDfuAdapter instance bound to the app's Application.
 */
package com.transsion.watchute

import com.realsil.sdk.dfu.utils.GattDfuAdapter

internal suspend fun remoteVersionGattAdapter(): GattDfuAdapter =
    GattDfuAdapter.getInstance(UteRtkUtils.getApplication())
