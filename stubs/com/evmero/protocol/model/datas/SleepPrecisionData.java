// Stand-in for com.evmero.protocol.model.datas.SleepPrecisionData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class SleepPrecisionData {
}
