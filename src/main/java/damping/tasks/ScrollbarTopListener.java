/*
 * Pull callback that passes the absolute pull offset, truncated to int, to the OSScrollbarLayout's
 * g, then lays out view l with rect m.
 */
package damping.tasks;

import com.transsion.widgetslib.view.damping.OSScrollbarLayout;

import pull.PullCallbackHost;

public final class ScrollbarTopListener implements PullCallbackHost.PullCallback {
    public final OSScrollbarLayout layout;

    public ScrollbarTopListener(OSScrollbarLayout oSScrollbarLayout) {
        this.layout = oSScrollbarLayout;
    }

    @Override
    public final void onPullOffset(float f) {
        if (this.layout.l != null) {
            // g is called before layout, so l is placed with m as it stands after g.
            this.layout.g((int) Math.abs(f));
            this.layout.l.layout(this.layout.m.left, this.layout.m.top, this.layout.m.right, this.layout.m.bottom);
        }
    }
}
