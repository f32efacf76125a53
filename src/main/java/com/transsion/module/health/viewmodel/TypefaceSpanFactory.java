/*
 * Wraps the given Typeface in a new TypefaceSpan and returns the span, for use on styled text.
 */
package com.transsion.module.health.viewmodel;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpanFactory {

    public static TypefaceSpan createSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
