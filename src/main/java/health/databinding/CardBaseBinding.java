/*
 * Abstract data-binding base for a card that holds four view references (a root frame, background
 * and icon images, and a label) plus a bindable HealthViewModel, and leaves setViewModel to
 * subclasses.
 */
package health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.transsion.module.health.viewmodel.HealthViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CardBaseBinding extends androidx.databinding.a0_2 {

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  @androidx.databinding.Bindable
  public HealthViewModel viewModel;

  public CardBaseBinding(Object bindingComponent, View root, FrameLayout flRoot, ImageView ivBg,
      ImageView ivIcon, TextView tvLabel) {
    // Superclass setup with 4, the root and the binding component runs first; the views are then
    // stored as passed, without null checks.
    super(4, root, bindingComponent);
    this.flRoot = flRoot;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  public abstract void setViewModel(
      @Nullable HealthViewModel viewModel);

}
