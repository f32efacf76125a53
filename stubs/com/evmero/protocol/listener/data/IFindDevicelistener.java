// Stand-in for com.evmero.protocol.listener.data.IFindDevicelistener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IFindDevicelistener {
    void findedDevice();
    void findingDevice();
    void unFindDevice();
    void unSupportFindDeviceByPhone();
}
