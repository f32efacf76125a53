package util

object WeightConstants {
    // The weight the pages assume when none is stored, in kg (as the plan does).
    const val DEFAULT_WEIGHT = 60.0f
}
