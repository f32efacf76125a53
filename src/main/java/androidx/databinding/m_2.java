package androidx.databinding;

/**
 * String concatenation shared by the binder mappers' error messages.
 */
public final class m_2 {
    private m_2() {
    }

    public static String a(String text, Object value) {
        return text + value;
    }
}
