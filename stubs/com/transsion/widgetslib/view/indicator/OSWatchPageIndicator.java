// Stands in for the OS widget library's com.transsion.widgetslib.view.indicator.OSWatchPageIndicator (the phone
// maker's widget library, not to be had): a page indicator that keeps the marker state its pager writes and
// draws nothing.
package com.transsion.widgetslib.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class OSWatchPageIndicator extends View {
    public int mScrollState;
    public int mCurrentMarkerIndex;
    public int mFinalMarkerIndex;
    public int mNextMarkerIndex;
    public float mMarkerViewPercent;
    private int direction;

    public OSWatchPageIndicator(Context context) {
        super(context);
    }

    public OSWatchPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getScrollState() {
        return mScrollState;
    }
}
