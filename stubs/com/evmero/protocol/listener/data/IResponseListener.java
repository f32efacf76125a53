// Stand-in for com.evmero.protocol.listener.data.IResponseListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IResponseListener {
    void response(int state);
}
