/*
 * Wraps a TranActivityTaskManager transaction callback in a type that implements the Aosp
 * extension callback interface. The wrapped callback is stored in a final field.
 */
package com.transsion.hubsdk.aosp.app;

import com.transsion.hubsdk.api.app.TranActivityTaskManager;

public final class WindowTransactionCallbackAdapter implements TranAospActivityTaskManagerExt.TranWindowContainerTransactionCallback {
    public final TranActivityTaskManager.TranWindowContainerTransactionCallback callback;

    public WindowTransactionCallbackAdapter(TranActivityTaskManager.TranWindowContainerTransactionCallback callback) {
        this.callback = callback;
    }
}
