/*
 * Concrete binding for the connected-device item that resolves the item's views once and binds no
 * model data. mapBindings fills an eight-slot array using the static id table. The constructor
 * hands the typed slots to the base class, tags the root with this binding and marks everything
 * dirty. Because no expression reads model state, executeBindings only clears the pending flag and
 * p reports no change for any field.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import annotation.NonNull;
import annotation.Nullable;

import com.transsion.module.device.R;
import com.transsion.module.device.viewmodel.DeviceConnectedListViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

public final class DeviceConnectedItemBindingImpl extends DeviceConnectedItemBinding {
  @Nullable
  public static final SparseIntArray sparseIntArray;

  /**
   * Pending-rebind bits, always read and written while synchronized on this. The value is 2 after
   * invalidateAll and 0 once executeBindings has run, so hasPendingBindings is true only in
   * between.
   */
  public long dirtyFlags = -1L;

  static {
    // Maps view ids to their slots in the bindings array. Slot 0 is not listed because mapBindings
    // finds the root through its binding tag, not by id.
    sparseIntArray = new SparseIntArray();
    sparseIntArray.put(R.id.iv_device_img, 1);
    sparseIntArray.put(R.id.tv_device_name, 2);
    sparseIntArray.put(R.id.tv_tips, 3);
    sparseIntArray.put(R.id.ll_card, 4);
    sparseIntArray.put(R.id.device_btn_del_device, 5);
    sparseIntArray.put(R.id.device_btn_relink_device, 6);
    sparseIntArray.put(R.id.viewLoading, 7);
  }

  public DeviceConnectedItemBindingImpl(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    // The slot count is 8: the root in slot 0, plus the seven table ids in slots 1 to 7.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 8, null, sparseIntArray));
  }

  private DeviceConnectedItemBindingImpl(Object bindingComponent, View _root, Object[] bindings) {
    // Slot numbers must match the static table. For example, slot 5 is device_btn_del_device and
    // becomes deleteDeviceButton. A wrong index fails with ClassCastException only when the view
    // types differ.
    super(bindingComponent, _root, (TextView) bindings[5], (TextView) bindings[6], (AppCompatImageView) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[2], (OSLoadingView) bindings[7]);
    // the tips view gets no field but is still type-checked
    TextView tipsText = (TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the library's dataBinding tag so it can be looked up
    // from the view. invalidateAll then schedules the first bind.
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
    // Returns true only for variable id 39. The cast throws ClassCastException for a value of
    // another type, while null passes.
    if (39 == variableId) {
      DeviceConnectedListViewModel viewModel = (DeviceConnectedListViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DeviceConnectedListViewModel viewModel) {}
}
