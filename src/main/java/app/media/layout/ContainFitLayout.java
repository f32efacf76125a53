/*
 * Sizes a container so the whole media fits inside the view with its aspect ratio kept, leaving
 * empty bands on one axis. computeLayoutParams writes the size, centered, into the caller's
 * FrameLayout params and stores it in realWidth/realHeight, and getRealSize returns those stored
 * values, so it reflects only the last call that changed the params.
 */
package app.media.layout;

import android.view.Gravity;
import android.widget.FrameLayout;

import app.annotation3.NonNull2;

import kotlin.Pair;

public final class ContainFitLayout implements LayoutStrategy {
    /**
     * 保存實際計算出的容器尺寸（像素）
     */
    public int realWidth;
    public int realHeight;

    /**
     * {@inheritDoc}
     * <p>
     * 根據寬高比例，將容器調整為「完整顯示內容」的尺寸。
     * </p>
     */
    @NonNull2
    @Override
    public final FrameLayout.LayoutParams computeLayoutParams(int viewWidth, int viewHeight, int mediaWidth, int mediaHeight, @NonNull2 FrameLayout.LayoutParams layoutParams) {
        // Both ratios use float division, so the integer sizes are not truncated before the ratio
        // is compared.
        float imageRatio = (float) mediaWidth / mediaHeight;
        float viewRatio = (float) viewWidth / viewHeight;
        int realWidth;
        int realHeight;
        // A view wider than the media is height-bound; otherwise it is width-bound. Example: view
        // 1080x1920, media 1920x1080 gives viewRatio 0.5625 < 1.78, so the result is 1080x607.
        if (viewRatio > imageRatio) {
            realHeight = viewHeight;
            realWidth = (int) (realHeight * imageRatio);
        } else {
            realWidth = viewWidth;
            realHeight = (int) (realWidth / imageRatio);
        }
        Pair<Integer, Integer> target = new Pair<>(realWidth, realHeight);
        int width = target.component1();
        int height = target.component2();
        // Params and stored size stay unchanged only when both sides are non-positive; a single
        // positive side is still applied.
        if (width <= 0 && height <= 0) {
            return layoutParams;
        } else {
            this.realWidth = width;
            this.realHeight = height;
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.gravity = Gravity.CENTER;
        }
        return layoutParams;
    }

    /**
     * {@inheritDoc}
     *
     * @return 最近一次調整後的真實尺寸
     */
    @NonNull2
    @Override
    public final Pair<Integer, Integer> getRealSize() {
        return new Pair<>(realWidth, realHeight);
    }
}
