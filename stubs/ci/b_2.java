// Stand-in for the shrunk name ci.b_2 of the VP watch SDK (not available here): the JieLi authorisation state; b_3.a is
// the single instance and its flag a says whether the watch passed authorisation (with no watch, it never does).
package ci;

public class b_2 {
    public boolean a;

    public static final class b_3 {
        public static final b_2 a = new b_2();
    }
}
