package viewmodel

import com.transsion.baselib.utils.DataStoreUtil
import et.AppContextHolder

/** Where the weight page keeps the user's weight goal: the app's settings store, in kg. */
class WeightPreferencesRepo {
    suspend fun saveWeightGoal(weight: Int, decimal: Int) {
        DataStoreUtil.input(AppContextHolder.sApplication, KEY_WEIGHT_GOAL, weight + decimal / 10f)
    }

    companion object {
        const val KEY_WEIGHT_GOAL = "key_weight_goal"
    }
}
