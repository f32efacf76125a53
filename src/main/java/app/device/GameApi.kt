package app.device

/** The sensor-game feature as the connector holds it; it declares no members. */
interface GameApi
