package app.device

/** A part of the connector that lives as long as the connector and follows its link (the Ali agent). */
interface DeviceLifecycle
