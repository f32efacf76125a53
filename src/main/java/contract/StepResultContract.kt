package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Asks the step screen (the activity that hosts the page) for a day: its answer carries the day's
 * start as "date_start"; no answer, or a cancel, gives null.
 */
class StepResultContract : ActivityResultContract<Unit?, Long?>() {
    override fun createIntent(context: Context, input: Unit?): Intent = Intent(context, context.javaClass)

    override fun parseResult(resultCode: Int, intent: Intent?): Long? =
        intent?.takeIf { resultCode == Activity.RESULT_OK && it.hasExtra("date_start") }?.getLongExtra("date_start", 0L)
}
