/*
 * Pull callback that moves the top edge of the DampingLayout's N1 view down by the absolute pull
 * offset, clamps it using T, and lays N1 out again using O1.
 */
package damping.tasks;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.transsion.widgetslib.view.damping.DampingLayout;

import pull.PullCallbackHost;

public final class TopPullListener implements PullCallbackHost.PullCallback {
    public final DampingLayout layout;

    public TopPullListener(DampingLayout dampingLayout) {
        this.layout = dampingLayout;
    }

    @Override
    public final void onPullOffset(float f) {
        if (this.layout.N1 != null) {
            ViewGroup.LayoutParams layoutParams = this.layout.N1.getLayoutParams();
            // The offset's sign is dropped and it is truncated, so -37.8 gives 37.
            this.layout.O1.top = (int) Math.abs(f);
            // Clamp the top edge so that it does not pass the view's height minus T
            if (this.layout.O1.top + this.layout.T >= layoutParams.height) {
                Rect rect = this.layout.O1;
                // With height 400, T 50 and top 380, the sum 430 reaches the height, so top
                // becomes 350.
                rect.top = layoutParams.height - this.layout.T;
            }
            this.layout.N1.layout(this.layout.O1.left, this.layout.O1.top, this.layout.O1.right, this.layout.O1.bottom);
        }
    }
}
