/*
 * Extends Animatable with a listener class whose start and end hooks do nothing unless a subclass
 * overrides them.
 */
package app.animation;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public interface AnimationObserver extends Animatable {

    abstract class AnimationListener {

        public DrawableAnimationBridge adapter;

        public void onEnd(Drawable drawable) {
        }

        public void onStart(Drawable drawable) {
        }
    }
}
