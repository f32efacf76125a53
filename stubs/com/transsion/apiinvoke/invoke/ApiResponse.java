// Stands in for the OS oxygen-bus invoke library's ApiResponse (the phone maker's service library, not to be had).
package com.transsion.apiinvoke.invoke;

public final class ApiResponse {
    public final int resultCode;
    public final String errorMsg;
    private final TypeValuePair resultData;

    public ApiResponse(int resultCode, String errorMsg, TypeValuePair resultData) {
        this.resultCode = resultCode;
        this.errorMsg = errorMsg;
        this.resultData = resultData;
    }

    public TypeValuePair getResultData() {
        return resultData;
    }
}
