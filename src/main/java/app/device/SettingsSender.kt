package app.device

/** What sends the watch's settings; DeviceCommander is one (its callers name no member of it). */
interface SettingsSender
