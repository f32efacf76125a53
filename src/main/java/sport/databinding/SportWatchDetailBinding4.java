/*
 * Declares the abstract binding base for a watch workout detail screen. It holds a loading view, a
 * ConstraintLayout, a FrameLayout, eight TextViews passed to the constructor, and a bindable
 * SportWatchDetailViewModel. Besides storing each view, the constructor fills five more fields
 * with views it has already stored, so two field names can refer to one view. Subclasses must
 * implement setViewModel.
 */
package sport.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

public abstract class SportWatchDetailBinding4 extends androidx.databinding.a0_2 {
    /**
     * Starts as null and is not assigned anywhere in this class.
     */
    @Bindable
    public SportWatchDetailViewModel viewModel;

    @androidx.annotation.NonNull
    public final OSLoadingView loadingView;
    @androidx.annotation.NonNull
    public final FrameLayout containerLayout;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView contentTitleText;
    @androidx.annotation.NonNull
    public final TextView durationText;
    @androidx.annotation.NonNull
    public final TextView avgBpmText;
    @androidx.annotation.NonNull
    public final TextView kcalText;
    @androidx.annotation.NonNull
    public final TextView heartRateText;
    @androidx.annotation.NonNull
    public final TextView maxBpmText;
    @androidx.annotation.NonNull
    public final TextView timeText;
    @androidx.annotation.NonNull
    public final TextView caloriesText;
    // The names WatchSportDetailBindingImpl binds, set from the slots it leaves to no other name.
    @androidx.annotation.NonNull
    public final FrameLayout statusBarFill;
    @androidx.annotation.NonNull
    public final TextView tvSecondValue;
    @androidx.annotation.NonNull
    public final TextView tvMainValue;
    @androidx.annotation.NonNull
    public final TextView tvPace;
    @androidx.annotation.NonNull
    public final TextView tvStep;

    public SportWatchDetailBinding4(Object bindingComponent, View view, ConstraintLayout container,
                                    OSLoadingView loadingView, FrameLayout containerLayout,
                                    TextView contentTitleText, TextView durationText, TextView avgBpmText,
                                    TextView kcalText, TextView heartRateText, TextView maxBpmText,
                                    TextView timeText, TextView caloriesText) {
        // Passes 13, the root view and the binding component to the superclass. No argument is
        // null-checked, although the fields are marked NonNull.
        super(13, view, bindingComponent);
        // The constructor parameter named container is stored as rootLayout.
        this.rootLayout = container;
        this.loadingView = loadingView;
        this.containerLayout = containerLayout;
        this.contentTitleText = contentTitleText;
        this.durationText = durationText;
        this.avgBpmText = avgBpmText;
        this.kcalText = kcalText;
        this.heartRateText = heartRateText;
        this.maxBpmText = maxBpmText;
        this.timeText = timeText;
        this.caloriesText = caloriesText;
        // statusBarFill is the same FrameLayout as containerLayout. tvSecondValue is the same view
        // as contentTitleText, tvMainValue as kcalText, tvPace as heartRateText and tvStep as
        // caloriesText. A change made through either name of a pair, such as text or visibility,
        // lands on that one view.
        this.statusBarFill = containerLayout;
        this.tvSecondValue = contentTitleText;
        this.tvMainValue = kcalText;
        this.tvPace = heartRateText;
        this.tvStep = caloriesText;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable SportWatchDetailViewModel viewModel);
}
