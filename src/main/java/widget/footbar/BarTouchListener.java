/*
 * Schedules the press task 100 ms after a finger goes down and cancels it on release or cancel, so
 * a shorter tap never runs it.
 */
package widget.footbar;

import android.view.MotionEvent;
import android.view.View;

import com.transsion.widgetslib.widget.FootOperationBar;

public final class BarTouchListener implements View.OnTouchListener {
    public final FootOperationBar bar;
    public final Runnable task;
    public final View view;

    public BarTouchListener(FootOperationBar bar, PressFeedbackTask task, View view) {
        this.bar = bar;
        this.task = task;
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL; moves leave the pending task
        // alone.
        switch (event.getAction()) {
            case 0:
                final long PRESS_DELAY = 100L;
                bar.postDelayed(task, PRESS_DELAY);
                break;
            case 1:
            case 3:
                bar.removeCallbacks(task);
                int ignored = FootOperationBar.J;
                FootOperationBar.j(this.view, 0.0f);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's click handling still runs.
        return false;
    }
}
