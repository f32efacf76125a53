package health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.transsion.module.health.viewmodel.HealthViewModel;

import z0.n0_2;
import z0.p0_2;

/**
 * Base for an HRV card binding. It holds the view model and the views with ids that a subclass
 * passes in.
 */
public abstract class HrvCardBindingBase extends androidx.databinding.a0_2 {

  @androidx.databinding.Bindable
  public HealthViewModel viewModel;

  @n0_2
  public final FrameLayout frameLayout;

  @n0_2
  public final ConstraintLayout constraintLayout;

  @n0_2
  public final View topView;

  @n0_2
  public final View bottomView;

  @n0_2
  public final TextView textView;


  /**
   * The argument order differs from the field order, and subclasses pass views by position.
   */
  public HrvCardBindingBase(View root, View topView, View bottomView, FrameLayout frameLayout, TextView textView, ConstraintLayout constraintLayout, Object _bindingComponent) {
    // 5 is the number of LiveData slots a subclass may observe.
    super(5, root, _bindingComponent);
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.topView = topView;
    this.bottomView = bottomView;
    this.textView = textView;
  }

  public abstract void setViewModel(@p0_2 HealthViewModel viewModel);
}
