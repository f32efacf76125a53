package com.transsion.hubsdk.interfaces.hardware.face;

/**
 * The face-hardware calls that the Thub and AOSP managers both give.
 */
public interface ITranFaceManagerAdapter {
    boolean isHardwareDetected();
}
