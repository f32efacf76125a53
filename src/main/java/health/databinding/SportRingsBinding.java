/*
 * Holds the views of the three-circle sport summary: the ring view plus the calorie, sport-time
 * and step texts and their goals. It does no lookup itself. HealthCardsBindingImpl.bindSportRings
 * finds each child, throws if one is missing, and only then builds this object.
 */
package health.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.transsion.common.view.ThreeCircleView;

import annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SportRingsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * bindSportRings passes the same ConstraintLayout here as for rootLayout, so the two fields
     * hold one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ThreeCircleView threeCircleView;

    @NonNull
    public final TextView kcalText;

    @NonNull
    public final TextView kcalGoalText;

    @NonNull
    public final TextView sportTimeGoalText;

    @NonNull
    public final TextView sportTimeText;

    @NonNull
    public final TextView stepText;

    public SportRingsBinding(@NonNull ConstraintLayout rootLayout,  @NonNull ConstraintLayout contentLayout, @NonNull ThreeCircleView threeCircleView, @NonNull TextView kcalText, @NonNull TextView kcalGoalText, @NonNull TextView sportTimeGoalText, @NonNull TextView sportTimeText, @NonNull TextView stepText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.threeCircleView = threeCircleView;
        this.kcalText = kcalText;
        this.kcalGoalText = kcalGoalText;
        this.sportTimeGoalText = sportTimeGoalText;
        this.sportTimeText = sportTimeText;
        this.stepText = stepText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the view that bindSportRings took from slot 5 of the host binding's mapped
        // array.
        return rootLayout;
    }
}
