package auth;

/**
 * Starts a StringBuilder with two pieces of text.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
