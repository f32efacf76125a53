/*
 * Declares the abstract data binding for the health screen layout. It holds final references to
 * the layout's views and to nine nested card bindings, plus a bindable HealthViewModel field. The
 * constructor only stores what it is given, and it passes 11 to the superclass along with the root
 * view and binding component. A concrete subclass must supply setViewModel. Several parameters
 * land in fields with different names, and one card binding is kept under two names.
 */
package health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.health.viewmodel.HealthViewModel;
import com.transsion.widgetslib.view.damping.OSDampingLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HealthBinding extends androidx.databinding.a0_2
{
    public static final int DEFAULT_VALUE;
    @NonNull
    public final OSDampingLayout dampingLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView ivCloseTips;
    @NonNull
    public final ImageView durationIcon;
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    public final TextView stepValue;
    @NonNull
    public final TextView guideTips;
    @NonNull
    public final TextView durationValue;
    @NonNull
    public final ImageView ivClose;
    /**
     * The constructor leaves this null; setViewModel is abstract, so storing a model here is up to
     * a subclass.
     */
    @Bindable
    public HealthViewModel viewModel;
    @NonNull
    public final ConstraintLayout csBgProcessTopTips;
    @NonNull
    public final RelativeLayout stepLayoutContainer;
    @NonNull
    public final RelativeLayout calorieLayoutContainer;
    @NonNull
    public final ConstraintLayout guideLayout;
    @NonNull
    public final ConstraintLayout durationLayout;
    @NonNull
    public final ConstraintLayout cardContainer;
    @NonNull
    public final ConstraintLayout calorieLayout;
    @NonNull
    public final Flow flowLayout;
    @NonNull
    public final ImageView arrowIcon;
    /**
     * Nested bindings for the included card layouts, each stored as passed; go by the declared
     * types, since heartRate, for example, holds a MenstrualCardBindingBase.
     */
    @NonNull
    public final SportCardBinding stepIndicator;
    @NonNull
    public final HealthItemBinding calorieIndicator;
    @NonNull
    public final BloodOxygenBaseBinding sportDuration;
    @NonNull
    public final MenstrualCardBindingBase heartRate;
    @NonNull
    public final HrvCardBindingBase goalStatus;
    @NonNull
    public final SportCardBaseBinding healthStatus;
    @NonNull
    public final CardBaseBinding healthSummary;
    @NonNull
    public final SportRingsBinding heartRateCard;
    @NonNull
    public final AbstractHealthChartBinding weeklyTrend;
    @NonNull
    public final ImageView statusIcon;
    /** The three-circle guide's mask, and the new-user guide's mask, layout and tips. */
    @NonNull
    public final View guideMask;
    @NonNull
    public final View newGuideMask;
    @NonNull
    public final ConstraintLayout newGuideLayout;
    @NonNull
    public final TextView newGuideTips;
    /** The menstrual card under the name the tab's handlers read (the same binding as heartRate). */
    @NonNull
    public final MenstrualCardBindingBase menstrualCard;

    static {
        // The only assignment of DEFAULT_VALUE, which stays 0.
        DEFAULT_VALUE = 0;
    }
    
    public HealthBinding(final Object bindingComponent, final View view, final ConstraintLayout timeLayout, final ConstraintLayout calorieLayout, final ConstraintLayout stepLayout, final ConstraintLayout durationLayout, final OSDampingLayout dampingLayout, final FrameLayout frameContainer, final ConstraintLayout cardContainer, final Flow flowLayout, final SportCardBinding stepIndicator, final HealthItemBinding calorieIndicator, final BloodOxygenBaseBinding sportDuration, final MenstrualCardBindingBase heartRate, final HrvCardBindingBase goalStatus, final SportCardBaseBinding healthStatus, final CardBaseBinding healthSummary, final SportRingsBinding heartRateCard, final AbstractHealthChartBinding weeklyTrend, final ImageView stepIcon, final ImageView calorieIcon, final ImageView durationIcon, final ImageView heartIcon, final ImageView statusIcon, final ImageView arrowIcon, final RelativeLayout stepLayoutContainer, final RelativeLayout calorieLayoutContainer, final TextView stepValue, final TextView calorieValue, final TextView durationValue, final View guideMask, final View newGuideMask, final ConstraintLayout newGuideLayout, final TextView newGuideTips) {
        // 11 is handed to the superclass unchanged, together with the root view and binding
        // component.
        super(11, view, bindingComponent);
        // Parameters are mapped to fields by position, not by name: timeLayout becomes
        // csBgProcessTopTips, stepLayout becomes guideLayout, stepIcon becomes ivClose,
        // calorieIcon becomes ivCloseTips, heartIcon becomes ivLoading and calorieValue becomes
        // guideTips. Callers must pass views in this parameter order.
        this.csBgProcessTopTips = timeLayout;
        this.calorieLayout = calorieLayout;
        this.guideLayout = stepLayout;
        this.durationLayout = durationLayout;
        this.dampingLayout = dampingLayout;
        this.frameContainer = frameContainer;
        this.cardContainer = cardContainer;
        this.flowLayout = flowLayout;
        this.stepIndicator = stepIndicator;
        this.calorieIndicator = calorieIndicator;
        this.sportDuration = sportDuration;
        this.heartRate = heartRate;
        this.goalStatus = goalStatus;
        this.healthStatus = healthStatus;
        this.healthSummary = healthSummary;
        this.heartRateCard = heartRateCard;
        this.weeklyTrend = weeklyTrend;
        this.ivClose = stepIcon;
        this.ivCloseTips = calorieIcon;
        this.durationIcon = durationIcon;
        this.ivLoading = heartIcon;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.stepLayoutContainer = stepLayoutContainer;
        this.calorieLayoutContainer = calorieLayoutContainer;
        this.stepValue = stepValue;
        this.guideTips = calorieValue;
        this.durationValue = durationValue;
        this.guideMask = guideMask;
        this.newGuideMask = newGuideMask;
        this.newGuideLayout = newGuideLayout;
        this.newGuideTips = newGuideTips;
        // The same object as heartRate, so anything done through either field affects one binding.
        this.menstrualCard = heartRate;
    }
    
    /**
     * Each concrete subclass decides how a new model is stored and applied to the views.
     */
    public abstract void setViewModel(@Nullable final HealthViewModel viewModel);
}
