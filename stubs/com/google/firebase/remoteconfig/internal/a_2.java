// Stand-in for Firebase Remote Config's fetch handler under its shrunk name (com.google.firebase.remoteconfig.internal.a_2,
// not served); a_3 is the fetch response that the app's merged DeviceSdkTaskListener receives and does not read.
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    public static class a_3 {
    }
}
