/*
 * Resets the overflow menu's showing flag and selected state when its popup closes, so that its
 * state matches a closed popup.
 */
package menu;

import android.widget.PopupMenu;

import com.transsion.widgetslib.widget.actionbar.OverflowMenu;

public final class OverflowMenuDismissListener implements PopupMenu.OnDismissListener {

    public final OverflowMenu overflowMenu;

    public OverflowMenuDismissListener(OverflowMenu overflowMenu) {
        this.overflowMenu = overflowMenu;
    }

    @Override
    public final void onDismiss(PopupMenu popupMenu) {
        overflowMenu.showing = false;
        overflowMenu.setSelected(false);
    }
}
