// Stand-in for com.inuker.bluetooth.library.connect.options.BleConnectOptions of the BLE library under the watch
// vendor SDK (not available here): connect retries and timeouts, under the shrunk builder fields the code sets.
package com.inuker.bluetooth.library.connect.options;

public class BleConnectOptions {
    public final int connectRetry;
    public final int serviceDiscoverRetry;
    public final int connectTimeout;
    public final int serviceDiscoverTimeout;

    public BleConnectOptions(Builder builder) {
        connectRetry = builder.a;
        serviceDiscoverRetry = builder.b;
        connectTimeout = builder.c;
        serviceDiscoverTimeout = builder.d;
    }

    public static class Builder {
        /** Connect retries. */
        public int a;
        /** Service discovery retries. */
        public int b;
        /** Connect timeout, ms. */
        public int c;
        /** Service discovery timeout, ms. */
        public int d;
    }
}
