/*
 * Abstract data binding for the common_layout_share card, holding its nine views and the
 * CommonShareViewModel that ShareDataBindingImpl and ShareQrBindingImpl read. Each subclass fills
 * the view fields from its own slot array. Each also implements setViewModel to store the model,
 * mark it dirty and request a rebind. inflate goes through inflateInternal with the shared layout
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.common.R;
import com.transsion.common.view.CommonShareViewModel;

import annotation.NonNull;
import annotation.Nullable;

public abstract class ShareBinding extends androidx.databinding.a0_2 {
  public static final int layoutIndex;

  /**
   * Written by setViewModel in both subclasses and read once per executeBindings pass; a null
   * model leaves the avatar, name and visibility at their empty defaults.
   */
  @Bindable
  public CommonShareViewModel viewModel;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageFilterView bgImage;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView healthText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageFilterView shareIcon;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final RecyclerView recyclerShare;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    layoutIndex = 0;
  }

  public ShareBinding(Object _bindingComponent, View _root, int layoutIndex,
      ConstraintLayout rootLayout, CardView cardContainer, FrameLayout frameContainer,
      ImageFilterView bgImage, ImageFilterView shareIcon, ImageView qrImage,
      RecyclerView recyclerShare, TextView deviceNameText, TextView healthText) {
    // Subclasses pass the count of LiveData slots they register here: 3 for ShareDataBindingImpl
    // and 2 for ShareQrBindingImpl.
    super(layoutIndex, _root, _bindingComponent);
    this.rootLayout = rootLayout;
    this.cardContainer = cardContainer;
    this.frameContainer = frameContainer;
    this.bgImage = bgImage;
    this.shareIcon = shareIcon;
    this.qrImage = qrImage;
    this.recyclerShare = recyclerShare;
    this.deviceNameText = deviceNameText;
    this.healthText = healthText;
  }

  public abstract void setViewModel(@Nullable CommonShareViewModel viewModel);

  /**
   * attachToRoot decides whether the inflated card is added to root or only uses it for layout
   * parameters.
   */
  public static ShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.common_layout_share, root, attachToRoot, null);
  }
}
