package sport.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

/**
 * Abstract watch detail binding that holds the view model and eleven views.
 */
public abstract class SportWatchDetailBinding4 extends androidx.databinding.a0_2 {
    @Bindable
    public SportWatchDetailViewModel viewModel;

    @z0.n0_2
    public final OSLoadingView loadingView;
    @z0.n0_2
    public final FrameLayout containerLayout;
    @z0.n0_2
    public final ConstraintLayout rootLayout;
    @z0.n0_2
    public final TextView contentTitleText;
    @z0.n0_2
    public final TextView durationText;
    @z0.n0_2
    public final TextView avgBpmText;
    @z0.n0_2
    public final TextView kcalText;
    @z0.n0_2
    public final TextView heartRateText;
    @z0.n0_2
    public final TextView maxBpmText;
    @z0.n0_2
    public final TextView timeText;
    @z0.n0_2
    public final TextView caloriesText;
    // The names WatchSportDetailBindingImpl binds, set from the slots it leaves to no other name.
    @z0.n0_2
    public final FrameLayout statusBarFill;
    @z0.n0_2
    public final TextView tvSecondValue;
    @z0.n0_2
    public final TextView tvMainValue;
    @z0.n0_2
    public final TextView tvPace;
    @z0.n0_2
    public final TextView tvStep;

    public SportWatchDetailBinding4(Object bindingComponent, View view, ConstraintLayout container,
                                    OSLoadingView loadingView, FrameLayout containerLayout,
                                    TextView contentTitleText, TextView durationText, TextView avgBpmText,
                                    TextView kcalText, TextView heartRateText, TextView maxBpmText,
                                    TextView timeText, TextView caloriesText) {
        // The container parameter is stored as rootLayout. Views arrive by position, so swapping
        // two parameters of the same type still compiles but binds the wrong views.
        super(13, view, bindingComponent);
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
        this.statusBarFill = containerLayout;
        this.tvSecondValue = contentTitleText;
        this.tvMainValue = kcalText;
        this.tvPace = heartRateText;
        this.tvStep = caloriesText;
    }

    public abstract void setViewModel(@z0.p0_2 SportWatchDetailViewModel viewModel);
}
