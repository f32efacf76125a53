// Stand-in for the Palm ID sign-in SDK's ID-card profile API (an outside sign-in service, not
// available here; the app's code names it in com.transsion.common.api). Every call answers as a
// request that reached no server.
package com.transsion.common.api;

import android.content.Context;

import java.util.List;

public final class IdCardApi {
    private IdCardApi() {
    }

    public static Object getCertain(Context context, List<String> fields, String openId) {
        return ApiResponse.noServer();
    }

    public static Object setBirthday(Context context, String birthday, String openId) {
        return ApiResponse.noServer();
    }

    public static Object setGender(Context context, int gender, String openId) {
        return ApiResponse.noServer();
    }
}
