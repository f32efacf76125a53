/*
 * Returns a new StringBuilder holding prefix, the long value in decimal, then suffix, ready for
 * further appends.
 */
package app.provider2;

public final class LongMessageBuilder {
    public static StringBuilder buildLongMessage(String prefix, long value, String suffix) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder;
    }
}
