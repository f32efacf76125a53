package com.google.android.gms.internal.clearcut;

import android.os.Bundle;

/**
 * Shared small helpers: a one-entry Bundle, one step of a message hashCode, and the end of a
 * toString() builder.
 */
public final class BundleHashHelpers {
    private BundleHashHelpers() {
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** ((hash + value.hashCode()) * fieldMultiplier + nextFieldNumber) * valueMultiplier. */
    public static int hashStep(int hash, Object value, int fieldMultiplier, int nextFieldNumber, int valueMultiplier) {
        return ((hash + (value == null ? 0 : value.hashCode())) * fieldMultiplier + nextFieldNumber) * valueMultiplier;
    }

    public static String finishToString(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
