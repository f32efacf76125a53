/*
 * Mutable holder for an animation's playback settings: frame count, fps, view and video sizes,
 * orientation, mix flag, alpha and rgb regions, alignment mode, and optional JSON and mask data.
 * Every field is public and is filled in from outside. The class itself only supplies defaults and
 * a readable summary.
 */
package com.tencent.qgame.animplayer;


import annotation.NonNull;
import annotation.Nullable;
import app.mask.MaskFrameData;

import org.json.JSONObject;

public final class AnimConfig {
    public int fps;
    public boolean isDefaultConfig;
    public boolean isMix;
    public int orien;
    public int totalFrames;
    public int videoHeight;
    public int videoWidth;
    public int width;
    public int height;

    /**
     * Both rectangles start as zero-sized at the origin rather than null, so reads before
     * assignment are safe unless a caller stores null.
     */
    @NonNull
    public PointRect alphaPointRect = new PointRect(0, 0, 0, 0);

    @NonNull
    public PointRect rgbPointRect = new PointRect(0, 0, 0, 0);

    public int alignMode = 1;

    @Nullable
    public JSONObject jsonConfig;

    @Nullable
    public MaskFrameData extraInfo;


    @Override
    @NonNull
    public final String toString() {
        // The version printed is always 2, and alignMode, jsonConfig and extraInfo are left out. A
        // fresh instance prints as AnimConfig(version=2, totalFrames=0, width=0, ..., isMix=false,
        // alphaPointRect=..., rgbPointRect=..., isDefaultConfig=false), with each rect shown
        // through PointRect.toString.
        StringBuilder stringBuilder = new StringBuilder("AnimConfig(version=2, totalFrames=");
        stringBuilder.append(this.totalFrames);
        stringBuilder.append(", width=");
        stringBuilder.append(this.width);
        stringBuilder.append(", height=");
        stringBuilder.append(this.height);
        stringBuilder.append(", videoWidth=");
        stringBuilder.append(this.videoWidth);
        stringBuilder.append(", videoHeight=");
        stringBuilder.append(this.videoHeight);
        stringBuilder.append(", orien=");
        stringBuilder.append(this.orien);
        stringBuilder.append(", fps=");
        stringBuilder.append(this.fps);
        stringBuilder.append(", isMix=");
        stringBuilder.append(this.isMix);
        stringBuilder.append(", alphaPointRect=");
        stringBuilder.append(this.alphaPointRect);
        stringBuilder.append(", rgbPointRect=");
        stringBuilder.append(this.rgbPointRect);
        stringBuilder.append(", isDefaultConfig=");
        return stringBuilder.append(this.isDefaultConfig).append(')').toString();
    }
}
