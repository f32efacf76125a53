/*
 * Widens the touch area of a target view through a TouchDelegate installed on the parent view.
 */
package widget.footbar;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import com.transsion.widgetslib.widget.FootOperationBar;

public final class TouchDelegateTask implements Runnable {
    public final FootOperationBar bar;
    public final boolean fullWidth;
    public final View parentView;
    public final View targetView;

    public TouchDelegateTask(FootOperationBar bar, View targetView, ViewGroup parentView) {
        this.bar = bar;
        this.targetView = targetView;
        this.parentView = parentView;
        this.fullWidth = false;
    }

    @Override
    public final void run() {
        Rect rect = new Rect();
        targetView.getHitRect(rect);
        Rect rect2 = new Rect();
        parentView.getHitRect(rect2);
        // Only the parent's height is used, since its hit rect is in its own parent's coordinates.
        rect.top = 0;
        rect.bottom = rect2.height();
        if (fullWidth) {
            rect.left = bar.z;
            rect.right = rect2.width() - bar.z;
        } else {
            int i = rect.left;
            int i2 = bar.A;
            // Stretches the target's rect by field A on each side; e.g. left 100, right 148, A 12
            // gives 88 to 160. The rect is also stored as the target's tag.
            rect.left = i - i2;
            rect.right += i2;
            targetView.setTag(rect);
        }
        // Touches inside the rect are forwarded to the target.
        parentView.setTouchDelegate(new TouchDelegate(rect, targetView));
    }
}
