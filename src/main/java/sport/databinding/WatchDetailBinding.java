/*
 * Abstract binding for a watch sport detail layout. It holds nine text views and a bindable
 * SportWatchDetailViewModel. The constructor stores each passed view in its final field and gives
 * the base class a fixed local field count of 11 along with the root and the component. A subclass
 * implements setViewModel, the only way this class exposes to supply the view model.
 */
package sport.databinding;

import android.view.View;

public abstract class WatchDetailBinding extends androidx.databinding.a0_2 {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAvgHeartRate;
    /**
     * The label view below is its paired caption; both are set only through this constructor.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCalOrDist;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCalOrDistLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDate;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDuration;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvMaxHeartRate;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvMergedValue;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvRecentSport;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSteps;
    // variables
    @androidx.databinding.Bindable
    public com.transsion.module.sport.viewmodel.SportWatchDetailViewModel mViewModel;

    public WatchDetailBinding(Object _bindingComponent, View _root, android.widget.TextView tvAvgHeartRate
        , android.widget.TextView tvCalOrDist, android.widget.TextView tvCalOrDistLabel
        , android.widget.TextView tvDate, android.widget.TextView tvDuration
        , android.widget.TextView tvMaxHeartRate, android.widget.TextView tvMergedValue
        , android.widget.TextView tvRecentSport, android.widget.TextView tvSteps) {
        // 11 is the local field count handed to the base class; it is fixed here, not taken from
        // the caller as in ShareActivityBinding.
        super(11, _root, _bindingComponent);
        this.tvAvgHeartRate = tvAvgHeartRate;
        this.tvCalOrDist = tvCalOrDist;
        this.tvCalOrDistLabel = tvCalOrDistLabel;
        this.tvDate = tvDate;
        this.tvDuration = tvDuration;
        this.tvMaxHeartRate = tvMaxHeartRate;
        this.tvMergedValue = tvMergedValue;
        this.tvRecentSport = tvRecentSport;
        this.tvSteps = tvSteps;
    }
    /**
     * Takes a nullable model, so implementations must handle null being set.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.transsion.module.sport.viewmodel.SportWatchDetailViewModel viewModel);


}
