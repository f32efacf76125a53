package com.bumptech.glide.load.data.mediastore;

/**
 * The character test that HexUtil strips text with: the halves of a surrogate pair (emoji and
 * other characters beyond the basic plane) are flagged.
 */
public final class SurrogateCharFilter {
    public static SurrogateCharFilter instance;

    public static boolean isSurrogate(char c) {
        return Character.isSurrogate(c);
    }
}
