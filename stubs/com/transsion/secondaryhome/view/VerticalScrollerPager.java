// Stands in for the cover-screen launcher's com.transsion.secondaryhome.view.VerticalScrollerPager (the phone
// maker's secondary-home host, not to be had): a frame that keeps its page listener and scrolls nothing.
package com.transsion.secondaryhome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VerticalScrollerPager extends FrameLayout {
    private OnPageChangeListener listener;

    public VerticalScrollerPager(Context context) {
        super(context);
    }

    public VerticalScrollerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public OnPageChangeListener getOnPageChangeListener() {
        return listener;
    }
}
