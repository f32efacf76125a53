// Stand-in for com.evmero.protocol.listener.data.ICameraDataListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface ICameraDataListener {
    void OnCameraDataChange(com.evmero.protocol.model.enums.ECameraStatus status);
}
