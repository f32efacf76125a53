/*
 * A Runnable with two unrelated jobs chosen by type. Type 0 opens the EditAddressActivity popup
 * under its anchor layout, flips the arrow to point up and takes focus off the address input. Any
 * other type takes an e9_2 and records the app going to the background through the measurement
 * objects it reaches.
 */
package app.account.ui;

import android.os.Bundle;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.measurement.gd_2;
import com.google.android.gms.internal.measurement.hd_2;
import com.google.android.gms.measurement.internal.a5_2;
import com.google.android.gms.measurement.internal.e9_2;
import com.google.android.gms.measurement.internal.f3_2;
import com.google.android.gms.measurement.internal.f9_2;
import com.google.android.gms.measurement.internal.g4_2;
import com.google.android.gms.measurement.internal.g7_2;
import com.google.android.gms.measurement.internal.h9_2;
import com.google.android.gms.measurement.internal.j9_2;
import com.google.android.gms.measurement.internal.s3_2;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.center.view.EditAddressActivity;

public final class PopupOrAnalyticsRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * The target must be an EditAddressActivity for type 0 and an e9_2 otherwise, or the cast in
     * run throws.
     */
    public PopupOrAnalyticsRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Type 0 shows the address popup; any other type reports the app going to the background
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                EditAddressActivity activity = (EditAddressActivity) this.target;
                PopupWindow popupWindow = activity.popupWindow;
                RelativeLayout relativeLayout = activity.anchorLayout;
                // A value of -1 keeps the platform's default popup animation.
                popupWindow.setAnimationStyle(-1);
                popupWindow.showAsDropDown(relativeLayout);
                activity.arrowImage.setImageResource(R.drawable.up_arrow_drawable);
                // The input loses focus while the popup is open.
                activity.addressInput.clearFocus();
                return;
            default:
                e9_2 pending = (e9_2) this.target;
                f9_2 tracker = pending.c;
                // This time value from the e9_2 is what gets logged or sent as the background
                // event.
                long timestamp = pending.a;
                tracker.b.f();
                j9_2 service = tracker.b;
                s3_2 log = service.a.i;
                a5_2.j(log);
                log.m.a("Application going to the background");
                a5_2 measurement = service.a;
                g4_2 prefs = measurement.h;
                a5_2.h(prefs);
                // The true flag is written before the branches below, so it is set on both paths.
                prefs.q.a(true);
                com.google.android.gms.measurement.internal.f_2 config = measurement.g;
                // The session step runs only when config.p() is false, and it is given the e9_2's
                // b value with two false flags.
                if (!config.p()) {
                    h9_2 session = service.e;
                    session.c.a();
                    session.a(pending.b, false, false);
                }
                ((hd_2) gd_2.b.a.zza()).zza();
                // Only one of two records is made: a log line with the timestamp when
                // config.o(null, f3_2.u0) holds, otherwise an "_ab" event with origin "auto" and
                // an empty Bundle.
                if (config.o(null, f3_2.u0)) {
                    s3_2 backgroundLog = measurement.i;
                    a5_2.j(backgroundLog);
                    backgroundLog.l.b(Long.valueOf(timestamp), "Application backgrounded at: timestamp_millis");
                    return;
                } else {
                    g7_2 events = measurement.p;
                    a5_2.i(events);
                    events.o(timestamp, new Bundle(), "auto", "_ab");
                    return;
                }
        }
    }
}
