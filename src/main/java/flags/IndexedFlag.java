/*
 * Pairs a fixed slot number with a mutable enabled flag, which starts false.
 */
package flags;

public final class IndexedFlag {

    public final int slot;

    public boolean enabled;

    public IndexedFlag(final int slot) {
        this.slot = slot;
    }
}
