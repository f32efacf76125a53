/*
 * Receives the result of the new-firmware check and stores it on the connection as a Triple of
 * state code, old version and newest version.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo
import com.caltenex.ble.conn.callback.CRPDeviceNewFirmwareVersionCallback
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class FirmwareVersionListener(
    private val connection: CrpWatchConnection,
    private val oldVersion: String,
    private val versionJob: Ref.ObjectRef<Job?>,
) :
    CRPDeviceNewFirmwareVersionCallback {
    override fun onLatestVersion() {
        // Code 2 means up to date, so the newest version is left empty.
        connection.firmwareVersionState = Triple(
            2,
            oldVersion,
            ""
        )
        LogUtil.logVerbose(connection.logTag + ", onLatestVersion() oldVersion: " + oldVersion)
        // Cancelling the shared job ends the caller's 10-second wait as soon as an answer comes.
        versionJob.element?.cancel()
    }

    override fun onNewFirmwareVersion(info: CRPFirmwareVersionInfo) {
        LogUtil.logVerbose(
            connection.logTag + ", onNewFirmwareVersion() oldVersion: " + "[version:" +
                    info.version + ", mcu:" + info.mcu + ", tpUpgrade:" +
                    info.isTpUpgrade + ", type:" +
                    info.type + "]"
        )
        connection.firmwareVersionInfo = info
        // Code 3 means an update exists, and the full info is kept above for later use.
        connection.firmwareVersionState = Triple(
            3,
            oldVersion,
            info.version
        )
        versionJob.element?.cancel()
    }

}
