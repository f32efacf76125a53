package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.CRPBleConnection
import com.caltenex.ble.conn.listener.CRPDeviceDisplayTimeListener
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.DeviceSedentaryReminderEntity
import com.transsion.spi.devicemanager.device.watch.WatchElectronCardBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class CrpWatchConnection {

    /**
     * Starts at -1. DisplayTimeListener overwrites it with the reported display time.
     */
    var connectionState: Int = -1

    var bleConnection: CRPBleConnection? = null
    var logTag: String = ""

    /**
     * Handles display-time replies. It stores the time in connectionState and cancels the waiting
     * job so the 10 s wait ends early.
     */
    private inner class DisplayTimeListener(
        private val lastJob: Ref.ObjectRef<Job?>,
    ) : CRPDeviceDisplayTimeListener {

        override fun onDisplayTime(time: Int) {
            connectionState = time
            LogUtil.logDebug("$logTag, queryDisplayTime: $time")
            // If no job was stored, the element is null and nothing is cancelled.
            lastJob.element?.cancel()
        }

        override fun onSupportAlwayOn(support: Boolean) {
            LogUtil.logInfo("$logTag, isSupportAlwaysOn = $support")
        }
    }

    // Each block sends its query and then waits up to 10 s; the reply callback cancels the waiting job.
    private inner class TimeFormatBlock(
        private val queryTimeFormatJob: Ref.ObjectRef<Job?>,
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            bleConnection?.queryTimeSystem(TimeSystemCallback(this@CrpWatchConnection, queryTimeFormatJob))
            // If bleConnection is null, no query is sent, but the block still waits the full 10 s
            // unless its job is cancelled.
            delay(10000L)
        }
    }

    private inner class ElectronicCardBlock(
        private val id: Int,
        private val electronicCardList: MutableList<WatchElectronCardBean>,
        private val job: Ref.ObjectRef<Job?>,
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            bleConnection?.queryElectronicCard(
                id,
                ElectronicCardCallback(electronicCardList, job)
            )
            delay(10000L)
        }
    }

    private inner class QuickViewBlock(
        private val job: Ref.ObjectRef<Job?>,
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            bleConnection?.queryQuickViewTime(
                QuickViewPeriodCallback(
                    this@CrpWatchConnection,
                    job
                )
            )
            delay(10000L)
        }
    }

    private inner class SedentaryReminderBlock(
        private val sedentaryReminderEntity: Ref.ObjectRef<DeviceSedentaryReminderEntity?>,
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            bleConnection?.querySedentaryReminderPeriod(
                SedentaryReminderPeriodCallback(
                    this@CrpWatchConnection,
                    sedentaryReminderEntity
                )
            )
            // Unlike the other blocks, no job reference is passed here. The reply goes into
            // sedentaryReminderEntity.
            delay(10000L)
        }
    }

    private inner class DisplayTimeBlock(
        private val queryDisplayTimeJob: Ref.ObjectRef<Job?>,
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // Registers a listener instead of sending a query. The reply arrives through
            // onDisplayTime.
            bleConnection?.setDisplayTimeListener(
                DisplayTimeListener(queryDisplayTimeJob)
            )
            delay(10000L)
        }
    }
}
