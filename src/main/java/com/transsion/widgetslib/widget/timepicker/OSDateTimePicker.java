package com.transsion.widgetslib.widget.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.transsion.widgetslib.R;
import com.transsion.widgetslib.widget.timepicker.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timepicker.PickerWheelListener;
import timepicker.WheelsRefreshRunnable;

/**
 * Date and time picker made of wheels. The format picks the wheels: with a year ("y") the year,
 * month and day wheels; with a day but no year the day-of-year wheel; with "H" the 24-hour hour
 * and minute wheels; with "h" the 12-hour hour, minute and am/pm wheels. Each wheel writes its
 * field into the calendar and tells the listener.
 */
public class OSDateTimePicker extends LinearLayout {
    public Calendar calendar = Calendar.getInstance();
    public String format = "yyyy-MM-dd HH:mm";
    /** Year range set by the caller before init; both 0 keeps minYear and maxYear. */
    public int minValue, maxValue;
    public int minYear = 1900, maxYear = 2100;
    public int wheelBackgroundColor;
    public OnDateChangeListener onDateChangedListener;

    public LinearLayout wheelsParent;
    public WheelView yearWheel, monthWheel, dayWheel, timeWheel, hourWheel, minuteWheel, amPmWheel;
    public WheelView.OnWheelChangedListener yearWheelListener, monthWheelListener, dayWheelListener,
            timeWheelListener, hourWheelListener, minuteWheelListener, amPmWheelListener;
    public final List<Integer> dayItems = new ArrayList<>();
    public final List<Integer> hourItems = new ArrayList<>();
    /** Set while updateWheels moves the wheels, so their listeners don't write back. */
    private boolean updating;

    public OSDateTimePicker(Context context) {
        this(context, null);
    }

