// Stand-in for com.google.android.gms.auth.api.phone.SmsRetriever of Play services' SMS retriever
// (play-services-auth-api-phone, not served on Maven Central): hands out its client.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {
    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }
}
