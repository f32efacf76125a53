/*
 * Subclasses the Glide request options type so its overridden option-chaining calls return
 * WebpRequestOptions, each by calling the parent and casting. s and r instead apply a
 * transformation through the inherited helpers E and F and return nothing, and m sets t in place.
 * WebpRequestManager.l uses a on a fresh instance to turn foreign options into this type.
 */
package com.transsion.common.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WebpRequestOptions extends s5.f_2 {
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 g(@NonNull DownsampleStrategy downsampleStrategy) {
        // Each cast in this class throws ClassCastException if the parent returns an object of
        // another class.
        return (WebpRequestOptions) super.g(downsampleStrategy);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final void s(@NonNull com.bumptech.glide.load.resource.bitmap.g_2 transformation) {
        // Passes false to E, while WebpRequestBuilder.D passes true for its transformation.
        // Because s is void, the cast result is not handed back to the caller.
        WebpRequestOptions options = (WebpRequestOptions) E(transformation, false);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 B(boolean flag) {
        return (WebpRequestOptions) super.B(flag);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 u(@z0.v_2 int resId) {
        return (WebpRequestOptions) super.u(resId);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 G() {
        return (WebpRequestOptions) super.G();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 p() {
        return (WebpRequestOptions) super.p();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 h(@z0.v_2 int resId) {
        return (WebpRequestOptions) super.h(resId);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 t(int width, int height) {
        // Width and height pass to the parent without any check here.
        return (WebpRequestOptions) super.t(width, height);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 e(@NonNull Class type) {
        return (WebpRequestOptions) super.e(type);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 D(@NonNull com.bumptech.glide.load.j_2 transformation) {
        throw null;
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final WebpRequestOptions a(@NonNull s5.a_2<?> other) {
        // WebpRequestManager.l calls this on a new instance with foreign options, so this return
        // type is what keeps the stored options of this class.
        return (WebpRequestOptions) super.a(other);
    }

    @Override
    @androidx.annotation.CheckResult
    public final Object clone() throws CloneNotSupportedException {
        // clone and d_5 both return the parent's d_5 cast to this class, so cloning and d_5 give
        // the same kind of result.
        return (WebpRequestOptions) super.d_5();
    }

    @Override
    @androidx.annotation.CheckResult
    public final s5.a_2 d_5() {
        return (WebpRequestOptions) super.d_5();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 C(@Nullable Resources.Theme theme) {
        return (WebpRequestOptions) super.C(theme);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 A(@NonNull com.bumptech.glide.load.e_2 key) {
        return (WebpRequestOptions) super.A(key);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 i(@z0.v_2 int resId) {
        return (WebpRequestOptions) super.i(resId);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 w(@NonNull Priority priority) {
        return (WebpRequestOptions) super.w(priority);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 z(@NonNull com.bumptech.glide.load.f_2 option, @NonNull Object value) {
        return (WebpRequestOptions) super.z(option, value);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 o() {
        return (WebpRequestOptions) super.o();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 v(@Nullable Drawable drawable) {
        return (WebpRequestOptions) super.v(drawable);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 n() {
        return (WebpRequestOptions) super.n();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final s5.a_2 f(@NonNull com.bumptech.glide.load.engine.j_2 strategy) {
        return (WebpRequestOptions) super.f(strategy);
    }

    @Override
    @NonNull
    public final s5.a_2 b() {
        // WebpRequestManager.l calls b right after d_5, and the cast here checks that the result
        // is still this class.
        return (WebpRequestOptions) super.b();
    }

    @Override
    @NonNull
    public final s5.a_2 m() {
        // Sets t to true on this same instance and returns it with no parent call, matching
        // WebpRequestBuilder.m.
        t = true;
        return this;
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final void r(@NonNull com.bumptech.glide.integration.webp.decoder.o_2 transformation) {
        // Calls F with the class l_2 from the webp decoder package, the given transformation and
        // false. Like s, it returns nothing.
        WebpRequestOptions options = (WebpRequestOptions) F(com.bumptech.glide.integration.webp.decoder.l_2.class, transformation, false);
    }
}
