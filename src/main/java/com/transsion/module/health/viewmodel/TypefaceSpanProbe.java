/*
 * Builds a TypefaceSpan from the given Typeface and discards it, returning nothing.
 */
package com.transsion.module.health.viewmodel;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpanProbe {

    public static void ensureSpan(Typeface typeface) {
        new TypefaceSpan(typeface);
    }
}
