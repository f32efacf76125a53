package com.transsion.hubsdk.aosp.os;

import android.os.Bundle;

/** The result callback of the SDK's remote calls: a Bundle on success, null on failure, as the platform's RemoteCallback gives it. */
public class TranAospRemoteCallbackExt {
    public interface ITranRemoteCallback {
        void onResult(Bundle result);
    }
}
