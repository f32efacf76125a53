package app.device

/**
 * The listener [SmGameFeature] hands the sensor-game client for the watch's G-sensor; the client
 * calls none of its members in any file.
 */
class GameSensorListener
