package util;

/**
 * Two values handed back together: what was read (value) and where reading goes on (next).
 */
public final class Pair2 {
    public final Object value;
    public final Object next;

    public Pair2(Object value, Object next) {
        this.value = value;
        this.next = next;
    }
}
