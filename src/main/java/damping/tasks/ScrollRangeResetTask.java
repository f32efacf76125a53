/*
 * Runnable that calls B on the given DampingLayout each time it runs; it keeps no state of its
 * own.
 */
package damping.tasks;

import com.transsion.widgetslib.view.damping.DampingLayout;

public final class ScrollRangeResetTask implements Runnable {
    public final DampingLayout layout;

    public ScrollRangeResetTask(DampingLayout dampingLayout) {
        this.layout = dampingLayout;
    }

    @Override
    public final void run() {
        this.layout.B();
    }
}
