/*
 * Chains the five arguments into a new StringBuilder, so ("a", 1, "b", 2, "c") gives "a1b2c".
 */
package app.provider2;

public final class StringBuilderUtils {
    public static java.lang.StringBuilder buildString(String prefix, int value1, String suffix, int value2, String type) {
        return new java.lang.StringBuilder(prefix).append(value1).append(suffix).append(value2).append(type);
    }
}
