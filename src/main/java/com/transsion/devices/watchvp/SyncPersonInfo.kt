/*
 * Holding the shared mutex, sends the given PersonInfoData to the watch and passes from to the
 * PersonInfoSyncListener that receives the result.
 */
package com.transsion.devices.watchvp

import com.evmero.protocol.VPOperateManager
import com.evmero.protocol.model.datas.PersonInfoData
import kotlinx.coroutines.sync.withLock

internal suspend fun syncPersonInfo(personInfoData: PersonInfoData,
                                  from: String) {
    WatchVpConnection.mutex.withLock {
        VPOperateManager.getInstance().syncPersonInfo(
            WatchVpConnection.NamedWriteResponse("syncPersonInfo"), PersonInfoSyncListener(from), personInfoData
        )
    }
}
