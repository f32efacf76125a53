/*
 * Abstract data-binding holder for a Zen settings screen. It keeps a bindable ZenViewModel, an
 * abstract setViewModel, and eight final views: the root, two inner layouts, a toolbar and four
 * text views. inflate builds it from its activity layout, passing a null parent and attachToRoot
 * false through to inflateInternal.
 */
package app.device.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import annotation.NonNull;
import annotation.Nullable;

import com.transsion.module.device.viewmodel.ZenViewModel;
import com.transsion.module.device.R;

public abstract class ZenBinding extends androidx.databinding.a0_2 {
  public static final int DEFAULT_VALUE;

  /**
   * Plain public field, so assigning it directly requests no rebind.
   */
  @Bindable
  public ZenViewModel viewModel;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView actionText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ZenBinding(Object _bindingComponent, View _root, LinearLayout root,
      RelativeLayout contentLayout, RelativeLayout bottomLayout, Toolbar toolbar, TextView titleText,
      TextView subtitleText, TextView valueText, TextView actionText) {
    // Four TextView parameters in a row (title, subtitle, value, action) mean the compiler cannot
    // catch a swapped argument order.
    super(1, _root, _bindingComponent);
    this.root = root;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.actionText = actionText;
  }

  public abstract void setViewModel(@Nullable ZenViewModel viewModel);

    public static ZenBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_ute_zen, null, false, null);
    }
}
