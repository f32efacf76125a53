/*
 * Binds an arrow icon so that it points the right way for the reading direction. executeBindings
 * reads the default locale's layout direction and mirrors the icon horizontally for right-to-left
 * locales. The only bit it acts on, 0x1, is raised by invalidateAll, which the constructor calls.
 * There are no variables or observed fields, so the icon is re-evaluated only when invalidateAll
 * runs again, for example after a locale change.
 */
package sport.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import java.util.Locale;

public final class DirectionalIconBinding extends SimpleBindingBase  {

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView arrowIcon;

    public DirectionalIconBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No view ids are mapped: slot 0 is the root LinearLayout and slot 1 is the arrow
        // ImageView.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, null));
    }

    private DirectionalIconBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.arrowIcon = (ImageView) bindings[1];
        // Clearing the tag after mapping leaves the view's tag free for other uses.
        this.arrowIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        // Copying and clearing the flags under the lock lets invalidations that arrive during
        // binding be handled on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float scaleX = 0f;
        boolean layoutDirection = false;

        if ((dirtyFlags & 0x1L) != 0) {

                // right-to-left locales mirror the icon horizontally
                layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
            if((dirtyFlags & 0x1L) != 0) {
                if(layoutDirection) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x2L;
                }
            }
                // Example: under a right-to-left locale scaleX is -1, which flips the icon;
                // otherwise it is 1, the normal scale.
                scaleX = layoutDirection ? -1f : 1f;
        }

        // setScaleX exists only from API 11 on, hence the SDK guard.
        if ((dirtyFlags & 0x1L) != 0 && getBuildSdkInt() >= 11) {
                this.arrowIcon.setScaleX(scaleX);
        }
    }
}
