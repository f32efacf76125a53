package app.device

/**
 * One record that the app's GPS hot-start provider ([RecordSource]) hands the SDK; no file reads a
 * field of it.
 */
class DeviceRecord
