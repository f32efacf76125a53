package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import annotation.NonNull;
import annotation.Nullable;

import com.transsion.module.device.R;
import com.transsion.module.device.viewmodel.SwitchViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

/**
 * Binding for the scan header. The loading view's visibility follows offLiveData.
 */
public final class DeviceScanHeaderBindingImpl extends DeviceScanHeaderBinding {
  @Nullable
  public static final SparseIntArray sparseIntArray;

  /**
   * -1 marks every bit dirty until invalidateAll replaces it with 4.
   */
  public long dirtyFlags = -1L;

  /**
   * Held only here and not in the parent class, because only this class sets its visibility.
   */
  @NonNull
  public final OSLoadingView loadingView;

  static {
    sparseIntArray = new SparseIntArray();
    // Slot 1 has no id entry. It is the loading view whose tag the constructor clears.
    sparseIntArray.put(R.id.device_tv_title, 2);
    sparseIntArray.put(R.id.device_iv_scan_device, 3);
    sparseIntArray.put(R.id.device_iv_scan_device_question, 4);
    sparseIntArray.put(R.id.device_fl_main_container, 5);
  }

  public DeviceScanHeaderBindingImpl(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    // 6 slots, indices 0 to 5.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 6, null, sparseIntArray));
  }

  private DeviceScanHeaderBindingImpl(Object bindingComponent, View _root, Object[] bindings) {
    // Slot 3 is the scan icon and slot 4 is the help icon.
    super(bindingComponent, _root, (ImageView) bindings[3], (ImageView) bindings[4]);
    // views that get no field are still type-checked
    FrameLayout mainContainer = (FrameLayout) bindings[5];
    TextView titleView = (TextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.loadingView = (OSLoadingView) bindings[1];
    this.loadingView.setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so changes during the pass set fresh bits
      // for the next pass.
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    SwitchViewModel model = viewModel;
    int loadingViewVisibility = 0;

    // Mask 0x7 covers 0x1 for a LiveData change, 0x2 for a new view model and 0x4 for
    // invalidateAll.
    if ((dirtyFlagsLocal & 0x7L) != 0) {
      androidx.lifecycle.MutableLiveData<Boolean> offLiveData = null;
      if (model != null) {
        offLiveData = model.offLiveData;
      }
      x(0, offLiveData);
      // A null model, LiveData or value unboxes to false, so the loading view stays visible.
      boolean offLiveDataGet = ViewDataBinding.safeUnbox(offLiveData != null ? offLiveData.getValue() : null);
      if (offLiveDataGet) {
        dirtyFlagsLocal |= 0x10L;
      } else {
        dirtyFlagsLocal |= 0x8L;
      }
      // the loading view is hidden while the value is true
      loadingViewVisibility = offLiveDataGet ? View.GONE : View.VISIBLE;
    }
    if ((0x7L & dirtyFlagsLocal) != 0) {
      this.loadingView.setVisibility(loadingViewVisibility);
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
      // 4 alone still passes the 0x7 mask, so invalidateAll also refreshes the loading view.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean p(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
    case 0 :
        return onChangeViewModelOffLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOffLiveData(androidx.lifecycle.MutableLiveData ViewModelOffLiveData, int fieldId) {
    // Only fieldId 0 marks the LiveData dirty. Other ids return false.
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
    // Null passes the cast and clears the model. A value of another type throws
    // ClassCastException.
    if (39 == variableId) {
      setViewModel((SwitchViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SwitchViewModel ViewModel) {
      // The field is set before the bit, so the rebind that follows reads the new model.
      this.viewModel = ViewModel;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(39);
      requestRebind();
  }
}
