/*
 * Concrete binding for the single-RecyclerView layout, which has no variables and no observed
 * fields. The constructor maps the views, tags the root with this binding and marks it dirty.
 * executeBindings only clears that dirty state, so hasPendingBindings reports false after the
 * first pass.
 */
package sport.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RecyclerViewBindingImpl extends RecyclerViewBinding {

    public long dirtyFlags = -1;

    public RecyclerViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Index 0 of the mapped array is the layout root, so the RecyclerView handed to the
        // superclass is the root view itself.
        super(bindingComponent,root,(RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
