package com.google.android.gms.maps.model;

/**
 * The watch's function-support bits, six groups of them (d to i). Nothing sets them while no
 * watch has reported its functions, so every function reads as unsupported.
 */
public final class FunctionSupportBits {
    public static int d, e, f, g, h, i;

    private FunctionSupportBits() {
    }

    public static boolean d(int bit) {
        return (d & bit) != 0;
    }

    public static boolean e(int bit) {
        return (e & bit) != 0;
    }

    public static boolean f(int bit) {
        return (f & bit) != 0;
    }

    public static boolean g(int bit) {
        return (g & bit) != 0;
    }

    public static boolean h(int bit) {
        return (h & bit) != 0;
    }

    public static boolean i(int bit) {
        return (i & bit) != 0;
    }
}
