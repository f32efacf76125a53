/*
 * Holds one static method that takes no arguments and does nothing.
 */
package com.transsion.module.health.viewmodel;

public final class PlaceholderUtils {

    public static void doNothing() {
        // Intentionally empty method
    }
}
