/*
 * Holds a chunk's index and byte data, fixed at construction.
 */
package app.chunks;

public final class Chunk {

    public final int index;

    public final byte[] data;

    public Chunk(int index, byte[] data) {

        this.index = index;

        this.data = data;

    }

}
