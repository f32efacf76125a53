/*
 * Runnable that refreshes the OSScrollbarLayout from a RecyclerView, and only when the view's
 * vertical scroll range differs from the stored g.
 */
package damping.tasks;

import androidx.recyclerview.widget.RecyclerView;

import com.transsion.widgetslib.view.damping.OSScrollbarLayout;

public final class RecyclerScrollRangeTask implements Runnable {
    public final OSScrollbarLayout layout;
    public final RecyclerView view;

    public RecyclerScrollRangeTask(OSScrollbarLayout oSScrollbarLayout, RecyclerView recyclerView) {
        this.layout = oSScrollbarLayout;
        this.view = recyclerView;
    }

    @Override
    public final void run() {
        int computeVerticalScrollRange = this.view.computeVerticalScrollRange();
        if (this.layout.g != computeVerticalScrollRange) {
            this.layout.g = computeVerticalScrollRange;
            // The local variable is reused here to hold the scroll offset. Range and offset are
            // then handed to f after v is zeroed, and c runs last.
            computeVerticalScrollRange = this.view.computeVerticalScrollOffset();
            this.layout.v = 0;
            this.layout.f(this.view, this.layout.g, computeVerticalScrollRange);
            this.layout.c();
        }
    }
}
