/*
 * Abstract data-binding base for a sport card that holds eight view references, among them the
 * title as a MarqueeTextView, plus a bindable HealthViewModel; subclasses supply the view
 * instances and implement setViewModel.
 */
package health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.transsion.common.view.MarqueeTextView;
import com.transsion.module.health.viewmodel.HealthViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SportCardBaseBinding extends androidx.databinding.a0_2 {

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final ImageView ivSportBg;

  @NonNull
  public final ImageView ivSportGif;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final MarqueeTextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @androidx.databinding.Bindable
  public HealthViewModel viewModel;

  public SportCardBaseBinding(Object bindingComponent, View root, FrameLayout frameRoot,
      ImageView ivSportBg, ImageView ivSportGif, LinearLayout llCard,
      ConstraintLayout clContent, TextView tvValue, MarqueeTextView tvTitle,
      TextView tvUnit) {
    // The superclass receives 6, the root and the binding component first; the views are then
    // stored exactly as passed, so a subclass must hand over non-null instances to match the
    // @NonNull fields.
    super(6, root, bindingComponent);
    this.frameRoot = frameRoot;
    this.ivSportBg = ivSportBg;
    this.ivSportGif = ivSportGif;
    this.llCard = llCard;
    this.clContent = clContent;
    this.tvValue = tvValue;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  public abstract void setViewModel(
      @Nullable HealthViewModel viewModel);

}
