/*
 * Contract for starting a guide on an activity, reporting a boolean outcome to a callback.
 */
package com.transsion.spi.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.activity.ComponentActivity;

public interface FirstUseSpi {
    void startGuide(ComponentActivity activity, Function1<? super Boolean, Unit> check);
}
