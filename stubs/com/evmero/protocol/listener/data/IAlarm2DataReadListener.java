// Stand-in for com.evmero.protocol.listener.data.IAlarm2DataReadListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IAlarm2DataReadListener extends com.evmero.protocol.listener.base.IListener {
    /** A one-off alarm whose time has passed was switched off (name chosen here). */
    void onAlarmExpired(com.evmero.protocol.model.settings.Alarm2Setting setting);

}
