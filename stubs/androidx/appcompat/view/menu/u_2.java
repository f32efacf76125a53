// Stand-in for a shrunk name that the first commit uses for AndroidX's bundleOf (androidx.core.os):
// hands on to the library.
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
}
