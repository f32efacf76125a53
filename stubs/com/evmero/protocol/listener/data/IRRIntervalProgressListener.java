// Stand-in for com.evmero.protocol.listener.data.IRRIntervalProgressListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IRRIntervalProgressListener extends com.evmero.protocol.listener.base.IListener {
    void onReadRRIntervalProgress(int blockNumber, int total, com.evmero.protocol.model.datas.RRIntervalData block);

    void onReadRRIntervalComplete(com.evmero.protocol.model.DayState dayState, java.util.List<com.evmero.protocol.model.datas.RRIntervalData> blocks);
}
