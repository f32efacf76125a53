// Stand-in for the shrunk name hi.c_2 of the VP watch SDK (not available here): its file logger's settings (the log
// directory, three file paths, the enabled flag and the writer thread); b_2.a is the single instance.
package hi;

public class c_2 {
    public String a_5;
    public String b;
    public String c;
    public String d;
    public boolean e;
    public hi.b_2 f;

    public static final class b_2 {
        public static final c_2 a = new c_2();
    }
}
