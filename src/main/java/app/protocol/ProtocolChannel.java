/*
 * Declares a channel that sends byte arrays and decodes raw bytes into a Completable.
 */
package app.protocol;

import org.jetbrains.annotations.NotNull;

public interface ProtocolChannel {

    void send(@NotNull byte[] data) throws Exception;

    @NotNull
    io.reactivex.rxjava3.core.Completable decode(@NotNull byte[] rawData);
    
}
