package share

/** A step page that shares its shown period when the host's share action is used. */
interface StepShareListener {
    fun shareStepData()
}
