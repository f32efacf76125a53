/*
 * Abstract binding base for a watch sport detail screen. It holds a loading view, a content frame,
 * six stat text views and a bindable SportWatchDetailViewModel. The constructor stores each view
 * under its own name and then stores six of them again under a second name, so those fields alias
 * earlier ones. calorieText and loadingView get no second name.
 */
package sport.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

/**
 * Base class used by data binding
 */
public abstract class SportWatchDetailLayoutBinding extends androidx.databinding.a0_2 {

    @NonNull
    public final OSLoadingView loadingView;

    @NonNull
    public final TextView calorieText;

    @NonNull
    public final TextView paceText;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView heartRateText;

    @Bindable
    public SportWatchDetailViewModel model;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TextView stepText;
    // The names WatchSportDetailBindingImpl2 binds, set from the slots it leaves to no other name.
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView heartRateValueText;
    @NonNull
    public final TextView sportCountText;
    @NonNull
    public final TextView heartRateLabelText;
    @NonNull
    public final TextView dateTextView;
    @NonNull
    public final TextView dateLabelView;

    public abstract void setViewModel(@Nullable SportWatchDetailViewModel model);

    /**
     * The TextView arguments all share one type, so this order (heart rate, step, pace, calorie,
     * speed, duration) must match the subclass's call, or text lands in the wrong view.
     */
    public SportWatchDetailLayoutBinding(Object bindingComponent, View root,
            OSLoadingView loadingView, FrameLayout contentLayout, TextView heartRateText,
            TextView stepText, TextView paceText, TextView calorieText, TextView speedText,
            TextView durationText) {
        // Passes 6 together with the root view and binding component to the parent.
        super(6, root, bindingComponent);
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.heartRateText = heartRateText;
        this.stepText = stepText;
        this.paceText = paceText;
        this.calorieText = calorieText;
        this.speedText = speedText;
        this.durationText = durationText;
        // Go by these assignments, not the names: heartRateLabelText is the pace view,
        // dateTextView is the speed view and dateLabelView is the duration view. Writing to a date
        // name therefore changes that stat.
        this.rootFrame = contentLayout;
        this.heartRateValueText = heartRateText;
        this.sportCountText = stepText;
        this.heartRateLabelText = paceText;
        this.dateTextView = speedText;
        this.dateLabelView = durationText;
    }
}
