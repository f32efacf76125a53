/*
 * Immutable width-and-height pair with value equality. Two instances of the same size compare
 * equal and produce the same hash.
 */
package com.tencent.qgame.animplayer;

import annotation.NonNull;
import annotation.Nullable;

import format.StringFormatter;

public final class RefVec2 {
    public final int width;
    public final int height;

    public RefVec2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RefVec2)) {
            return false;
        }
        if(this.width != ((RefVec2)other).width) {
            return false;
        }
        return this.height == ((RefVec2)other).height ? true : false;
    }

    @Override
    public int hashCode() {
        // 0x1F is 31, so a 2-by-3 value hashes to 2*31+3 = 65. Overflow wraps without error.
        return Integer.hashCode(this.width) * 0x1F + Integer.hashCode(this.height);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("RefVec2(w=");
        stringBuilder.append(this.width);
        stringBuilder.append(", h=");
        // The text built so far, such as RefVec2(w=2, h=, goes to StringFormatter.finishWith
        // together with the height and ')' to complete it.
        return StringFormatter.finishWith(stringBuilder, this.height, ')');
    }
}
