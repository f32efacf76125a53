/*
 * Has the same bodies as EmptyResponseObserver: onNext only casts its value to Empty, throwing
 * ClassCastException for any other type, while a and onCompleted do nothing.
 */
package com.transsion.iotcardsdk;

import com.transsion.iotservice.iotcard.proto.Empty;

import io.grpc.StatusRuntimeException;
import io.grpc.stub.j_2;

import app.annotation3.Nullable2;

public final class EmptyResponseStreamObserver implements j_2 {

    @Override
    public final void onNext(Object value) {
        Empty empty = (Empty)value;
    }

    @Override
    public final void a(@Nullable2 StatusRuntimeException e) {
    }

    @Override
    public final void onCompleted() {
    }
}
