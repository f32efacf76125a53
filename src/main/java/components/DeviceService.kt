package components

/** The SDK core's second service; FcCore only builds it on first read. */
class DeviceService
