/*
 * Holds the views of the running-record screen for data binding and leaves applying a
 * SportRunningRecordActivityViewModel to subclasses through setViewModel. The constructor receives
 * each view once and also stores nine of them under a second field name, so both naming sets refer
 * to the same objects. inflate builds an instance from the sport_fragment_sport_run_record layout
 * through inflateInternal, and the view model is supplied to it afterwards through setViewModel.
 */
package sport.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.sport.view.widget.SlideToggleView;
import com.transsion.module.sport.viewmodel.SportRunningRecordActivityViewModel;

public abstract class SportRunningRecordBinding2 extends androidx.databinding.a0_2 {

    /**
     * Assigned once, to 0, in the static initializer below, and final after that.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final Button startButton;
    @NonNull
    public final Button stopButton;
    @NonNull
    public final Button resumeButton;
    @NonNull
    public final Button lockButton;
    @NonNull
    public final Button finishButton;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout controlsLayout;
    @NonNull
    public final Group runningGroup;
    @NonNull
    public final Group pausedGroup;
    @NonNull
    public final Group idleGroup;
    @NonNull
    public final Group settingsGroup;
    @NonNull
    public final SlideToggleView slideToggle;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView paceText;
    @NonNull
    public final TextView calorieText;
    // The names RunningRecordBinding binds, set from the same button and group slots.
    @NonNull
    public final Button continueRecordButton;
    @NonNull
    public final Button finishRecordButton;
    @NonNull
    public final Button pauseRecordButton;
    /**
     * startRecordButton is lockButton, not startButton; continueRecordButton is the one that
     * shares startButton, and stopRecordButton is finishButton.
     */
    @NonNull
    public final Button startRecordButton;
    @NonNull
    public final Button stopRecordButton;
    @NonNull
    public final Group groupBatteryRecord;
    @NonNull
    public final Group groupNotRecording;
    @NonNull
    public final Group groupPauseDistance;
    @NonNull
    public final Group groupRecordControlButton;
    @Nullable
    public final TextView tvGps;

    @Bindable
    public SportRunningRecordActivityViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order differs from the field order: tvGps comes before calorieText, so a
     * caller passing views by position must keep this order or the two TextViews swap.
     */
    public SportRunningRecordBinding2(Object bindingComponent, View root
                                                , Button startButton, Button stopButton, Button resumeButton, Button lockButton, Button finishButton, View divider
                                                , RelativeLayout controlsLayout, Group runningGroup, Group pausedGroup, Group idleGroup, Group settingsGroup
                                                , SlideToggleView slideToggle, TextView titleText, TextView timeText, TextView distanceText
                                                , TextView paceText, TextView tvGps, TextView calorieText) {
        super(12, root, bindingComponent);
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.resumeButton = resumeButton;
        this.lockButton = lockButton;
        this.finishButton = finishButton;
        this.divider = divider;
        this.controlsLayout = controlsLayout;
        this.runningGroup = runningGroup;
        this.pausedGroup = pausedGroup;
        this.idleGroup = idleGroup;
        this.settingsGroup = settingsGroup;
        this.slideToggle = slideToggle;
        this.titleText = titleText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.paceText = paceText;
        this.calorieText = calorieText;
        this.tvGps = tvGps;
        // Each right-hand side is an object already stored above, so a listener, text or
        // visibility change made through either name affects one view; for example,
        // groupNotRecording and pausedGroup are the same Group.
        this.continueRecordButton = startButton;
        this.finishRecordButton = stopButton;
        this.pauseRecordButton = resumeButton;
        this.startRecordButton = lockButton;
        this.stopRecordButton = finishButton;
        this.groupBatteryRecord = runningGroup;
        this.groupNotRecording = pausedGroup;
        this.groupPauseDistance = idleGroup;
        this.groupRecordControlButton = settingsGroup;
    }

    /**
     * Left abstract so each subclass decides how a new view model is stored and when the views are
     * rebound.
     */
    public abstract void setViewModel(@Nullable SportRunningRecordActivityViewModel viewModel);

    /**
     * Passes the inflater, parent and attachToRoot straight through and supplies null as the final
     * inflateInternal argument.
     */
    public static SportRunningRecordBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_fragment_sport_run_record, root, attachToRoot, null);
    }
}
