/*
 * Joins prefix, the int value, connector, suffix and tail in that order into a new StringBuilder
 * that callers may keep appending to.
 */
package app.provider2;

public final class MessageBuilder {
    public static StringBuilder buildIntMessage(String prefix, int value, String connector, String suffix, String tail) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(value);
        stringBuilder.append(connector);
        stringBuilder.append(suffix);
        stringBuilder.append(tail);
        return stringBuilder;
    }
}
