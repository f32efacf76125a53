package app.device

/**
 * The connector's config API (its `config`); no file calls a member of it.
 */
interface DeviceConfig
