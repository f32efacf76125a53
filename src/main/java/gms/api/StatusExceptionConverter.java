/*
 * Implements StatusConverter by returning the ApiException that b_2.a produces for the given
 * Status.
 */
package gms.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import keep.KeepAnnotation;

import annotations.NonNull;

@KeepAnnotation
public final class StatusExceptionConverter implements StatusConverter {
  @Override
  @NonNull
  public final ApiException toApiException(@NonNull Status status) {
    return com.google.android.gms.common.internal.b_2.a(status);
  }
}
