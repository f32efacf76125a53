/*
 * Pull callback that sets the bottom of the OSScrollbarLayout's rect m from the pull offset, keeps
 * it no lower than a plus i, and lays out view l with m.
 */
package damping.tasks;

import android.graphics.Rect;

import com.transsion.widgetslib.view.damping.OSScrollbarLayout;

import pull.PullCallbackHost;

public final class ScrollbarBottomListener implements PullCallbackHost.PullCallback {
    public final OSScrollbarLayout layout;

    public ScrollbarBottomListener(OSScrollbarLayout oSScrollbarLayout) {
        this.layout = oSScrollbarLayout;
    }

    @Override
    public final void onPullOffset(float f) {
        if (this.layout.l != null) {
            // Bottom is j minus the offset. For example, j 500 and offset 490 give 10; with a 8
            // and i 12 it is raised to 20.
            this.layout.m.bottom = (int) (((float) this.layout.j) - f);
            if (this.layout.m.bottom <= this.layout.a + this.layout.i) {
                Rect rect = this.layout.m;
                rect.bottom = this.layout.a + this.layout.i;
            }
            this.layout.l.layout(this.layout.m.left, this.layout.m.top, this.layout.m.right, this.layout.m.bottom);
        }
    }
}
