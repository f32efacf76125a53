/*
 * Binds the menstrual card to a HealthViewModel. Each of four LiveData values owns one bit of
 * mDirtyFlags: isMirrored, the day text, an icon flag and an integer status. Bit 0x10 marks a new
 * view model and 0x20 a full invalidation. Setters and callbacks only set bits under the lock.
 * executeBindings snapshots and clears the bits, re-reads the LiveData whose masks are hit and
 * re-registers each under the id that p dispatches on. It then applies visibility, text and arrow
 * mirroring.
 */
package health.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextViewBindings;
import com.transsion.module.health.R;
import com.transsion.module.health.viewmodel.HealthViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MenstrualCardBinding extends MenstrualCardBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // rv_menstrual is found by id into slot 6 of the mapBindings array and passed up as
    // rvMenstrual. It is the only view the constructor does not clear a tag on.
    sViewsWithIds.put(R.id.rv_menstrual,6);
  }

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView menstrualText;

  @NonNull
  public final ImageView arrowImage;

  public MenstrualCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The array has seven slots: 0 to 5 are read as tagged views, and slot 6 comes from the id
    // table.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private MenstrualCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[0], (ConstraintLayout) bindings[4], (ImageView) bindings[5], (RecyclerView) bindings[6]);
    // This value is replaced at once by invalidateAll's single bit 0x20.
    this.mDirtyFlags = -1L;
    this.clickArea.setTag(null);
    this.hintText = (TextView) bindings[1];
    this.hintText.setTag(null);
    this.menstrualText = (TextView) bindings[2];
    this.menstrualText.setTag(null);
    this.arrowImage = (ImageView) bindings[3];
    this.arrowImage.setTag(null);
    this.constraintLayout.setTag(null);
    this.sivLine.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 sits in every mask executeBindings tests, so this one bit rebinds every view.
        mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setViewModel((HealthViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HealthViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x10 is also in every per-field mask, so swapping the view model re-reads all four
      // LiveData. With a null model each reads as null, false or 0.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public boolean p(int localFieldId, int fieldId, Object object) {
    // The ids match the updateLiveDataRegistration calls. 0 (isMirrored) maps to bit 0x1, 1 (day
    // text) to 0x2, 2 (icon flag) to 0x4 and 3 (status) to 0x8. Any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsTrendAvailable((MutableLiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelMenstrualDescription((MutableLiveData<String>) object, fieldId);
        case 2 :
            return onChangeViewModelMenstrualIconShown((MutableLiveData<Boolean>) object, fieldId);
        case 3 :
            return onChangeViewModelMenstrualState((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsTrendAvailable(MutableLiveData<Boolean> viewModelIsTrendAvailable, int fieldId) {
    // Only fieldId 0 marks the bit; any other field id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMenstrualDescription(MutableLiveData<String> viewModelMenstrualDescription, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMenstrualIconShown(MutableLiveData<Boolean> viewModelMenstrualIconShown, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMenstrualState(MutableLiveData<Integer> viewModelMenstrualState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The snapshot is taken and cleared under the lock, so bits set while this pass runs
        // survive for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    HealthViewModel viewModel = this.viewModel;
    int arrowScaleX;
    int iconVisibility;
    int hintVisibility;
    String value;
    int contentVisibility;
    if ((0x3fL & dirtyFlags) != 0L) {
        long trendFlags = dirtyFlags & 0x31L;
        if (trendFlags != 0L) {
            MutableLiveData<Boolean> viewModelIsTrendAvailable = null;
            if (viewModel != null) {
                viewModelIsTrendAvailable = viewModel.isMirrored;
            }
            updateLiveDataRegistration(0, viewModelIsTrendAvailable);
            boolean isTrendAvailable = safeUnbox(viewModelIsTrendAvailable != null ? viewModelIsTrendAvailable.getValue() : null);
            if (trendFlags != 0L) {
                dirtyFlags |= isTrendAvailable ? 128L : 64L;
            }
            // isMirrored true flips the arrow with a scale of -1; false or null keeps 1.
            arrowScaleX = isTrendAvailable ? -1 : 1;
        } else {
            arrowScaleX = 0;
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            MutableLiveData<String> viewModelMenstrualDescription = null;
            if (viewModel != null) {
                viewModelMenstrualDescription = viewModel.getMenstrualDayTextLiveData();
            }
            updateLiveDataRegistration(1, viewModelMenstrualDescription);
            if (viewModelMenstrualDescription != null) {
                value = viewModelMenstrualDescription.getValue();
            } else {
                value = null;
            }
        } else {
            value = null;
        }
        long iconFlags = dirtyFlags & 0x34L;
        if (iconFlags != 0L) {
            MutableLiveData<Boolean> viewModelMenstrualIconShown = null;
            if (viewModel != null) {
                viewModelMenstrualIconShown = viewModel.getMenstrualCardLiveData();
            }
            updateLiveDataRegistration(2, viewModelMenstrualIconShown);
            boolean iconShown = safeUnbox(viewModelMenstrualIconShown != null ? viewModelMenstrualIconShown.getValue() : null);
            if (iconFlags != 0L) {
                dirtyFlags |= iconShown ? 8192L : 4096L;
            }
            // An icon flag that is false or null hides sivLine (8 is gone).
            iconVisibility = iconShown ? 0 : 8;
        } else {
            iconVisibility = 0;
        }
        long stateFlags = dirtyFlags & 0x38L;
        if (stateFlags != 0L) {
            MutableLiveData<Integer> viewModelMenstrualState = null;
            if (viewModel != null) {
                viewModelMenstrualState = viewModel.getMenstrualStatusLiveData();
            }
            updateLiveDataRegistration(3, viewModelMenstrualState);
            // A null status unboxes to 0, which matches neither 1 nor 2.
            int state = safeUnbox(viewModelMenstrualState != null ? viewModelMenstrualState.getValue() : null);
            boolean isFirstState = state == 1;
            boolean isSecondState = state == 2;
            if (stateFlags != 0L) {
                dirtyFlags |= isFirstState ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= isSecondState ? 512L : 256L;
            }
            // Status 1 shows hintText and arrowImage and hides constraintLayout and menstrualText.
            // Status 2 does the reverse. Any other value, such as 0, hides all four.
            hintVisibility = isFirstState ? 0 : 8;
            contentVisibility = isSecondState ? 0 : 8;
        } else {
            hintVisibility = 0;
            contentVisibility = 0;
        }
    } else {
        hintVisibility = 0;
        arrowScaleX = 0;
        iconVisibility = 0;
        value = null;
        contentVisibility = 0;
    }
    if ((dirtyFlags & 0x38L) != 0L) {
        constraintLayout.setVisibility(contentVisibility);
        hintText.setVisibility(hintVisibility);
        menstrualText.setVisibility(contentVisibility);
        arrowImage.setVisibility(hintVisibility);
    }
    if ((0x34L & dirtyFlags) != 0L) {
        sivLine.setVisibility(iconVisibility);
    }
    if ((0x32L & dirtyFlags) != 0L) {
        TextViewBindings.setText(menstrualText, value);
    }
    // setScaleX exists from API 11, hence the SDK check.
    if ((dirtyFlags & 0x31L) != 0L && getBuildSdkInt() >= 11) {
        arrowImage.setScaleX(arrowScaleX);
    }
  }
  // dirty flag
  public long mDirtyFlags;
}
