/*
 * Holds every view of the alarm editing screen as a final field assigned once in the constructor,
 * next to a bindable AlarmViewModel that concrete subclasses accept through setViewModel. Callers
 * get an instance from inflate, which hands the alarm edit layout id to inflateInternal. After
 * that, the view fields are read directly.
 */
package app.device.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.transsion.module.device.viewmodel.AlarmViewModel;
import com.transsion.widgetslib.widget.timepicker.OSDateTimePicker;
import com.sybenex.widgetlib.TwoButtonView;
import com.transsion.module.device.R;

public abstract class AbstractAlarmSettingBinding extends androidx.databinding.a0_2 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are matched to fields by position, so swapping two TextView arguments would not fail
     * to compile and would only show the wrong text at runtime. The adapted object and root reach
     * the superclass in swapped order, root first, along with the constant 1.
     */
    public AbstractAlarmSettingBinding(Object adaptedObject, View root, Button backButton, Button confirmButton, Toolbar toolbar, OSDateTimePicker timePicker, TextView titleText, TextView hourText, TextView minuteText, TextView startText, TextView endText, TextView repeatText, TextView summaryText, TwoButtonView twoButtons) {
        super(1, root, adaptedObject);
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.toolbar = toolbar;
        this.timePicker = timePicker;
        this.titleText = titleText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.startText = startText;
        this.endText = endText;
        this.repeatText = repeatText;
        this.summaryText = summaryText;
        this.twoButtons = twoButtons;
    }

    /**
     * The parameter is nullable, so every implementation must accept null.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable AlarmViewModel viewModel);

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    @androidx.databinding.Bindable
    public AlarmViewModel viewModel;

    @androidx.annotation.NonNull
    public final Button backButton;
    @androidx.annotation.NonNull
    public final Button confirmButton;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;
    @androidx.annotation.NonNull
    public final OSDateTimePicker timePicker;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TextView hourText;
    @androidx.annotation.NonNull
    public final TextView minuteText;
    @androidx.annotation.NonNull
    public final TextView startText;
    @androidx.annotation.NonNull
    public final TextView endText;
    @androidx.annotation.NonNull
    public final TextView repeatText;
    @androidx.annotation.NonNull
    public final TextView summaryText;
    @androidx.annotation.NonNull
    public final TwoButtonView twoButtons;

    /**
     * The layout id is fixed, so the returned binding is only correct if that layout holds every
     * view the fields expect.
     */
    public static AbstractAlarmSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.device_fragment_alarm_edit, root, attachToRoot, null);
    }
}
