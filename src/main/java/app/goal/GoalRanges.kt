package app.goal

import android.content.Context
import com.transsion.module.sport.R

/**
 * The range and preset of a workout goal by goal type (0 distance in km, 1 duration in minutes,
 * 2 calories in kcal) and motion type (2 cycling). The first commit names these ranges but holds
 * no values: the ones here follow the goal screen's presets and step sizes.
 */
object GoalRanges {

    @JvmStatic
    fun goalFor(type: Int, motion: Int): GoalConfig = when (type) {
        0 -> if (motion == 2) GoalConfig(1f, 200f, 10f) else GoalConfig(1f, 100f, 5f)
        1 -> GoalConfig(10f, 600f, 30f)
        else -> GoalConfig(50f, 3000f, 300f)
    }

    @JvmStatic
    fun getUnitText(context: Context, type: Int): String = context.getString(
        when (type) {
            0 -> R.string.sport_unit_km
            1 -> R.string.sport_square_minute
            else -> R.string.sport_calories_unit
        }
    )
}
