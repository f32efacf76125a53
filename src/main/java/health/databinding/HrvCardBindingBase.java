/*
 * Holds the bindable HealthViewModel and five view references that are assigned once in the
 * constructor; subclasses must implement setViewModel.
 */
package health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.transsion.module.health.viewmodel.HealthViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HrvCardBindingBase extends androidx.databinding.a0_2 {

  @androidx.databinding.Bindable
  public HealthViewModel viewModel;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView textView;


  public HrvCardBindingBase(View root, View topView, View bottomView, FrameLayout frameLayout, TextView textView, ConstraintLayout constraintLayout, Object _bindingComponent) {
    // The 5 and the binding component go straight to a0_2, and the views are stored exactly as
    // passed.
    super(5, root, _bindingComponent);
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.topView = topView;
    this.bottomView = bottomView;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable HealthViewModel viewModel);
}
