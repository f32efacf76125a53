/*
 * Holds one constant, set to 0 by the static initializer.
 */
package app.toast;

import java.util.HashMap;
import java.util.HashSet;

public final class ToastDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new HashMap<>();
        new HashSet<>(0);
    }
}
