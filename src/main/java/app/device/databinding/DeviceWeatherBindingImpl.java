/*
 * Concrete weather binding that makes the enable switch a two-way binding over the view model's
 * isCheckedWork state flow. In one direction, executeBindings reads the flow, sets the switch, and
 * shows the title and description texts only while the value is true. In the other,
 * onCheckedChanged writes the switch's new state back into the flow. Flow changes, a new view
 * model and invalidateAll each set a bit in dirtyFlags and request a rebind. The constructor
 * invalidates everything, so the first bind also attaches the listener.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import annotation.NonNull;
import annotation.Nullable;
import callback.CheckedListener;

import com.transsion.module.device.R;
import com.transsion.module.device.view.widget.SearchBar;
import com.transsion.module.device.viewmodel.DeviceWeatherViewModel;
import com.transsion.widgetslib.view.letter.LetterSelectorLayout;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class DeviceWeatherBindingImpl extends DeviceWeatherBinding implements CheckedListener.OnCheckedChangeListener {
  @Nullable
  public static final SparseIntArray sparseIntArray;

  /**
   * Bit meanings: 0x1 means the flow changed, 0x2 means a new view model was set, and 0x4 means
   * full invalidation. Only 0x4 also reattaches the switch listener.
   */
  public long dirtyFlags = -1L;

  /**
   * Forwards the switch's checked changes to onCheckedChanged on this object with source id 1. It
   * is created in the constructor before invalidateAll, so it exists when the first bind installs
   * it.
   */
  @Nullable
  public final CheckedListener checkedListener;

  static {
    sparseIntArray = new SparseIntArray();
    sparseIntArray.put(R.id.allRecyclerView, 4);
    sparseIntArray.put(R.id.view_cover, 5);
    sparseIntArray.put(R.id.guideline, 6);
    sparseIntArray.put(R.id.toolbar, 7);
    sparseIntArray.put(R.id.tv_desc, 8);
    sparseIntArray.put(R.id.rl_check, 9);
    sparseIntArray.put(R.id.tv_00, 10);
    sparseIntArray.put(R.id.tv_city, 11);
    sparseIntArray.put(R.id.search_bar, 12);
    sparseIntArray.put(R.id.mLetterSelectorLayout, 13);
  }

  public DeviceWeatherBindingImpl(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    // Fourteen slots: the root in 0, three views found by binding tag in 1 to 3 (the switch and
    // two texts), and the ten table ids in 4 to 13.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 14, null, sparseIntArray));
  }

  private DeviceWeatherBindingImpl(Object bindingComponent, View _root, Object[] bindings) {
    super(bindingComponent, _root, (RecyclerView) bindings[4], (ConstraintLayout) bindings[0], (LetterSelectorLayout) bindings[13], (RelativeLayout) bindings[9], (SearchBar) bindings[12], (Switch) bindings[1], (Toolbar) bindings[7], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[11]);
    // views that get no field are still type-checked
    View guideline = (View) bindings[6];
    TextView tv00 = (TextView) bindings[10];
    TextView tvDesc = (TextView) bindings[8];
    View viewCover = (View) bindings[5];
    // Clears the binding tags of the four views that mapBindings found by tag rather than by id.
    root.setTag(null);
    enableSwitch.setTag(null);
    titleText.setTag(null);
    descText.setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    checkedListener = new CheckedListener(this, 1);
    invalidateAll();
  }

  @Override
  public void onCheckedChanged(final int sourceId, final CompoundButton button, final boolean booleanValue) {
    DeviceWeatherViewModel model = viewModel;
    // With no view model set, the toggle is not stored, and any later rebind sets the switch back
    // to false.
    if (model != null) {
      // The resulting flow change comes back through case 0 of p as the 0x1 bit. The next bind
      // passes the same value to setChecked, which leaves an already matching switch alone, so the
      // update does not loop.
      model.isCheckedWork.setValue(booleanValue);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    DeviceWeatherViewModel model = viewModel;
    int titleTextVisibility = 0;
    boolean isCheckedWorkGet = false;

    if ((dirtyFlagsLocal & 0x7L) != 0) {
      MutableStateFlow isCheckedWork = null;
      if (model != null) {
        isCheckedWork = model.isCheckedWork;
      }
      // Registers the flow under local field 0, matching case 0 in p, so its changes mark the 0x1
      // bit.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isCheckedWork);
      // A null model, null flow or null value unboxes to false: the switch is unchecked and both
      // texts are GONE.
      isCheckedWorkGet = ViewDataBinding.safeUnbox(isCheckedWork != null ? (Boolean) isCheckedWork.getValue() : null);
      if (isCheckedWorkGet) {
        dirtyFlagsLocal |= 16L;
      } else {
        dirtyFlagsLocal |= 8L;
      }
      // the texts are shown only while the switch is checked
      titleTextVisibility = isCheckedWorkGet ? View.VISIBLE : View.GONE;
    }
    // Runs for any of the three bits. For example, flags of 0x2 after setViewModel re-read the new
    // model's flow but skip the listener block below.
    if ((0x7L & dirtyFlagsLocal) != 0) {
      CompoundButtonBindingAdapter.setChecked(enableSwitch, isCheckedWorkGet);
      this.titleText.setVisibility(titleTextVisibility);
      this.descText.setVisibility(titleTextVisibility);
    }
    // Only full invalidation attaches the listener, so it is set on the first bind and after
    // invalidateAll, not on every value change.
    if ((dirtyFlagsLocal & 0x4L) != 0) {
      enableSwitch.setOnCheckedChangeListener(checkedListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 selects both the value block and the listener block in executeBindings.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean p(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
    case 0 :
        return onChangeViewModelIsCheckedWork((StateFlow) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsCheckedWork(StateFlow ViewModelIsCheckedWork, int fieldId) {
    // Only field id 0 marks the 0x1 bit and returns true. Other ids change nothing and return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 34 goes through setViewModel. Every other id returns false.
    if (34 == variableId) {
      setViewModel((DeviceWeatherViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DeviceWeatherViewModel ViewModel) {
      this.viewModel = ViewModel;
      synchronized(this) {
          // The 0x2 bit makes the next bind register on the new model's flow instead of the old
          // one.
          dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(34);
      requestRebind();
  }
}
