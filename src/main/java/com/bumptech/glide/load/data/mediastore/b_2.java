package com.bumptech.glide.load.data.mediastore;

/**
 * The character test that HexUtil strips text with: the halves of a surrogate pair (emoji and
 * other characters beyond the basic plane) are flagged.
 */
public final class b_2 {
    public static b_2 b;

    public static boolean b(char c) {
        return Character.isSurrogate(c);
    }
}
