/*
 * As the animated value goes from 0 to 200, sets f rising from 0 to 255 and g rising from 0.6 to
 * 1.0, then redraws.
 */
package widget.letter;

import android.animation.ValueAnimator;

import com.transsion.widgetslib.view.letter.LetterSelectorLayout;

public final class ShowAnimUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final LetterSelectorLayout layout;

    public ShowAnimUpdater(LetterSelectorLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        float fraction = progress / 200.0F;
        // For example, 100 gives a fraction of 0.5, f of 127 after truncation and g of 0.8.
        layout.f = (int) (255.0F * fraction);
        layout.g = fraction * 0.39999998F + 0.6F;
        layout.invalidate();
    }

}
