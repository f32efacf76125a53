package app.protocol;

import app.annotation3.q_2;

public interface ProtocolChannel {

    /**
     * Implementations may throw any exception, so callers must catch or propagate it.
     */
    void send(@q_2 byte[] data) throws Exception;

    @q_2
    io.reactivex.rxjava3.core.Completable decode(@q_2 byte[] rawData);
    
}
