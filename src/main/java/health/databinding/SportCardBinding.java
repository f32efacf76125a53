/*
 * Holds the views of one sport card layout together with the HealthViewModel it binds to, and
 * leaves setViewModel to a concrete subclass. HealthCardsBindingImpl casts slot 10 of its mapped
 * array to this type.
 */
package health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.health.viewmodel.HealthViewModel;

import annotation.NonNull;
import annotation.Nullable;

public abstract class SportCardBinding extends androidx.databinding.a0_2 {

    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout cardFrame;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final View dotView;

    @NonNull
    public final TextView tipsText;

    @Bindable
    public HealthViewModel viewModel;

    /**
     * The parameters do not follow field order: view2 becomes dividerView and view3 becomes
     * dotView. The FrameLayout, TextView and ConstraintLayout fill cardFrame, tipsText and
     * cardLayout, so callers must pass them in this parameter order.
     */
    public SportCardBinding(View view, View view2, View view3, FrameLayout frameLayout, TextView textView, ConstraintLayout constraintLayout, Object obj) {
        super(6, view, obj);
        this.dividerView = view2;
        this.cardFrame = frameLayout;
        this.cardLayout = constraintLayout;
        this.dotView = view3;
        this.tipsText = textView;
    }

    public abstract void setViewModel(@Nullable HealthViewModel healthViewModel);
}
