/*
 * Argument checks that throw with a message naming the bad value.
 */
package ble.parser;

public final class Checks {
    /**
     * Throws IllegalArgumentException for negative values with a message such as "count cannot be
     * negative but was: -3"; zero passes.
     */
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            String builder = new StringBuilder(40 + name.length())
                    .append(name)
                    .append(" cannot be negative but was: ")
                    .append(value)
                    .toString();
            throw new IllegalArgumentException(builder);
        }
    }

    /**
     * Throws NullPointerException if either side is null. The key is checked first, so a pair with
     * both sides null reports the null key. The StringBuilder sizes only presize the buffer.
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            String s = String.valueOf(value);
            throw new NullPointerException(new StringBuilder(24 + s.length())
                    .append("null key in entry: null=")
                    .append(s)
                    .toString());
        } else if (value == null) {
            String s = String.valueOf(key);
            throw new NullPointerException(new StringBuilder(26 + s.length())
                    .append("null value in entry: ")
                    .append(s)
                    .append("=null")
                    .toString());
        }
    }
}
