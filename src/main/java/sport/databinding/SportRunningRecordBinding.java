/*
 * Abstract binding base for the running-record stats panel. A generated subclass passes a
 * ConstraintLayout and five text views into the constructor, which stores them and also fills four
 * positional aliases from the same views. setViewModel is left to the subclass.
 */
package sport.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.sport.viewmodel.SportRunningRecordActivityViewModel;

/**
 * Base class used by data binding
 */
public abstract class SportRunningRecordBinding extends androidx.databinding.a0_2 {

    @Nullable
    public final TextView heartRateText;

    @NonNull
    public final TextView calorieText;

    @NonNull
    public final TextView durationText;

    /**
     * Holds the ConstraintLayout given as root_, which is kept apart from the View root handed to
     * the parent constructor.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView stepsText;

    @NonNull
    public final TextView paceText;

    // The names SportRunningRecordBindingImpl (the tablet layout) binds, set from the same slots.
    @NonNull
    public final TextView firstValueText;

    @NonNull
    public final TextView secondValueText;

    @NonNull
    public final TextView thirdValueText;

    @NonNull
    public final TextView fourthValueText;

    @Bindable
    public SportRunningRecordActivityViewModel model;

    public abstract void setViewModel(@Nullable SportRunningRecordActivityViewModel model);

    public SportRunningRecordBinding(Object bindingComponent, View root, ConstraintLayout root_,
            TextView durationText, TextView paceText, TextView heartRateText, TextView calorieText,
            TextView stepsText) {
        // Passes 4 together with the root view and binding component to the parent.
        super(4, root, bindingComponent);
        this.root = root_;
        this.durationText = durationText;
        this.paceText = paceText;
        this.heartRateText = heartRateText;
        this.calorieText = calorieText;
        this.stepsText = stepsText;
        // The aliases reorder the stats: first is duration, second calories, third steps and
        // fourth pace. For example, fourthValueText and paceText are the same TextView.
        this.firstValueText = durationText;
        this.fourthValueText = paceText;
        this.secondValueText = calorieText;
        this.thirdValueText = stepsText;
    }
}
