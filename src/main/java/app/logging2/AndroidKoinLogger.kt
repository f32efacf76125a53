package app.logging2

import android.util.Log
import d80.b_2
import org.koin.core.logger.Level

class AndroidKoinLogger(level: Level) : b_2(level) {

    override fun d(
        msg: String,
        level : Level
    ) {
        // Only messages at or above the configured level are written
        if (a <= level) {
            // DEBUG and INFO get their own log calls; every other level is logged as an error.
            when (level) {
                Level.DEBUG -> Log.d("[Koin]", msg)
                Level.INFO -> Log.i("[Koin]", msg)
                else -> Log.e("[Koin]", msg)
            }
        }
    }

}
