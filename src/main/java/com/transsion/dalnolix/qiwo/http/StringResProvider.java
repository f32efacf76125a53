/*
 * Lets an object expose an Integer string resource, which may be null.
 */
package com.transsion.dalnolix.qiwo.http;

import androidx.annotation.Nullable;

public interface StringResProvider {

    @Nullable
    Integer getStringRes();
}
