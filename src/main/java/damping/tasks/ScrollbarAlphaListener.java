/*
 * Animator listener that applies each Float animated value as the alpha of the OSScrollbarLayout's
 * l view.
 */
package damping.tasks;

import android.animation.ValueAnimator;

import com.transsion.widgetslib.view.damping.OSScrollbarLayout;

public final class ScrollbarAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final OSScrollbarLayout layout;

    public ScrollbarAlphaListener(OSScrollbarLayout oSScrollbarLayout) {
        this.layout = oSScrollbarLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Frames are skipped unless the value is a Float and the layout's k flag is true at that
        // moment.
        if ((animatedValue instanceof Float) && this.layout.k) {
            this.layout.l.setAlpha(((Float) animatedValue).floatValue());
        }
    }
}
