/*
 * Holds the views of the watch sport detail screen for data binding and leaves applying a
 * SportWatchDetailViewModel to subclasses through setViewModel. The constructor stores twelve
 * views and then exposes six of them under a second name, so the two naming sets share the same
 * objects. No inflate method is declared on this type.
 */
package sport.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

public abstract class WatchSportDetailBinding extends androidx.databinding.a0_2 {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final OSLoadingView loadingView;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView kcalText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView bpmText;
    @NonNull
    public final TextView avgBpmText;
    @NonNull
    public final TextView durationValueText;
    @NonNull
    public final TextView avgBpmValueText;
    @NonNull
    public final Group statsGroup;
    @NonNull
    public final TextView bpmLabelText;
    @NonNull
    public final TextView avgBpmLabelText;
    // The names SportWatchDetailBinding binds, set from the slots it leaves to no other name.
    @NonNull
    public final TextView secondaryValueText;
    @NonNull
    public final TextView mainValueText;
    @NonNull
    public final TextView heartRateText;
    @NonNull
    public final TextView paceOrSpeedText;
    @NonNull
    public final TextView stepsText;
    @NonNull
    public final TextView timeLabelText;

    @Bindable
    public SportWatchDetailViewModel viewModel;

    /**
     * Passes 13 to the a0_2 constructor. bpmText, avgBpmText and the non-text views receive no
     * second name.
     */
    public WatchSportDetailBinding(Object bindingComponent, View root
                                                , ConstraintLayout rootLayout, OSLoadingView loadingView, FrameLayout contentFrame, TextView kcalText
                                                , TextView durationText, TextView bpmText, TextView avgBpmText, TextView durationValueText
                                                , TextView avgBpmValueText, Group statsGroup, TextView bpmLabelText, TextView avgBpmLabelText) {
        super(13, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.contentFrame = contentFrame;
        this.kcalText = kcalText;
        this.durationText = durationText;
        this.bpmText = bpmText;
        this.avgBpmText = avgBpmText;
        this.durationValueText = durationValueText;
        this.avgBpmValueText = avgBpmValueText;
        this.statsGroup = statsGroup;
        this.bpmLabelText = bpmLabelText;
        this.avgBpmLabelText = avgBpmLabelText;
        // Aliases follow the order of the constructor parameters: heartRateText is
        // durationValueText and stepsText is bpmLabelText. Text written through either name
        // therefore changes the same view.
        this.secondaryValueText = kcalText;
        this.mainValueText = durationText;
        this.heartRateText = durationValueText;
        this.paceOrSpeedText = avgBpmValueText;
        this.stepsText = bpmLabelText;
        this.timeLabelText = avgBpmLabelText;
    }

    /**
     * Left abstract so a subclass decides how the model is stored and when the views are rebound.
     */
    public abstract void setViewModel(@Nullable SportWatchDetailViewModel viewModel);

}
