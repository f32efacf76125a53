/*
 * Forwards a popup item click to the overflow menu's activity and to its fragment, each only when
 * set; when both are present, both receive it.
 */
package menu;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.transsion.widgetslib.widget.actionbar.OverflowMenu;

public final class OverflowMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final OverflowMenu overflowMenu;

    public OverflowMenuItemListener(OverflowMenu overflowMenu) {
        this.overflowMenu = overflowMenu;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Activity activity = overflowMenu.activity;
        if (activity != null) {
            activity.onOptionsItemSelected(menuItem);
        }

        var fragment = overflowMenu.fragment;
        if (fragment != null) {
            fragment.onOptionsItemSelected(menuItem);
        }

        // Returns false, so the click is reported as not consumed whatever the handlers returned.
        return false;
    }
}
