// Stand-in for a shrinker-made string helper that happens to sit under an AppCompat package name
// (shrunk name u_2): join gives a text followed by a number.
package androidx.appcompat.view.menu;

public final class TextAndNumber {
    private TextAndNumber() {
    }

    /** The text followed by the number (its callers write a zero-padded or plain number). */
    public static String join(String text, int number) {
        return text + number;
    }
}
