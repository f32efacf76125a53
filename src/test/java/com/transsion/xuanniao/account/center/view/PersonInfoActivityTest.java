package com.transsion.xuanniao.account.center.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.widget.PasswordInput;
import com.transsion.xuanniao.account.model.data.AccountRes;

import account.AccountManager;
import cloud.account.AccountServer;
import com.transsion.xuanniao.account.AccountTests;
import common.PasswordEncryptor;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The profile screen, started as Android starts it (no screen of the build opens it):
 * the full name changed, an address added from its address row, and the account id changed
 * after the password check, each kept by the account server (the stand-in); an address deleted from
 * the list; an address without a phone is not sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonInfoActivityTest {
    private Application app;
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AccountTests.startServer(app);
        server.profile.addProperty("username", "ann01");
        server.profile.addProperty("usernameModifyRemainTimes", 1);
        AccountTests.signIn(app, server);
        AccountRes saved = new AccountRes();
        saved.username = "ann01";
        saved.usernameModifyRemainTimes = 1;
        AccountManager.Holder.INSTANCE.saveAccount(app, saved);
        app.getSharedPreferences("AccountPrefs", 0).edit().putBoolean("is_logged_in", true).commit();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void tearDown() throws InterruptedException {
        // answers still on their way post to the main looper: they land in this case, not in the next one's set-up
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // the screen's delayed steps (the password dialog 200 ms after the id dialog) run as
            // the looper's clock moves on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private String profile(String name) {
        JsonObject profile = server.profile;
        return profile.has(name) ? profile.get(name).getAsString() : "";
    }

    private PersonInfoActivity profileScreen() throws InterruptedException {
        PersonInfoActivity activity = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        await(() -> server.received.stream().anyMatch(r -> r.path.equals("/app/address/list-crypt")));
        return activity;
    }

    /** The password dialog that the id change opens. */
    private static AlertDialog passwordDialog() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.findViewById(R.id.passwordInput) != null) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void theFullNameChangedIsKeptByTheServer() throws Exception {
        PersonInfoActivity activity = profileScreen();
        activity.findViewById(R.id.fullNameL).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fullNameEdit)).setText("Ann Lee");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> profile("fullName").equals("Ann Lee"));
        assertEquals("Ann Lee", profile("fullName"));
    }

    @Test
    public void anAddressAddedFromTheAddressRowIsListedAndCountedOnTheProfile() throws Exception {
        PersonInfoActivity profile = profileScreen();
        profile.findViewById(R.id.addressL).performClick();
        Intent listIntent = shadowOf(profile).getNextStartedActivityForResult().intent;
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class, listIntent).setup().get();
        await(() -> list.addressPresenter.addresses != null);
        list.findViewById(R.id.addAddress).performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, editIntent).setup().get();
        edit.nameEdit.setText("Ann");
        edit.countryCode.code = "44";
        edit.phoneEdit.setText("7700900");
        edit.addressInput.setText("1 High Street");
        edit.findViewById(R.id.saveAddress).performClick();
        await(edit::isFinishing);
        assertEquals("44-7700900", server.addresses.get(0).get("phone").getAsString());

        shadowOf(list).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        await(() -> list.addressAdapter != null && list.addressAdapter.getItemCount() == 1);
        assertEquals("1 High Street", list.addressPresenter.addresses.get(0).address);
        list.onBackPressed();
        shadowOf(profile).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(profile.formatString(R.string.xn_address_num, 1),
                ((TextView) profile.findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void aLongPressedAddressIsDeletedOnTheServerAndFromTheList() throws Exception {
        JsonObject saved = new JsonObject();
        saved.addProperty("id", "address-1");
        saved.addProperty("userName", "Ann");
        saved.addProperty("phone", "44-7700900");
        saved.addProperty("address", "1 High Street");
        server.addresses.add(saved);
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        await(() -> list.addressAdapter != null && list.addressList.getChildCount() == 1);

        list.addressList.getChildAt(0).performLongClick();
        ListView actions = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        actions.performItemClick(null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.addressPresenter.addresses.isEmpty());

        assertTrue(server.addresses.isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.scrollView).getVisibility());
        assertEquals(View.GONE, list.addressList.getVisibility());
    }

    @Test
    public void anAddressWithoutAPhoneIsNotSent() throws Exception {
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        edit.nameEdit.setText("Ann");

        edit.findViewById(R.id.saveAddress).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, edit.phoneHint.getVisibility());
        assertEquals(View.INVISIBLE, edit.nameHint.getVisibility());
        assertFalse(edit.isFinishing());
        assertTrue(server.received.isEmpty());
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theAccountIdChangesOnceThePasswordIsVerified() throws Exception {
        server.password = PasswordEncryptor.encrypt("secret-1");
        PersonInfoActivity activity = profileScreen();
        activity.findViewById(R.id.usernameL).performClick();
        activity.usernameDialog.accountIdInput.setText("bobby01");
        activity.usernameDialog.confirmButton.performClick();
        await(() -> passwordDialog() != null);
        AlertDialog verify = passwordDialog();
        PasswordInput password = verify.findViewById(R.id.passwordInput);

        password.passwordEdit.setText("wrong");
        verify.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> verify.isShowing() && verify.findViewById(R.id.pwdErrorView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, verify.findViewById(R.id.pwdErrorView).getVisibility());
        assertEquals("ann01", profile("username"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        password.passwordEdit.setText("secret-1");
        verify.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> profile("username").equals("bobby01"));
        assertEquals("bobby01", profile("username"));
        assertFalse(verify.isShowing());
    }
}
