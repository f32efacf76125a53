/*
 * Minimal view binding whose layout is a single ConstraintLayout; bind wraps an existing view and
 * getRoot returns that same view.
 */
package app.device.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DeviceItemRootBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    public DeviceItemRootBinding(@androidx.annotation.NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * The cast is unchecked, so a view that is not a ConstraintLayout throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public static DeviceItemRootBinding bind(@androidx.annotation.NonNull View rootView) {
        return new DeviceItemRootBinding((ConstraintLayout) rootView);
    }
}
