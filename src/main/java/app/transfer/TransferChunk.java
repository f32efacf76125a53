package app.transfer;

import packet.CommandRequest;

import app.annotation3.q_2;

/**
 * Holds exactly what was passed in: offset and length are never checked against buffer.
 */
public final class TransferChunk {

    @q_2
    public final CommandRequest buffer;

    public final int offset;

    public final int length;
    
    public TransferChunk(@q_2 CommandRequest buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
    }
}
