/*
 * Pairs a Completable source, whose subscribe passes the emitter to DeviceSDKProxy.runBindAndPair,
 * with two static map-building helpers; reply ignores its value.
 */
package com.transsion.dalnolix.qiwo;

import io.flutter.embedding.android.KeyboardMap$1;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.HashMap;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class DeviceMapCallback implements CompletableOnSubscribe, GeneratedCameraXLibrary.m0_2.a_2 {

    public DeviceMapCallback() {
    }

    /**
     * Boxes value, stores it under key in the given map and returns result unchanged, dropping
     * whatever earlier mapping put hands back.
     */
    public static Long putAndReturn(long value, KeyboardMap$1 keyboardMap$1, Long key, long result) {
        keyboardMap$1.put(key, value);
        return result;
    }

    /**
     * Each call builds a new mutable map holding just this one entry.
     */
    public static HashMap singletonHashMap(String key, String value) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(key, value);
        return hashMap;
    }

    @Override
    public void subscribe(CompletableEmitter completableEmitter) {
        DeviceSDKProxy.runBindAndPair(completableEmitter);
    }

    @Override
    public void reply(Object var) {
    }
}
