package base

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/** A step page's pick button: asks the launcher for a day to show (the page's result callback takes the answer). */
class LauncherClickListener(
    private val launcher: ActivityResultLauncher<Unit?>,
    private val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.isAdded) launcher.launch(null)
    }
}
