// Stands in for the OS widget library's swipe-menu row (not served): lays out like a FrameLayout and keeps its menu
// creator and menu listener; with no swipe gesture here the menu never opens by itself.
package com.transsion.widgetslib.view.swipmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.transsion.hubsdk.core.app.SwipeMenuCreator;

public class OSSwipeMenuLayout extends FrameLayout {
    /** Told when the row's menu is opened. */
    public interface OnMenuListener {
        void onMenuOpened();
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuListener menuListener;

    public OSSwipeMenuLayout(Context context) {
        super(context);
    }

    public OSSwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuListener listener) {
        menuListener = listener;
    }

    /** The menu is closed already: nothing is drawn for it. */
    public void closeMenu() {
    }
}
