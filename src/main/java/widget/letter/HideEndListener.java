/*
 * Resets the layout's h to false and g to 0 whether the animation ends or is cancelled. Only the
 * end path calls invalidate, which still runs after a cancel because the animator follows cancel
 * with end.
 */
package widget.letter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.transsion.widgetslib.view.letter.LetterSelectorLayout;

public final class HideEndListener extends AnimatorListenerAdapter {

    public final LetterSelectorLayout layout;

    public HideEndListener(LetterSelectorLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        layout.h = false;
        layout.g = 0.0F;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.h = false;
        layout.g = 0.0F;
        layout.invalidate();
    }
}
