/*
 * Builds a horizontal three-stop gradient from one theme color for a ShapeDrawable, rebuilt on
 * every resize so its ends match the new width.
 */
package com.transsion.module.sport.view;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import com.transsion.module.sport.R;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {

    public final boolean reversed;
    public final SportFragment fragment;

    public GradientShaderFactory(boolean reversed, SportFragment fragment) {
        this.reversed = reversed;
        this.fragment = fragment;
    }

    @Override
    public final Shader resize(int width, int height) {
        int size = 3;
        // Not reversed, the gradient runs from the right edge to the left; reversed, from left to
        // right, both along the vertical middle.
        float x0 = reversed ? 0 : width;
        float y0 = height / 2f;
        float x1 = reversed ? width : 0;
        float y1 = height / 2f;
        // Fade from the opaque color to fully transparent
        int[] colors = new int[size];
        for (int i = 0; i < size; i++) {
            colors[i] = switch (i) {
                case 0 -> fragment.requireContext().getColor(R.color.sport_color_FBFBFB_111);
                // Keeps the color's RGB but replaces its alpha: 0xE1 (225 of 255) at the midpoint
                // and 0 at the end, so the far end is fully transparent.
                case 1 -> fragment.requireContext().getColor(R.color.sport_color_FBFBFB_111) & 0xFFFFFF | 0xE1000000;
                default -> fragment.requireContext().getColor(R.color.sport_color_FBFBFB_111) & 0xFFFFFF;
            };
        }
        float[] positions = new float[size];
        for (int i = 0; i < size; i++) {
            positions[i] = switch (i) {
                case 0 -> 0;
                case 1 -> 0.5f;
                default -> 1.0f;
            };
        }
        // CLAMP repeats the edge colors beyond the start and end points.
        Shader.TileMode tile = Shader.TileMode.CLAMP;
        return new LinearGradient(x0, y0, x1, y1, colors, positions, tile);
    }
}
