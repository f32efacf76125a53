// Stand-in for com.transsion.widgetslib.view.damping.OSDampingLayout of the phone maker's OS widget
// library (not available here): the pull-to-refresh container of the health tab. It lays out its
// children as a FrameLayout; it has no pull or spring behaviour.
package com.transsion.widgetslib.view.damping;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OSDampingLayout extends FrameLayout {
    public OSDampingLayout(Context context) {
        super(context);
    }

    public OSDampingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
