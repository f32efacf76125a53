/*
 * Returns one constant, near the smallest int, whatever arguments it gets.
 */
package com.transsion.module.sport.view;

public final class FloatMinLimitProvider implements v9.e_2 {

    @Override
    public final float a(y9.f_2 dataSet, x9.g_2 provider) {
        return -2.1474836E9f;
    }

}
