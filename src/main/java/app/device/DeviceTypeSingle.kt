package app.device

/**
 * The device-info fetcher's feature type; it declares no members. (The classes of this name in
 * `device` and `app.ble.codec` are final classes of the widget library and the ECG reader.)
 */
interface DeviceTypeSingle
