/*
 * Runs once an item is held past BarTouchListener's delay: calls FootOperationBar.j on the item
 * view with 1.0, and only if field b is non-null and g(position) is false, passes the position to
 * b.a and to i with true.
 */
package widget.footbar;

import android.view.View;

import com.transsion.widgetslib.widget.FootOperationBar;

public final class PressFeedbackTask implements Runnable {
    public final FootOperationBar bar;
    public final int position;
    public final View view;

    public PressFeedbackTask(FootOperationBar bar, View view, int position) {
        this.bar = bar;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void run() {
        int ignored = FootOperationBar.J;
        FootOperationBar.j(view, 1.0f);
        if (bar.b != null) {
            int position = this.position;
            if (!bar.g(position)) {
                bar.b.a(position);
                bar.i(position, true);
            }
        }
    }
}
