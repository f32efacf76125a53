package androidx.databinding;

/**
 * String concatenation shared by the binder mappers' error messages.
 */
public final class MapperMessage {
    private MapperMessage() {
    }

    public static String join(String text, Object value) {
        return text + value;
    }
}
