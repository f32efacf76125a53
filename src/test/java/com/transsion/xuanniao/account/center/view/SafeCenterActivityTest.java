package com.transsion.xuanniao.account.center.view;

import static com.transsion.xuanniao.account.AccountTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.bind.contact.view.BindingEmergencyContactActivity;
import com.transsion.xuanniao.account.bind.email.view.BindingEmailActivity;
import com.transsion.xuanniao.account.bind.email.view.ManageEmailActivity;
import com.transsion.xuanniao.account.bind.contact.view.ManageEmergencyContactActivity;
import com.transsion.xuanniao.account.bind.phone.view.BindingPhoneActivity;
import com.transsion.xuanniao.account.bind.phone.view.ManagePhoneActivity;
import com.transsion.xuanniao.account.model.data.AccountRes;
import com.transsion.xuanniao.account.pwd.view.VerifyPwdActivity;

import account.AccountManager;
import cloud.account.AccountServer;
import com.transsion.xuanniao.account.AccountTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The safe centre (opened from the user centre): after the password step it opens the
 * manage screens; a phone bound
 * or an email bound there (through the account server, the stand-in) and an emergency contact
 * saved there come back
 * to the safe centre, which shows them, and a new visit loads the contact from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SafeCenterActivityTest {
    private Application app;
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AccountTests.startServer(app);
        // the user centre saves the server's copy of the account, which the safe centre then reads
        server.profile.addProperty("username", "ann01");
        server.profile.addProperty("existPassword", true);
        AccountTests.signIn(app, server);
        AccountRes saved = new AccountRes();
        saved.username = "ann01";
        saved.existPassword = true;
        AccountManager.Holder.INSTANCE.saveAccount(app, saved);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the safe centre as a user does: from the user centre's row. */
    private SafeCenterActivity safeCentre() {
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        center.findViewById(R.id.safeCenterL).performClick();
        Intent start = shadowOf(center).getNextStartedActivity();
        assertEquals(SafeCenterActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(SafeCenterActivity.class, start).setup().get();
    }

    /** Taps a row, passes the password step and returns the manage screen it then opens. */
    private static Intent open(SafeCenterActivity safe, int row) {
        safe.findViewById(row).performClick();
        Intent verify = shadowOf(safe).getNextStartedActivityForResult().intent;
        assertEquals(VerifyPwdActivity.class.getName(), verify.getComponent().getClassName());
        shadowOf(safe).receiveResult(verify, Activity.RESULT_OK, new Intent());
        return shadowOf(safe).getNextStartedActivityForResult().intent;
    }

    /** Hands a finished screen's result to the screen that opened it. */
    private static void handBack(Activity from, Activity to, Intent opened) {
        shadowOf(to).receiveResult(opened, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aPhoneIsBoundFromTheSafeCentre() throws Exception {
        SafeCenterActivity safe = safeCentre();
        Intent manageIntent = open(safe, R.id.phoneL);
        ManagePhoneActivity manage = Robolectric.buildActivity(ManagePhoneActivity.class, manageIntent).setup().get();
        manage.findViewById(R.id.bindBtn).performClick();
        Intent bindIntent = shadowOf(manage).getNextStartedActivityForResult().intent;
        BindingPhoneActivity bind = Robolectric.buildActivity(BindingPhoneActivity.class, bindIntent).setup().get();
        bind.phoneInput.setText("5551234");
        bind.captchaInput.setText("abcd");
        bind.smsCodeInput.getCodeView.performClick();
        await(() -> bind.smsCodeInput.counting);
        bind.smsCodeInput.setText(server.verificationCode);
        bind.findViewById(R.id.bindBtn).performClick();
        await(bind::isFinishing);

        String phone = server.profile.get("phone").getAsString();
        assertTrue(phone.endsWith("-5551234"));
        handBack(bind, manage, bindIntent);
        manage.onBackPressed();
        handBack(manage, safe, manageIntent);
        assertTrue(text(safe, R.id.phone).contains("5551234"));
    }

    @Test
    public void anEmergencyContactIsSavedFromTheSafeCentre() throws Exception {
        SafeCenterActivity safe = safeCentre();
        Intent manageIntent = open(safe, R.id.emergencyContactL);
        ManageEmergencyContactActivity manage = Robolectric.buildActivity(ManageEmergencyContactActivity.class, manageIntent).setup().get();
        manage.findViewById(R.id.bindBtn).performClick();
        Intent bindIntent = shadowOf(manage).getNextStartedActivityForResult().intent;
        BindingEmergencyContactActivity bind = Robolectric.buildActivity(BindingEmergencyContactActivity.class, bindIntent).setup().get();
        bind.nameInput.setText("Bob");
        bind.emailInput.setText("bob@example.com");
        bind.findViewById(R.id.bindBtn).performClick();
        await(bind::isFinishing);

        assertEquals("Bob", server.contacts.get(0).get("userName").getAsString());
        handBack(bind, manage, bindIntent);
        manage.onBackPressed();
        handBack(manage, safe, manageIntent);
        assertTrue(text(safe, R.id.emergencyContact).contains("bob@example.com"));
        SafeCenterActivity again = Robolectric.buildActivity(SafeCenterActivity.class).setup().get();
        await(() -> text(again, R.id.emergencyContact).contains("bob@example.com"));
        assertTrue(text(again, R.id.emergencyContact).contains("bob@example.com"));
    }

    @Test
    public void anEmailIsBoundFromTheSafeCentre() throws Exception {
        SafeCenterActivity safe = safeCentre();
        Intent manageIntent = open(safe, R.id.emailL);
        ManageEmailActivity manage = Robolectric.buildActivity(ManageEmailActivity.class, manageIntent).setup().get();
        manage.findViewById(R.id.bindBtn).performClick();
        Intent bindIntent = shadowOf(manage).getNextStartedActivityForResult().intent;
        BindingEmailActivity bind = Robolectric.buildActivity(BindingEmailActivity.class, bindIntent).setup().get();
        bind.emailInput.setText("ann@example.com");
        bind.captchaInput.setText("abcd");
        bind.smsCodeInput.getCodeView.performClick();
        await(() -> bind.smsCodeInput.counting);
        bind.smsCodeInput.setText(server.verificationCode);
        bind.findViewById(R.id.bindBtn).performClick();
        await(bind::isFinishing);

        assertEquals("ann@example.com", server.profile.get("email").getAsString());
        handBack(bind, manage, bindIntent);
        manage.onBackPressed();
        handBack(manage, safe, manageIntent);
        assertTrue(text(safe, R.id.email).contains("ann@example.com"));
    }

    @Test
    public void aPhoneBoundBeforeTheManageScreenIsRecreatedIsStillHandedBack() {
        ActivityController<ManagePhoneActivity> controller = Robolectric.buildActivity(ManagePhoneActivity.class).setup();
        controller.get().onActivityResult(controller.get().requestCode, Activity.RESULT_OK, new Intent().putExtra("phone", "86-5551234"));
        ManagePhoneActivity manage = controller.recreate().get();
        manage.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        assertEquals("86-5551234", shadowOf(manage).getResultIntent().getStringExtra("phone"));
    }

    @Test
    public void anEmailIsBoundWhenNoAccountIsStored() throws Exception {
        AccountManager.Holder.INSTANCE.saveAccount(app, null);
        BindingEmailActivity bind = Robolectric.buildActivity(BindingEmailActivity.class,
                new Intent(app, BindingEmailActivity.class).putExtra("accountId", "ann01")).setup().get();
        bind.emailInput.setText("ann@example.com");
        bind.captchaInput.setText("abcd");
        bind.smsCodeInput.getCodeView.performClick();
        await(() -> bind.smsCodeInput.counting);
        bind.smsCodeInput.setText(server.verificationCode);
        bind.findViewById(R.id.bindBtn).performClick();
        await(bind::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("ann@example.com", shadowOf(bind).getResultIntent().getStringExtra("email"));
    }
}
