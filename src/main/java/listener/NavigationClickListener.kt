package listener

import android.app.Activity
import android.view.View

/** A toolbar's navigation click: goes back from the activity. */
class NavigationClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
