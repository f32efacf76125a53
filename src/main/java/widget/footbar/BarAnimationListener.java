/*
 * Animator callbacks for a FootOperationBar: the bar is made visible as the animation starts, and
 * its field i is cleared when it ends.
 */
package widget.footbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.transsion.widgetslib.widget.FootOperationBar;

public final class BarAnimationListener extends AnimatorListenerAdapter {
    public final FootOperationBar bar;

    public BarAnimationListener(FootOperationBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        bar.i = false;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // 0 is View.VISIBLE.
        bar.setVisibility(0);
    }
}
