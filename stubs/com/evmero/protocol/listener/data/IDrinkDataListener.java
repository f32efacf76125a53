// Stand-in for com.evmero.protocol.listener.data.IDrinkDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IDrinkDataListener extends com.evmero.protocol.listener.base.IListener {
    void onDrinkDataChange(byte p0, com.evmero.protocol.model.datas.DrinkData p1);
    void onReadDrinkComplete();
}
