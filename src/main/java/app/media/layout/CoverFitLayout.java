/*
 * Sizes a container to cover the whole view with the media's aspect ratio kept, so one axis
 * overflows and the centered overflow is cropped by the parent. The computed size goes into the
 * caller's params and into realWidth/realHeight, which getRealSize returns.
 */
package app.media.layout;

import android.view.Gravity;
import android.widget.FrameLayout;

import app.annotation3.NonNull2;

import kotlin.Pair;

public final class CoverFitLayout implements LayoutStrategy {

    /**
     * 保存實際計算出的容器尺寸（像素）
     */
    public int realWidth;
    public int realHeight;

    /**
     * {@inheritDoc}
     * <p>
     * 根據寬高比例，將容器調整為「覆蓋整個目標區域」的尺寸。
     * </p>
     */
    @NonNull2
    @Override
    public final FrameLayout.LayoutParams computeLayoutParams(
            int realWidth, int realHeight,
            int mediaWidth, int mediaHeight,
            @NonNull2 FrameLayout.LayoutParams lp) {
        float mediaRatio = (float) mediaWidth / mediaHeight;
        float containerRatio = (float) realWidth / realHeight;
        int actualW, actualH;

        // 覆蓋顯示（不留空，可能裁切）
        if (containerRatio > mediaRatio) {
            actualW = realWidth;
            actualH = (int) (actualW / mediaRatio);
        } else {
            actualH = realHeight;
            actualW = (int) (actualH * mediaRatio);
        }
        Pair<Integer, Integer> target = new Pair<>(actualW, actualH);
        int width = target.component1();
        int height = target.component2();
        // Only when both sides are non-positive are params and the stored size left untouched.
        if (width <= 0 && height <= 0) {
            return lp;
        } else {
            this.realWidth = width;
            this.realHeight = height;
            lp.width = width;
            lp.height = height;
            lp.gravity = Gravity.CENTER;
        }
        return lp;
    }

    @NonNull2
    @Override
    public final Pair<Integer, Integer> getRealSize() {
        return new Pair<>(realWidth, realHeight);
    }
}
