// Stands in for the cover-screen launcher's com.transsion.secondaryhome.view.StandRemoteViews (the phone
// maker's secondary-home host, not to be had): the root view of a card, a frame that takes the host's
// lifecycle calls.
package com.transsion.secondaryhome.view;

import android.content.Context;
import android.widget.FrameLayout;

public class StandRemoteViews extends FrameLayout implements TranRemoteInterface {
    public StandRemoteViews(Context context) {
        super(context);
    }

    @Override
    public void onPreShow() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onDestroy() {
    }
}
