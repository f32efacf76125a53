/*
 * Declares one operation that builds a DFU transfer as a Single from a mode, a type, a Uri and a
 * flag byte.
 */
package com.pritezo.melritec.sdk.v2.dfu;

import android.net.Uri;

import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

import annotations.NonNull;

public interface DfuTransferFactory {
	@NonNull
	public SingleCreate createTransfer(@NonNull FcDfuManager.DfuMode dfuMode, @NonNull FcDfuManager.DfuType dfuType, @NonNull Uri uri, byte flag);
}
