/*
 * Declares one operation that starts a DFU for a mode and type, returning a delayed Single.
 */
package com.pritezo.melritec.sdk.v2.dfu;

import io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable;

import annotations.NonNull;

public interface DfuStarter {
	@NonNull
	public SingleDelayWithCompletable startDfu(@NonNull FcDfuManager.DfuMode dfuMode, @NonNull FcDfuManager.DfuType dfuType);
}
