/*
 * Writes a value into the layout's g that falls linearly from 1.0 to 0.6 as the animated value
 * goes from 0 to 200, then redraws.
 */
package widget.letter;

import android.animation.ValueAnimator;

import com.transsion.widgetslib.view.letter.LetterSelectorLayout;

public final class HideScaleUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final LetterSelectorLayout layout;

    public HideScaleUpdater(LetterSelectorLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // For example, 100 gives 1 - 0.5 × about 0.4 = 0.8.
        float scale = 1.0F - (float) animation.getAnimatedValue() / 200.0F * 0.39999998F;
        layout.g = scale;
        layout.invalidate();
    }

}
