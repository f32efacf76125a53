package app.device.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only the root ConstraintLayout; no child views are referenced.
 */
public final class DeviceItemRootBinding implements x3.a_2 {

    @z0.n0_2
    public final ConstraintLayout rootView;

    public DeviceItemRootBinding(@z0.n0_2 ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @z0.n0_2
    public final View getRoot() {
        return rootView;
    }

    @z0.n0_2
    public static DeviceItemRootBinding bind(@z0.n0_2 View rootView) {
        return new DeviceItemRootBinding((ConstraintLayout) rootView);
    }
}
