// Stand-in for com.evmero.protocol.model.datas.SleepPrecisionData of the watch vendor SDK (not available here): the
// precise sleep record, a SleepData as its callers read it.
package com.evmero.protocol.model.datas;

public class SleepPrecisionData extends SleepData {
}
