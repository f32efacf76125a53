// Stand-in for com.caltenex.ble.conn.type.CRPTempTimeType of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.type;

public class CRPTempTimeType {
}
