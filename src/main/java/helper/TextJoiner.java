package helper;

/**
 * Joins two pieces of text.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
