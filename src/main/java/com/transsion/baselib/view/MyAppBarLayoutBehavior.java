/*
 * An AppBarLayout behavior that passes the context and attributes straight to
 * AppBarLayout.Behavior, and @Keep stops the class from being stripped or renamed.
 */
package com.transsion.baselib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.google.android.material.appbar.AppBarLayout;

import core.KotlinMetadata;

import annotations.Nullable;

@KotlinMetadata
@Keep
public final class MyAppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * The (Context, AttributeSet) signature is the one used when a behavior is named in an XML
     * layout.
     */
    public MyAppBarLayoutBehavior(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
