package com.transsion.iotcardsdk;

import android.os.IInterface;

/**
 * Extends IInterface without adding methods, so implementers only need asBinder.
 */
public interface IotCardServiceMarker extends IInterface {
}
