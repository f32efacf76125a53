/*
 * Listens to a layout animation. On a normal end it may call a() and then post the layout's e
 * runnable after M1 ms. On cancel it sets i, clears h and zeroes g.
 */
package widget.letter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.transsion.widgetslib.view.letter.LetterSelectorLayout;

public final class AutoHideListener extends AnimatorListenerAdapter {

    public final LetterSelectorLayout layout;

    public AutoHideListener(LetterSelectorLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        layout.i = true;
        layout.h = false;
        layout.g = 0.0F;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // ValueAnimator follows onAnimationCancel with onAnimationEnd, so the i set on cancel
        // stops this branch. The branch also needs h true and both c and d present and idle.
        if (!layout.i && layout.h) {
            if (layout.c != null && !layout.c.isRunning()) {
                if (layout.d != null && !layout.d.isRunning()) {
                    layout.a();
                    // getHandler is null while the view is detached, and h is read again after a()
                    // runs.
                    if (layout.getHandler() != null && layout.h) {
                        layout.getHandler().postDelayed(layout.e, layout.M1);
                    }
                }
            }
        }
    }
}
