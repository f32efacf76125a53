/*
 * Binds a SportBaseViewModel to a summary layout: its iconRes and labelText fill an image and a
 * label, and its valueLiveData fills a value text and is observed for changes. dirtyFlags records
 * what changed: bit 1 the value, bit 2 a new view model and bit 4 invalidateAll. p and
 * setViewModel set bits, and executeBindings reads and clears them, then writes only the views
 * whose inputs changed.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.goal.SportBaseViewModel;
import com.transsion.module.sport.view.adapter.BindAdapter;

public final class SportSummaryBinding extends SportViewModelBinding {
   @androidx.annotation.NonNull
   public final ImageView imageView;
   @androidx.annotation.NonNull
   public final TextView labelView;
   @androidx.annotation.NonNull
   public final TextView valueView;
   /**
    * Starts at -1, but the constructor's invalidateAll replaces it with 4 before any binding pass.
    */
   public long dirtyFlags = -1L;

   public SportSummaryBinding(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
      // mapBindings collects 4 views: index 0 is the ScrollView root and indices 1–3 are the
      // image, label and value views.
      this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
   }

   private SportSummaryBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      super(view, bindingComponent);
      ((ScrollView) bindings[0]).setTag(null);
      this.imageView = (ImageView) bindings[1];
      this.imageView.setTag(null);
      this.labelView = (TextView) bindings[2];
      this.labelView.setTag(null);
      this.valueView = (TextView) bindings[3];
      this.valueView.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         // The snapshot and clear happen under the lock, so bits set while this pass writes views
         // are kept for the next pass.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      SportBaseViewModel viewModel = this.viewModel;
      // Mask 7 means any of the three bits re-reads the value. Label and icon test mask 6 instead,
      // because they are plain fields that change only with a new view model or with
      // invalidateAll.
      long valueDirty = 7L & flags;
      int iconRes = 0;
      String labelText = null;
      String value;
      if (valueDirty != 0L) {
         androidx.lifecycle.MutableLiveData<String> valueLiveData;
         if (viewModel != null) {
            valueLiveData = viewModel.valueLiveData;
         } else {
            valueLiveData = null;
         }
         // Registering slot 0 again points the observer at the current model's valueLiveData,
         // whose changes come back through p as bit 1.
         this.updateLiveDataRegistration(0, valueLiveData);
         value = valueLiveData != null ? valueLiveData.getValue() : null;
         if ((flags & 6L) != 0L) {
            if (viewModel != null) {
               labelText = viewModel.labelText;
               iconRes = viewModel.iconRes;
            }
            // String.valueOf turns a null label, for example when there is no view model, into the
            // text null.
            labelText = String.valueOf(labelText);
         }
      } else {
         value = null;
      }
      if ((flags & 6L) != 0L) {
         BindAdapter.setImageResourceIfValid(iconRes, this.imageView);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, labelText);
      }
      if (valueDirty != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, value);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 4 alone is enough, because both masks 7 and 6 include it, so the next pass writes
         // all three views.
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean p(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }
      // only a change of the whole observed value (field id 0) marks the binding dirty
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
      // Only variable id 18 is accepted; any other id returns false.
      if (18 == variableId) {
         this.setViewModel((SportBaseViewModel) variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setViewModel(@androidx.annotation.Nullable SportBaseViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 2 matches both masks, so the next pass re-reads the label, the icon and the value
         // from the new model.
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(18);
      this.requestRebind();
   }
}
