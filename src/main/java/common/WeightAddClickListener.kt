package common

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.transsion.module.health.view.activity.WeightActivity
import picker.WeightPickerHelper

/**
 * A weight page's add button: the weight screen's weight picker, which stores the weight and
 * reloads the pages. The launcher is the page's way back for a weight added by another screen.
 */
class WeightAddClickListener(
    private val launcher: ActivityResultLauncher<Intent>,
    private val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.activity as? WeightActivity)?.let { WeightPickerHelper(it).show() }
    }
}
