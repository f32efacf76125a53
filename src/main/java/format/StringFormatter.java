package format;

/**
 * Ends a toString() builder: appends the last value and the closing character, returns the text.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String append(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return append(builder, value, end);
    }

    public static String appendValueAndChar(StringBuilder builder, Object value, char end) {
        return append(builder, value, end);
    }

    public static String finishWith(StringBuilder builder, Object value, char end) {
        return append(builder, value, end);
    }

    public static String format(StringBuilder builder, Object value, char end) {
        return append(builder, value, end);
    }
}
