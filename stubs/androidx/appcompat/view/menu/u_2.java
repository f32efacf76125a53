// Stand-in for a shrinker-made string helper that happens to sit under an AppCompat package name
// (androidx.appcompat.view.menu.u_2): its b joins a text and a number.
package androidx.appcompat.view.menu;

public final class u_2 {
    private u_2() {
    }

    /** The text followed by the number (its callers write a zero-padded or plain number). */
    public static String b(String text, int number) {
        return text + number;
    }
}
