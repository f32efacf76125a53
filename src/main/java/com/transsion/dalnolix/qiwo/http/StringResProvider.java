package com.transsion.dalnolix.qiwo.http;

import z0.p0_2;

/**
 * SDKInvokeException implements this and returns 1 regardless of its code.
 */
public interface StringResProvider {

    @p0_2
    Integer getStringRes();
}
