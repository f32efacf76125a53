/*
 * Pairs an id with a position index, both plain ints set by callers, and prints them for logging.
 */
package device.model;

public final class Sorting
{
    public int id;
    public int index;

    public Sorting() {
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("Sorting{id=").append(id).append(", index=").append(index).append('}').toString();
    }
}
