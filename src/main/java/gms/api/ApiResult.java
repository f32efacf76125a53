/*
 * Empty marker interface with a result type parameter R and the keep annotation.
 */
package gms.api;

import keep.KeepAnnotation;

@KeepAnnotation
public interface ApiResult<R> {}
