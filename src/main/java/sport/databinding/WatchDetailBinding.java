package sport.databinding;

import android.view.View;

/**
 * Abstract holder for the nine statistic text views of the watch detail layout and its view-model
 * variable.
 */
public abstract class WatchDetailBinding extends androidx.databinding.a0_2 {

    // views
    @z0.n0_2
    public final android.widget.TextView tvSteps;
    @z0.n0_2
    public final android.widget.TextView tvCalories;
    @z0.n0_2
    public final android.widget.TextView tvDistance;
    @z0.n0_2
    public final android.widget.TextView tvHeartRate;
    @z0.n0_2
    public final android.widget.TextView tvPace;
    @z0.n0_2
    public final android.widget.TextView tvAltitude;
    @z0.n0_2
    public final android.widget.TextView tvCadence;
    @z0.n0_2
    public final android.widget.TextView tvElapsed;
    @z0.n0_2
    public final android.widget.TextView tvTotal;
    // variables
    @androidx.databinding.c_2
    public com.transsion.module.sport.viewmodel.SportWatchDetailViewModel viewModel;

    public WatchDetailBinding(Object _bindingComponent, View _root, android.widget.TextView tvSteps
        , android.widget.TextView tvCalories, android.widget.TextView tvDistance
        , android.widget.TextView tvHeartRate, android.widget.TextView tvPace
        , android.widget.TextView tvAltitude, android.widget.TextView tvCadence
        , android.widget.TextView tvElapsed, android.widget.TextView tvTotal) {
        // The constant 11 fills the first superclass argument, the slot ShareActivityBinding feeds
        // from _localFieldCount.
        super(11, _root, _bindingComponent);
        this.tvSteps = tvSteps;
        this.tvCalories = tvCalories;
        this.tvDistance = tvDistance;
        this.tvHeartRate = tvHeartRate;
        this.tvPace = tvPace;
        this.tvAltitude = tvAltitude;
        this.tvCadence = tvCadence;
        this.tvElapsed = tvElapsed;
        this.tvTotal = tvTotal;
    }
    public abstract void setViewModel(@z0.p0_2 com.transsion.module.sport.viewmodel.SportWatchDetailViewModel viewModel);


}
