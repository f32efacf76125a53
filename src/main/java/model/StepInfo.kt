package model

/** One hour of steps from the watch: walking and running steps and minutes. */
data class StepInfo(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val walkSteps: Int,
    val walkDuration: Int,
    val runSteps: Int,
    val runDuration: Int,
)
