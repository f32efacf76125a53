// Stand-in for com.evmero.protocol.listener.data.ISOSCallTimesListener of the watch vendor SDK (not available here):
// the watch's answers about how often an SOS call is repeated.
package com.evmero.protocol.listener.data;

import com.evmero.protocol.listener.base.IListener;

public interface ISOSCallTimesListener extends IListener {
    void onSOSCallTimesSettingSuccess(byte times);

    void onSOSCallTimesSettingFailed();

    void onSOSCallTimesReadSuccess(byte times, byte minTimes, byte maxTimes);

    void onSOSCallTimesReadFailed();
}
