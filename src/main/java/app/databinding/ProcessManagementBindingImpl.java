/*
 * Binds fixed icons and titles to the two rows of the process-management screen. The constructor
 * maps the layout's views into a four-slot array, tags the root with this binding and calls
 * invalidateAll, which sets bit 1 and requests a rebind. executeBindings then consumes that bit
 * and writes both rows. Nothing is observed, so later passes do work only after another
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.transsion.common.R;
import com.sybenex.widgetlib.ItemView;

import annotation.NonNull;
import annotation.Nullable;

public final class ProcessManagementBindingImpl extends ProcessManagementBinding  {
  @Nullable
  public static final SparseIntArray viewIdMap;
  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    // Only the toolbar is mapped by id, into slot 3; as the constructor casts them, slots 1 and 2
    // hold the two rows and slot 0 the root ConstraintLayout.
    viewIdMap.put(R.id.toolbar, 3);
  }

  public ProcessManagementBindingImpl(@NonNull View _root, @Nullable DataBindingComponent _bindingComponent) {
    this(_root, _bindingComponent, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, viewIdMap));
  }

  // The views are mapped once and handed over as an array.
  private ProcessManagementBindingImpl(View _root, DataBindingComponent _bindingComponent, Object[] bindings) {
    super(_bindingComponent, _root, (ItemView) bindings[1], (ItemView) bindings[2], (Toolbar) bindings[3]);
    // invalidateAll below overwrites this with 1, so the all-bits value never reaches
    // executeBindings.
    this.dirtyFlags = -1L;
    this.processItem.setTag((Object) null);
    this.aliveItem.setTag((Object) null);
    ((ConstraintLayout) bindings[0]).setTag((Object) null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal;
    synchronized (this) {
      // Reading and clearing under the lock means an invalidateAll that arrives while the views
      // are being written sets a fresh bit for the next pass instead of being lost.
      dirtyFlagsLocal = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    if ((dirtyFlagsLocal & 1L) != 0L) {
      ItemView.bindLeftImgRes(this.processItem,  graphics.DrawableLoader.getDrawable(this.processItem.getContext(), R.drawable.common_ic_bg_process));
      ItemView.bindLeftText(this.processItem,  this.processItem.getResources().getString(R.string.common_bg_process_title));
      ItemView.bindLeftImgRes(this.aliveItem,  graphics.DrawableLoader.getDrawable(this.aliveItem.getContext(), R.drawable.common_ic_app_bg_alive));
      ItemView.bindLeftText(this.aliveItem,  this.aliveItem.getResources().getString(R.string.common_app_bg_alive));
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
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int statusFlag) {
    return false;
  }
}
