// Stand-in for the Realtek DFU SDK's GATT update adapter (com.realsil.sdk.dfu, not served): one
// adapter for the process, as the SDK keeps it. See DfuAdapter.
package com.realsil.sdk.dfu.utils;

import android.content.Context;

public class GattDfuAdapter extends DfuAdapter {
    private static GattDfuAdapter instance;

    public static synchronized GattDfuAdapter getInstance(Context context) {
        if (instance == null) {
            instance = new GattDfuAdapter();
        }
        return instance;
    }
}
