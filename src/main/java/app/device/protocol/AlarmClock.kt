package app.device.protocol

/**
 * 闹钟信息
 *
 * [index] 闹钟索引
 * [circleMode] 周期方式
 * [hour] 小时
 * [minute] 分钟
 * [switch] 闹钟开关
 * [remindMode] 提醒方式
 * [remindDuration] 提醒时长
 */
data class AlarmClock(
    val index: Int,
    val circleMode: CircleMode,
    val hour: Int,
    val minute: Int,
    val switch: Boolean,
    val remindMode: RemindMode,
    val remindDuration: Long
) {

    /**
     * Lists every field by name in declaration order, in the same shape as the generated
     * data-class string.
     */
    override fun toString(): String {
        return "AlarmClock(index=$index" +
                ", circleMode=$circleMode" +
                ", hour=$hour" +
                ", minute=$minute" +
                ", switch=$switch" +
                ", remindMode=$remindMode" +
                ", remindDuration=$remindDuration" +
                ")"
    }
}
