/*
 * Contract for controlling an active workout: callers observe the start, finish and state flows,
 * query motion or pause, and send PAUSE, RESUME, STOP or FINISH through sportControl.
 */
package com.transsion.spi.sport

import android.content.Context
import kotlinx.coroutines.flow.SharedFlow

interface ISportControlSpi {

    enum class SportCommand {
        PAUSE, RESUME, STOP, FINISH
    }

    data class SportData(

        var duration: Int,
        var distance: Int,
        var calories: Int,
        var type: Int
    )

    val sportStartFlow: SharedFlow<Boolean>
    val sportFinishFlow: SharedFlow<Boolean>
    val sportStateFlow: SharedFlow<Pair<Int, SportData>>
    /**
     * An Int state code paired with the latest workout data.
     */
    val currentSportState: Pair<Int, SportData>

    fun isInMotion(): Boolean

    fun isPause(): Boolean

    fun goToDetail(calories: Long, activity: Context)

    fun resetState()


    /**
     * 控制运动状态
     * @param sportCommand PAUSE RESUME STOP FINISH
     * @param FROM_UI point
     */

    fun sportControl(sportCommand: SportCommand, FROM_UI: Int)

    fun isDataEnough(): Boolean


}
