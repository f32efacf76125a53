/*
 * Animator listener that copies each Float animated value onto the alpha of the DampingLayout's N1
 * view, and skips frames while N1 is null.
 */
package damping.tasks;

import android.animation.ValueAnimator;

import com.transsion.widgetslib.view.damping.DampingLayout;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DampingLayout layout;

    public AlphaUpdateListener(DampingLayout dampingLayout) {
        this.layout = dampingLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.layout.N1 != null) {
            Object animatedValue = valueAnimator.getAnimatedValue();
            // Values that are not Float are ignored, so the cast cannot fail.
            if (animatedValue instanceof Float) {
                this.layout.N1.setAlpha(((Float) animatedValue).floatValue());
            }
        }
    }
}
