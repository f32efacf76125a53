package com.transsion.xuanniao.account.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.LoginRes;

import analytics.AppLogger;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The screen shown after a sign-in that found older accounts: it lists the third-party
 * accounts already linked, reports that it was shown, and its OK button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginSuccessfullyActivityTest {

    private static LoginRes.AuthorizeThird linked(String name) {
        LoginRes.AuthorizeThird third = new LoginRes.AuthorizeThird();
        third.displayName = name;
        return third;
    }

    @Test
    public void theLinkedAccountsAreListedAndOkClosesTheScreen() {
        LoginRes res = new LoginRes();
        res.loginedThird = new ArrayList<>();
        res.loginedThird.add(linked("ann@example.org"));
        res.loginedThird.add(linked("Ann B."));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginSuccessfullyActivity.class)
                .putExtra("loginRes", res);
        ActivityController<LoginSuccessfullyActivity> controller =
                Robolectric.buildActivity(LoginSuccessfullyActivity.class, intent).setup();
        LoginSuccessfullyActivity activity = controller.get();

        String midpoint = activity.getString(R.string.xn_midpoint);
        assertEquals(midpoint + "ann@example.org\n" + midpoint + "Ann B.\n",
                ((TextView) activity.findViewById(R.id.oldAccounts)).getText().toString());
        assertTrue(AppLogger.recordedEvents().stream().anyMatch(e -> e.name.equals("old_user_login_success_show")));

        activity.findViewById(R.id.okButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
