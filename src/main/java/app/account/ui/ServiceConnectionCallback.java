/*
 * Holds the PersonInfoActivity and the PwdVerifyController that IdentityVerifyRunnable pairs when
 * it sets this object as the controller's presenter.
 */
package app.account.ui;

import com.transsion.xuanniao.account.center.view.PersonInfoActivity;
import app.pwd.verify.PwdVerifyController;

public final class ServiceConnectionCallback implements PwdVerifyController.PwdVerifyCallback {

    public final PersonInfoActivity activity;
    public final PwdVerifyController controller;

    public ServiceConnectionCallback(PersonInfoActivity activity, PwdVerifyController builder) {
        this.activity = activity;
        this.controller = builder;
    }
}
