/*
 * Runnable that refreshes the OSScrollbarLayout from an OverBoundNestedScrollView, and only when
 * the view's vertical scroll range differs from the stored g.
 */
package damping.tasks;

import com.transsion.widgetslib.view.OverBoundNestedScrollView;
import com.transsion.widgetslib.view.damping.OSScrollbarLayout;

public final class NestedScrollRangeTask implements Runnable {
    public final OSScrollbarLayout layout;
    public final OverBoundNestedScrollView view;

    public NestedScrollRangeTask(OSScrollbarLayout oSScrollbarLayout, OverBoundNestedScrollView overBoundNestedScrollView) {
        this.layout = oSScrollbarLayout;
        this.view = overBoundNestedScrollView;
    }

    @Override
    public final void run() {
        int computeVerticalScrollRange = this.view.computeVerticalScrollRange();
        // When the range has changed, the task stores it in g, zeroes v, passes the view, range
        // and current offset to f, and then calls c. An unchanged range does nothing.
        if (this.layout.g != computeVerticalScrollRange) {
            this.layout.g = computeVerticalScrollRange;
            this.layout.v = 0;
            this.layout.f(this.view, computeVerticalScrollRange, this.view.computeVerticalScrollOffset());
            this.layout.c();
        }
    }
}
