/*
 * Concrete binding for the confirm-card layout. It maps the root CardView and the btn_confirm view
 * into slots, then tracks one dirty bit that invalidateAll raises and executeBindings clears; no
 * expressions are evaluated.
 */
package sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.transsion.module.sport.R;

public final class ConfirmButtonBinding extends ConfirmButtonBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the btn_confirm view id to binding slot 1, which the private constructor casts and
        // passes on as the confirm card.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_confirm, 1);
    }
    public long mDirtyFlags = -1L;

    public ConfirmButtonBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a two-slot array: slot 0 is the root CardView and slot 1 is the view
        // listed in sViewsWithIds.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ConfirmButtonBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.cardview.widget.CardView) bindings[1]
        );
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses; the constructor sets it, so one rebind is
            // always requested on creation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The locked read pairs with the locked writes in invalidateAll and executeBindings, so
        // the answer reflects the latest flags set on any thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
