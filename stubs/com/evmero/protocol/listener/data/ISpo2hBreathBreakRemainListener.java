// Stand-in for com.evmero.protocol.listener.data.ISpo2hBreathBreakRemainListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface ISpo2hBreathBreakRemainListener {

}
