package share

/** The activity that hosts a step page: it keeps the page that its share action calls. */
interface StepShareHost {
    fun setShareListener(listener: StepShareListener)
}
