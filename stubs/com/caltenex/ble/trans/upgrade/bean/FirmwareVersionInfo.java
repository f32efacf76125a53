// Stand-in for com.caltenex.ble.trans.upgrade.bean.FirmwareVersionInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.trans.upgrade.bean;

public class FirmwareVersionInfo {
}
