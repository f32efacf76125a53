package com.transsion.iotcardsdk;

import android.os.RemoteException;

/**
 * Rethrows a RemoteException as an unchecked exception, so callers need no throws clause.
 */
public final class RemoteExceptionRethrower{

    public static void rethrowAsRuntime(RemoteException e){
        e.rethrowAsRuntimeException();
    }

}
