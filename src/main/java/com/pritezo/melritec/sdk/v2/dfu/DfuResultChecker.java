package com.pritezo.melritec.sdk.v2.dfu;

import com.pritezo.melritec.sdk.exception.FcDfuException;

import functions.Function;

public final class DfuResultChecker<T, R> implements Function {
	public static final DfuResultChecker instance = new DfuResultChecker();

	@Override
	public final Object apply(Object o) {
		switch (((Number) o).intValue()) {
			case 0:
				return 0;
			case 1:
				throw FcDfuException.Companion.modeError(FcDfuException.Companion, 2, null, 6);
			default:
				throw FcDfuException.Companion.modeError(FcDfuException.Companion, Integer.MAX_VALUE, null, 6);
		}
	}
}
