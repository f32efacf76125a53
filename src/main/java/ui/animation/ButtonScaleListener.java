/*
 * Each animation frame stores the animated value in the button's currentScale, logs it and applies
 * it as both the X and Y scale of buttonView.
 */
package ui.animation;

import android.animation.ValueAnimator;
import android.util.Log;

import com.transsion.widgetslib.widget.shadow.FloatingOvalButton;

public final class ButtonScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingOvalButton button;

    public ButtonScaleListener(FloatingOvalButton button) {
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator producing Float values; any other boxed type throws
        // ClassCastException.
        float animatedValue = (float) animation.getAnimatedValue();
        button.currentScale = animatedValue;
        Log.d("FloatingOvalButton", "mCurrentScale: " + button.currentScale);
        button.buttonView.setScaleX(button.currentScale);
        button.buttonView.setScaleY(button.currentScale);
    }
}
