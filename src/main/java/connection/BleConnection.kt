package connection

/** A BLE session with a peer; the harness only holds one (nothing in the program opens it). */
interface BleConnection
