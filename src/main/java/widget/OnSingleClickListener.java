package widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that takes one click and ignores the clicks that follow it within half a
 * second; onClickImmediate hears every click first.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 500;
    private long lastClick;

    public void onOkClicked(View view) {
        onSingleClick(view);
    }

    public void onSingleClick(View view) {
    }

    public void onClickImmediate(View view) {
    }

    @Override
    public final void onClick(View view) {
        onClickImmediate(view);
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < INTERVAL_MS) {
            return;
        }
        lastClick = now;
        onOkClicked(view);
    }
}
