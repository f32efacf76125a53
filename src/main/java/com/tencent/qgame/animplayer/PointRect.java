/*
 * Immutable rectangle made of an origin point and a size, compared by value. equals, hashCode and
 * toString all use the four fields in the same order (x, y, width, height), so two rectangles that
 * are equal also hash alike. That makes them usable as map keys.
 */
package com.tencent.qgame.animplayer;


import annotation.NonNull;
import annotation.Nullable;

import format.StringFormatter;

public final class PointRect {
    public final int pointX;
    public final int pointY;
    public final int width;
    public final int height;

    public PointRect(int pointX, int pointY, int width, int height) {
        this.pointX = pointX;
        this.pointY = pointY;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof PointRect)) {
            return false;
        }
        if(this.pointX != ((PointRect)other).pointX) {
            return false;
        }
        if(this.pointY != ((PointRect)other).pointY) {
            return false;
        }
        if(this.width != ((PointRect)other).width) {
            return false;
        }
        return this.height == ((PointRect)other).height ? true : false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in with the multiplier 31, and overflow wraps silently. For (1, 2, 3,
        // 4) the result is ((1*31+2)*31+3)*31+4 = 31810.
        int result = Integer.hashCode(this.pointX) * 31;
        int withY = (result + Integer.hashCode(this.pointY)) * 31;
        int withWidth = (withY + Integer.hashCode(this.width)) * 31;
        return Integer.hashCode(this.height) + withWidth;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("PointRect(x=");
        stringBuilder.append(this.pointX);
        stringBuilder.append(", y=");
        stringBuilder.append(this.pointY);
        stringBuilder.append(", w=");
        stringBuilder.append(this.width);
        stringBuilder.append(", h=");
        // The builder now holds text such as PointRect(x=1, y=2, w=3, h= and is passed to
        // StringFormatter.finishWith together with the height and ')' to finish the string.
        return StringFormatter.finishWith(stringBuilder, this.height, ')');
    }
}
