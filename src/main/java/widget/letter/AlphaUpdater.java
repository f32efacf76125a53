/*
 * Maps an animator's float value onto the layout's f field, falling linearly from 255 at 0 to 0 at
 * 100.
 */
package widget.letter;

import android.animation.ValueAnimator;

import com.transsion.widgetslib.view.letter.LetterSelectorLayout;

public final class AlphaUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final LetterSelectorLayout layout;

    public AlphaUpdater(LetterSelectorLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        // The cast truncates: 50 gives 127.5, stored as 127.
        layout.f = (int) (255.0F - progress / 100.0F * 255.0F);
    }

}
