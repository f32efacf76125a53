package com.transsion.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import z0.u0_2;

/**
 * Typed request builder; every override delegates and casts back, so chained calls stay
 * WebpRequestBuilder.
 */
public final class WebpRequestBuilder<TranscodeType> extends com.bumptech.glide.n_2 {
    public WebpRequestBuilder(@NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.o_2 requestManager,
            @NonNull Class type, @NonNull Context context) {
        super(glide, requestManager, type, context);
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 B(boolean flag) {
        return (WebpRequestBuilder) super.B(flag);
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 D(@NonNull com.bumptech.glide.load.j_2 transformation) {
        // Applies the transformation with flag true, unlike WebpRequestOptions.s, which passes
        // false.
        return (WebpRequestBuilder) E(transformation, true);
    }

    @z0.j_2
    @NonNull
    public final WebpRequestBuilder<TranscodeType> a(@NonNull s5.a_2<?> other) {
        return (WebpRequestBuilder) super.a(other);
    }

    @Override
    @z0.j_2
    public final Object clone() throws CloneNotSupportedException {
        // clone(), d_5() and L_2() all route to the base L_2, so every copy path behaves the same.
        return (WebpRequestBuilder) super.L_2();
    }

    @z0.j_2
    @NonNull
    public final WebpRequestBuilder<TranscodeType> H(@Nullable s5.e_2<TranscodeType> listener) {
        return (WebpRequestBuilder) super.H(listener);
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 G() {
        return (WebpRequestBuilder) super.G();
    }

    @Override
    @z0.j_2
    @NonNull
    public final com.bumptech.glide.n_2 P(@Nullable Bitmap bitmap) {
        return (WebpRequestBuilder) super.P(bitmap);
    }

    @Override
    @z0.j_2
    @NonNull
    public final com.bumptech.glide.n_2 U(@Nullable Object obj) {
        // Object, String and File models all go through W, unlike Bitmap, Uri and resource ids,
        // which call their base overrides.
        return (WebpRequestBuilder) W(obj);
    }

    @Override
    @z0.j_2
    @NonNull
    public final com.bumptech.glide.n_2 V(@Nullable String str) {
        return (WebpRequestBuilder) W(str);
    }

    @Override
    @z0.j_2
    @NonNull
    public final com.bumptech.glide.n_2 S(@Nullable File file) {
        return (WebpRequestBuilder) W(file);
    }

    @Override
    @z0.j_2
    public final s5.a_2 d_5() {
        return (WebpRequestBuilder) super.L_2();
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 e(@NonNull Class type) {
        return (WebpRequestBuilder) super.e(type);
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 g(@NonNull DownsampleStrategy downsampleStrategy) {
        return (WebpRequestBuilder) super.g(downsampleStrategy);
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 h(@z0.v_2 int resId) {
        return (WebpRequestBuilder) super.h(resId);
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 i(@z0.v_2 int resId) {
        return (WebpRequestBuilder) super.i(resId);
    }

    @Override
    @z0.j_2
    public final com.bumptech.glide.n_2 L_2() {
        return (WebpRequestBuilder) super.L_2();
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 n() {
        return (WebpRequestBuilder) super.n();
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 t(int width, int height) {
        return (WebpRequestBuilder) super.t(width, height);
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 p() {
        return (WebpRequestBuilder) super.p();
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 v(@Nullable Drawable drawable) {
        return (WebpRequestBuilder) super.v(drawable);
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 u(@z0.v_2 int resId) {
        return (WebpRequestBuilder) super.u(resId);
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 w(@NonNull Priority priority) {
        return (WebpRequestBuilder) super.w(priority);
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 A(@NonNull com.bumptech.glide.load.e_2 key) {
        return (WebpRequestBuilder) super.A(key);
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 z(@NonNull com.bumptech.glide.load.f_2 option, @NonNull Object value) {
        return (WebpRequestBuilder) super.z(option, value);
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 C(@Nullable Resources.Theme theme) {
        return (WebpRequestBuilder) super.C(theme);
    }

    @Override
    @z0.j_2
    @NonNull
    public final com.bumptech.glide.n_2 T(@Nullable @u0_2 @z0.v_2 Integer num) {
        return (WebpRequestBuilder) super.T(num);
    }

    @Override
    @z0.j_2
    @NonNull
    public final com.bumptech.glide.n_2 Q(@Nullable Uri uri) {
        return (WebpRequestBuilder) super.Q(uri);
    }

    @Override
    @z0.j_2
    @NonNull
    public final com.bumptech.glide.n_2 O(@Nullable s5.e_2 listener) {
        return (WebpRequestBuilder) super.O(listener);
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 o() {
        return (WebpRequestBuilder) super.o();
    }

    @Override
    @z0.j_2
    @NonNull
    public final s5.a_2 f(@NonNull com.bumptech.glide.load.engine.j_2 strategy) {
        return (WebpRequestBuilder) super.f(strategy);
    }

    @Override
    @NonNull
    public final s5.a_2 m() {
        // Sets t and returns this without copying, so the change applies to this very builder.
        t = true;
        return this;
    }
}
