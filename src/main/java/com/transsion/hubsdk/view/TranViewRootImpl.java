/*
 * Declares blur-drawable creation and insets notification for a view root; the constructor and
 * every method throw a RuntimeException when called, so none of them returns a value.
 */
package com.transsion.hubsdk.view;

import android.graphics.drawable.Drawable;
import android.view.View;

public class TranViewRootImpl {
    public Drawable createBackgroundBlurDrawable(View view, int i) {
        throw new RuntimeException("Stub!");
    }

    public Drawable createBackgroundBlurDrawable(View view, int i, int i2, float f) {
        throw new RuntimeException("Stub!");
    }

    public TranViewRootImpl() {
        throw new RuntimeException("Stub!");
    }

    public void notifyInsetsChanged(View view) {
        throw new RuntimeException("Stub!");
    }
}
