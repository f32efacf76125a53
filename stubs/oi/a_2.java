// Stand-in for the shrunk name oi.a_2 of the VP watch SDK (not available here): its debug log.
package oi;

public class a_2 {
    public static void d(String message) {
    }
}
