/*
 * Binds three view models to a map share screen that holds two included bindings, topBar and
 * contentBinding. Each setter records a dirty bit and calls r(). e() then forwards the share and
 * map view models and the detail view model to the includes, and shows or hides mapView according
 * to the detail view model's canSave value. k(), m() and v() act on this binding and then make the
 * same call on both includes, so the includes follow this binding's state.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.transsion.module.sport.R;
import com.transsion.module.sport.view.widget.MapView;
import com.transsion.module.sport.view.widget.ViewPager2Container;
import com.transsion.module.sport.viewmodel.MapViewModel;
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;
import com.transsion.module.sport.viewmodel.SportRunDetailViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

public final class SportMapBinding extends SportMapShareBaseBinding {

    /**
     * Eight slots in total. Slots 2 and 3 hold the included sport_mapdata_detail and
     * sport_map_tip_layout layouts, which the constructor casts to SportActivityShareBinding2 and
     * MapBinding.
     */
    @androidx.annotation.Nullable
    public static final androidx.databinding.a0_2.d_2 INCLUDES = new androidx.databinding.a0_2.d_2(8);
    /**
     * Maps view ids to slots 4–7; slot 5 (space) is looked up but not handed to the superclass.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bits 1, 2 and 4 are local fields 0–2 in p(); 8 is viewModel, 16 activityShareViewModel, 32
     * mapViewModel and 64 a full rebind. Bits 128 and 256 are set only in e()'s local copy, from
     * canSave.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] includeTags = new String[] {"sport_mapdata_detail", "sport_map_tip_layout"};
        int[] includeIndexes = new int[] {2, 3};
        int[] includeLayouts = new int[] {R.layout.sport_mapdata_detail, R.layout.sport_map_tip_layout};
        INCLUDES.a(0, includeIndexes, includeLayouts, includeTags);
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fl_map, 4);
        VIEW_IDS.put(R.id.space, 5);
        VIEW_IDS.put(R.id.map_bg, 6);
        VIEW_IDS.put(R.id.loading_view, 7);
    }

    public SportMapBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, androidx.databinding.a0_2.o(bindingComponent, rootView, 8, INCLUDES, VIEW_IDS));
    }

    private SportMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must stay in step with the superclass constructor's
        // parameters.
        super(bindingComponent, root, (SportActivityShareBinding2) bindings[2], (ViewPager2Container) bindings[4], (OSLoadingView) bindings[7], (MapView) bindings[1], (ImageView) bindings[6], (MapBinding) bindings[3]);
        if (this.topBar != null) {
            this.topBar.j = this;
        }
        this.mapView.setTag(null);
        if (this.contentBinding != null) {
            this.contentBinding.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // m() runs last, after the root is tagged, so its call reaches both includes.
        this.m();
    }

    /**
     * Bit 16 matches only the 80 mask in e(), so the model is passed to topBar alone.
     */
    @Override
    public final void setActivityShareViewModel(@androidx.annotation.Nullable SportActivityShareViewModel activityShareViewModel) {
        this.activityShareViewModel = activityShareViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(29);
        this.r();
    }

    /**
     * Bit 8 is in both the 76 mask (canSave and mapView visibility) and the 72 mask
     * (topBar.setShareStatus).
     */
    @Override
    public final void setViewModel(@androidx.annotation.Nullable SportRunDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(30);
        this.r();
    }

    /**
     * Copies and clears mDirtyFlags under the lock, then applies only the parts whose masks match.
     * Every mask includes 64, so after m() all of them run.
     */
    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SportRunDetailViewModel viewModel = this.viewModel;
        SportActivityShareViewModel activityShareViewModel = this.activityShareViewModel;
        MapViewModel mapViewModel = this.mapViewModel;

        // 76 = 64 | 8 | 4, so a full rebind, a new viewModel or a change in its canSave LiveData
        // (local field 2) recomputes mapView visibility.
        long canSaveFlags = dirtyFlags & 76L;
        // 0 is View.VISIBLE and is kept when canSave is true. With canSave false, mapView keeps
        // its layout space but is not drawn.
        int mapViewVisibility = 0;
        if (canSaveFlags != 0L) {
            androidx.lifecycle.MediatorLiveData<Boolean> viewModelCanSave;
            if (viewModel != null) {
                viewModelCanSave = viewModel.canSave;
            } else {
                viewModelCanSave = null;
            }

            this.x(2, viewModelCanSave);
            boolean canSave = androidx.databinding.a0_2.u(viewModelCanSave != null ? viewModelCanSave.getValue() : null);
            if (canSaveFlags != 0L) {
                if (canSave) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            if (!canSave) {
                // View.INVISIBLE
                mapViewVisibility = 4;
            }
        }

        // 96 = 64 | 32 passes mapViewModel to both includes; 80 = 64 | 16 and 72 = 64 | 8 update
        // topBar only.
        long mapViewModelFlags = dirtyFlags & 96L;
        if ((dirtyFlags & 80L) != 0L) {
            this.topBar.setShareViewModel(activityShareViewModel);
        }

        if (mapViewModelFlags != 0L) {
            this.topBar.setMapViewModel(mapViewModel);
            this.contentBinding.setMapViewModel(mapViewModel);
        }

        if ((dirtyFlags & 72L) != 0L) {
            this.topBar.setShareStatus(viewModel);
        }

        if ((dirtyFlags & 76L) != 0L) {
            this.mapView.setVisibility(mapViewVisibility);
        }

        // Both includes get f() on every pass, whichever bits were set.
        this.topBar.f();
        this.contentBinding.f();
    }

    /**
     * Checks this binding's own bits first and then asks topBar and contentBinding, so a change
     * pending only in an include still counts. The lock is released before the includes are asked.
     */
    @Override
    public final boolean k() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.topBar.k()) {
            return true;
        }
        if (this.contentBinding.k()) {
            return true;
        }
        return false;
    }

    /**
     * Sets 64 alone, calls m() on both includes, then calls r().
     */
    @Override
    public final void m() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }

        this.topBar.m();
        this.contentBinding.m();
        this.r();
    }

    // Marks the dirty bit of the observed local field that reported a change.
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 on local fields 0–2 sets bit 1, 2 or 4 and returns true; anything else
        // returns false.
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    /**
     * Hands the lifecycle owner to the superclass first and then to each include, so all three
     * receive the same owner.
     */
    @Override
    public final void v(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        this.topBar.v(lifecycleOwner);
        this.contentBinding.v(lifecycleOwner);
    }

    /**
     * Ids 30, 29 and 22 route to setViewModel, setActivityShareViewModel and setMapViewModel. Any
     * other id returns false without a cast. A value of the wrong type for a matched id throws
     * ClassCastException.
     */
    @Override
    public final boolean w(int variableId, @androidx.annotation.Nullable Object variable) {
        if (30 == variableId) {
            this.setViewModel((SportRunDetailViewModel) variable);
        } else if (29 == variableId) {
            this.setActivityShareViewModel((SportActivityShareViewModel) variable);
        } else {
            if (22 != variableId) {
                return false;
            }

            this.setMapViewModel((MapViewModel) variable);
        }

        return true;
    }

    /**
     * Bit 32 matches only the 96 mask, so the next pass forwards the model to both includes and
     * leaves mapView untouched.
     */
    @Override
    public final void setMapViewModel(@androidx.annotation.Nullable MapViewModel mapViewModel) {
        this.mapViewModel = mapViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(22);
        this.r();
    }
}
