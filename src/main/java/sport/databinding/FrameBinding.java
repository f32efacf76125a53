/*
 * Wraps an already inflated FrameLayout as a view binding; the constructor stores it once and
 * getRoot returns that same instance.
 */
package sport.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final FrameLayout root;

    public FrameBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
