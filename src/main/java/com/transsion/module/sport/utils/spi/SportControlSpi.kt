/*
 * Exposes the shared OutputSportState to other modules through ISportControlSpi. The query methods
 * read its fields directly. Commands become an Intent emitted into its location flow. The start,
 * finish and state flows are passed through as they are, so callers observe the same state the
 * sport code writes.
 */
package com.transsion.module.sport.utils.spi

import android.content.Context
import android.content.Intent
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.global.OutputSportState
import com.transsion.module.sport.service.LocalServiceBinder
import com.transsion.module.sport.view.SportRunningDetailActivity
import com.transsion.spi.sport.ISportControlSpi
import kotlinx.coroutines.flow.SharedFlow

class SportControlSpi() : ISportControlSpi {
    override fun isDataEnough(): Boolean {
        val distance = OutputSportState.sportState?.distance
        LogUtil.logInfo("isDistlessThan $distance")
        return if (OutputSportState.sportState != null) {
            var realDistance = OutputSportState.sportState?.distance?: 0
            // Rounds to the nearest ten: 1234 has remainder 4 and becomes 1230, while 1236 has
            // remainder 6 and becomes 1240.
            realDistance += if(realDistance%10 < 5) -realDistance%10 else (10-realDistance%10) //对齐
            val standardDis: Int = if(OutputSportState.sportState?.type == 2) {
                800
            } else {
                200
            }
            // Passes when the rounded distance reaches the threshold, so 795 rounds up to 800 and
            // passes when type is 2.
            !(realDistance < standardDis)
        } else {
            // When no sport state has been recorded, the data counts as enough.
            true
        }
    }

    override fun isInMotion(): Boolean {
        return OutputSportState.isActive
    }

    override fun isPause(): Boolean {
        val stop = LocalServiceBinder.lastStartRecord
        return (OutputSportState.state == 2)
    }

    override fun sportControl(commond: ISportControlSpi.SportCommand, from: Int) {
        // tryEmit does not suspend. Each command is sent as a fixed int code, together with the
        // caller's origin in the extras.
        OutputSportState.locationFlow.tryEmit(Intent("com.transsion.healthlife.motion_notify_action").apply {
            this.putExtra(
                "com.transsion.healthlife.extra_key_state_change",
                when (commond) {
                    ISportControlSpi.SportCommand.STOP -> 4
                    ISportControlSpi.SportCommand.PAUSE -> 2
                    ISportControlSpi.SportCommand.RESUME -> 3
                    ISportControlSpi.SportCommand.FINISH -> 5
                }
            )
            this.putExtra("com.transsion.healthlife.extra_key_from", from)
        }
        )
    }

    override val sportStartFlow: SharedFlow<Boolean>
        get() = OutputSportState.sportStart

    override val sportFinishFlow: SharedFlow<Boolean>
        get() = OutputSportState.sportFinish

    override fun resetState() {
        OutputSportState.isActive = false
        // After a reset, isPause returns false and currentSportState reports -1.
        OutputSportState.state = -1
    }

    @Suppress("UNCHECKED_CAST")
    override val sportStateFlow: SharedFlow<Pair<Int, ISportControlSpi.SportData>>
        get() = OutputSportState.stateFlow as SharedFlow<Pair<Int, ISportControlSpi.SportData>>

    /**
     * The cast is unchecked at runtime, so the second value is whatever sportState holds,
     * including null.
     */
    @Suppress("UNCHECKED_CAST")
    override val currentSportState: Pair<Int, ISportControlSpi.SportData>
        get() = Pair(OutputSportState.state, OutputSportState.sportState) as Pair<Int, ISportControlSpi.SportData>

    override fun goToDetail(recordStartTime: Long, context: Context) {
        // A recordStartTime of -1 selects the current session, so OutputSportState.startTime is
        // used instead.
        SportRunningDetailActivity.Starter.start(context, if (recordStartTime == -1L) OutputSportState.startTime else recordStartTime, false, 1)
    }
}
