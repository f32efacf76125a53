/*
 * Single-method callback that hands a FactoryDeviceInfoBean to the implementer and declares
 * nothing else.
 */
package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.beans.factory.FactoryDeviceInfoBean;

public interface OnWizFactoryTestListener {

    /**
     * Return the factory device info.
     */
    void onGetDeviceInfo(FactoryDeviceInfoBean info);
}
