// Stand-in for the Palm ID sign-in SDK's profile field names (an outside sign-in service, not
// available here; the app's code names it in com.transsion.common.api).
package com.transsion.common.api;

public final class IdProfileInfo {
    public static final String NICK_NAME = "nickname";
    public static final String HEAD_ID = "avatar";

    private IdProfileInfo() {
    }
}
