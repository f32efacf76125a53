// Stand-in for a shrunk name that the first commit uses for AndroidX's bundleOf (androidx.core.os):
// hands on to the library; its b joins a text and a number, for HexUtil.
package androidx.appcompat.view.menu;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class u_2 {
    private u_2() {
    }

    /** A Bundle holding the one value. */
    public static Bundle a(String key, Object value) {
        return BundleKt.bundleOf(new Pair<>(key, value));
    }

    /** The text followed by the number (its one caller, HexUtil, writes a digit). */
    public static String b(String text, int number) {
        return text + number;
    }
}
