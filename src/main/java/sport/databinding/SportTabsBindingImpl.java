/*
 * Binds the run-detail tab screen, which has no variables of its own and mostly forwards work to
 * the included title bar binding. The static tables tell mapBindings where the include and the
 * views with ids land in the five-slot array. The constructor registers the title bar as a
 * contained binding. Rebinding, pending checks, invalidation and the lifecycle owner each also
 * reach that title bar.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.transsion.module.sport.R;

import annotation.NonNull;
import annotation.Nullable;

public final class SportTabsBindingImpl extends SportTabsBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"sport_title_bar"};
        // The include inside slot 0 is built from the sport_title_bar layout and stored at slot 1,
        // which the constructor casts to SportMapControlsBinding.
        sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.sport_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sport_tabs, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.share_container, 4);
    }

    public SportTabsBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private SportTabsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TabLayout) bindings[2], (SportMapControlsBinding) bindings[1], (ViewPager2) bindings[3]);
        FrameLayout shareContainer = (FrameLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding titleBar = this.sportTitleBar;
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // This binding has nothing of its own to write, so a pass only clears the mask and runs
        // the title bar's bindings.
        executeBindingsOn(this.sportTitleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts as pending here.
        if (this.sportTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The title bar is invalidated before the rebind request, so that rebind also refreshes
        // the include.
        this.sportTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is the title bar; a change there with fieldId 0 sets bit 1 and returns true.
        return onChangeSportTitleBar((SportMapControlsBinding) object, fieldId);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this screen.
        this.sportTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables, yet reports every id as accepted without storing anything.
        return true;
    }

    private boolean onChangeSportTitleBar(SportMapControlsBinding sportMapControlsBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
