package com.transsion.common.utils;

import android.view.MotionEvent;
import android.view.View;

// Dims the view while pressed and restores it on release or cancel.
public final class PressAlphaTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        float alpha;
        // Moves and other actions leave alpha unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            alpha = 0.2f;
        } else if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
            return false;
        } else {
            alpha = 1.0f;
        }
        view.setAlpha(alpha);
        // Returning false leaves the event unconsumed, so click handling still runs.
        return false;
    }
}
