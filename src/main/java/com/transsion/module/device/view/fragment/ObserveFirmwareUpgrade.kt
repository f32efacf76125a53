/*
 * Feeds firmware-upgrade triples to handleFirmwareUpgrade, and a newer value cancels unfinished
 * handling.
 */
package com.transsion.module.device.view.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun DeviceConnectedFragment.observeFirmwareUpgrade() {
    deviceManagerSpi().getFirmwareUpgradeStateFlow().collectLatest { triple ->
        handleFirmwareUpgrade(triple)
    }
}
