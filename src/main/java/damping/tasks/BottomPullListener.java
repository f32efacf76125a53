/*
 * Pull callback that moves the bottom edge of the DampingLayout's N1 view up by the pull offset,
 * then lays N1 out again using O1.
 */
package damping.tasks;

import com.transsion.widgetslib.view.damping.DampingLayout;

import pull.PullCallbackHost;

public final class BottomPullListener implements PullCallbackHost.PullCallback {
    public final DampingLayout layout;

    public BottomPullListener(DampingLayout dampingLayout) {
        this.layout = dampingLayout;
    }

    @Override
    public final void onPullOffset(float f) {
        if (this.layout.N1 != null) {
            // The new bottom is the layout-params height minus the offset. For example, height 400
            // and offset 390 give 10, which is then raised to T if T is 50.
            this.layout.O1.bottom = (int) (((float) this.layout.N1.getLayoutParams().height) - f);
            // The bottom edge never goes above T
            if (this.layout.O1.bottom <= this.layout.T) {
                this.layout.O1.bottom = this.layout.T;
            }
            this.layout.N1.layout(this.layout.O1.left, this.layout.O1.top, this.layout.O1.right, this.layout.O1.bottom);
        }
    }
}
