// Stand-in for com.evmero.protocol.listener.base.IListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.base;

public interface IListener {
    void deviceFindingCYPhone();
    void findPhone();
}
