/*
 * Invalidates the picker's wheel container, looked up by the os_wheels_parent id on each run, so
 * it redraws; when no such view is found, nothing happens.
 */
package timepicker;

import android.view.View;

import com.transsion.widgetslib.R;
import com.transsion.widgetslib.widget.timepicker.OSDateTimePicker;

public final class WheelsRefreshRunnable implements Runnable {
    public final OSDateTimePicker picker;

    public WheelsRefreshRunnable(OSDateTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void run() {
        View view = this.picker.findViewById(R.id.os_wheels_parent);
        if (view != null) {
            view.invalidate();
        }
    }
}
