/*
 * Drives the data variant of the share card from a CommonShareViewModel: login state sets the
 * visibility of the share icon and data container, the avatar URL loads into qrImage, and the user
 * name goes into healthText. setViewModel and the LiveData callbacks in onFieldChange set dirty
 * bits and request a rebind. executeBindings reads and clears those bits, re-registers each
 * LiveData it needs and writes only the views whose bits are set. Each bound value has its own
 * bit, while the viewModel and invalidate-all bits force all three values to be recomputed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ShareDataBindingImpl extends ShareBinding  {
  @Nullable
  public static final SparseIntArray viewIdMap;
  // 0x1 showView, 0x2 avatarUrl, 0x4 name, 0x8 viewModel, 0x10 invalidate all
  public long dirtyFlags;

  @NonNull
  public final LinearLayout shareDataContainer;

  static {
    viewIdMap = new SparseIntArray();
    // Slots 5 to 12 come from view ids; slots 0 to 4 are the views the constructor casts without
    // an id entry: the root LinearLayout, qrImage, healthText, shareIcon and the data container.
    viewIdMap.put(R.id.cs_ll, 5);
    viewIdMap.put(R.id.iv_bg_share, 6);
    viewIdMap.put(R.id.fl_share_data, 7);
    viewIdMap.put(R.id.tv_device_name, 8);
    viewIdMap.put(R.id.iv_share_icon, 9);
    viewIdMap.put(R.id.tv_health, 10);
    viewIdMap.put(R.id.rv_share, 11);
    viewIdMap.put(R.id.cv_share, 12);
  }

  public ShareDataBindingImpl(@NonNull View _root, @Nullable DataBindingComponent _bindingComponent) {
    this(_root, _bindingComponent, ViewDataBinding.mapBindings(_bindingComponent, _root, 13, null, viewIdMap));
  }

  // The views are mapped once and handed over as an array.
  private ShareDataBindingImpl(View _root, DataBindingComponent _bindingComponent, Object[] bindings) {
    super(_bindingComponent, _root, 3, (ConstraintLayout) bindings[5], (CardView) bindings[12], (FrameLayout) bindings[7], (ImageFilterView) bindings[6], (ImageFilterView) bindings[3], (ImageView) bindings[1], (RecyclerView) bindings[11], (TextView) bindings[8], (TextView) bindings[2]);
    this.dirtyFlags = -1L;
    this.healthText.setTag((Object) null);
    this.qrImage.setTag((Object) null);
    ((LinearLayout) bindings[0]).setTag((Object) null);
    this.shareDataContainer = (LinearLayout) bindings[4];
    this.shareDataContainer.setTag((Object) null);
    this.shareIcon.setTag((Object) null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets only the invalidate-all bit 0x10, replacing the -1 above, and 0x10 is inside every mask
    // below, so the first pass recomputes all three values.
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
    int shareIconVisibility = 0;
    CommonShareViewModel model = this.viewModel;

    if ((dirtyFlagsLocal & 0x1fL) != 0L) {
      // 0x19 is the login bit 0x1 plus viewModel 0x8 and invalidate-all 0x10; likewise 0x1a and
      // 0x1c pair bits 0x2 and 0x4 with those two. For example, a login change sets only 0x1, so
      // the avatar and name are neither re-read nor rewritten.
      if ((dirtyFlagsLocal & 0x19L) != 0L) {
          LiveData<Boolean> vmShowView = null;
          if (model != null) {
              vmShowView = model.getLoginState();
          }
          // Re-registering on every pass keeps slot 0 on the current model's LiveData after
          // setViewModel swaps the model, so later changes reach onFieldChange case 0.
          updateLiveDataRegistration(0, vmShowView);
          // A missing model, LiveData or value unboxes to false, which hides both views.
          boolean showView = ViewDataBinding.safeUnbox(vmShowView != null ? vmShowView.getValue() : null);
          // 0x40 / 0x20 mark which visibility branch was taken
          dirtyFlagsLocal |= showView ? 0x40L : 0x20L;
          // Visibility stays 0, which is View.VISIBLE, when the login state is true, and becomes
          // GONE otherwise.
          if (!showView) {
              shareIconVisibility = View.GONE;
          }
      }

      if ((dirtyFlagsLocal & 0x1aL) != 0L) {
          LiveData<String> vmAvatarUrl = null;
          if (model != null) {
              vmAvatarUrl = model.getAvatarUrl();
          }
          updateLiveDataRegistration(1, vmAvatarUrl);
          if (vmAvatarUrl != null) {
              imgUrl = vmAvatarUrl.getValue();
          }
      }

        if ((dirtyFlagsLocal & 0x1cL) != 0L) {
            LiveData<String> vmName = null;
            if (model != null) {
                vmName = model.getUserName();
            }
            updateLiveDataRegistration(2, vmName);
            if (vmName != null) {
                userName = vmName.getValue();
            }
        }
    }

    // Both views take the same visibility value, so they always show or hide together.
    if ((dirtyFlagsLocal & 0x19L) != 0L) {
        this.shareIcon.setVisibility(shareIconVisibility);
        this.shareDataContainer.setVisibility(shareIconVisibility);
    }
    if ((dirtyFlagsLocal & 0x1aL) != 0L) {
        BindAdapter.loadAvatar(this.qrImage, imgUrl);
    }
    if ((dirtyFlagsLocal & 0x1cL) != 0L) {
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
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int statusFlag) {
    boolean changed = false;
    switch(localFieldId) {
      case 0:
        // Only status 0 counts as a value change here; other flags leave the binding clean and
        // return false.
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
      case 2:
        if (statusFlag == 0) {
          synchronized (this) {
            dirtyFlags |= 0x4L;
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
          dirtyFlags |= 0x8L;
      }
      // 29 is the variable id that setVariable routes to setViewModel.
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
