/*
 * Single parameterless callback, so any context must be kept by the implementer.
 */
package com.lormeza.syncservice.sdk.interfaces;

public interface OnWizWatchDogTrigger {
    void onWatchDogTrigger();
}
