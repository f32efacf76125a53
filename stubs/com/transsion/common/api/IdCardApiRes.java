// Stand-in for the Palm ID sign-in SDK's ID-card API result body (an outside sign-in service, not
// available here; the app's code names it in com.transsion.common.api).
package com.transsion.common.api;

public final class IdCardApiRes {
    private final String result;

    public IdCardApiRes(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
