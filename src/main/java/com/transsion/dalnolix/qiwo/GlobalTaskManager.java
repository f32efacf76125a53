/*
 * Declares app-level operations as abstract methods and exposes each through a static method that
 * calls the matching do-method on one static instance. Callers can then reach navigation, login,
 * find-phone, permission and error-message behaviour without a reference to the concrete subclass.
 * instance is package-private and is not assigned here, so code in this package must set it before
 * any static method runs. Until then every static call throws NullPointerException.
 */
package com.transsion.dalnolix.qiwo;

import android.app.Activity;
import android.content.ComponentName;

import com.transsion.dalnolix.qiwo.http.SearchDeviceFilter;

import io.reactivex.Completable;

import androidx.annotation.Nullable;

public abstract class GlobalTaskManager {
    /**
     * Every static method reads this one field, so replacing it sends all later calls to the new
     * implementation.
     */
    static GlobalTaskManager instance;

    public abstract void doBackLoginActivity();

    public abstract Completable doDevicePhoneFound();

    @androidx.annotation.StringRes
    public abstract int doGetErrorMessage(@Nullable Throwable throwable, @Nullable Integer num);

    public abstract ComponentName doGetNotificationListenerComponent();

    @androidx.annotation.StringRes
    @Nullable
    public abstract Integer doGetSDKInvokeCodeMessage(int code, @Nullable Integer num);

    public abstract Completable doLogout();

    public abstract SearchDeviceFilter doSearchDeviceFilter();

    public abstract Completable doSmsPermission();

    public abstract void doStartFindPhone();

    public abstract void doStartMainActivity(Activity activity);

    public abstract void doStartMainNotificationService();

    public abstract void doStopFindPhone();

    @androidx.annotation.StringRes
    public static int getErrorMessage(@Nullable Throwable throwable, @Nullable Integer num) {
        return instance.doGetErrorMessage(throwable, num);
    }

    @androidx.annotation.StringRes
    public static int getErrorMessage(@Nullable Throwable throwable) {
        return instance.doGetErrorMessage(throwable, null);
    }

    @androidx.annotation.StringRes
    @Nullable
    public static Integer getSDKInvokeCodeMessage(int code, @Nullable Integer num) {
        return instance.doGetSDKInvokeCodeMessage(code, num);
    }

    public static Completable devicePhoneFound() {
        return instance.doDevicePhoneFound();
    }

    public static SearchDeviceFilter searchDeviceFilter() {
        return instance.doSearchDeviceFilter();
    }

    public static void backLoginActivity() {
        instance.doBackLoginActivity();
    }

    public static Completable smsPermission() {
        return instance.doSmsPermission();
    }

    public static void startFindPhone() {
        instance.doStartFindPhone();
    }

    public static void stopFindPhone() {
        instance.doStopFindPhone();
    }

    public static ComponentName getNotificationListenerComponent() {
        return instance.doGetNotificationListenerComponent();
    }

    public static void startMainNotificationService() {
        instance.doStartMainNotificationService();
    }

    public static void startMainActivity(Activity activity) {
        instance.doStartMainActivity(activity);
    }

    public static Completable logout() {
        return instance.doLogout();
    }
}
