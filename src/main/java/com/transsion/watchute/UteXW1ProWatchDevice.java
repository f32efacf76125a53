/*
 * Describes one watch model on top of UteWatchDevice. It reports a non-circular dial, a fixed
 * product id, a display name and a brand name, and turns off the bright-light subtitle.
 */
package com.transsion.watchute;

import core.KotlinMetadata;

import app.annotation3.NonNull2;

@KotlinMetadata
public final class UteXW1ProWatchDevice extends UteWatchDevice {
    @Override
    public boolean isCircleDial() {
        return false;
    }

    @Override
    @NonNull2
    public String getPid() {
        return "0x000000040e0310100b";
    }

    @Override
    @NonNull2
    public String getDeviceName() {
        return "Acme Watch Pro";
    }

    @Override
    public int getDeviceSportFunctions() {
        // Adds bits 512 and 1024 to the base sport-function mask. Bitwise OR keeps any bits the
        // base already set, so a bit that is already set is not changed.
        return getMSportFunctions() | 512 | 1024;
    }

    @Override
    public boolean isDisplayBrightLightSubTitle() {
        return false;
    }

    @Override
    @NonNull2
    public String getBrandName() {
        return "acme";
    }
}
