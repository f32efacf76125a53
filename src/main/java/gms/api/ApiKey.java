/*
 * Identifies an API client by its API, options and client tag, so keys can be hashed and compared.
 * The hash is computed once in the constructor from the three final fields, so it stays valid.
 * equals checks the same three fields pairwise through n_2.a, which keeps it consistent with
 * hashCode.
 */
package gms.api;

import java.util.Arrays;

import keep.KeepAnnotation;

import annotations.Nullable;

@KeepAnnotation
public final class ApiKey<O extends com.google.android.gms.common.api.a_2.d_2> {

    public final com.google.android.gms.common.api.a_2 api;
    public final int hashValue;

    @Nullable
    public final com.google.android.gms.common.api.a_2.d_2 options;
    @Nullable
    public final String clientTag;

    public ApiKey(com.google.android.gms.common.api.a_2 api,
            @Nullable com.google.android.gms.common.api.a_2.d_2 options, @Nullable String clientTag) {
        this.api = api;
        this.options = options;
        this.clientTag = clientTag;

        // Arrays.hashCode accepts null entries, so a null options or clientTag still yields a
        // hash.
        this.hashValue = Arrays.hashCode(
                new Object[]{api, options, clientTag});
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // The type argument is erased, so keys that differ only in O are compared by their fields
        // alone.
        if (!(obj instanceof  ApiKey)) {
            return false;
        }

        ApiKey<?> apiKey = (ApiKey<?>) obj;
        return com.google.android.gms.common.internal.n_2.a(this.api, apiKey.api)
                && com.google.android.gms.common.internal.n_2.a(this.options, apiKey.options)
                && com.google.android.gms.common.internal.n_2.a(this.clientTag, apiKey.clientTag);
    }

    @Override
    public final int hashCode() {
        return this.hashValue;
    }
}
