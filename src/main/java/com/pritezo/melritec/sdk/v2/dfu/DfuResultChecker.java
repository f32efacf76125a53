/*
 * Checks a numeric result for RxJava mapping through the shared instance, passing 0 through and
 * throwing an FcDfuException mode error otherwise.
 */
package com.pritezo.melritec.sdk.v2.dfu;

import com.pritezo.melritec.sdk.exception.FcDfuException;

import io.reactivex.rxjava3.functions.Function;

public final class DfuResultChecker<T, R> implements Function {
	public static final DfuResultChecker instance = new DfuResultChecker();

	@Override
	public final Object apply(Object o) {
		// Input must be a Number or the cast throws; 1 gives code 2, any other non-zero value
		// gives Integer.MAX_VALUE.
		switch (((Number) o).intValue()) {
			case 0:
				return 0;
			case 1:
				throw FcDfuException.Companion.modeError(2, null);
			default:
				throw FcDfuException.Companion.modeError(Integer.MAX_VALUE, null);
		}
	}
}
