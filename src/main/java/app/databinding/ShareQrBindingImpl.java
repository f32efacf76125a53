/*
 * Drives the QR variant of the share card from a CommonShareViewModel: the avatar URL loads into
 * qrImage and the user name into healthText. It follows the same dirty-bit cycle as
 * ShareDataBindingImpl but observes only two values and sets no login-based visibility.
 * onFieldChange and setViewModel set bits and request a rebind, and executeBindings clears them
 * and updates only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.common.R;
import com.transsion.common.view.CommonShareViewModel;
import com.transsion.common.view.adapter.BindAdapter;

import app.binding.TextViewBindings;

import annotation.NonNull;
import annotation.Nullable;

public final class ShareQrBindingImpl extends ShareBinding  {
  @Nullable
  public static final SparseIntArray viewIdMap;
  // 0x1 avatarUrl, 0x2 name, 0x4 viewModel, 0x8 invalidate all
  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    // Ids fill slots 3 to 11; slots 0 to 2 are the root ConstraintLayout, qrImage and healthText,
    // which the constructor sets up without an id entry.
    viewIdMap.put(R.id.cs_ll, 3);
    viewIdMap.put(R.id.iv_bg_share, 4);
    viewIdMap.put(R.id.fl_share_data, 5);
    viewIdMap.put(R.id.tv_device_name, 6);
    viewIdMap.put(R.id.iv_qrcode, 7);
    viewIdMap.put(R.id.iv_share_icon, 8);
    viewIdMap.put(R.id.view_space, 9);
    viewIdMap.put(R.id.rv_share, 10);
    viewIdMap.put(R.id.cv_share, 11);
  }

  public ShareQrBindingImpl(@NonNull View _root, @Nullable DataBindingComponent _bindingComponent) {
    this(_root, _bindingComponent, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, null, viewIdMap));
  }

  // The views are mapped once and handed over as an array.
  private ShareQrBindingImpl(View _root, DataBindingComponent _bindingComponent, Object[] bindings) {
    // shareIcon is filled from slot 7, mapped from iv_qrcode, while slots 8 and 9 are mapped but
    // kept in no field.
    super(_bindingComponent, _root, 2, (ConstraintLayout) bindings[3], (CardView) bindings[11], (FrameLayout) bindings[5], (ImageFilterView) bindings[4], (ImageFilterView) bindings[7], (ImageView) bindings[1], (RecyclerView) bindings[10], (TextView) bindings[6], (TextView) bindings[2]);
    this.dirtyFlags = -1L;
    this.qrImage.setTag((Object) null);
    ((ConstraintLayout) bindings[0]).setTag((Object) null);
    this.healthText.setTag((Object) null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the -1 above with only 0x8, which still passes both masks below, so the first pass
    // loads both the avatar and the name.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal;
    synchronized (this) {
      dirtyFlagsLocal = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    String userName = null;
    String imgUrl = null;
    CommonShareViewModel model = this.viewModel;

    if ((dirtyFlagsLocal & 0xfL) != 0L) {
      // 0xd is avatar 0x1 plus viewModel 0x4 and invalidate-all 0x8, and 0xe swaps in name 0x2; a
      // name change alone sets 0x2 and skips the avatar load.
      if ((dirtyFlagsLocal & 0xdL) != 0L) {
          LiveData<String> vmAvatarUrl = null;
          if (model != null) {
              vmAvatarUrl = model.getAvatarUrl();
          }
          // Re-registering on each pass moves slot 0 to the current model's LiveData after
          // setViewModel swaps the model; slot 1 does the same for the name.
          updateLiveDataRegistration(0, vmAvatarUrl);
          if (vmAvatarUrl != null) {
              imgUrl = vmAvatarUrl.getValue();
          }
      }

        if ((dirtyFlagsLocal & 0xeL) != 0L) {
            LiveData<String> vmName = null;
            if (model != null) {
                vmName = model.getUserName();
            }
            updateLiveDataRegistration(1, vmName);
            if (vmName != null) {
                userName = vmName.getValue();
            }
        }
    }

    // With a null model, imgUrl stays null and is still passed to loadAvatar, just as userName is
    // passed to setText below.
    if ((dirtyFlagsLocal & 0xdL) != 0L) {
        BindAdapter.loadAvatar(this.qrImage, imgUrl);
    }
    if ((dirtyFlagsLocal & 0xeL) != 0L) {
        TextViewBindings.setText(this.healthText, userName);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int statusFlag) {
    boolean changed = false;
    switch(localFieldId) {
      case 0:
        // Only status 0 marks a value change; slot 0 maps to bit 0x1 and slot 1 to bit 0x2,
        // matching the registration order in executeBindings.
        if (statusFlag == 0) {
          synchronized (this) {
            dirtyFlags |= 0x1L;
            changed = true;
          }
        }
        break;
      case 1:
        if (statusFlag == 0) {
          synchronized (this) {
            dirtyFlags |= 0x2L;
            changed = true;
          }
        }
        break;
      default:
        break;
    }
    return changed;
  }

  @Override
  public final void setViewModel(@Nullable CommonShareViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      // 29 is the variable id that setVariable maps to setViewModel, so both entry points behave
      // the same.
      notifyPropertyChanged(29);
      requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = false;
    switch (variableId) {
      case 29:
        setViewModel((CommonShareViewModel) variable);
        variableSet = true;
        break;
      default:
        break;
    }
    return variableSet;
  }
}
