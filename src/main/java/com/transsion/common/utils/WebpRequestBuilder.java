/*
 * Subclasses the Glide request builder so its overridden chaining calls hand back a
 * WebpRequestBuilder. Each override calls the matching parent method or an inherited helper and
 * casts the result to this class. WebpRequestManager creates instances through its factory a and
 * passes itself as the manager. Only m departs from this pattern: it sets the inherited field t
 * directly and returns this.
 */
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

public final class WebpRequestBuilder<TranscodeType> extends com.bumptech.glide.n_2 {
    /**
     * Passes the Glide instance, the owning manager, the class and the context to the parent
     * unchanged; WebpRequestManager.a supplies them.
     */
    public WebpRequestBuilder(@NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.o_2 requestManager,
            @NonNull Class type, @NonNull Context context) {
        super(glide, requestManager, type, context);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 B(boolean flag) {
        // Delegates and casts. The cast throws ClassCastException if the parent returns an object
        // of another class, and the same holds for every cast below.
        return (WebpRequestBuilder) super.B(flag);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 D(@NonNull com.bumptech.glide.load.j_2 transformation) {
        // Calls the inherited helper E with true instead of super.D. By contrast,
        // WebpRequestOptions.s passes false to E.
        return (WebpRequestBuilder) E(transformation, true);
    }

    @androidx.annotation.CheckResult
    @NonNull
    public final WebpRequestBuilder<TranscodeType> a(@NonNull s5.a_2<?> other) {
        return (WebpRequestBuilder) super.a(other);
    }

    @Override
    @androidx.annotation.CheckResult
    public final Object clone() throws CloneNotSupportedException {
        // Cloning goes through the parent's L_2, the same call that d_5 and L_2 below make, so all
        // three give their result the same way.
        return (WebpRequestBuilder) super.L_2();
    }

    @androidx.annotation.CheckResult
    @NonNull
    public final WebpRequestBuilder<TranscodeType> H(@Nullable s5.e_2<TranscodeType> listener) {
        return (WebpRequestBuilder) super.H(listener);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 G() {
        return (WebpRequestBuilder) super.G();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final com.bumptech.glide.n_2 P(@Nullable Bitmap bitmap) {
        return (WebpRequestBuilder) super.P(bitmap);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final com.bumptech.glide.n_2 U(@Nullable Object obj) {
        // U, V and S all route their argument into the inherited W instead of their own parent
        // overrides. Only the argument type differs: an Object here, a String in V, a File in S.
        return (WebpRequestBuilder) W(obj);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final com.bumptech.glide.n_2 V(@Nullable String str) {
        // A null String is passed to W as is, with no check in this class.
        return (WebpRequestBuilder) W(str);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final com.bumptech.glide.n_2 S(@Nullable File file) {
        return (WebpRequestBuilder) W(file);
    }

    @Override
    @androidx.annotation.CheckResult
    public final s5.a_2 d_5() {
        // Like clone, returns super.L_2 cast to this class, not a parent d_5.
        return (WebpRequestBuilder) super.L_2();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 e(@NonNull Class type) {
        return (WebpRequestBuilder) super.e(type);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 g(@NonNull DownsampleStrategy downsampleStrategy) {
        return (WebpRequestBuilder) super.g(downsampleStrategy);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 h(@z0.v_2 int resId) {
        return (WebpRequestBuilder) super.h(resId);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 i(@z0.v_2 int resId) {
        return (WebpRequestBuilder) super.i(resId);
    }

    @Override
    @androidx.annotation.CheckResult
    public final com.bumptech.glide.n_2 L_2() {
        // The shared target of clone and d_5; it calls the parent's L_2 and casts the result.
        return (WebpRequestBuilder) super.L_2();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 n() {
        return (WebpRequestBuilder) super.n();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 t(int width, int height) {
        // Width and height go to the parent unchanged, with no range check in this override.
        return (WebpRequestBuilder) super.t(width, height);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 p() {
        return (WebpRequestBuilder) super.p();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 v(@Nullable Drawable drawable) {
        return (WebpRequestBuilder) super.v(drawable);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 u(@z0.v_2 int resId) {
        return (WebpRequestBuilder) super.u(resId);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 w(@NonNull Priority priority) {
        return (WebpRequestBuilder) super.w(priority);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 A(@NonNull com.bumptech.glide.load.e_2 key) {
        return (WebpRequestBuilder) super.A(key);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 z(@NonNull com.bumptech.glide.load.f_2 option, @NonNull Object value) {
        return (WebpRequestBuilder) super.z(option, value);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 C(@Nullable Resources.Theme theme) {
        return (WebpRequestBuilder) super.C(theme);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final com.bumptech.glide.n_2 T(@Nullable @u0_2 @z0.v_2 Integer num) {
        return (WebpRequestBuilder) super.T(num);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final com.bumptech.glide.n_2 Q(@Nullable Uri uri) {
        return (WebpRequestBuilder) super.Q(uri);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final com.bumptech.glide.n_2 O(@Nullable s5.e_2 listener) {
        return (WebpRequestBuilder) super.O(listener);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 o() {
        return (WebpRequestBuilder) super.o();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 f(@NonNull com.bumptech.glide.load.engine.j_2 strategy) {
        return (WebpRequestBuilder) super.f(strategy);
    }

    @Override
    @NonNull
    public final s5.a_2 m() {
        // Unlike every other override here, m makes no parent call. It sets t to true on this same
        // builder and returns that instance, so no new builder is created.
        t = true;
        return this;
    }
}
