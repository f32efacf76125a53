/*
 * Binding for a share screen whose root FrameLayout includes the sport_title_bar layout. It binds
 * no expressions of its own and delegates to the included title bar binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to titleBar, so the two
 * behave as one binding. Changes reported by the title bar arrive through local field 0 and raise
 * bit 0x1.
 */
package sport.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public final class SportShareBinding2 extends SportActivityWatchShareBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the include is registered under root slot 0 and puts the title bar binding
        // in slot 1, while fl_share is looked up by id into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"sport_title_bar"},
            new int[] {1},
            new int[] {com.transsion.module.sport.R.layout.sport_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.transsion.module.sport.R.id.fl_share, 2);
    }
    public long mDirtyFlags = -1L;

    public SportShareBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SportShareBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (SportTitleBarBinding) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Links titleBar to this binding as a contained binding, so it is treated as part of this
        // root when bindings run.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own invalidation bit; 0x1 is raised separately when the
                // title bar reports a change.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here, so a caller that asks the
        // root also waits for the include.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner gives LiveData in the included title bar the same lifecycle for
        // observation.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((SportTitleBarBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all
    private boolean onChangeTitleBar(SportTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, and then the title bar's own pending bindings run through
        // executeBindingsOn.
        executeBindingsOn(titleBar);
    }
}
