/*
 * Runs one of three deferred actions chosen by kind: 0 calls a(true) on an AudioStream.a_2
 * callback, 1 handles the confirm action of the sport goal setting screen, and any other value
 * requests a new layout pass for a seekbar.
 */
package androidx.camera.video.internal.audio

import com.transsion.common.utils.AthenaActiveUtil
import com.transsion.module.sport.global.SportUtil2
import com.transsion.module.sport.view.SportGoalSettingActivity
import com.transsion.widgetslib.widget.seekbar.OSSeekbar

public class z_2 public constructor(target: Any?, kind: Int) : Runnable {

    public val target: Any?
    public val kind: Int
    public override fun run() {
        when (kind) {
            0 -> {
                val callback: AudioStream.a_2 = target as AudioStream.a_2
                callback.a(true)
            }
            1 -> {
                val activity: SportGoalSettingActivity =
                    target as SportGoalSettingActivity
                // The click and the analytics event are recorded before the goal is applied and
                // the permission flow starts.
                AthenaActiveUtil.markActiveClick()
                var sportName: String =
                    SportUtil2.getSportName(activity.viewModel.sportType)
                val currentType: Int =
                    activity.viewModel.goalType.value ?: 0
                val buttonValue: String
                buttonValue = when (currentType) {
                    0 -> "distance"
                    2 -> "calories"
                    else -> "time"
                }
                SportUtil2.sendAthenaData(
                    "run_ride_set_goals_show_cl",
                    "type",
                    sportName,
                    "button",
                    buttonValue
                )
                activity.viewModel.applyGoal()
                activity.permissionProcess.startPermissionFlow()
            }
            else -> {
                val seekbar: OSSeekbar =
                    target as OSSeekbar
                seekbar.requestLayout()
            }
        }
    }

    init {
        this.target = target
        this.kind = kind
    }
}
