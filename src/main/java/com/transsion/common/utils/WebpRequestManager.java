/*
 * Subclasses the Glide request manager so the builders it creates are WebpRequestBuilder instances
 * and its stored options are WebpRequestOptions. The factory a builds each request builder, l
 * normalises incoming options, and the other overrides call the parent and cast the result to
 * WebpRequestBuilder.
 */
package com.transsion.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import z0.u0_2;

public final class WebpRequestManager extends com.bumptech.glide.o_2 {
    public WebpRequestManager(@NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.manager.i_2 lifecycle,
            @NonNull com.bumptech.glide.manager.o_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Wraps foreign options so the stored options are always of this module's type.
    @Override
    public final void l(@NonNull s5.f_2 options) {
        if (!(options instanceof WebpRequestOptions)) {
            // A fresh WebpRequestOptions merged with the foreign options through a keeps the
            // subclass type. Options already of this type skip the merge and are used directly.
            options = new WebpRequestOptions().a(options);
        }
        synchronized (this) {
            // Calls d_5 and then b on the options and assigns the result to j while holding this
            // manager's monitor. Readers that lock the same monitor therefore see the whole
            // assignment.
            j = options.d_5().b();
        }
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final com.bumptech.glide.n_2 a(@NonNull Class type) {
        // Builds from the inherited fields a and b, with this manager as owner. The casts in the
        // overrides below throw ClassCastException if a parent result is of another class.
        return new WebpRequestBuilder<>(a, this, type, b);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final com.bumptech.glide.n_2 b() {
        return (WebpRequestBuilder) super.b();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final com.bumptech.glide.n_2 c() {
        return (WebpRequestBuilder) super.c();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final com.bumptech.glide.n_2 d() {
        return (WebpRequestBuilder) super.d();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final WebpRequestBuilder<Drawable> g(@Nullable @u0_2 @z0.v_2 Integer num) {
        // Declares WebpRequestBuilder<Drawable> as its return type, so callers get the subclass
        // without casting; i does the same for a String argument.
        return (WebpRequestBuilder) super.g(num);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final WebpRequestBuilder<Drawable> i(@Nullable String str) {
        return (WebpRequestBuilder) super.i(str);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final com.bumptech.glide.n_2 f(@Nullable Uri uri) {
        return (WebpRequestBuilder) super.f(uri);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final com.bumptech.glide.n_2 h(@Nullable Object obj) {
        return (WebpRequestBuilder) super.h(obj);
    }
}
