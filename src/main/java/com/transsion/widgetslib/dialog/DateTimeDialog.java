/*
 * Wraps a PickerDialog around an OSDateTimePicker. A constructor seeds the shared calendar with a
 * time or a date. build() inflates the picker, applies the optional range and the format, and
 * creates the dialog with a single-line title. Each picker change replaces the calendar, sends the
 * formatted string to dateChangeListener, calls listener while the dialog is showing, and
 * refreshes the title. format must be set before build(), since the picker is initialised with it
 * there.
 */
package com.transsion.widgetslib.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.transsion.widgetslib.R;
import com.transsion.widgetslib.widget.timepicker.OSDateTimePicker;

import java.util.Calendar;

/**
 * DateTimeDialog
 *
 */
public final class DateTimeDialog {
    /**
     * Set date listener to dialog.
     */
    public OnDateSetListener listener;

    /**
     * Pattern for the SimpleDateFormat used by dateChangeListener, and passed to the picker.
     * updateTitle also compares it exactly with "yyyy-MM-dd" and "HH:mm" to choose what the title
     * shows.
     */
    public String format = "yyyy-MM-dd HH:mm";
    public Calendar calendar;
    public final Context context;
    public final PickerDialog.PickerDialogBuilder builder;
    public PickerDialog dialog;
    public OSDateTimePicker picker;
    /**
     * When both are zero, no range is applied to the picker (see build()).
     */
    public int minValue, maxValue;
    /** Told the picked date, in the dialog's format, on every change. */
    public kotlin.jvm.functions.Function1<String, kotlin.Unit> dateChangeListener;


    /**
     * Only the hour and minute are replaced; the current date and seconds are kept.
     */
    public DateTimeDialog(int timeHour, int timeMin, FragmentActivity source) {
        this.context = source;
        builder = new PickerDialog.PickerDialogBuilder(source);
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, timeHour);
        calendar.set(Calendar.MINUTE, timeMin);
    }

    /**
     * monthOfYear is zero-based, as in Calendar, and the current time of day is kept.
     */
    public DateTimeDialog(Context context, int year, int monthOfYear, int dayOfMonth) {
        this.context = context;
        builder = new PickerDialog.PickerDialogBuilder(context);
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    }

    public final OSDateTimePicker.OnDateChangeListener pickerListener = new OSDateTimePicker.OnDateChangeListener() {
        @Override
        public void onDateChanged(Calendar selectedTime) {
            // The picker's calendar becomes the dialog's state, so later titles and callbacks read
            // it.
            calendar = selectedTime;
            if (dateChangeListener != null) {
                dateChangeListener.invoke(new java.text.SimpleDateFormat(format, java.util.Locale.getDefault()).format(calendar.getTime()));
            }
            // listener only hears about changes made while the dialog is shown.
            if (listener != null && dialog != null && dialog.isShowing()) {
                calendar.get(Calendar.HOUR_OF_DAY);
                calendar.get(Calendar.MINUTE);
                calendar.get(Calendar.AM_PM);
                listener.onDateSet(calendar, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
            }
            if (dialog != null && dialog.isShowing()) {
                updateTitle();
            }
        }
    };

    /**
     * Build the dialog.
     *
     * @return the dialog
     */
    public final PickerDialog build() {
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }
        View contentView = View.inflate(context, R.layout.os_picker_date_time_layout, null);
        picker = contentView.findViewById(R.id.datePicker);
        // For example, min 0 and max 5 are applied, while min 10 and max 5 leave the picker's own
        // range.
        if (minValue != 0 || maxValue != 0) {
            // An inverted range is ignored
            if (maxValue >= minValue) {
                picker.minValue = minValue;
                picker.maxValue = maxValue;
            }
        }
        picker.init(calendar, format);
        picker.setOnDateChangeListener(pickerListener);
        DialogParams params = builder.params;
        params.customView = contentView;
        params.customViewLayoutRes = 0;
        dialog = builder.create();
        AllSetNotifier controller = dialog.controller;
        LinearLayout titleLayout = controller.titleLayout;
        // When the controller has no title layout, one is inflated and stored here so that the
        // title text view below can be found.
        if (titleLayout == null) {
            titleLayout = (LinearLayout) controller.inflater.inflate(R.layout.os_prompt_dialog_title, controller.titleParent, false);
            controller.titleLayout = titleLayout;
        }
        TextView title = titleLayout.findViewById(R.id.text_title);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        // Sets the first title from the seeded calendar. dialog is already assigned, so the null
        // check inside passes.
        updateTitle();
        return dialog;
    }

    public final void updateTitle() {
        if (dialog != null) {
            // By default the title shows date, year, weekday and time. With "HH:mm" it shows only
            // the time, with "yyyy-MM-dd" it leaves the time out, and any other pattern keeps all
            // four.
            int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME;
            if ("yyyy-MM-dd".equals(format)) {
                flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY;
            } else if ("HH:mm".equals(format)) {
                flags = DateUtils.FORMAT_SHOW_TIME;
            }
            String formatTitle = DateUtils.formatDateTime(context, calendar.getTimeInMillis(), flags);
            dialog.setTitle(formatTitle);
        }
    }

    public OSDateTimePicker getDateTimePicker() {
        return picker;
    }

    /**
     * 更改背景亮暗度。
     *
     * @param dimAmount 亮度值，[0,1]
     */
    public void setDimAmount(float dimAmount) {
        if (dialog != null) {
            dialog.setDimAmount(dimAmount);
        }
    }

    /**
     * Set date format
     *
     * @param format 日期格式。默认 "yyyy-MM-dd HH:mm"
     */
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * The callback invoked when the picked date changes while the dialog is showing.
     */
    public interface OnDateSetListener {

        /**
         * @param view        The selected calendar.
         * @param year        The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility
         *                    with {@link Calendar}.
         * @param dayOfMonth  The day of the month that was set.
         */
        void onDateSet(Calendar view, int year, int monthOfYear, int dayOfMonth);
    }

    public interface Callback2 {
    }
}
