// Stand-in for com.evmero.protocol.listener.data.IAlarm2DataReadListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IAlarm2DataReadListener {

}
