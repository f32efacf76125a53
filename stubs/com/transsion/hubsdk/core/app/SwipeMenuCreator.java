// Stands in for the OS hub SDK's swipe-menu creator (not served): it belongs to one swipe-menu row and builds no
// menu items, as the row stand-in draws no menu.
package com.transsion.hubsdk.core.app;

import com.transsion.widgetslib.view.swipmenu.OSSwipeMenuLayout;

public class SwipeMenuCreator {
    private final OSSwipeMenuLayout layout;

    public SwipeMenuCreator(OSSwipeMenuLayout layout) {
        this.layout = layout;
    }
}
