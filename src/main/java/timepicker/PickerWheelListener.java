/*
 * Moves an OSDateTimePicker's calendar when a wheel's selected item changes, treating the index as
 * a zero-based day of the year, then refreshes the wheels and notifies of the date change; the
 * scroll callbacks do nothing.
 */
package timepicker;

import com.transsion.widgetslib.widget.timepicker.OSDateTimePicker;
import com.transsion.widgetslib.widget.timepicker.wheel.WheelView;

import java.util.Calendar;

public final class PickerWheelListener implements
        WheelView.OnWheelChangedListener {
    public final OSDateTimePicker picker;

    public PickerWheelListener(OSDateTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onItemSelected(int oldIndex, int index) {
        OSDateTimePicker timePicker = this.picker;
        // A jump of more than 10 is read as crossing a year edge: from 0 to 364 the year drops by
        // one but not below minYear, from 364 to 0 it rises by one but not above maxYear. Smaller
        // moves set DAY_OF_YEAR to index + 1, so index 41 gives day 42.
        if (index > oldIndex) {

            if (index - oldIndex > 10) {
                OSDateTimePicker.changeYear(timePicker, Math.max(timePicker.calendar.get(
                        Calendar.YEAR) - 1, timePicker.minYear), true);
            } else {

                timePicker.calendar.set(Calendar.DAY_OF_YEAR,
                        index + 1);

            }
        } else if (index < oldIndex) {

            if (oldIndex - index > 10) {
                OSDateTimePicker.changeYear(timePicker, Math.min(timePicker.calendar.get(
                        Calendar.YEAR) + 1, timePicker.maxYear), false);
            } else {
                timePicker.calendar.set(Calendar.DAY_OF_YEAR, index + 1);
            }


        }

        // Runs even when the index is unchanged, so equal indices still refresh and notify.
        timePicker.updateWheels();

        OSDateTimePicker.notifyDateChanged(timePicker);
    }

    @Override
    public final void onScrollStarted() {

    }

    @Override
    public final void onScrolling() {

    }

    @Override
    public final void onScrollFinished() {

    }
}
