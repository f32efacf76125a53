/*
 * Forwards an Animator's start and end events to every AnimationListener held by one
 * AnimatedDrawable, handing listeners the drawable rather than the animator. Each handler iterates
 * over a snapshot taken when the event arrives, so a listener added during a callback first hears
 * the next event.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class AnimatorBridge extends AnimatorListenerAdapter {

    public final AnimatedDrawable drawable;

    public AnimatorBridge(AnimatedDrawable drawableVar) {
        this.drawable = drawableVar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimatedDrawable drawableVar = this.drawable;
        // Copy the listeners so callbacks may change the original list
        ArrayList arrayList = new ArrayList(drawableVar.listeners);
        int size = arrayList.size();
        // Each element is cast to AnimationListener, so any other object in the list throws
        // ClassCastException.
        for (int i = 0; i < size; i++) {
            ((AnimationObserver.AnimationListener) arrayList.get(i)).onEnd(drawableVar);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimatedDrawable drawableVar = this.drawable;
        ArrayList arrayList = new ArrayList(drawableVar.listeners);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((AnimationObserver.AnimationListener) arrayList.get(i)).onStart(drawableVar);
        }
    }
}
