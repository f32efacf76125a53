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

import z0.n0_2;
import z0.p0_2;

/**
 * Abstract base for the health page binding. It holds the layout's views and the bindings of
 * included cards, and leaves binding logic and setViewModel to a subclass.
 */
public abstract class HealthBinding extends androidx.databinding.a0_2
{
    public static final int DEFAULT_VALUE;
    @n0_2
    public final OSDampingLayout dampingLayout;
    @n0_2
    public final FrameLayout frameContainer;
    @n0_2
    public final ImageView ivCloseTips;
    @n0_2
    public final ImageView durationIcon;
    @n0_2
    public final ImageView ivLoading;
    @n0_2
    public final TextView stepValue;
    @n0_2
    public final TextView guideTips;
    @n0_2
    public final TextView durationValue;
    @n0_2
    public final ImageView ivClose;
    /**
     * Unlike the view fields this one is not final, so it can change after construction and stays
     * null until set.
     */
    @Bindable
    public HealthViewModel viewModel;
    @n0_2
    public final ConstraintLayout csBgProcessTopTips;
    @n0_2
    public final RelativeLayout stepLayoutContainer;
    @n0_2
    public final RelativeLayout calorieLayoutContainer;
    @n0_2
    public final ConstraintLayout guideLayout;
    @n0_2
    public final ConstraintLayout durationLayout;
    @n0_2
    public final ConstraintLayout cardContainer;
    @n0_2
    public final ConstraintLayout calorieLayout;
    @n0_2
    public final Flow flowLayout;
    @n0_2
    public final ImageView arrowIcon;
    /**
     * Bindings of included layouts. Each one owns its own views and is reached through these
     * fields.
     */
    @n0_2
    public final SportCardBinding stepIndicator;
    @n0_2
    public final HealthItemBinding calorieIndicator;
    @n0_2
    public final BloodOxygenBaseBinding sportDuration;
    @n0_2
    public final MenstrualCardBindingBase heartRate;
    @n0_2
    public final HrvCardBindingBase goalStatus;
    @n0_2
    public final SportCardBaseBinding healthStatus;
    @n0_2
    public final CardBaseBinding healthSummary;
    @n0_2
    public final SportRingsBinding heartRateCard;
    @n0_2
    public final AbstractHealthChartBinding weeklyTrend;
    @n0_2
    public final ImageView statusIcon;
    /** The three-circle guide's mask, and the new-user guide's mask, layout and tips. */
    @n0_2
    public final View guideMask;
    @n0_2
    public final View newGuideMask;
    @n0_2
    public final ConstraintLayout newGuideLayout;
    @n0_2
    public final TextView newGuideTips;
    /** The menstrual card under the name the tab's handlers read (the same binding as heartRate). */
    @n0_2
    public final MenstrualCardBindingBase menstrualCard;

    static {
        // Always 0, and nothing in this class reads it.
        DEFAULT_VALUE = 0;
    }
    
    /**
     * Only stores the given references, in the order received. No null check is made on any of
     * them.
     */
    public HealthBinding(final Object bindingComponent, final View view, final ConstraintLayout timeLayout, final ConstraintLayout calorieLayout, final ConstraintLayout stepLayout, final ConstraintLayout durationLayout, final OSDampingLayout dampingLayout, final FrameLayout frameContainer, final ConstraintLayout cardContainer, final Flow flowLayout, final SportCardBinding stepIndicator, final HealthItemBinding calorieIndicator, final BloodOxygenBaseBinding sportDuration, final MenstrualCardBindingBase heartRate, final HrvCardBindingBase goalStatus, final SportCardBaseBinding healthStatus, final CardBaseBinding healthSummary, final SportRingsBinding heartRateCard, final AbstractHealthChartBinding weeklyTrend, final ImageView stepIcon, final ImageView calorieIcon, final ImageView durationIcon, final ImageView heartIcon, final ImageView statusIcon, final ImageView arrowIcon, final RelativeLayout stepLayoutContainer, final RelativeLayout calorieLayoutContainer, final TextView stepValue, final TextView calorieValue, final TextView durationValue, final View guideMask, final View newGuideMask, final ConstraintLayout newGuideLayout, final TextView newGuideTips) {
        super(11, view, bindingComponent);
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
        this.menstrualCard = heartRate;
    }
    
    /**
     * Each concrete subclass defines how the model is stored and how a rebind is triggered.
     */
    public abstract void setViewModel(@p0_2 final HealthViewModel viewModel);
}
