/*
 * Pairs a CommandRequest with an offset and length in final fields; the constructor stores all
 * three without checking that they are in range.
 */
package app.transfer;

import packet.CommandRequest;

import org.jetbrains.annotations.NotNull;

public final class TransferChunk {

    @NotNull
    public final CommandRequest buffer;

    public final int offset;

    public final int length;
    
    public TransferChunk(@NotNull CommandRequest buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
    }
}
