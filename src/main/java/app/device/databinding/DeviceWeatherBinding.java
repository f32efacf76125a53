/*
 * Abstract data-binding holder for the weather settings screen. It keeps a bindable
 * DeviceWeatherViewModel and ten final view references, among them a recycler list, a letter
 * selector, a search bar, a toolbar and the enable switch. DeviceWeatherBindingImpl implements
 * setViewModel and binds the switch state and two text visibilities to the model. inflate builds
 * the screen from its activity layout.
 */
package app.device.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import annotation.NonNull;
import annotation.Nullable;

import com.transsion.module.device.view.widget.SearchBar;
import com.transsion.module.device.viewmodel.DeviceWeatherViewModel;
import com.transsion.widgetslib.view.letter.LetterSelectorLayout;
import com.transsion.module.device.R;

public abstract class DeviceWeatherBinding extends androidx.databinding.a0_2 {
  public static final int DEFAULT_VALUE;

  /**
   * Set through setViewModel in DeviceWeatherBindingImpl, so the change is flagged and a rebind is
   * requested. The checked-change callback reads this field and stores nothing while it is null.
   */
  @Bindable
  public DeviceWeatherViewModel viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LetterSelectorLayout letterSelector;

  @NonNull
  public final RelativeLayout checkLayout;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView cityText;

  static {
    DEFAULT_VALUE = 0;
  }

  public DeviceWeatherBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
      ConstraintLayout root, LetterSelectorLayout letterSelector, RelativeLayout checkLayout,
      SearchBar searchBar, Switch enableSwitch, Toolbar toolbar, TextView titleText, TextView descText,
      TextView cityText) {
    // The field named root is the ConstraintLayout passed in, separate from the _root view handed
    // to the superclass. Four parameters are TextViews, so the argument order must follow the
    // signature exactly.
    super(1, _root, _bindingComponent);
    this.recyclerView = recyclerView;
    this.root = root;
    this.letterSelector = letterSelector;
    this.checkLayout = checkLayout;
    this.searchBar = searchBar;
    this.enableSwitch = enableSwitch;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.descText = descText;
    this.cityText = cityText;
  }

  public abstract void setViewModel(@Nullable DeviceWeatherViewModel viewModel);

    /**
     * Passes a null parent and attachToRoot false through to inflateInternal, along with a null
     * binding component.
     */
    public static DeviceWeatherBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_device_weather, null, false, null);
    }
}
