package config

/**
 * The settings of the debug screen. The option chosen there (0 off, 1 debug, 2 mock locations) is
 * the workout's debug mode; the mock provider moves by 0.00001 degrees times [scale] a step.
 */
object SdkConfig {
    @JvmField
    var selectedOption: Int = 0

    val mode: Int get() = selectedOption

    val DEBUG_MODE: Int get() = selectedOption

    @JvmField
    var scale: Float = 1f

    @JvmField
    var progress: Float = 0f

    @JvmField
    var defaultStepGoal: Int = 4000
}