    public OSDateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelsParent = new LinearLayout(context);
        wheelsParent.setId(R.id.os_wheels_parent);
        addView(wheelsParent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void init(Calendar calendar, String format) {
        if (calendar != null) {
            this.calendar = calendar;
        }
        if (format != null) {
            this.format = format;
        }
        if (minValue != 0 || maxValue != 0) {
            minYear = minValue;
            maxYear = maxValue;
        }
        initWheels();
    }

    public void setTime(Calendar calendar, String format) {
        init(calendar, format);
    }

    public void setHourOfDay(Calendar calendar, String format) {
        init(calendar, format);
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.onDateChangedListener = listener;
    }

    public void setWheelBackgroundColor(int color) {
        wheelBackgroundColor = color;
        for (WheelView wheel : wheels()) {
            wheel.setWheelBackgroundColor(color);
        }
    }

    /** Builds the wheels that the format asks for, each set to the calendar's value. */
    public void initWheels() {
        wheelsParent.removeAllViews();
        if (format.contains("y")) {
            yearWheel = addWheel(range(minYear, maxYear), false);
            yearWheelListener = new FieldListener(Calendar.YEAR, minYear);
            monthWheel = addWheel(range(1, 12), true);
            monthWheelListener = new FieldListener(Calendar.MONTH, 0);
            dayItems.clear();
            dayItems.addAll(range(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            dayWheel = addWheel(dayItems, true);
            dayWheelListener = new FieldListener(Calendar.DAY_OF_MONTH, 1);
        } else if (format.contains("d")) {
            timeWheel = addWheel(range(1, calendar.getActualMaximum(Calendar.DAY_OF_YEAR)), true);
            timeWheelListener = new PickerWheelListener(this);
        }
        if (format.contains("H")) {
            hourItems.clear();
            hourItems.addAll(range(0, 23));
            hourWheel = addWheel(hourItems, true);
            hourWheelListener = new FieldListener(Calendar.HOUR_OF_DAY, 0);
        } else if (format.contains("h")) {
            hourItems.clear();
            hourItems.addAll(range(1, 12));
            hourWheel = addWheel(hourItems, true);
            hourWheelListener = new FieldListener(Calendar.HOUR, 1);
        }
        if (format.contains("m")) {
            minuteWheel = addWheel(range(0, 59), true);
            minuteWheelListener = new FieldListener(Calendar.MINUTE, 0);
        }
        if (format.contains("h")) {
            List<String> amPm = new ArrayList<>();
            amPm.add("AM");
            amPm.add("PM");
            amPmWheel = addWheel(amPm, false);
            amPmWheelListener = new FieldListener(Calendar.AM_PM, 0);
        }
        updateWheels();
        listen(yearWheel, yearWheelListener);
        listen(monthWheel, monthWheelListener);
        listen(dayWheel, dayWheelListener);
        listen(timeWheel, timeWheelListener);
        listen(hourWheel, hourWheelListener);
        listen(minuteWheel, minuteWheelListener);
        listen(amPmWheel, amPmWheelListener);
    }

    /** Sets every wheel to the calendar's value, without telling the listeners. */
    public void updateWheels() {
        updating = true;
        if (dayWheel != null) {
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (dayItems.size() != days) {
                dayItems.clear();
                dayItems.addAll(range(1, days));
                dayWheel.setData(dayItems);
            }
        }
        select(yearWheel, calendar.get(Calendar.YEAR) - minYear);
        select(monthWheel, calendar.get(Calendar.MONTH));
        select(dayWheel, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        select(timeWheel, calendar.get(Calendar.DAY_OF_YEAR) - 1);
        select(hourWheel, format.contains("H") ? calendar.get(Calendar.HOUR_OF_DAY) : (calendar.get(Calendar.HOUR) + 11) % 12);
        select(minuteWheel, calendar.get(Calendar.MINUTE));
        select(amPmWheel, calendar.get(Calendar.AM_PM));
        updating = false;
        post(new WheelsRefreshRunnable(this));
    }

    public void notifyDateChanged() {
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged((Calendar) calendar.clone());
        }
    }

    public static void notifyDateChanged(OSDateTimePicker picker) {
        picker.notifyDateChanged();
    }

    /** Moves to [year]: to its last day when [toEnd], else to its first day. */
    public static void changeYear(OSDateTimePicker picker, int year, boolean toEnd) {
        picker.calendar.set(Calendar.YEAR, year);
        picker.calendar.set(Calendar.DAY_OF_YEAR, toEnd ? picker.calendar.getActualMaximum(Calendar.DAY_OF_YEAR) : 1);
    }

    private WheelView addWheel(List<?> items, boolean cyclic) {
        WheelView wheel = new WheelView(getContext());
        wheel.setData(items);
        wheel.setCyclic(cyclic);
        if (wheelBackgroundColor != 0) {
            wheel.setWheelBackgroundColor(wheelBackgroundColor);
        }
        wheelsParent.addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private static void listen(WheelView wheel, WheelView.OnWheelChangedListener listener) {
        if (wheel != null) {
            wheel.setOnWheelChangedListener(listener);
        }
    }

    private static void select(WheelView wheel, int position) {
        if (wheel != null) {
            wheel.setSelectedItemPosition(position);
        }
    }

    private List<WheelView> wheels() {
        List<WheelView> list = new ArrayList<>();
        for (WheelView wheel : new WheelView[]{yearWheel, monthWheel, dayWheel, timeWheel, hourWheel, minuteWheel, amPmWheel}) {
            if (wheel != null) {
                list.add(wheel);
            }
        }
        return list;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    /** Writes the selected position, plus [offset], into one calendar field. */
    private final class FieldListener implements WheelView.OnWheelChangedListener {
        private final int field;
        private final int offset;

        FieldListener(int field, int offset) {
            this.field = field;
            this.offset = offset;
        }

        @Override
        public void onItemSelected(int oldIndex, int index) {
            if (updating) {
                return;
            }
            if (field == Calendar.YEAR || field == Calendar.MONTH) {
                // A shorter month keeps the day within it, e.g. 31 March to February gives the 28th or 29th.
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(field, index + offset);
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                calendar.set(field, field == Calendar.HOUR ? (index + offset) % 12 : index + offset);
            }
            updateWheels();
            notifyDateChanged();
        }
    }

    public interface OnDateChangeListener {
        void onDateChanged(Calendar selectedTime);
    }
}
