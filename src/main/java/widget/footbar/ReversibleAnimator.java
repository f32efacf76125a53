/*
 * Wraps a ValueAnimator, fixing its duration at 250 ms on construction, and carries a reversed
 * flag that only setReversed writes; this class never reads it.
 */
package widget.footbar;

import android.animation.ValueAnimator;

import app.annotation3.NonNull2;

public final class ReversibleAnimator {
    @NonNull2
    public final ValueAnimator animator;
    public boolean reversed;

    public ReversibleAnimator(@NonNull2 ValueAnimator animator) {
        this.animator = animator;
        final long DURATION = 250L;
        animator.setDuration(DURATION);
    }

    @NonNull2
    public final ValueAnimator getAnimator() {
        return animator;
    }

    public final void setReversed(boolean value) {
        reversed = value;
    }
}
