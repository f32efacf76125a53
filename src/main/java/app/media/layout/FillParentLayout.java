/*
 * Makes the container fill its parent regardless of the media size, and records the view size
 * passed in as the real size returned by getRealSize.
 */
package app.media.layout;

import android.widget.FrameLayout;

import app.annotation3.NonNull2;

import kotlin.Pair;

public final class FillParentLayout implements LayoutStrategy {

    public int realWidth;
    public int realHeight;

    /**
     * {@inheritDoc}
     * <p>
     * 保持容器最大尺寸，不做縮放，直接填滿父容器。
     * </p>
     */
    @NonNull2
    @Override
    public final FrameLayout.LayoutParams computeLayoutParams(int viewWidth, int viewHeight, int mediaWidth, int mediaHeight, @NonNull2 FrameLayout.LayoutParams params) {
        // Media dimensions are ignored and gravity is not set here.
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        // Stores the given view size, not a measured one, so getRealSize matches what the caller
        // passed.
        this.realWidth = viewWidth;
        this.realHeight = viewHeight;
        return params;
    }

    @NonNull2
    @Override
    public final Pair<Integer, Integer> getRealSize() {
        return new Pair<>(realWidth, realHeight);
    }
}
