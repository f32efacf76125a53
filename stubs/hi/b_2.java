// Stand-in for the shrunk name hi.b_2 of the VP watch SDK (not available here): the log writer thread; it writes nothing.
package hi;

public class b_2 extends Thread {
    @Override
    public void run() {
    }
}
