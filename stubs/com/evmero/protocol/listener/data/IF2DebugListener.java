// Stand-in for com.evmero.protocol.listener.data.IF2DebugListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IF2DebugListener {
    void onIF2DebugStatusChanged(boolean p0, com.evmero.protocol.model.enums.DebugCmd p1);
}
