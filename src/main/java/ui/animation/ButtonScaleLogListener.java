/*
 * Same per-frame work as ButtonScaleListener: the animated value becomes currentScale and the
 * uniform X and Y scale of buttonView.
 */
package ui.animation;

import android.animation.ValueAnimator;
import android.util.Log;

import com.transsion.widgetslib.widget.shadow.FloatingOvalButton;

public final class ButtonScaleLogListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingOvalButton button;

    public ButtonScaleLogListener(FloatingOvalButton button) {
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        button.currentScale = animatedValue;
        // Only this log text differs from ButtonScaleListener, so frames from the two listeners
        // can be told apart in the log.
        Log.d("FloatingOvalButton", "mCurrentScale1: " +  button.currentScale);
        button.buttonView.setScaleX(button.currentScale);
        button.buttonView.setScaleY(button.currentScale);
    }
}
