// Stands in for the OS oxygen-bus invoke library's ApiCallback (the phone maker's service library, not to be had).
package com.transsion.apiinvoke.invoke.api;

import com.transsion.apiinvoke.invoke.ApiResponse;

public interface ApiCallback {
    void response(ApiResponse response);
}
