package model

/**
 * The watch's settings as it reports them; a setting it did not send is null. Each one is shown as
 * the watch gives it.
 */
data class SettingDataInfo(
    val femalePhysCount: Int = 0,
    val femalePhysList: List<Any>? = null,
    val alarmClockCount: Int = 0,
    val alarmClocks: List<Any>? = null,
    val sportTargetCount: Int = 0,
    val sportTargets: List<Any>? = null,
    val unitSetting: Any? = null,
    val gestureSetting: Any? = null,
    val remindMode: Any? = null,
    val heartRateDetectSetting: Any? = null,
    val raiseWristScreenOnSetting: Any? = null,
    val bloodPressureDetectSetting: Any? = null,
    val doNotDisturbSetting: Any? = null,
    val userInfo: Any? = null,
    val drinkRemind: Any? = null,
    val sedentaryRemind: Any? = null,
    val bloodOxygenDetectSetting: Any? = null,
)
