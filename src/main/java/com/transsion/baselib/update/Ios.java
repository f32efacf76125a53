/*
 * Empty final class with only a public no-argument constructor.
 */
package com.transsion.baselib.update;

import androidx.annotation.Keep;

import core.KotlinMetadata;

@KotlinMetadata
@Keep
public final class Ios {
    public Ios() {
    }
}
