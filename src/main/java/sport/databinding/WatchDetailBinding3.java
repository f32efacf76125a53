/*
 * Declares the view holder for a watch sport detail screen: a loading view, a FrameLayout
 * container and five text views for title, time, value, unit and status, plus a bindable
 * SportWatchDetailViewModel. A subclass supplies the views through the constructor and implements
 * setViewModel.
 */
package sport.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

import annotation.NonNull;
import annotation.Nullable;

public abstract class WatchDetailBinding3 extends androidx.databinding.a0_2 {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final OSLoadingView loadingView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView unitText;
    @Bindable
    public SportWatchDetailViewModel viewModel;
    @NonNull
    public final TextView valueText;

    /**
     * The parameter order differs from the field order: loadingView, container, titleText,
     * timeText, valueText, unitText, statusText. A subclass must pass its views in exactly this
     * sequence.
     */
    public WatchDetailBinding3(Object obj, View view, OSLoadingView loadingView, FrameLayout container, TextView titleText, TextView timeText, TextView valueText, TextView unitText, TextView statusText) {
        super(6, view, obj);
        this.loadingView = loadingView;
        this.container = container;
        this.titleText = titleText;
        this.timeText = timeText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.statusText = statusText;
    }

    public abstract void setViewModel(@Nullable SportWatchDetailViewModel sportWatchDetailViewModel);
}
