/*
 * Asks the watch for its classic Bluetooth address, giving BtAddressCallback the result holder and
 * job, then suspends up to 10 seconds.
 */
package com.transsion.devices.watchcrp

import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun queryCallMac(
    connection: CrpWatchConnection,
    callMac: Ref.ObjectRef<String>,
    job: Ref.ObjectRef<Job>
) {
    LogUtil.logDebug(connection.logTag + "#getCallMac()#queryBtAddress()")
    connection.bleConnection?.queryBtAddress(BtAddressCallback(callMac, job))
    delay(10000)
}
