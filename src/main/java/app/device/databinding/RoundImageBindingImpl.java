/*
 * Binding with no variables for a single RoundImageView. The constructor takes the view from slot
 * 0 of an array built without an id table, clears its tag, tags the root with this binding and
 * calls m. e only clears the dirty flag, so nothing here sets the image.
 */
package app.device.databinding;

import android.view.View;

import com.transsion.module.device.view.widget.RoundImageView;

public final class RoundImageBindingImpl extends AbstractRoundImageBinding {

    /**
     * -1 until m sets 1; e resets it to 0, so k is true from construction or m until e runs.
     */
    public long dirtyFlags = -1L;

    public RoundImageBindingImpl(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, view, (RoundImageView) androidx.databinding.a0_2.o(bindingComponent, view, 1, null, null)[0]);
        this.roundImage.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        m();
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean w(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
