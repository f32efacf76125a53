package app.device

/** Logs the bond, pairing and ACL broadcasts that BondProfileHelper registers it for, under the helper's tag. */
class BondEventReceiver(helper: BondProfileHelper) : BluetoothEnableCallback(helper.logTag)
