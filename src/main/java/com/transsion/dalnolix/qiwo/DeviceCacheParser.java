/*
 * Implements three interfaces: a and reply do nothing, and apply turns a JSONObject into the
 * result of DeviceCacheUtils.fromJsonObjectSedentary.
 */
package com.transsion.dalnolix.qiwo;

import com.transsion.dalnolix.qiwo.util.DeviceCacheUtils;

import io.flutter.plugins.camerax.q0_2;
import io.flutter.plugins.camerax.r0_2;

import org.json.JSONObject;

public final class DeviceCacheParser implements DeviceCacheUtils.Function, r0_2, q0_2 {
    @Override
    public final void a() {
    }

    @Override
    public final Object apply(Object json) {
        // Input of any other type throws ClassCastException.
        return DeviceCacheUtils.fromJsonObjectSedentary((JSONObject) json);
    }

    @Override
    public final void reply(Object obj) {
    }
}
