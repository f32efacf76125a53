package sport.databinding;

import android.view.View;
import android.widget.FrameLayout;

import z0.n0_2;

/**
 * Plain view holder with no data variables, observers or dirty tracking.
 */
public final class FrameBinding implements x3.a_2 {

    @n0_2
    public final FrameLayout root;

    public FrameBinding(@n0_2 FrameLayout root) {
        this.root = root;
    }

    @n0_2
    @Override
    public final View getRoot() {
        return this.root;
    }
}
