/*
 * Abstract data-binding base that keeps the views of a blood-oxygen layout (a frame container, a
 * constraint layout, two divider views and a value text) together with a bindable HealthViewModel.
 * Subclasses implement setViewModel to store the model and mark it for rebinding.
 */
package health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.transsion.module.health.viewmodel.HealthViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BloodOxygenBaseBinding extends androidx.databinding.a0_2 {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout bloodLayout;

    @androidx.databinding.Bindable
    public HealthViewModel viewModel;

    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView valueText;

    /**
     * The two plain View arguments map in order to topDivider then bottomDivider; the 5, decorView
     * and the component go straight to the superclass constructor.
     */
    public BloodOxygenBaseBinding(View decorView, View view, View view2, FrameLayout frameLayout, TextView textView, ConstraintLayout constraintLayout, Object component) {
        super(5, decorView, component);
        this.container = frameLayout;
        this.bloodLayout = constraintLayout;
        this.topDivider = view;
        this.bottomDivider = view2;
        this.valueText = textView;
    }

    public abstract void setViewModel(@Nullable HealthViewModel healthViewModel);

}
