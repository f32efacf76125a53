/*
 * A Runnable with two unrelated jobs chosen by type. Type 0 takes the activity from a
 * PersonInfoAccountIdListener, logs "identity_verify_show" with source "CI", shows a new
 * PwdVerifyController, and sets a ServiceConnectionCallback as its presenter. Any other type calls
 * a on a p0_2 target with 2 and "Service disconnected".
 */
package app.account.ui;

import android.os.Bundle;
import android.text.TextUtils;

import analytics.EventTracker;
import com.google.firebase.iid.p0_2;
import com.transsion.xuanniao.account.center.view.PersonInfoAccountIdListener;
import com.transsion.xuanniao.account.center.view.PersonInfoActivity;
import app.pwd.verify.PwdVerifyController;

public final class IdentityVerifyRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * The target must match the type: a PersonInfoAccountIdListener for 0, a p0_2 otherwise, or
     * the cast in run fails.
     */
    public IdentityVerifyRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Type 0 starts the identity check; any other type reports a lost service connection
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                PersonInfoActivity activity = ((PersonInfoAccountIdListener) this.target).activity;
                EventTracker instance = EventTracker.getInstance(activity);
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty("CI")) {
                    bundle.putString("source", "CI");
                }
                instance.sendEvent("identity_verify_show", bundle);
                PwdVerifyController controller = new PwdVerifyController();
                controller.show(activity);
                // The callback is set only after show() has returned, and it keeps both the
                // activity and this controller.
                controller.presenter = new ServiceConnectionCallback(activity, controller);
                return;
            default:
                ((p0_2) this.target).a(2, "Service disconnected");
        }
    }
}
