package app.strictmode

import android.util.Log

import androidx.fragment.app.strictmode.Violation

import com.tencent.qgame.animplayer.mix.MixAnimPlugin
import com.transsion.hubsdk.common.bp.TranThubBpManager

/**
 * Runs one of three posted actions, chosen by [tag]:
 * 0 logs and rethrows a strict mode violation, 1 notifies the mix plugin's listener,
 * any other value forwards a name and an error to [TranThubBpManager].
 */
class TaggedTask(
    val tag: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        // The casts throw ClassCastException if first and second don't match the types this tag
        // expects.
        when (tag) {
            0 -> {
                // A null name still logs, shown as "null".
                val fragmentName = first as String?
                val violation = second as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                // Rethrowing on the running thread crashes it, as the logged PENALTY_DEATH message
                // says.
                throw violation
            }
            1 -> {
                val plugin = first as MixAnimPlugin
                val resource = second as com.tencent.qgame.animplayer.mix.g_2
                plugin.c?.a()
            }
            else -> TranThubBpManager.a(first as String?, second as Throwable?)
        }
    }
}
