// Stand-in for com.transsion.widgetslib.widget.timepicker.OSDateTimePicker of the phone maker's OS
// widget library (not available here): a date and time picker of wheels. It holds the calendar it is
// given, which the caller reads back as the picked time; it draws nothing.
package com.transsion.widgetslib.widget.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Calendar;

public class OSDateTimePicker extends FrameLayout {
    public Calendar calendar = Calendar.getInstance();

    public OSDateTimePicker(Context context) {
        super(context);
    }

    public OSDateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given calendar's time in the given pattern; the wheels change that calendar. */
    public void setTime(Calendar calendar, String format) {
        this.calendar = calendar;
    }

    /** The hour-and-minute form of setTime. */
    public void setHourOfDay(Calendar calendar, String format) {
        this.calendar = calendar;
    }

    public void setWheelBackgroundColor(int color) {
    }
}
