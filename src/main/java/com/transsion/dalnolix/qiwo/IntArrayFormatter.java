package com.transsion.dalnolix.qiwo;

import java.util.Arrays;

import ry.e_2;

public final class IntArrayFormatter implements e_2 {
    /**
     * A null array appends "null". For example, {1, 2} with suffix ";" appends "[1, 2];".
     */
    public static void appendIntArray(int[] values, StringBuilder builder, String suffix) {
        builder.append(Arrays.toString(values));
        builder.append(suffix);
    }

    @Override
    public final void b(ry.c_2 emitter) {
        DeviceSDKProxy.runCompletableTask(emitter);
    }
}
