// Stand-in for com.caltenex.ble.trans.tp.a_2 of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.trans.tp;

public class a_2 {
}
