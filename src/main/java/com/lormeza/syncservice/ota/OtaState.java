package com.lormeza.syncservice.ota;

/**
 * Represents the possible states of the OTA update process.
 */
public enum OtaState {
    STATE_UNKNOWN,
    STATE_IDLE,
    STATE_PREPARING,
    STATE_PREPARED,
    STATE_TRANSFERRING,
    STATE_TRANSFERRED,
    STATE_START,
    STATE_COMPLETE
}
