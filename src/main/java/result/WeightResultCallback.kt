package result

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import callback.Reloadable

/** A weight added elsewhere: the page reads its period again. */
class WeightResultCallback(private val page: Reloadable) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            page.reloadWeight()
        }
    }
}
