package stepdata

/** The watch's step total for the day. */
class TotalStepData(val totalSteps: Int)
