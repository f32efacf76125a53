/*
 * Holds today's step, calorie and active-time counts with their targets and turns them into
 * ViewPagerData for the card pager. Each progress value is the count divided by its target, capped
 * at 1 and set to 0 when the target is 0. The text fields are the counts formatted with "%d",
 * paired with unit strings from resources.
 */
package com.transsion.healthlife.appwidget

import com.transsion.common.utils.format2
import com.transsion.common.utils.getStringByName
import com.transsion.healthlife.appwidget.outscreen.customview.ViewPagerData
import kotlin.math.min

class ThreeCircleData(
    var steps: Int,
    var coloreies: Int,
    var time: Int,
    var stepsTarget: Int,
    var coloreiesTarget:Int,
    var timeTarget:Int,
) {

companion object{
    /**
     * All targets are zero here, so every progress reads 0.
     */
    fun emptyCircleData() = ThreeCircleData(0,0,0,0,0,0)
}
    fun covertToViewPagerData(): ViewPagerData {
        return ViewPagerData().also {
            it.coloreiesUnit = globalContext.getString(R.string.common_cal)
            it.timeTextUnit = globalContext.getString(R.string.minutes)
            it.timeText = format2("%d",time)
            it.timeProgress = timeProgress
            it.calProgress = calProgress
            it.stepsProgress = stepProgress
            // This replaces the common_cal unit set above, so the kcal string is what the view
            // gets.
            it.coloreiesUnit = globalContext.getString(R.string.common_kcal)
            it.coloreiesText = format2("%d",coloreies)
            it.stepsText = format2("%d",steps)
            it.stepsTextUnit = globalContext.getStringByName("sport_step_unit")
        }
    }

    val calProgress: Float
        get() {
            return if(coloreiesTarget != 0){
                // Float division avoids integer truncation: 4500 calories of a 6000 target gives
                // 0.75, and 9000 is capped at 1.
                min(1f,coloreies * 1f/coloreiesTarget)
            }else{
                0f
            }
        }

    val stepProgress: Float
        get() {
            // Example: 3000 steps of 10000 gives 0.3, and a target of 0 gives 0 instead of
            // dividing by zero.
            return if(stepsTarget != 0){
                min(1f,steps * 1f/stepsTarget)
            }else{
                0f
            }
        }


        val timeProgress: Float
        get() {
            return if(timeTarget != 0){
                min(1f,time * 1f/timeTarget)
            }else{
                0f
            }
        }
}
