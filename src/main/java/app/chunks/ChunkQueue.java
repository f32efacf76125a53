/*
 * Holds chunks in a public linked list that callers mutate directly.
 */
package app.chunks;

import java.util.LinkedList;

public final class ChunkQueue {

    public final LinkedList<Chunk> chunks = new LinkedList<>();

}
