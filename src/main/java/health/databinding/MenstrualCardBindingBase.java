/*
 * Holds the bindable HealthViewModel and four card views, assigned once from the constructor.
 * MenstrualCardBinding fills them from its mapBindings array and implements setViewModel.
 */
package health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.module.health.viewmodel.HealthViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MenstrualCardBindingBase extends androidx.databinding.a0_2 {

  @androidx.databinding.Bindable
  public HealthViewModel viewModel;

  @NonNull
  public final FrameLayout clickArea;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView sivLine;

  @NonNull
  public final RecyclerView rvMenstrual;


  public MenstrualCardBindingBase(Object _bindingComponent, View _root, FrameLayout frameLayout, ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView) {
    // The 4 and the binding component go straight to a0_2, and the views are kept exactly as
    // passed.
    super(4, _root, _bindingComponent);
    this.clickArea = frameLayout;
    this.constraintLayout = constraintLayout;
    this.sivLine = imageView;
    this.rvMenstrual = recyclerView;
  }

  public abstract void setViewModel(@Nullable HealthViewModel viewModel);
}
