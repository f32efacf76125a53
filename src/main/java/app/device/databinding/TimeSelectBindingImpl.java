/*
 * Concrete time selection binding that only resolves views. mapBindings fills a five-slot array
 * from the id table, the typed slots go to the base class, and the root is tagged with this
 * binding. No expression reads model state, so executeBindings just clears the pending flag and p
 * reports no change for any field.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import annotation.NonNull;
import annotation.Nullable;

import com.transsion.module.device.R;
import com.transsion.module.device.viewmodel.BrightScreenViewModel;
import com.transsion.widgetslib.widget.timepicker.OSDateTimePicker;

public final class TimeSelectBindingImpl extends TimeSelectBinding {
  @Nullable
  public static final SparseIntArray sparseIntArray;

  /**
   * Set to 2 by invalidateAll and back to 0 by executeBindings, so hasPendingBindings is true only
   * between the two calls.
   */
  public long dirtyFlags = -1L;

  static {
    sparseIntArray = new SparseIntArray();
    sparseIntArray.put(R.id.select_time_title, 1);
    sparseIntArray.put(R.id.select_time_picker, 2);
    sparseIntArray.put(R.id.device_select_time_cancel, 3);
    sparseIntArray.put(R.id.device_select_time_confirm, 4);
  }

  public TimeSelectBindingImpl(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    // Five slots: the root FrameLayout in 0 and the four table ids in 1 to 4.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 5, null, sparseIntArray));
  }

  private TimeSelectBindingImpl(Object bindingComponent, View _root, Object[] bindings) {
    super(bindingComponent, _root, (Button) bindings[3], (Button) bindings[4], (OSDateTimePicker) bindings[2], (TextView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty and requests a rebind. hasPendingBindings reports true until
    // executeBindings clears the flag.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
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
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean p(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true only for id 14. The cast throws ClassCastException for a value of another type
    // and lets null through.
    if (14 == variableId) {
      BrightScreenViewModel viewModel = (BrightScreenViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel() {}
}
