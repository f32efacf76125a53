package com.transsion.common.utils;

import android.view.MotionEvent;
import android.view.View;

// Dims the view while pressed and restores it on release or cancel.
public final class PressAlphaTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        float alpha;
        // 0 is ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL; moves and other actions leave alpha
        // unchanged.
        if (event.getAction() == 0) {
            alpha = 0.2f;
        } else if (event.getAction() != 1 && event.getAction() != 3) {
            return false;
        } else {
            alpha = 1.0f;
        }
        view.setAlpha(alpha);
        // Returning false leaves the event unconsumed, so click handling still runs.
        return false;
    }
}
