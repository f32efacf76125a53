package com.transsion.widgetslib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that may be pulled beyond its bounds. Its screens switch that on once their
 * content is set; the three names its callers use (init, setUp, t) do the same.
 */
public class OverBoundNestedScrollView extends NestedScrollView {

    public OverBoundNestedScrollView(Context context) {
        super(context);
    }

    public OverBoundNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        setOverScrollMode(OVER_SCROLL_ALWAYS);
        setFillViewport(true);
    }

    public void setUp() {
        init();
    }

    public void t() {
        init();
    }
}
