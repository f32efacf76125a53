// Stand-in for com.transsion.palmsdk.data.VelbeLorResult of the Palm ID sign-in SDK (an outside
// sign-in service, not available here): the result of a sign-in.
package com.transsion.palmsdk.data;

public class VelbeLorResult {
    public String openid;
    public String accessToken;
    public String profile;

    public VelbeLorResult(String accessToken, String profile) {
        this.accessToken = accessToken;
        this.profile = profile;
    }

    @Override
    public String toString() {
        return "VelbeLorResult{openid=" + openid + "}";
    }
}
