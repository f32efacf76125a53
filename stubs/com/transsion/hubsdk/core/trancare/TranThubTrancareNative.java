// Stand-in for the phone maker's OS care service client behind the hub SDK
// (com.transsion.hubsdk.core.trancare.TranThubTrancareNative): no such OS service runs on this host, so a call
// reaches nothing and gives no result.
package com.transsion.hubsdk.core.trancare;

public final class TranThubTrancareNative {
    private TranThubTrancareNative() {}

    public static Object e(String first, String second) {
        return null;
    }
}
