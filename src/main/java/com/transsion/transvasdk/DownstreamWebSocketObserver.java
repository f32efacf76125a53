package com.transsion.transvasdk;

import okio.ByteString;

/**
 * Receives what a server sends on a web socket, and the errors of the socket.
 */
public interface DownstreamWebSocketObserver {
    void onData(ByteString bytes);

    void onData(String text);

    void onError(int errorCode);
}
