// Stand-in for com.evmero.protocol.listener.data.IGpsLatLonDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IGpsLatLonDataListener extends com.evmero.protocol.listener.base.IListener {
    void onGpsLatLonDataChange(com.evmero.protocol.model.datas.GpsLatlonData data);
}
