/*
 * Resizes the os_foot_opt_space spacer inside the container to the measured child sizes, taking
 * width from the layout when the bar's field B is true and from the icon otherwise.
 */
package widget.footbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import com.transsion.widgetslib.R;
import com.transsion.widgetslib.widget.FootOperationBar;

public final class SpacerSizeTask implements Runnable {
    public final FootOperationBar bar;
    public final View container;
    public final ImageView icon;
    public final LinearLayout layout;

    public SpacerSizeTask(FootOperationBar bar, ViewGroup container, LinearLayout layout, ImageView icon) {
        this.bar = bar;
        this.container = container;
        this.layout = layout;
        this.icon = icon;
    }

    @Override
    public final void run() {
        Space space = container.findViewById(R.id.os_foot_opt_space);
        // A container without the spacer is left untouched.
        if (space == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
        int width = bar.B ? layout.getMeasuredWidth() : icon.getMeasuredWidth();
        final int UNSET_SIZE = 0;
        // Only positive measurements overwrite the params, so an unmeasured view keeps the old
        // size; e.g. icon 24 wide and layout 48 high with B false gives 24 by 48.
        if (width > UNSET_SIZE) {
            layoutParams.width = width;
        }
        int height = layout.getMeasuredHeight();
        if (height > UNSET_SIZE) {
            layoutParams.height = height;
        }
        space.setLayoutParams(layoutParams);
    }
}
