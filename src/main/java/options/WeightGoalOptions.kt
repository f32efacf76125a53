package options

/**
 * The whole kilograms the weight wheels offer, 20 to 200 (the plan counts a weight under 20 kg as
 * missing).
 */
object WeightGoalOptions {
    val values: List<Int> = (20..200).toList()
}
