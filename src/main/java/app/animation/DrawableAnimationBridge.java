/*
 * Adapts the platform Animatable2.AnimationCallback to an AnimationObserver.AnimationListener,
 * passing each start and end event through with the same Drawable. Registering an instance with an
 * Animatable2 lets a listener from this package receive that drawable's events.
 */
package app.animation;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class DrawableAnimationBridge extends Animatable2.AnimationCallback {

    public final AnimationObserver.AnimationListener callback;

    public DrawableAnimationBridge(AnimationObserver.AnimationListener animationListener) {
        this.callback = animationListener;
    }

    @Override // android.graphics.drawable.Animatable2.AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
        this.callback.onEnd(drawable);
    }

    @Override // android.graphics.drawable.Animatable2.AnimationCallback
    public final void onAnimationStart(Drawable drawable) {
        this.callback.onStart(drawable);
    }
}
