package goal

import android.content.Context
import com.transsion.module.sport.R

/**
 * The unit written after a sport goal's value: km for a distance goal (type 0), minutes for a time
 * goal (type 1), kcal for a calorie goal; the same units as the goal setting screen.
 */
object GoalUnitUtil {
    fun getUnit(context: Context, type: Int): String = context.getString(
        when (type) {
            0 -> R.string.sport_unit_km
            1 -> R.string.sport_square_minute
            else -> R.string.sport_calories_unit
        }
    )
}
