/*
 * Tracks whether the app is in the foreground. The flag counts as enabled while in the foreground
 * and for 180000 ms after the last switch to background. setEnabled records that time and emits
 * the raw foreground value, not the isEnabled result, to observeEnabled subscribers.
 */
package app.data;

import io.reactivex.rxjava3.internal.operators.observable.ObservableHide;
import io.reactivex.rxjava3.subjects.PublishSubject;

import app.annotation3.NonNull2;
import app.bluetooth2.FlagStore;
import logging.AppLog;

/**
 * Structure of {@link ForegroundTracker} states:
 * <pre>{@code
 *
 * foreground        lastBackgroundTime
 *      V           V      V                 ==> timeline
 * |true      |false          |false         (foreground)
 * |enabled   |enabled   |disabled           (isEnabled)
 *
 * }</pre>
 */
public final class ForegroundTracker implements FlagStore {
    public volatile boolean foreground;
    /**
     * Stays 0 until the first switch to background, so until then isEnabled is false unless the
     * app is in the foreground.
     */
    public volatile long lastBackgroundTime;
    @NonNull2
    public final PublishSubject<Boolean> foregroundSubject = PublishSubject.create();

    @Override
    public boolean isEnabled() {
        if (foreground) {
            return true;
        }
        // "After background 3 minutes"
        return (System.currentTimeMillis() - lastBackgroundTime) < 1000L * 60 * 3;
    }

    @NonNull2
    @Override
    public ObservableHide<Boolean> observeEnabled() {
        // Wrapping hides the subject, so subscribers cannot push values into it. As a
        // PublishSubject it replays nothing, so subscribers see only later changes.
        return new ObservableHide<>(foregroundSubject);
    }

    @Override
    public void setEnabled(boolean isForeground) {
        foreground = isForeground;
        AppLog.Logger logger = AppLog.logger;
        logger.tag("Fc#VisibilityImpl");
        logger.log("isForeground:%b", isForeground);
        if (!isForeground) {
            // The time is stored before the emission, so a subscriber that calls isEnabled sees
            // the new window.
            lastBackgroundTime = System.currentTimeMillis();
        }
        foregroundSubject.onNext(isForeground);
    }
}
