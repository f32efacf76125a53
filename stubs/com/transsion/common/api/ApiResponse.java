// Stand-in for the Palm ID sign-in SDK's ID-card API response (an outside sign-in service, not
// available here; the app's code names it in com.transsion.common.api).
package com.transsion.common.api;

public final class ApiResponse {
    private final boolean success;
    private final int errorCode;
    private final Object data;

    public ApiResponse(boolean success, int errorCode, Object data) {
        this.success = success;
        this.errorCode = errorCode;
        this.data = data;
    }

    static ApiResponse noServer() {
        return new ApiResponse(false, 40103, null);
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object getData() {
        return data;
    }
}
