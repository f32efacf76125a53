/*
 * Binds the watch sport detail layout to a SportWatchDetailViewModel. The only value it applies
 * itself is the model's background resource, which is set on the icon image. The layout also
 * includes a title bar binding and four ViewStubs wrapped in ViewStubProxy. The title bar is
 * always executed with this binding, and a stub's binding is executed only once that stub has been
 * inflated. dirtyFlags uses bit 1 for a title bar change, bit 2 for a new view model and bit 4 for
 * a full invalidate.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.transsion.module.sport.R;
import com.transsion.module.sport.view.adapter.BindAdapter;
import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SportWatchDetailBinding3 extends SportWatchSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll narrows it to 4.
     */
    public long dirtyFlags = -1;

    static {
        // There are seven slots: 0 is the root LinearLayout, 1 the icon ImageView, 2 the
        // sport_title_bar included under the root, and 3 to 6 the four ViewStubs looked up by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        String[] layouts = new String[]{"sport_title_bar"};
        int[] indexes = {2};
        int[] layoutIds = {R.layout.sport_title_bar};
        INCLUDES.setIncludes(0, layouts, indexes, layoutIds);
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.viewstub_mountain, 3);
        VIEW_IDS.put(R.id.viewstub_ring_walk_run, 4);
        VIEW_IDS.put(R.id.viewstub_ring_cycling, 5);
        VIEW_IDS.put(R.id.viewstub_common, 6);
    }

    public SportWatchDetailBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    /**
     * The stubs are wrapped in the order common (slot 6), mountain (3), ring cycling (5), ring
     * walk run (4). This argument order, not the slot numbers, decides which stub each superclass
     * parameter receives.
     */
    private SportWatchDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (SportTitleBarBinding) bindings[2], new androidx.databinding.ViewStubProxy((ViewStub) bindings[6]), new androidx.databinding.ViewStubProxy((ViewStub) bindings[3]), new androidx.databinding.ViewStubProxy((ViewStub) bindings[5]), new androidx.databinding.ViewStubProxy((ViewStub) bindings[4]));

        // Clears the plain tags that were used to find these views during mapping.
        mIconView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBinding titleBarBinding = mTitleBar;
        if (titleBarBinding != null) {
            setContainedBinding(titleBarBinding);
        }

        // Links each proxy to this binding before any stub can be inflated.
        this.mItemOne.setContainingBinding(this);
        this.mItemTwo.setContainingBinding(this);
        this.mItemThree.setContainingBinding(this);
        this.mItemFour.setContainingBinding(this);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Mask 6 means a new view model or a full invalidate, and a title bar change alone (bit 1)
     * skips the image. With no view model the icon is given resource 0.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        SportWatchDetailViewModel currentViewModel = mViewModel;
        int detailBgRes = 0;
        if ((flags & 6) != 0L) {
            if (currentViewModel != null) {
                detailBgRes = currentViewModel.getDetailBgRes();
            }
        }

        if ((flags & 6) != 0L) {
            BindAdapter.setImageResourceIfValid(detailBgRes, mIconView);
        }

        // A stub's binding exists only after its stub has been inflated, so each one is
        // null-checked. The title bar is always present.
        executeBindingsOn(mTitleBar);
        if (mItemOne.getBinding() != null) {
            executeBindingsOn(mItemOne.getBinding());
        }
        if (mItemTwo.getBinding() != null) {
            executeBindingsOn(mItemTwo.getBinding());
        }
        if (mItemThree.getBinding() != null) {
            executeBindingsOn(mItemThree.getBinding());
        }
        if (mItemFour.getBinding() != null) {
            executeBindingsOn(mItemFour.getBinding());
        }
    }

    /**
     * Checks only this binding's own bits and the title bar; inflated stub bindings are not
     * consulted.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (mTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 4 on its own refreshes the icon because it is part of mask 6.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        mTitleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Only slot 0, the title bar, is handled; any other slot returns false.
     */
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBarDialogStatus((SportTitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 1. That bit does not refresh the icon, but it keeps
     * hasPendingBindings true until the next pass.
     */
    private boolean onChangeTitleBarDialogStatus(SportTitleBarBinding remoteDeviceStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes the same owner to the included title bar binding.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any other id, so the caller can tell the value was not used.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 33 is the binding variable id of viewModel
        if (33 == variableId) {
            setViewModel((SportWatchDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 2 makes the next pass read getDetailBgRes from the new model. notifyPropertyChanged(33)
     * tells observers of this binding that the view model changed.
     */
    @Override
    public final void setViewModel(@Nullable SportWatchDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

}
