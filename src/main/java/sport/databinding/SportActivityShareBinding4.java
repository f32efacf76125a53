/*
 * Declares the abstract binding base for a share-card layout with one ImageView, ten TextViews and
 * a bindable SportActivityShareViewModel. The constructor only stores the views it is given, and
 * concrete subclasses must implement setViewModel. The static inflate method is the only factory
 * here and takes just a LayoutInflater.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;

public abstract class SportActivityShareBinding4 extends androidx.databinding.a0_2 {
    /**
     * Assigned 0 only in the static block below, so it is final but not a compile-time constant,
     * and other classes read it at run time instead of inlining it.
     */
    public static final int DEFAULT_INCLUDE_INDEX;
    @Bindable
    public SportActivityShareViewModel viewModel;
    @androidx.annotation.NonNull
    public final ImageView iconView;
    @androidx.annotation.NonNull
    public final TextView bpmText;
    @androidx.annotation.NonNull
    public final TextView bpmUnitText;
    @androidx.annotation.NonNull
    public final TextView kcalText;
    @androidx.annotation.NonNull
    public final TextView heartRateText;
    @androidx.annotation.NonNull
    public final TextView durationText;
    @androidx.annotation.NonNull
    public final TextView avgBpmText;
    @androidx.annotation.NonNull
    public final TextView maxBpmText;
    @androidx.annotation.NonNull
    public final TextView timeText;
    @androidx.annotation.NonNull
    public final TextView caloriesText;
    @androidx.annotation.NonNull
    public final TextView distanceText;

    static {
        DEFAULT_INCLUDE_INDEX = 0;
    }

    public SportActivityShareBinding4(Object bindingComponent, View view, ImageView iconView, TextView bpmText,
                                      TextView bpmUnitText, TextView kcalText, TextView heartRateText,
                                      TextView durationText, TextView avgBpmText, TextView maxBpmText,
                                      TextView timeText, TextView caloriesText, TextView distanceText) {
        // Forwards 13, the root view and the binding component to the superclass, then stores each
        // view. No argument is null-checked even though the fields are marked NonNull, so callers
        // must pass real views.
        super(13, view, bindingComponent);
        this.iconView = iconView;
        this.bpmText = bpmText;
        this.bpmUnitText = bpmUnitText;
        this.kcalText = kcalText;
        this.heartRateText = heartRateText;
        this.durationText = durationText;
        this.avgBpmText = avgBpmText;
        this.maxBpmText = maxBpmText;
        this.timeText = timeText;
        this.caloriesText = caloriesText;
        this.distanceText = distanceText;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable SportActivityShareViewModel viewModel);

    public static SportActivityShareBinding4 inflate(android.view.LayoutInflater inflater) {
        // Passes the sport_share_include_watch_two layout with null, false and null as the
        // remaining arguments, so no parent view or binding component is supplied.
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_share_include_watch_two, null, false, null);
    }
}
