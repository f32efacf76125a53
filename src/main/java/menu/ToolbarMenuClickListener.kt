package menu

import android.app.Activity
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/**
 * Hands a click on a toolbar's menu item to the activity's own options-menu handling.
 */
class ToolbarMenuClickListener(val activity: Activity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = activity.onOptionsItemSelected(item)
}
